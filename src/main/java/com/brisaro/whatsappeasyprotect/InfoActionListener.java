/*
 * Click handler that closes its dialog and then opens the pattern dialog through the activity's
 * showPatternDialog.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

class InfoActionListener implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  InfoActionListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    activity.showPatternDialog();
  }
}

/*
 * Click handler that closes its dialog and then starts sharing through the activity's shareApp.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

class FirstActionListener implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  FirstActionListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    activity.shareApp();
  }
}

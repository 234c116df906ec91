/*
 * Click handler that closes its dialog and then finishes the activity, so the dialog is not left
 * attached to a finishing activity.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Exit the application.
class ExitListener
  implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  ExitListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    activity.finish();
  }
}

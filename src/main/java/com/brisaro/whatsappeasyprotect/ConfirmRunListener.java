package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Closes the dialog and shows the lock mode dialog.
class ConfirmRunListener implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  ConfirmRunListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  /**
   * Closes the current dialog before the lock mode dialog opens.
   */
  public void onClick(View view)
  {
    dialog.dismiss();
    activity.showLockModeDialog();
  }
}

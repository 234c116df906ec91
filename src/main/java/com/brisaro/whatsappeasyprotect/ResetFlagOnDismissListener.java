package com.brisaro.whatsappeasyprotect;

import android.content.DialogInterface;

// When the dialog is dismissed, reset the flag.
class ResetFlagOnDismissListener
  implements DialogInterface.OnDismissListener
{
  final MainActivity activity;

  ResetFlagOnDismissListener(MainActivity m)
  {
    activity = m;
  }

  /**
   * Lets the dialog be shown again after this one is dismissed.
   */
  public void onDismiss(DialogInterface dialog)
  {
    AppConfig.dialogShown = false;
  }
}

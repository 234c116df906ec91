package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Close icon of the PIN setup.
class DialogDismissListener implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  DialogDismissListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  /**
   * Closes the dialog only; nothing is saved.
   */
  public void onClick(View view)
  {
    dialog.dismiss();
  }
}

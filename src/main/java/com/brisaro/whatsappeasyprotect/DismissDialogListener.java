/*
 * Click handler that closes the dialog given to its constructor, with no further action.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Dismisses the dialog.
class DismissDialogListener implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  DismissDialogListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
  }
}

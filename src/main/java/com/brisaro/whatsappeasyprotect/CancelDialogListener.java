/*
 * Click handler that closes the dialog passed to its constructor and does nothing else.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Cancel dialog listener.
class CancelDialogListener
  implements View.OnClickListener
{

  final MainActivity activity;
  private final Dialog dialog;

  CancelDialogListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
  }
}

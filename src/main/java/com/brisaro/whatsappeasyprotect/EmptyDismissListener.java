/*
 * Dismiss listener that can be attached to a dialog that needs no cleanup when it closes.
 */
package com.brisaro.whatsappeasyprotect;

import android.content.DialogInterface;

// Dismiss listener that does nothing.
class EmptyDismissListener
  implements DialogInterface.OnDismissListener
{
  final MainActivity activity;

  EmptyDismissListener(MainActivity m)
  {
    activity = m;
  }

  public void onDismiss(DialogInterface dialog)
  {
  }
}

/*
 * Click handler that closes its dialog and opens password setup through the activity's
 * showPasswordSetup, with argument 1.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

class PageOneListener
  implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  PageOneListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    activity.showPasswordSetup(1);
  }
}

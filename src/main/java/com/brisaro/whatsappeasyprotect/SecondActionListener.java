/*
 * Click handler that closes its dialog and then calls the activity's rateApp.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

class SecondActionListener
  implements View.OnClickListener
{


  final MainActivity activity;
  private final Dialog dialog;

  SecondActionListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    activity.rateApp();
  }
}

package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

class ThirdActionListener implements View.OnClickListener
{


  final MainActivity activity;
  private final Dialog dialog;

  ThirdActionListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  /**
   * Closes the dialog, then opens the rating action, the same as SecondActionListener.
   */
  public void onClick(View view)
  {
    dialog.dismiss();
    activity.rateApp();
  }
}

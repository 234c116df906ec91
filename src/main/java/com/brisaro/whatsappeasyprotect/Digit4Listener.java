package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Appends "4"; unlockedPackage is set before dismiss so the monitor treats the target as already
 * unlocked.
 */
class Digit4Listener implements View.OnClickListener
{
  private final TextView display;
  private final Dialog dialog;
  final MyService service;

  Digit4Listener(MyService s, TextView t, Dialog d)
  {
    service = s;
    display = t;
    dialog = d;
  }

  public void onClick(View view)
  {
    service.enteredPassword = service.enteredPassword + "4";
    if (service.verifyPassword(display, service.enteredPassword))
    {
      AppConfig.unlockedPackage = service.targetPackage;
      dialog.dismiss();
    }
  }
}

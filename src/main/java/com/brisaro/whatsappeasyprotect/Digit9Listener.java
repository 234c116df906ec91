/*
 * Keypad key "9" of the password lock: appends the digit to the service's shared enteredPassword
 * and asks verifyPassword to check it and update the display.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class Digit9Listener implements View.OnClickListener
{
  private final TextView display;
  private final Dialog dialog;
  final MyService service;

  Digit9Listener(MyService s, TextView t, Dialog d)
  {
    service = s;
    display = t;
    dialog = d;
  }

  public void onClick(View view)
  {
    service.enteredPassword = service.enteredPassword + "9";
    // On a match the target is marked unlocked before dismiss, so the monitor treats it as
    // unlocked when it runs again; "2" becomes "29" here.
    if (service.verifyPassword(display, service.enteredPassword))
    {
      AppConfig.unlockedPackage = service.targetPackage;
      dialog.dismiss();
    }
  }
}

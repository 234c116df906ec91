/*
 * Backspace key of the password keypad: drops the last character of the service's shared
 * enteredPassword and calls verifyPassword so the display matches the shorter entry.
 */
package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.TextView;

class BackspaceListener implements View.OnClickListener
{
  private final TextView display;
  final MyService service;

  BackspaceListener(MyService s, TextView t)
  {
    service = s;
    display = t;
  }

  public void onClick(View view)
  {
    // The length check keeps an empty buffer empty instead of letting substring fail; "123"
    // becomes "12".
    if (service.enteredPassword.length() > 0)
      service.enteredPassword = service.enteredPassword.substring(0, service.enteredPassword.length() - 1);
    service.verifyPassword(display, service.enteredPassword);
  }
}

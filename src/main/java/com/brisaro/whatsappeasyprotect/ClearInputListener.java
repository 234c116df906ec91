/*
 * Clear key of the password keypad: empties the service's shared enteredPassword, then calls
 * verifyPassword so the display is refreshed for an empty entry.
 */
package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.TextView;

// Clear button used to erase the whole digit buffer.
class ClearInputListener implements View.OnClickListener
{
  private final TextView display;
  final MyService service;

  ClearInputListener(MyService s, TextView t)
  {
    service = s;
    display = t;
  }

  public void onClick(View view)
  {
    service.enteredPassword = "";
    service.verifyPassword(display, service.enteredPassword);
  }
}

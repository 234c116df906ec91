package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.TextView;

class PinBackspaceListener implements View.OnClickListener
{
  private final TextView display;
  private final int mode;
  final MainActivity activity;

  PinBackspaceListener(MainActivity m, TextView t, int i)
  {
    activity = m;
    display = t;
    mode = i;
  }

  /**
   * Drops the last digit of the PIN being set, if any, and refreshes the display.
   */
  public void onClick(View view)
  {
    if (activity.enteredPassword.length() > 0)
      activity.enteredPassword = activity.enteredPassword.substring(0, activity.enteredPassword.length() - 1);
    activity.updatePasswordDisplay(display, activity.enteredPassword, mode);
  }
}

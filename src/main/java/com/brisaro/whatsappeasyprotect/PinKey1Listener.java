package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.TextView;

/**
 * Appends "1" to the PIN being set and refreshes the display of the given setup step.
 */
class PinKey1Listener implements View.OnClickListener
{
  private final TextView display;
  private final int mode;
  final MainActivity activity;

  PinKey1Listener(MainActivity m, TextView t, int i)
  {
    activity = m;
    display = t;
    mode = i;
  }

  public void onClick(View view)
  {
    activity.enteredPassword = activity.enteredPassword + "1";
    activity.updatePasswordDisplay(display, activity.enteredPassword, mode);
  }
}

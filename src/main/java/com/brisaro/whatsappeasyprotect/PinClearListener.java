package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.TextView;

// Clear button of the PIN setup.
class PinClearListener implements View.OnClickListener
{
  private final TextView display;
  private final int mode;
  final MainActivity activity;

  PinClearListener(MainActivity m, TextView t, int i)
  {
    activity = m;
    display = t;
    mode = i;
  }

  /**
   * Empties the PIN being set and refreshes the display.
   */
  public void onClick(View view)
  {
    activity.enteredPassword = "";
    activity.updatePasswordDisplay(display, activity.enteredPassword, mode);
  }
}

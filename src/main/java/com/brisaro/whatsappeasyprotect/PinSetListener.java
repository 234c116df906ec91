package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Confirm button of the PIN setup.
class PinSetListener implements View.OnClickListener
{
  private final int mode;
  private final Dialog dialog;
  final MainActivity activity;

  PinSetListener(MainActivity m, int i, Dialog d)
  {
    activity = m;
    mode = i;
    dialog = d;
  }

  /**
   * Step 1 keeps the entry as "password1" and opens step 2. Step 2, whose button only shows when
   * the entry repeats "password1", saves the PIN and selects the PIN lock.
   */
  public void onClick(View view)
  {
    dialog.dismiss();
    if (mode == 1)
    {
      activity.savePreference("password1", activity.enteredPassword);
      activity.showPasswordSetup(2);
    }
    else
    {
      activity.savePreference("mypasswords", activity.enteredPassword);
      activity.savePreference("lockmode", "1");
      AppConfig.lockMode = 1;
    }
  }
}

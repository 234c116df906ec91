package com.brisaro.whatsappeasyprotect;

import android.view.View;

// CANCEL of the pattern setup.
class PatternCancelListener implements View.OnClickListener
{
  final MainActivity activity;

  PatternCancelListener(MainActivity m)
  {
    activity = m;
  }

  /**
   * Closes the pattern dialog; nothing is saved.
   */
  public void onClick(View view)
  {
    activity.patternDialog.dismiss();
  }
}

package com.brisaro.whatsappeasyprotect;

import com.gc.materialdesign.views.Switch;

// Switch that guards the system settings, where app data is cleared.
class ClearDataSwitchListener implements Switch.OnCheckListener
{
  final MainActivity activity;
  private final Switch toggle;

  ClearDataSwitchListener(MainActivity m, Switch s)
  {
    activity = m;
    toggle = s;
  }

  /**
   * Saves "yes" or "no" under the switch's tag, the key initSwitches reads at the next start.
   */
  public void onCheck(Switch view, boolean check)
  {
    activity.savePreference(toggle.getTag().toString(), check ? "yes" : "no");
    AppConfig.protectSettings = check;
  }
}

/*
 * Runs as a repeating screen watch: startRelockTimer is called at the end of every countdown.
 */
package com.brisaro.whatsappeasyprotect;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.PowerManager;

// When finished, checks whether the screen is on and restarts the timer.
class ScreenCheckTimer extends CountDownTimer
{
  final MyService service;

  ScreenCheckTimer(MyService s, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    service = s;
  }

  public void onFinish()
  {
    if (!((PowerManager) service.getSystemService(Context.POWER_SERVICE)).isScreenOn())
    {
      // Clearing the unlock means any unlocked app asks again after the screen turns off.
      AppConfig.screenOff = true;
      AppConfig.unlockedPackage = "";
    }
    else if (AppConfig.screenOff)
    {
      // The monitor posts nothing while screenOff is set, so it is restarted here after 1 ms.
      AppConfig.screenOff = false;
      service.relockHandler.postDelayed(service.relockTask, 1);
    }

    service.startRelockTimer();
  }

  public void onTick(long millisUntilFinished)
  {
  }
}

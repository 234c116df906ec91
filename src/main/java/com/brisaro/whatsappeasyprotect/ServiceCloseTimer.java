/*
 * Countdown that clears AppConfig.unlockedPackage and dismisses the service's patternDialog when
 * it ends; TimerClickListener starts it for 500 ms after sending the user home.
 */
package com.brisaro.whatsappeasyprotect;

import android.os.CountDownTimer;

class ServiceCloseTimer extends CountDownTimer
{
  final TimerClickListener parent;

  ServiceCloseTimer(TimerClickListener p, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    parent = p;
  }

  public void onFinish()
  {
    AppConfig.unlockedPackage = "";
    parent.service.patternDialog.dismiss();
  }

  public void onTick(long millisUntilFinished)
  {
  }
}

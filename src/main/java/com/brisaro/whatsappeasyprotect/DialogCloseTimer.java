/*
 * Countdown that clears AppConfig.unlockedPackage and dismisses its dialog when it ends;
 * DialogTimerClickListener starts it for 500 ms with 100 ms ticks after sending the user home.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.os.CountDownTimer;

class DialogCloseTimer extends CountDownTimer
{
  final DialogTimerClickListener parent;
  private final Dialog dialog;

  DialogCloseTimer(DialogTimerClickListener p, long millisInFuture, long countDownInterval, Dialog d)
  {
    super(millisInFuture, countDownInterval);
    parent = p;
    dialog = d;
  }

  public void onFinish()
  {
    AppConfig.unlockedPackage = "";
    dialog.dismiss();
  }

  /**
   * Ticks need no action; only the end of the countdown matters.
   */
  public void onTick(long millisUntilFinished)
  {
  }
}

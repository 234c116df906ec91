package com.brisaro.whatsappeasyprotect;

import android.view.View;

// Go home and, after 500ms, close the pattern lock dialog.
class TimerClickListener implements View.OnClickListener
{
  final MyService service;

  TimerClickListener(MyService s)
  {
    service = s;
  }

  /**
   * Sends the user home, then the pattern dialog is closed 500 ms later.
   */
  public void onClick(View view)
  {
    service.goHome();
    new ServiceCloseTimer(this, 500, 100).start();
  }
}

/*
 * When a lock dialog closes, clears isLocked and posts relockTask after 20 × delay (400 ms at the
 * default), which restarts the monitor loop.
 */
package com.brisaro.whatsappeasyprotect;

import android.content.DialogInterface;

class ResumeOnDismissListener implements DialogInterface.OnDismissListener
{
  final MyService service;

  ResumeOnDismissListener(MyService s)
  {
    service = s;
  }

  public void onDismiss(DialogInterface dialog)
  {
    service.isLocked = false;
    service.relockHandler.postDelayed(service.relockTask, 20 * AppConfig.delay);
  }
}

/*
 * When the lock dialog closes, restores the auto-rotation setting and the user rotation saved in
 * AppConfig, clears isLocked and restarts monitoring after 20 × delay ms.
 */
package com.brisaro.whatsappeasyprotect;

import android.content.DialogInterface;

class ServiceDismissListener implements DialogInterface.OnDismissListener
{
  final MyService service;

  ServiceDismissListener(MyService s)
  {
    service = s;
  }

  public void onDismiss(DialogInterface dialog)
  {
    MyService.setAutoRotation(service.getContentResolver(), AppConfig.savedAutoRotation);
    service.setUserRotation(AppConfig.savedUserRotation);
    service.isLocked = false;
    service.relockHandler.postDelayed(service.relockTask, 20 * AppConfig.delay);
  }
}

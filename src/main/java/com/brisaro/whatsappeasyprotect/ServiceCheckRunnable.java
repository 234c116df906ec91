package com.brisaro.whatsappeasyprotect;

// Unlocks once the pattern has been entered correctly; otherwise checks again later.
class ServiceCheckRunnable implements Runnable
{
  final MyService service;

  ServiceCheckRunnable(MyService s)
  {
    service = s;
  }

  /**
   * Polls every 300 ms until the pattern matches; on success the target is whitelisted and
   * monitoring resumes after 20 × delay ms.
   */
  public void run()
  {
    if (service.patternView.patternMatched)
    {
      service.patternDialog.dismiss();
      AppConfig.unlockedPackage = service.targetPackage;
      service.isLocked = false;
      service.relockHandler.postDelayed(service.relockTask, 20 * AppConfig.delay);
    }
    else
      service.patternHandler.postDelayed(service.hidePatternTask, 300);
  }
}

/*
 * Runs one pass of the service's polling loop on relockHandler, and each pass that does not show a
 * lock posts relockTask again. While the screen is off nothing is posted, and ScreenCheckTimer
 * restarts the loop. A pass that shows a lock sets isLocked and targetPackage and posts nothing;
 * the dismiss listeners post relockTask again when the lock closes.
 */
package com.brisaro.whatsappeasyprotect;

// Polls the foreground app and shows the lock when a protected app is opened.
class MonitorRunnable implements Runnable
{
  final MyService service;

  MonitorRunnable(MyService s)
  {
    service = s;
  }

  public void run()
  {
    if (!AppConfig.screenOff)
    {
      // A stopped service still polls, but slowly: 200 × 20 = 4000 ms at the default delay.
      if (AppConfig.serviceState.equals("stopped"))
      {
        service.relockHandler.postDelayed(service.relockTask, 200 * AppConfig.delay);
        return;
      }

      // While a lock is open, the loop only re-arms so that it does not stack a second dialog.
      if (service.isLocked)
      {
        service.relockHandler.postDelayed(service.relockTask, AppConfig.delay);
        return;
      }
      else
      {
        String foregroundPackage = service.getForegroundApp();

        // The installer, Settings and Play Store are checked only when their protect flags are
        // set.
        boolean isProtected = foregroundPackage.equals(AppConfig.homePackage) || foregroundPackage.equals("com.whatsapp");
        if (!isProtected && AppConfig.protectInstaller)
          isProtected = foregroundPackage.equals("com.android.packageinstaller");
        if (!isProtected && foregroundPackage.equals("com.android.settings") && AppConfig.protectSettings)
          isProtected = true;
        if (!isProtected && foregroundPackage.equals("com.android.vending") && AppConfig.protectPlayStore)
          isProtected = true;
        // An app that was already unlocked passes; moving to any other app clears the unlock, so
        // going from an unlocked "com.whatsapp" to another app locks "com.whatsapp" again on
        // return.
        if (!isProtected || AppConfig.unlockedPackage.equals(foregroundPackage))
        {
          if (!foregroundPackage.equals(AppConfig.unlockedPackage))
            AppConfig.unlockedPackage = "";
          service.relockHandler.postDelayed(service.relockTask, AppConfig.delay);
        }
        else if (AppConfig.lockMode == 1)
        {
          service.isLocked = true;
          service.targetPackage = foregroundPackage;
          service.showPasswordLock();
        }
        else if (AppConfig.lockMode == 2)
        {
          service.isLocked = true;
          service.targetPackage = foregroundPackage;
          if (service.patternDialog == null || !service.patternDialog.isShowing())
            service.showPatternLock();
          else
            // Pattern dialog already showing; re-arm the monitoring timer.
            service.relockHandler.postDelayed(service.relockTask, AppConfig.delay);
        }
        else
          service.relockHandler.postDelayed(service.relockTask, AppConfig.delay);
      }
    }
  }
}

package com.brisaro.whatsappeasyprotect;

// Polls the foreground app and shows the lock when a protected app is opened.
class MonitorRunnable implements Runnable
{
  final MyService service;

  MonitorRunnable(MyService s)
  {
    service = s;
  }

  /**
   * Does nothing while the screen is off; the screen timer reposts this task when the screen comes
   * back on.
   */
  public void run()
  {
    if (!AppConfig.screenOff)
    {
      // When stopped, polls slowly at 200 × delay ms, e.g. 4000 ms with delay 20.
      if (AppConfig.serviceState.equals("stopped"))
      {
        service.relockHandler.postDelayed(service.relockTask, 200 * AppConfig.delay);
        return;
      }

      if (service.isLocked)
      {
        service.relockHandler.postDelayed(service.relockTask, AppConfig.delay);
        return;
      }
      else
      {
        String s1 = service.getForegroundApp();

        // Only the home package and WhatsApp, plus optionally the installer, settings and Play
        // Store, are protected.
        boolean b = s1.equals(AppConfig.homePackage) || s1.equals("com.whatsapp");
        if (!b && AppConfig.allowInstaller)
          b = s1.equals("com.android.packageinstaller");
        if (!b && s1.equals("com.android.settings") && AppConfig.allowSettings)
          b = true;
        if (!b && s1.equals("com.android.vending") && AppConfig.allowPlayStore)
          b = true;
        // Unprotected apps, or the package already unlocked, pass; leaving the unlocked package
        // resets it so returning prompts again.
        if (!b || AppConfig.lockedPackage.equals(s1))
        {
          if (!s1.equals(AppConfig.lockedPackage))
            AppConfig.lockedPackage = "";
          service.relockHandler.postDelayed(service.relockTask, AppConfig.delay);
        }
        else if (AppConfig.lockMode == 1)
        {
          service.isLocked = true;
          service.targetPackage = s1;
          service.showPasswordLock();
        }
        else if (AppConfig.lockMode == 2)
        {
          service.isLocked = true;
          service.targetPackage = s1;
          // While the pattern dialog shows, only the timer is re-armed so a second dialog is never
          // stacked.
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

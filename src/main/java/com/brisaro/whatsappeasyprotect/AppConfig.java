/*
 * Holds mutable static settings and runtime state that the activity, the service, the listeners
 * and the timers all read and write directly, with no locking or persistence in this class.
 */
package com.brisaro.whatsappeasyprotect;

import java.util.List;

// Static configuration and state shared across the app.
public class AppConfig
{
  public static List savedPattern;
  public static String text = "";
  public static String message = "";
  /**
   * Empty means nothing is unlocked; it is set to a package when the lock is passed and cleared by
   * the timers, by screen-off and when another app comes to the front.
   */
  public static String unlockedPackage = "";
  /**
   * Base interval in milliseconds for the monitor loop: it is used as is while polling and
   * multiplied by 20 or 200 for longer waits, so the default gives 400 and 4000 ms.
   */
  public static int delay = 20;
  public static int scale = 85;
  public static String primaryColor = "#075E54";
  public static String accentColor = "#277E74";
  public static String note = "";

  public static boolean protectInstaller = true;
  public static boolean protectSettings = true;
  public static boolean protectPlayStore = true;

  public static boolean dialogShown = false;

  public static String appTitle = "WhatsApp Easy Protect";
  public static String shortTitle = "Easy Protect";
  public static String targetApp = "WhatsApp";

  public static String homePackage = "";
  public static String developerId = "Example+Developer";
  public static String shareText = "Download WhatsApp Easy Protect ";
  public static String supportEmail = "support@developer.example";

  public static boolean screenOff = false;
  public static boolean debugMode = false;
  public static String serviceState = "";
  public static String language = "";
  public static int mode = 0;
  /**
   * MonitorRunnable shows the password lock for 1, the pattern lock for 2, and no lock for any
   * other value.
   */
  public static int lockMode = 0;
  public static boolean savedAutoRotation = false;
  public static int savedUserRotation = 0;
}

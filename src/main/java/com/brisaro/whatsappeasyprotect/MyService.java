/*
 * onCreate fills the shared AppConfig statics from the preference file, posts relockTask and
 * starts a ScreenCheckTimer. showPasswordLock and showPatternLock build a full-screen,
 * non-cancelable dialog over other apps through showLockDialog, each with a fresh banner ad. The
 * PIN path wires one listener per key, and verifyPassword compares the typed digits with the
 * stored PIN. The pattern path forces the screen upright and saves the old rotation settings in
 * AppConfig for the dismiss listener. The public fields are the state shared with those listener
 * and runnable classes.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.shick.lockpatterngenerator.LockPatternView;
import in.shick.lockpatterngenerator.external.Point;

import java.util.ArrayList;
import java.util.List;

// Protection service: polls the app in front and shows the PIN or pattern lock over guarded apps.
public class MyService extends Service
{
  /**
   * Digits typed on the PIN lock so far; showPasswordLock resets it to "" each time the lock
   * opens.
   */
  public String enteredPassword = "";
  public String targetPackage = "";
  public boolean isLocked = false;
  /**
   * relockTask is posted on this handler once, in onCreate.
   */
  public Handler relockHandler = new Handler();
  public MonitorRunnable relockTask = new MonitorRunnable(this);
  public Dialog patternDialog;
  public LockPatternView patternView;
  /**
   * patternHandler runs hidePatternTask 300 ms after each pattern lock is shown.
   */
  public Handler patternHandler = new Handler();
  public ServiceCheckRunnable hidePatternTask = new ServiceCheckRunnable(this);
  /**
   * Replaced on every showLockDialog call, so it holds the banner of the most recent lock dialog.
   */
  public AdView adView;

  /**
   * Fills AppConfig from the preferences that MainActivity writes (the file is named after the
   * package), then starts polling and the screen timer.
   */
  @Override
  public void onCreate()
  {
    super.onCreate();
    AppConfig.homePackage = getPackageName();
    SharedPreferences preferences = getSharedPreferences(AppConfig.homePackage, MODE_PRIVATE);
    // Missing keys read as "", so on a fresh install serviceState is empty and lockMode keeps its
    // current value.
    AppConfig.serviceState = preferences.getString("service", "");
    String lockMode = preferences.getString("lockmode", "");
    // Only a stored value overrides lockMode; Integer.parseInt throws NumberFormatException if the
    // stored text is not a number.
    if (!lockMode.equals(""))
      AppConfig.lockMode = Integer.parseInt(lockMode);
    // A guard is on unless its key holds exactly "no", so a missing key ("") counts as on.
    AppConfig.protectInstaller = !preferences.getString("uninstall", "").equals("no");
    AppConfig.protectSettings = !preferences.getString("cleardata", "").equals("no");
    AppConfig.protectPlayStore = !preferences.getString("playstore", "").equals("no");
    // The pattern is stored as a count plus coordinate pairs: with sizepattern 3 the loop reads
    // xpoint0/ypoint0 through xpoint2/ypoint2, and any missing coordinate becomes 0.
    AppConfig.savedPattern = new ArrayList();
    for (int i = 0; i < preferences.getInt("sizepattern", 0); i++)
      AppConfig.savedPattern.add(new Point(preferences.getInt("xpoint" + i, 0), preferences.getInt("ypoint" + i, 0)));
    // The post runs relockTask on the handler's looper after onCreate returns, not inline.
    relockHandler.post(relockTask);
    // Each call creates a new timer instead of restarting an existing one.
    startRelockTimer();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    // START_STICKY asks the system to recreate the service after it is killed; the intent itself
    // is not read.
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    // The service is only started, never bound, so null refuses binding.
    return null;
  }

  /**
   * The package of the top running task, or "" when there is none.
   */
  public String getForegroundApp()
  {
    // getRunningTasks(1) asks for at most the single top task.
    List tasks = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
    if (tasks.isEmpty())
      return "";
    return ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity.getPackageName();
  }

  public void startRelockTimer()
  {
    new ScreenCheckTimer(this, 1000, 1000).start();
  }

  public void goHome()
  {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    // A Service has no task of its own, so starting an activity from it needs
    // FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  // A full-screen dialog over other apps with the given layout.
  private Dialog showLockDialog(int layout)
  {
    Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    // TYPE_SYSTEM_ALERT lets the dialog draw above whatever app is in front, which needs the
    // overlay permission.
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    dialog.setContentView(layout);
    // Non-cancelable, so Back cannot close the lock.
    dialog.setCancelable(false);
    ((TextView) dialog.findViewById(R.id.txttitle)).setText(AppConfig.appTitle);
    adView = new AdView(this);
    adView.setAdSize(AdSize.f);
    adView.setAdListener(new ServiceAdListener(this));
    ((LinearLayout) dialog.findViewById(R.id.publicidad)).addView(adView);
    adView.loadAd(new AdRequest.Builder().build());
    return dialog;
  }

  public void showPasswordLock()
  {
    // Cleared before the keypad is wired, so digits from an earlier attempt do not carry over.
    enteredPassword = "";
    Dialog dialog = showLockDialog(R.layout.neo_newpassword);
    TextView display = (TextView) dialog.findViewById(R.id.txtclaveingresada);
    dialog.findViewById(R.id.botontilde).setVisibility(View.INVISIBLE);
    // Each digit key gets its own listener with the star display and the dialog.
    dialog.findViewById(R.id.i0).setOnClickListener(new Digit0Listener(this, display, dialog));
    dialog.findViewById(R.id.i1).setOnClickListener(new Digit1Listener(this, display, dialog));
    dialog.findViewById(R.id.i2).setOnClickListener(new Digit2Listener(this, display, dialog));
    dialog.findViewById(R.id.i3).setOnClickListener(new Digit3Listener(this, display, dialog));
    dialog.findViewById(R.id.i4).setOnClickListener(new Digit4Listener(this, display, dialog));
    dialog.findViewById(R.id.i5).setOnClickListener(new Digit5Listener(this, display, dialog));
    dialog.findViewById(R.id.i6).setOnClickListener(new Digit6Listener(this, display, dialog));
    dialog.findViewById(R.id.i7).setOnClickListener(new Digit7Listener(this, display, dialog));
    dialog.findViewById(R.id.i8).setOnClickListener(new Digit8Listener(this, display, dialog));
    dialog.findViewById(R.id.i9).setOnClickListener(new Digit9Listener(this, display, dialog));
    dialog.findViewById(R.id.ib).setOnClickListener(new BackspaceListener(this, display));
    dialog.findViewById(R.id.botclear).setOnClickListener(new ClearInputListener(this, display));
    dialog.findViewById(R.id.ic).setOnClickListener(new DialogTimerClickListener(this, dialog));
    // Runs whenever this dialog closes, whatever closed it.
    dialog.setOnDismissListener(new ResumeOnDismissListener(this));
    dialog.show();
  }

  /**
   * Shows one star a digit; true when the entry is the PIN saved by the PIN setup.
   */
  public boolean verifyPassword(TextView display, String entered)
  {
    // The regex "." matches every character, so an entry of "1234" is shown as "****".
    display.setText(entered.replaceAll(".", "*"));
    // The PIN is read from the preferences on every call, so a PIN that MainActivity saves takes
    // effect on the next key press.
    return entered.equals(getSharedPreferences(AppConfig.homePackage, MODE_PRIVATE).getString("mypasswords", ""));
  }

  /**
   * Shows the saved pattern's lock and keeps the screen upright while it shows; the rotation
   * settings are saved for ServiceDismissListener to restore.
   */
  public void showPatternLock()
  {
    // Kept in public fields rather than locals, so other classes holding this service can reach
    // the dialog and its view.
    patternDialog = showLockDialog(R.layout.neo_password_pattern);
    patternView = (LockPatternView) patternDialog.findViewById(R.id.lockPatternView1);
    patternView.setPattern(AppConfig.savedPattern);
    patternView.setPracticeMode(true);
    patternView.setGridLength(3);
    patternDialog.findViewById(R.id.txt1).setOnClickListener(new TimerClickListener(this));
    ContentResolver resolver = getContentResolver();
    // Read before rotation is forced, so the saved values are the user's own; 0 and ROTATION_0 are
    // used when a setting is absent.
    AppConfig.savedAutoRotation = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    AppConfig.savedUserRotation = Settings.System.getInt(resolver, Settings.System.USER_ROTATION, Surface.ROTATION_0);
    // Auto-rotate off plus user rotation 0 pins the screen upright while the lock shows.
    setAutoRotation(resolver, false);
    setUserRotation(Surface.ROTATION_0);
    patternDialog.setOnDismissListener(new ServiceDismissListener(this));
    patternDialog.show();
    // Removing a pending run first keeps a repeated call from queueing a second hidePatternTask.
    patternHandler.removeCallbacks(hidePatternTask);
    patternHandler.postDelayed(hidePatternTask, 300);
  }

  /**
   * Static and given a resolver, so a caller without this service instance can restore the
   * setting.
   */
  public static void setAutoRotation(ContentResolver resolver, boolean enabled)
  {
    try
    {
      // Without permission to write system settings, the SecurityException is swallowed and the
      // setting stays as it was.
      Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
    }
    catch (SecurityException exception)
    {
    }
  }

  public void setUserRotation(int rotation)
  {
    try
    {
      // As with auto-rotate, a refused write leaves the rotation unchanged.
      Settings.System.putInt(getContentResolver(), Settings.System.USER_ROTATION, rotation);
    }
    catch (SecurityException exception)
    {
    }
  }
}

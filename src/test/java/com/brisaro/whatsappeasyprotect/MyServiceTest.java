/*
 * Robolectric tests for MyService. Each test launches MainActivity, builds the service from the
 * intent the activity sent, then fakes the front app by setting the ActivityManager's task list
 * and moving the clock on. They check that the PIN or pattern lock appears over com.whatsapp and
 * stays away after an unlock until another app has been in front. They also check how a stopped
 * service and a boot broadcast behave.
 */
package com.brisaro.whatsappeasyprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest extends AppTest
{
  static final String WHATSAPP = "com.whatsapp";
  MyService service;

  // Starts the app, then MyService with the intent the app sent.
  void start()
  {
    MainActivity activity = launch();
    service = Robolectric.buildService(MyService.class, shadowOf(activity).getNextStartedService()).create().get();
  }

  void bringToFront(String packageName)
  {
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(packageName, packageName + ".Main");
    // The shadow ActivityManager then reports this single task as running, and idle(100) moves the
    // clock on so the service can see the new front app.
    shadowOf((ActivityManager) service.getSystemService(Application.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
    idle(100);
  }

  Dialog startWithPin()
  {
    preferences().edit().putString("lockmode", "1").putString("mypasswords", "1234").commit();
    start();
    bringToFront(WHATSAPP);
    Dialog lock = latestDialog();
    assertTrue(lock.isShowing());
    return lock;
  }

  @Test
  public void pinLockUnlocksWhatsappUntilAnotherAppComesToFront()
  {
    Dialog lock = startWithPin();
    // A wrong PIN keeps the lock up with its four digits still shown, so the field has to be
    // cleared before the right one.
    type(lock, "1235");
    assertTrue(lock.isShowing());
    assertEquals("****", text(lock, R.id.txtclaveingresada));
    click(lock, R.id.botclear);
    type(lock, "1234");
    assertFalse(lock.isShowing());
    // A second later no new lock has appeared while WhatsApp stays in front; bringing another app
    // to the front is what ends the unlock below.
    idle(1000);
    assertSame(lock, latestDialog());
    bringToFront("com.example.other");
    bringToFront(WHATSAPP);
    assertTrue(latestDialog() != lock && latestDialog().isShowing());
  }

  @Test
  public void closeIconSendsUserHome()
  {
    Dialog lock = startWithPin();
    click(lock, R.id.ic);
    // The home intent is looked for among the application's started activities, and the lock must
    // be gone within 600 ms.
    Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    idle(600);
    assertFalse(lock.isShowing());
  }

  @Test
  public void patternLockUnlocksWithSavedPatternAndRestoresRotation() throws Exception
  {
    // Keys not set read as 0, so the saved pattern is {0,0}, {1,0}, {2,0}, {2,1}.
    preferences().edit().putString("lockmode", "2").putInt("sizepattern", 4)
        .putInt("xpoint1", 1).putInt("xpoint2", 2).putInt("xpoint3", 2).putInt("ypoint3", 1).commit();
    // Auto-rotate is on before the lock; it must be off while the pattern shows and back to 1
    // after the unlock.
    Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
    start();
    bringToFront(WHATSAPP);
    assertTrue(service.patternDialog.isShowing());
    assertEquals(0, Settings.System.getInt(service.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
    // A drawing of only the first three nodes is not enough, and 400 ms later the pattern still
    // shows.
    draw(service.patternView, new int[] {0, 0}, new int[] {1, 0}, new int[] {2, 0});
    idle(400);
    assertTrue(service.patternDialog.isShowing());
    draw(service.patternView, new int[] {0, 0}, new int[] {1, 0}, new int[] {2, 0}, new int[] {2, 1});
    idle(400);
    assertFalse(service.patternDialog.isShowing());
    assertEquals(WHATSAPP, AppConfig.unlockedPackage);
    assertEquals(1, Settings.System.getInt(service.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
  }

  @Test
  public void stoppedServiceLocksNothing()
  {
    // With service "stopped" stored, even five seconds with WhatsApp in front leave the newest
    // dialog unchanged.
    preferences().edit().putString("lockmode", "1").putString("mypasswords", "1234").putString("service", "stopped").commit();
    start();
    Dialog before = latestDialog();
    bringToFront(WHATSAPP);
    idle(5000);
    assertSame(before, latestDialog());
  }

  @Test
  public void bootBroadcastStartsService()
  {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    // idle(0) lets the queued broadcast be delivered before the started service is read back.
    idle(0);
    Intent started = shadowOf(app).getNextStartedService();
    assertNotNull(started);
    assertEquals(MyService.class.getName(), started.getComponent().getClassName());
  }
}

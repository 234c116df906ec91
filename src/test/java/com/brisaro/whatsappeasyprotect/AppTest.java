/*
 * Base class for the Robolectric tests. Before each test it resets AppConfig's statics, because
 * they outlive a single test within one process. It also offers helpers that launch MainActivity,
 * open the app's preferences, find the newest dialog, press keypad buttons, draw lock patterns and
 * run the paused main looper's queued work.
 */
package com.brisaro.whatsappeasyprotect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import in.shick.lockpatterngenerator.LockPatternView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

// Starts the app as a launcher does, with the static state of a fresh process.
abstract class AppTest
{
  /**
   * MyService opens the preference file named after getPackageName, so tests using this name see
   * the same preferences.
   */
  static final String PACKAGE = "com.brisaro.whatsappeasyprotect";

  @Before
  public void resetProcessState()
  {
    AppConfig.savedPattern = new ArrayList();
    AppConfig.unlockedPackage = "";
    AppConfig.protectInstaller = true;
    AppConfig.protectSettings = true;
    AppConfig.protectPlayStore = true;
    AppConfig.dialogShown = false;
    AppConfig.screenOff = false;
    AppConfig.serviceState = "";
    AppConfig.lockMode = 0;
  }

  static SharedPreferences preferences()
  {
    return RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE, 0);
  }

  static MainActivity launch()
  {
    // setup() takes the activity through create, start, postCreate, resume and visible, as a
    // launcher start would.
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  static Dialog latestDialog()
  {
    return ShadowDialog.getLatestDialog();
  }

  static void click(Dialog dialog, int id)
  {
    dialog.findViewById(id).performClick();
    // Idling after each click finishes the work posted by that click before the next step.
    idle(0);
  }

  static String text(Dialog dialog, int id)
  {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  static void type(Dialog dialog, String digits)
  {
    int[] keys = {R.id.i0, R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5, R.id.i6, R.id.i7, R.id.i8, R.id.i9};
    // The expression digit - '0' maps '7' to index 7, so only the characters 0 to 9 are valid
    // input.
    for (char digit : digits.toCharArray())
      click(dialog, keys[digit - '0']);
  }

  static void idle(long millis)
  {
    // idleFor runs everything due within the given time, so idle(0) runs only what is already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Draws a pattern by touch through the given nodes, {column, row} each. */
  static void draw(LockPatternView view, int[]... nodes)
  {
    idle(0);
    // Each cell is a third of the shorter side; with 300-pixel cells, node {1, 2} is touched at
    // (450, 750).
    float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
    long time = SystemClock.uptimeMillis();
    for (int n = 0; n < nodes.length; n++)
    {
      // The first node sends DOWN, the last sends UP and the rest send MOVE; a single node sends
      // only DOWN, with no UP.
      int action = n == 0 ? MotionEvent.ACTION_DOWN : n == nodes.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      // Event times step 1 ms per node from the shared down time.
      view.dispatchTouchEvent(MotionEvent.obtain(time, time + n, action, (nodes[n][0] + 0.5f) * cell, (nodes[n][1] + 0.5f) * cell, 0));
    }
  }

  static boolean shows(Dialog dialog, String text)
  {
    ArrayList<View> found = new ArrayList<>();
    // findViewsWithText matches ignoring case and accepts any text that contains the given string,
    // so a longer text holding it also counts.
    dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return !found.isEmpty();
  }

  static boolean visible(Dialog dialog, int id)
  {
    return dialog.findViewById(id).getVisibility() == View.VISIBLE;
  }
}

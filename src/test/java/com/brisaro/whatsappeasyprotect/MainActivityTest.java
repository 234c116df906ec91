/*
 * Robolectric tests that drive MainActivity through AppTest helpers. Each test launches the
 * activity, clicks views in the newest dialog, and types digits or draws on the pattern grid. It
 * then checks views, saved preferences and the static fields of AppConfig. Preferences outlive a
 * second launch within the same test, which is how persistence is checked. Tests that are not
 * about first start store lockmode "1" before launching, so the activity opens past the lock mode
 * choice.
 */
package com.brisaro.whatsappeasyprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.Switch;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest
{
  static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

  @Test
  public void firstStartShowsSettingsStartsServiceAndForcesLockModeChoice()
  {
    MainActivity activity = launch();
    // getNextStartedService takes the start request off the shadow's queue. Robolectric only
    // records the request and does not create the service, so the status line is expected to say
    // it is not running.
    assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    assertEquals("Service is not running.", ((TextView) activity.findViewById(R.id.txtservicestatus)).getText().toString());
    assertTrue(((Switch) activity.findViewById(R.id.switch1)).isChecked());
    assertTrue(((LinearLayout) activity.findViewById(R.id.publicidad)).getChildAt(0) instanceof AdView);
    assertEquals(Color.parseColor(AppConfig.primaryColor), activity.getWindow().getStatusBarColor());
    Dialog dialog = latestDialog();
    assertEquals("Choose screen lock mode.", text(dialog, R.id.subtitulo));
    // On first start the lock mode choice cannot be dismissed; opened from the drawer it can, as
    // swipeOrMenuButtonOpensDrawer checks.
    assertFalse(shadowOf(dialog).isCancelable());
  }

  @Test
  public void lockModeDialogOpensPinOrPatternSetup()
  {
    launch();
    click(latestDialog(), R.id.txt2);
    assertNotNull(latestDialog().findViewById(R.id.txtclaveingresada));
    // Nothing was saved, so a second launch shows the choice again; txt1 picks pattern mode, whose
    // dialog the activity keeps in patternDialog.
    MainActivity activity = launch();
    click(latestDialog(), R.id.txt1);
    assertNotNull(activity.patternDialog.findViewById(R.id.lockPatternView1));
  }

  @Test
  public void pinSetupSavesPinRepeatedInStepTwo()
  {
    launch();
    click(latestDialog(), R.id.txt2);
    Dialog step1 = latestDialog();
    // Three digits are too few: confirm stays hidden until the fourth, and each digit shows as one
    // star.
    type(step1, "123");
    assertFalse(visible(step1, R.id.botontilde));
    type(step1, "4");
    assertEquals("****", text(step1, R.id.txtclaveingresada));
    click(step1, R.id.botontilde);
    Dialog step2 = latestDialog();
    // 1235 does not match the first step's 1234, so confirm stays hidden. The following click must
    // take it back to 123, since typing 4 then saves 1234.
    type(step2, "1235");
    assertFalse(visible(step2, R.id.botontilde));
    click(step2, R.id.ib);
    type(step2, "4");
    click(step2, R.id.botontilde);
    assertEquals("1234", preferences().getString("mypasswords", ""));
    assertEquals("1", preferences().getString("lockmode", ""));
    assertEquals(1, AppConfig.lockMode);
  }

  @Test
  public void pinEntryKeepsTenDigitsAndClears()
  {
    MainActivity activity = launch();
    click(latestDialog(), R.id.txt2);
    Dialog dialog = latestDialog();
    // Only ten of the twelve digits are kept: 123456789012 becomes 1234567890.
    type(dialog, "123456789012");
    assertEquals("1234567890", activity.enteredPassword);
    assertEquals("**********", text(dialog, R.id.txtclaveingresada));
    click(dialog, R.id.botclear);
    assertEquals("", text(dialog, R.id.txtclaveingresada));
    assertFalse(visible(dialog, R.id.botontilde));
    // Closing must save nothing, so mypasswords keeps its empty default.
    click(dialog, R.id.ic);
    assertFalse(dialog.isShowing());
    assertEquals("", preferences().getString("mypasswords", ""));
  }

  @Test
  public void patternSetupSavesPatternDrawnTwice()
  {
    MainActivity activity = launch();
    click(latestDialog(), R.id.txt1);
    // Nodes are {x, y}: the top row left to right, then down to {2, 1}, four in all. The first
    // drawing confirmed by txt2 becomes the pattern, and the second must repeat it.
    draw(activity.lockPatternView, new int[] {0, 0}, new int[] {1, 0}, new int[] {2, 0}, new int[] {2, 1});
    click(activity.patternDialog, R.id.txt2);
    draw(activity.lockPatternView, new int[] {0, 0}, new int[] {1, 0}, new int[] {2, 0}, new int[] {2, 1});
    click(activity.patternDialog, R.id.txt2);
    assertFalse(activity.patternDialog.isShowing());
    // Each node N, counted from 0, is saved as xpointN and ypointN, so the fourth node {2, 1}
    // gives xpoint3 2 and ypoint3 1; lockmode "2" marks pattern mode.
    assertEquals(4, preferences().getInt("sizepattern", 0));
    assertEquals(2, preferences().getInt("xpoint3", 0));
    assertEquals(1, preferences().getInt("ypoint3", 0));
    assertEquals("2", preferences().getString("lockmode", ""));
    assertEquals(2, AppConfig.lockMode);
  }

  @Test
  public void patternSetupRefusesShortOrDifferentPatterns()
  {
    MainActivity activity = launch();
    click(latestDialog(), R.id.txt1);
    // A three-node drawing is refused, while the four-node one after it is accepted.
    draw(activity.lockPatternView, new int[] {0, 0}, new int[] {1, 1}, new int[] {2, 2});
    click(activity.patternDialog, R.id.txt2);
    assertFalse(activity.patternEntered);
    draw(activity.lockPatternView, new int[] {0, 0}, new int[] {1, 1}, new int[] {2, 2}, new int[] {2, 1});
    click(activity.patternDialog, R.id.txt2);
    assertTrue(activity.patternEntered);
    // The repeat ends at {1, 2}, not {2, 1}; the mismatch resets patternEntered and keeps the
    // dialog open.
    draw(activity.lockPatternView, new int[] {0, 0}, new int[] {1, 1}, new int[] {2, 2}, new int[] {1, 2});
    click(activity.patternDialog, R.id.txt2);
    assertFalse(activity.patternEntered);
    assertTrue(activity.patternDialog.isShowing());
    // txt1 cancels without saving, so sizepattern reads its default 0.
    click(activity.patternDialog, R.id.txt1);
    assertFalse(activity.patternDialog.isShowing());
    assertEquals(0, preferences().getInt("sizepattern", 0));
  }

  @Test
  public void switchesFlipTheirOptionAndKeepItAtNextStart()
  {
    preferences().edit().putString("lockmode", "1").commit();
    MainActivity activity = launch();
    // Each click turns one option off, and together they clear all three flags; only toggle2 is
    // tied to a single flag below, protectSettings.
    activity.findViewById(R.id.switch1).performClick();
    activity.findViewById(R.id.toggle2).performClick();
    activity.findViewById(R.id.toggle3).performClick();
    assertFalse(AppConfig.protectInstaller || AppConfig.protectSettings || AppConfig.protectPlayStore);
    activity = launch();
    assertFalse(((Switch) activity.findViewById(R.id.toggle2)).isChecked());
    assertFalse(AppConfig.protectInstaller || AppConfig.protectSettings || AppConfig.protectPlayStore);
    activity.findViewById(R.id.toggle2).performClick();
    assertEquals("yes", preferences().getString("cleardata", ""));
    assertTrue(AppConfig.protectSettings);
  }

  @Test
  public void swipeOrMenuButtonOpensDrawer()
  {
    preferences().edit().putString("lockmode", "1").commit();
    MainActivity activity = launch();
    View strip = activity.findViewById(R.id.barralateralizq);
    // A drag from 2 px off the left edge of barralateralizq to x 200 within 50 ms counts as a
    // swipe and opens the drawer.
    strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 200, 0));
    strip.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200, 200, 0));
    assertEquals("Stop service", text(latestDialog(), R.id.navtxt2));
    latestDialog().dismiss();
    // After markServiceStopped, the menu button handler, called with a null view, reopens the
    // drawer offering to start the service instead.
    activity.markServiceStopped();
    activity.tooglebarranavegacion(null);
    assertEquals("Start service", text(latestDialog(), R.id.navtxt2));
    // navchangepass reopens the lock mode choice, cancelable this time.
    click(latestDialog(), R.id.navchangepass);
    assertEquals("Choose screen lock mode.", text(latestDialog(), R.id.subtitulo));
    assertTrue(shadowOf(latestDialog()).isCancelable());
  }

  @Test
  public void drawerStartsAndStopsProtection()
  {
    preferences().edit().putString("lockmode", "1").commit();
    MainActivity activity = launch();
    View bar = activity.findViewById(R.id.working);
    // The working bar is hidden while protection runs and shown once it stops. The same drawer
    // item toggles the stored state, with a message dialog each time.
    assertEquals(View.GONE, bar.getVisibility());
    activity.showNavigationDialog();
    click(latestDialog(), R.id.navservice);
    assertEquals("stopped", preferences().getString("service", ""));
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertTrue(shows(latestDialog(), "Service stopped"));
    activity.showNavigationDialog();
    click(latestDialog(), R.id.navservice);
    assertEquals("running", preferences().getString("service", ""));
    assertEquals(View.GONE, bar.getVisibility());
    assertTrue(shows(latestDialog(), "Service started"));
  }

  @Test
  public void drawerSharesRatesAndLinksToDeveloper()
  {
    preferences().edit().putString("lockmode", "1").commit();
    MainActivity activity = launch();
    activity.showNavigationDialog();
    click(latestDialog(), R.id.navcompartir);
    // Sharing starts a chooser wrapping the share intent, whose text must end in the app's store
    // link.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
    activity.showNavigationDialog();
    click(latestDialog(), R.id.navpuntuar);
    assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    activity.showNavigationDialog();
    click(latestDialog(), R.id.navrecomendados);
    assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer?id="));
    activity.showNavigationDialog();
    Dialog drawer = latestDialog();
    click(drawer, R.id.navinfo);
    assertFalse(drawer.isShowing());
  }

  @Test
  public void backOpensExitDialog()
  {
    preferences().edit().putString("lockmode", "1").commit();
    MainActivity activity = launch();
    // Back opens an exit dialog each time; its txt1 opens the store page, and txt2, labelled EXIT,
    // finishes the activity.
    activity.onBackPressed();
    click(latestDialog(), R.id.txt1);
    assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    activity.onBackPressed();
    assertEquals("EXIT", text(latestDialog(), R.id.txt2));
    click(latestDialog(), R.id.txt2);
    assertTrue(activity.isFinishing());
  }
}

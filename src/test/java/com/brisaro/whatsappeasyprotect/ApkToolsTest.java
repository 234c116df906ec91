/*
 * Robolectric tests drive MainActivity's APK handlers directly. Each test launches with a stored
 * lock mode, points backupDir at a temporary folder and builds real APK files with aapt. After
 * each action, idle(0) flushes the main looper so the AsyncTask's onPostExecute runs before the
 * assertions.
 */
package com.brisaro.whatsappeasyprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ApkToolsTest extends AppTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  MainActivity activity;

  @Before
  public void launchWithBackupFolder()
  {
    // The inline executor runs doInBackground on the calling thread at execute time; onPostExecute
    // is still queued on the looper, hence idle(0) after each action.
    ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    // A PIN lock mode is committed before launch, as if the user had already chosen one.
    preferences().edit().putString("lockmode", "1").commit();
    activity = launch();
    // Set after launch, replacing the activity's own folder, so the tests only touch the temporary
    // folder.
    activity.backupDir = new File(folder.getRoot(), "backupapks").toString();
  }

  // Packs an APK with Debian's aapt, as the build does for the app itself.
  String apk(File dir, String packageName, String label) throws Exception
  {
    // The target folder may not exist yet, and aapt cannot write the APK into a missing folder.
    dir.mkdirs();
    // newFolder throws if the folder already exists, so each package name can be built only once
    // per test.
    File manifest = new File(folder.newFolder(packageName), "AndroidManifest.xml");
    Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
        + packageName + "\" android:versionName=\"1.0\"><application android:label=\"" + label + "\" /></manifest>");
    File apk = new File(dir, label + ".apk");
    // The -I option links against the framework resources so android: attributes resolve, and -F
    // names the output APK; the machine running the tests needs both aapt and that framework file.
    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.toString(), "-I",
        "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString()).inheritIO().start();
    // A nonzero exit fails here instead of later as a missing file.
    assertEquals(0, aapt.waitFor());
    return apk.toString();
  }

  @Test
  public void refreshFillsCategorySortedByLabelAndBackupCopies() throws Exception
  {
    File backup = new File(activity.backupDir);
    apk(backup, "com.example.zeta", "zeta");
    String alpha = apk(backup, "com.example.alpha", "Alpha");
    activity.currentCategory = "backup";
    activity.refreshapk(null);
    idle(0);
    // The list comes back sorted, with "Alpha" before "Zeta" although zeta was built first, and
    // the lowercase manifest label "zeta" appears as "Zeta".
    assertEquals(Arrays.asList("Alpha", "Zeta"), activity.backupLabels);
    assertEquals(Arrays.asList("com.example.alpha", "com.example.zeta"), activity.backupPackages);
    // Robolectric's package manager knows neither package, so each backup is typed "not
    // installed".
    assertEquals("not installed", activity.backupTypes.get(0));
    assertEquals(alpha, activity.backupPaths.get(0));
    // A closed progress dialog shows that onPostExecute has run.
    assertFalse(activity.progressDialog.isShowing());

    activity.selectedPaths.add(apk(folder.newFolder("sdcard"), "com.example.beta", "Beta"));
    activity.hacerbackup(null);
    idle(0);
    // The copy is named package_versionName.apk, which gives com.example.beta_1.0.apk from the
    // manifest's versionName 1.0.
    assertTrue(new File(backup, "com.example.beta_1.0.apk").exists());
    assertTrue(shows(latestDialog(), "Backups made: 1"));
  }

  @Test
  public void actionsInstallUninstallOrDeleteTheSelection() throws Exception
  {
    String beta = apk(folder.newFolder("sdcard"), "com.example.beta", "Beta");
    activity.selectedPaths.add(beta);
    // Action 3 is the one that leads to the install intent asserted below.
    activity.selectedAction = 3;
    activity.realizaraccion(null);
    idle(0);
    Intent install = shadowOf(activity).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
    // Robolectric only records the started install activity and installs nothing, so the reported
    // count is 0.
    assertTrue(shows(latestDialog(), "Apps installed: 0"));

    activity.currentCategory = "INSTALLED";
    activity.douninstallapp(null);
    // In the installed category, uninstall targets the package read from the selected APK, as a
    // package: URI.
    assertEquals("package:com.example.beta", shadowOf(activity).getNextStartedActivity().getDataString());

    activity.currentCategory = "BACKUP";
    // Pointing backupDir at the APK's own folder makes the refresh list beta as a backup.
    activity.backupDir = beta.substring(0, beta.lastIndexOf('/'));
    activity.refreshapk(null);
    idle(0);
    assertEquals(Arrays.asList(beta), activity.backupPaths);
    // In the backup category, the same handler deletes the file and drops it from the list.
    activity.douninstallapp(null);
    idle(0);
    assertFalse(new File(beta).exists());
    assertTrue(activity.backupPaths.isEmpty());
  }
}

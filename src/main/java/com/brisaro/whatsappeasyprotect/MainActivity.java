/*
 * Runs the main settings screen of an app-protection tool and also holds a set of APK management
 * helpers. On create it starts MyService if it is not already running, restores the saved lock
 * pattern, builds the banner ad and the localized texts, and restores three protection switches
 * from preferences. On resume it works out the lock mode and asks for one while it is 0. Persisted
 * state lives in one SharedPreferences file named after AppConfig.homePackage, so that field must
 * be set before any preference is read, and several values are mirrored into static AppConfig
 * fields. The APK helpers parse archives with PackageManager and fill groups of six index-aligned
 * lists: scans append to the main apk lists, sortApkList reorders them, and splitListsByCategory
 * copies them into the sdcard, installed or backup group, while file operations run either
 * directly or through a su shell when rootMode is set.
 */
package com.brisaro.whatsappeasyprotect;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gc.materialdesign.views.Switch;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import in.shick.lockpatterngenerator.LockPatternView;
import in.shick.lockpatterngenerator.external.Point;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * State is kept in groups of six parallel lists (path, label, version name, package, type, version
 * code), where index i in each list of a group describes the same APK. Any add, set or remove has
 * to touch all six lists of a group, or later lookups by index will pair a path with another APK's
 * label or package.
 */
public class MainActivity extends android.support.v7.a.f {
	static String notificationTag = "notification";
	/**
	 * Raised on entry to scanApkFiles and lowered on exit, so it holds the current recursion
	 * depth, and -1 when no scan is running.
	 */
	static int scanDepth = -1;
	EditText searchField;
	public Typeface titleTypeface;
	public Typeface bodyTypeface;
	AdView adView;
	private List lockPattern;
	List nodeList;
	ListView apkListView;
	LinearLayout confirmButton;
	protected LockPatternView lockPatternView;
	protected in.shick.lockpatterngenerator.i patternGenerator;
	public Dialog patternDialog;
	public String lastQuery = "";
	public int listMode = 1;
	public List tempPaths = new ArrayList();
	public List tempLabels = new ArrayList();
	public List tempVersions = new ArrayList();
	public List tempPackages = new ArrayList();
	public List tempTypes = new ArrayList();
	public List tempVersionCodes = new ArrayList();
	public List searchPaths = new ArrayList();
	public List searchLabels = new ArrayList();
	public List searchVersions = new ArrayList();
	public List searchPackages = new ArrayList();
	public List searchTypes = new ArrayList();
	/**
	 * Main working group, filled by addApkToMainList and reordered by sortApkList. The type list
	 * holds "system", "user" or "not installed".
	 */
	public List apkPaths = new ArrayList();
	public List apkLabels = new ArrayList();
	public List apkVersions = new ArrayList();
	public List apkPackages = new ArrayList();
	public List apkTypes = new ArrayList();
	public List apkVersionCodes = new ArrayList();
	public List sdcardPaths = new ArrayList();
	public List sdcardLabels = new ArrayList();
	public List sdcardVersions = new ArrayList();
	public List sdcardPackages = new ArrayList();
	public List sdcardTypes = new ArrayList();
	public List sdcardVersionCodes = new ArrayList();
	public List installedPaths = new ArrayList();
	public List installedLabels = new ArrayList();
	public List installedVersions = new ArrayList();
	public List installedPackages = new ArrayList();
	public List installedTypes = new ArrayList();
	public List installedVersionCodes = new ArrayList();
	public List backupPaths = new ArrayList();
	public List backupLabels = new ArrayList();
	public List backupVersions = new ArrayList();
	public List backupPackages = new ArrayList();
	public List backupTypes = new ArrayList();
	public List backupVersionCodes = new ArrayList();
	/**
	 * Input for the batch operations (copy, delete, install, uninstall and the installed-list
	 * updates). Each entry is a path to an APK file.
	 */
	public List selectedPaths = new ArrayList();
	public List filteredPaths = new ArrayList();
	public List filteredLabels = new ArrayList();
	public List filteredVersions = new ArrayList();
	public List filteredPackages = new ArrayList();
	public List filteredTypes = new ArrayList();
	public List filteredVersionCodes = new ArrayList();
	public List resultPaths = new ArrayList();
	public List resultLabels = new ArrayList();
	public List resultVersions = new ArrayList();
	public List resultPackages = new ArrayList();
	public List resultTypes = new ArrayList();
	public List resultVersionCodes = new ArrayList();
	public ProgressDialog progressDialog = null;
	public String progressText = "";
	public String adUnitId = "AD_UNIT_ID_PLACEHOLDER_1";
	int gridColumns = 4;
	int selectedIndex = 0;
	Boolean isPaused = false;
	public boolean operationCancelled = false;
	public String filterMode = "all";
	public boolean rootMode = false;
	public boolean showSystemApps = false;
	public boolean showUserApps = false;
	public boolean showNotInstalledApps = false;
	public String searchText = "";
	public String previousSearchText = "";
	public boolean searchActive = false;
	public boolean scanRunning = false;
	public boolean operationRunning = false;
	/**
	 * saveIconToCache writes one PNG per APK here, named by the MD5 hex of the APK path.
	 */
	public String iconCacheDir = "/sdcard/.cacheappprotector";
	public String textColor = "#444444";
	public String alertColor = "#DCFF0000";
	public String successColor = "#348017";
	public String overlayColor = "#8c000000";
	public String lightGrayColor = "#dfdfdf";
	public String warningColor = "#bdFF1400";
	public String grayColor = "#BBBBBB";
	public String whiteColor = "#FFFFFF";
	String currentCategory = "";
	public String[] storageRoots = new String[30];
	public int selectedAction = 0;
	public String defaultStoragePath = "/storage/sdcard0";
	public String backupFolderName = "/backupapks";
	/**
	 * scanApkFiles skips any path that contains this string, and copyApksToBackupDir writes its
	 * copies here.
	 */
	public String backupDir = "";
	public Handler handler = new Handler();
	boolean listLoaded = false;
	public int uninstallCount = 0;
	public int installCount = 0;
	public boolean firstLoad = true;
	public boolean firstResume = true;
	boolean sortAscending = false;
	boolean selectionMode = false;
	public String tempApkPath = "";
	/**
	 * onActivityResult deletes tempApkPath only for this request code. installApk uses 2 and
	 * uninstallApp uses 3.
	 */
	int installRequestCode = 1;
	public String selectedApkPath = "";
	public String selectedApkLabel = "";
	public String selectedApkPackage = "";
	/**
	 * Digits typed on the PIN keypad. updatePasswordDisplay cuts it to maxPasswordLength and
	 * writes the shortened value back here.
	 */
	public String enteredPassword = "";
	public String languageCode = "eng";
	public int maxPasswordLength = 10;
	public String firstPassword = "";
	public String secondPassword = "";
	public String currentPassword = "";
	/**
	 * Read once, when the activity object is constructed.
	 */
	public String externalStoragePath = Environment.getExternalStorageDirectory().toString();
	public String hiddenPath = "/jane/i/love/you";
	int playIcon = R.drawable.ic_play_arrow_grey600_48dp;
	int stopIcon = R.drawable.ic_stop_grey600_48dp;
	/**
	 * Cleared each time showPatternDialog opens a new pattern dialog.
	 */
	public boolean patternEntered = false;

	/**
	 * Collects candidate storage roots from environment variables into a set, so duplicates
	 * collapse and the order of the returned array is not fixed. Without EMULATED_STORAGE_TARGET
	 * it uses EXTERNAL_STORAGE, or "/storage/sdcard0" when that is empty too. With it, on API 17
	 * and up, the last segment of the external storage path is appended when it is numeric. For
	 * example, a target of "/storage/emulated" and an external path of "/storage/emulated/0" give
	 * "/storage/emulated/0".
	 */
	public static String[] getStorageDirectories() {
		Set localSet = new HashSet();
		String str1 = System.getenv("EXTERNAL_STORAGE");
		String str2 = System.getenv("SECONDARY_STORAGE");
		String str3 = System.getenv("EMULATED_STORAGE_TARGET");
		if (TextUtils.isEmpty(str3)) {
			if (TextUtils.isEmpty(str1))
				localSet.add("/storage/sdcard0");
			else
				localSet.add(str1);
		} else {
			String str4;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
				str4 = "";
			else {
				// Takes the last path segment, e.g. "0" from "/storage/emulated/0". A non-numeric
				// segment is dropped below, and the bare target is used.
				String[] arrayOfString = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						.split("/");
				str4 = arrayOfString[arrayOfString.length - 1];
				int k = 0;
				try {
					// The parsed value is thrown away. A parse that does not throw just sets k to
					// 1, which marks the segment as numeric.
					Integer.valueOf(str4);
					k = 1;
				} catch (NumberFormatException localNumberFormatException) {
				}
				if (k == 0)
					str4 = "";
			}
			if (TextUtils.isEmpty(str4))
				localSet.add(str3);
			else
				localSet.add(str3 + File.separator + str4);
		}
		// SECONDARY_STORAGE can list several roots joined by the path separator (":" on Android),
		// and each one is added on its own.
		if (!TextUtils.isEmpty(str2))
			Collections.addAll(localSet, str2.split(File.pathSeparator));
		return (String[]) localSet.toArray(new String[localSet.size()]);
	}

	public static void shareText(Context paramContext, String paramString1,
			String paramString2, String paramString3) {
		// Sends subject and body as plain text. The chooser title is the third string, so the user
		// picks the receiving app each time.
		Intent localIntent = new Intent("android.intent.action.SEND");
		localIntent.setType("text/plain");
		localIntent.putExtra("android.intent.extra.SUBJECT", paramString1);
		localIntent.putExtra("android.intent.extra.TEXT", paramString2);
		// FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity.
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		paramContext.startActivity(Intent.createChooser(localIntent,
				paramString3));
	}

	// Wraps a value in single quotes so the shell reads it as one literal argument.
	private static String shellQuote(String value) {
		// Each embedded quote is closed, escaped and reopened. For example, a'b becomes 'a'\''b'.
		// String.valueOf turns a null argument into the text "null".
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

	/**
	 * Compares the fully qualified class name against the component class of every running
	 * service. MAX_VALUE asks for the whole list, so no running service is cut off.
	 */
	private boolean isServiceRunning(Class paramClass) {
		Iterator localIterator = ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
				.getRunningServices(Integer.MAX_VALUE).iterator();
		while (localIterator.hasNext()) {
			if (paramClass.getName().equals(
					((ActivityManager.RunningServiceInfo) localIterator.next()).service
							.getClassName()))
				return true;
		}
		return false;
	}

	/**
	 * getPackageInfo succeeds only for a package installed on the device, and
	 * NameNotFoundException is the only outcome that yields false.
	 */
	private boolean isPackageInstalled(String paramString,
			Context paramContext) {
		boolean installed = true;
		PackageManager localPackageManager = paramContext.getPackageManager();
		try {
			localPackageManager.getPackageInfo(paramString,
					PackageManager.GET_ACTIVITIES);
			return installed;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Returns the digest as lowercase hex. BigInteger with signum 1 keeps the value positive, but
	 * toString(16) drops leading zeros, so a digest starting with 0x0f gives a string that starts
	 * with "f" and has fewer than 32 characters. The input is encoded with the platform default
	 * charset, and the result is "" if MD5 is not available.
	 */
	public static String md5(String paramString) {
		String md5 = "";
		try {
			MessageDigest localMessageDigest = MessageDigest
					.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes());
			md5 = new BigInteger(1, localMessageDigest.digest()).toString(16);
		} catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
			localNoSuchAlgorithmException.printStackTrace();
		}
		return md5;
	}

	/**
	 * Same check as isPackageInstalled, but it uses this activity's PackageManager instead of one
	 * from a given context.
	 */
	private boolean isAppExist(String paramString) {
		boolean exists = true;
		PackageManager localPackageManager = getPackageManager();
		try {
			localPackageManager.getPackageInfo(paramString,
					PackageManager.GET_ACTIVITIES);
			return exists;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			exists = false;
		}
		return exists;
	}

	/**
	 * Shown by onBackPressed in place of finishing directly. It is centered, dims what is behind
	 * it, and offers EXIT and RATE actions whose listeners get the dialog.
	 */
	public void exit() {
		final Dialog localDialog = new Dialog(this,
				android.R.style.Theme_Panel);
		localDialog.setCanceledOnTouchOutside(false);
		localDialog.setContentView(R.layout.md_contextualexit);
		// Of the two setCanceledOnTouchOutside calls the second one wins, so a touch outside the
		// dialog closes it, and so does back.
		localDialog.setCancelable(true);
		localDialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams localLayoutParams = localDialog.getWindow()
				.getAttributes();
		localLayoutParams.gravity = Gravity.CENTER;
		// The width is AppConfig.scale percent of the display width. For example, a scale of 90 on a
		// 720 px display gives 648.
		localLayoutParams.width = (AppConfig.scale * ((WindowManager) getSystemService("window"))
				.getDefaultDisplay().getWidth() / 100);
		localLayoutParams.dimAmount = 0.55F;
		localDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		TextView localTextView1 = (TextView) localDialog.findViewById(R.id.txt2);
		TextView localTextView2 = (TextView) localDialog.findViewById(R.id.txt1);
		TextView localTextView3 = (TextView) localDialog
				.findViewById(R.id.subtitulo);
		localTextView3.setTypeface(bodyTypeface);
		String str1;
		String str2;
		String str3;
		// Only a language code of "es" selects Spanish; every other locale gets the English texts.
		if (AppConfig.language.toLowerCase().equals("es")) {
			str1 = "Si te gusta la aplicación, puedes puntuar";
			str2 = "SALIR";
			str3 = "PUNTUAR";
		} else {
			str1 = "If you like the application help us to rate it.";
			str2 = "EXIT";
			str3 = "RATE";
		}
		localTextView1.setTypeface(titleTypeface);
		localTextView2.setTypeface(titleTypeface);
		localTextView1.setTextColor(Color.parseColor(AppConfig.primaryColor));
		localTextView3.setText(str1);
		localTextView1.setText(str2);
		localTextView2.setText(str3);
		localTextView1.setOnClickListener(new ExitListener(this, localDialog));
		localTextView2.setOnClickListener(new ThirdActionListener(this,
				localDialog));
		localDialog.show();
	}

	/**
	 * Writes the preference first and then the AppConfig mirror. isProtectionActive reads only the
	 * preference, so the persisted value is the one the UI follows.
	 */
	public void markServiceRunning() {
		savePreference("service", "running");
		AppConfig.serviceState = "running";
	}

	// Copies the sorted main lists into the lists of the current category.
	public void splitListsByCategory() {
		// Sorting happens first, so the category lists receive rows in label order.
		sortApkList();
		String item = currentCategory.toLowerCase();
		// Rows are appended without clearing, so a category group must be emptied first
		// (refreshapk does this) or a second call duplicates every row. Any category other than
		// the three named copies nothing.
		switch (item) {
		case "backup":
			for (int i = 0; i < this.apkPaths.size(); i++) {
				this.backupPaths.add(this.apkPaths.get(i));
				this.backupLabels.add(this.apkLabels.get(i));
				this.backupVersions.add(this.apkVersions.get(i));
				this.backupPackages.add(this.apkPackages.get(i));
				this.backupTypes.add(this.apkTypes.get(i));
				this.backupVersionCodes.add(this.apkVersionCodes.get(i));
			}
			break;
		case "sdcard":
			for (int i = 0; i < this.apkPaths.size(); i++) {
				this.sdcardPaths.add(this.apkPaths.get(i));
				this.sdcardLabels.add(this.apkLabels.get(i));
				this.sdcardVersions.add(this.apkVersions.get(i));
				this.sdcardPackages.add(this.apkPackages.get(i));
				this.sdcardTypes.add(this.apkTypes.get(i));
				this.sdcardVersionCodes.add(this.apkVersionCodes.get(i));
			}
			break;
		case "installed":
			for (int i = 0; i < this.apkPaths.size(); i++) {
				this.installedPaths.add(this.apkPaths.get(i));
				this.installedLabels.add(this.apkLabels.get(i));
				this.installedVersions.add(this.apkVersions.get(i));
				this.installedPackages.add(this.apkPackages.get(i));
				this.installedTypes.add(this.apkTypes.get(i));
				this.installedVersionCodes.add(this.apkVersionCodes.get(i));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Copies every selected APK into backupDir and returns how many copies succeeded. The target
	 * is named package_version.apk, e.g. com.example.app with version 1.2 becomes
	 * com.example.app_1.2.apk. If the archive cannot be parsed, the getPackageArchiveInfo result
	 * is null, the exception is swallowed, and the original file name is kept.
	 */
	public int copyApksToBackupDir() {
		String str1;
		String str3;
		PackageInfo localPackageInfo;
		int i = 0;
		for (int j = 0; j < this.selectedPaths.size(); j++) {
			// mkdirs returns false when the folder already exists, which is harmless, so calling
			// it on every pass just makes sure the target folder is there.
			new File(this.backupDir).mkdirs();
			str1 = (String) this.selectedPaths.get(j);
			File localFile1 = new File(str1);
			String str2 = localFile1.getName();
			try {
				PackageManager localPackageManager = getPackageManager();
				localPackageInfo = localPackageManager.getPackageArchiveInfo(
						str1, 0);
				// Pointing both source directories at the archive lets PackageManager resolve the
				// label and other resources from the file itself.
				localPackageInfo.applicationInfo.sourceDir = str1;
				localPackageInfo.applicationInfo.publicSourceDir = str1;
				localPackageInfo.applicationInfo.loadLabel(localPackageManager);
				str3 = localPackageInfo.packageName;
				String str4 = localPackageInfo.versionName;
				if (str4 == null)
					str4 = "";
				// A null versionName becomes "", which gives names like com.example.app_.apk.
				str2 = str3 + "_" + str4 + ".apk";
			} catch (Exception localException) {
			}
			File localFile2 = new File(this.backupDir, str2);
			// Without root the file is copied in-process, and only a copy that does not throw is
			// counted.
			if (!this.rootMode)
				try {
					copyFile(localFile1, localFile2);
					i++;
				} catch (IOException localIOException) {
					localIOException.printStackTrace();
				}
			else
				try {
					// In root mode the copy runs through a su shell. Paths are quoted so spaces or
					// quotes in names stay one argument. waitFor blocks the calling thread until
					// the shell exits.
					Process localProcess = Runtime.getRuntime().exec("su");
					DataOutputStream localDataOutputStream = new DataOutputStream(
							localProcess.getOutputStream());
					// /system is remounted read-write around the copy and then back to read-only,
					// in that order.
					localDataOutputStream.writeBytes("mount -o remount,rw /system\n");
					localDataOutputStream.writeBytes("cp " + shellQuote(localFile1.toString())
							+ " " + shellQuote(localFile2.toString()) + "\n");
					localDataOutputStream.writeBytes("mount -o remount,ro /system\n");
					localDataOutputStream.writeBytes("exit\n");
					localDataOutputStream.flush();
					localProcess.waitFor();
					// The shell's exit status is not read, so success is judged only by whether
					// the target file exists afterwards.
					if (localFile2.exists())
						i++;
				} catch (Exception localException) {
				}
		}
		return i;
	}

	/**
	 * Rebuilds AppConfig.savedPattern from preferences: "sizepattern" holds the count, and
	 * "xpoint<i>"/"ypoint<i>" hold the coordinates. If no pattern is saved, the count is 0 and the
	 * list is empty.
	 */
	public void loadPattern() {
		SharedPreferences localSharedPreferences = getSharedPreferences(
				AppConfig.homePackage, MODE_PRIVATE);
		int i = localSharedPreferences.getInt("sizepattern", 0);
		// A fresh list replaces the old one, so a reload never appends to a pattern already in
		// memory.
		AppConfig.savedPattern = new ArrayList();
		for (int j = 0; j < i; j++) {
			int k = localSharedPreferences.getInt("xpoint" + j, 0);
			int m = localSharedPreferences.getInt("ypoint" + j, 0);
			AppConfig.savedPattern.add(new Point(k, m));
		}
	}

	/**
	 * Refreshes storageRoots and walks every writable root, appending any APKs found to the main
	 * lists. A root that cannot be written is skipped completely.
	 */
	public void scanStorageRoots() {
		this.storageRoots = getStorageDirectories();
		for (int i = 0; i < this.storageRoots.length; i++) {
			if (!new File(this.storageRoots[i]).canWrite())
				continue;
			scanApkFiles(new File(this.storageRoots[i] + "/"));
		}
	}

	public void Mostrarcontextualapps(View paramView) {
	}

	/**
	 * Builds the text by repeated concatenation. For example, ("*", 3) gives "***", and a count of
	 * zero or less gives "".
	 */
	public String repeatString(String paramString, int paramInt) {
		String newString = "";
		for (int i = 0; i < paramInt; i++) {
			newString = newString + paramString;
		}
		return newString;
	}

	/**
	 * Adds a new banner to the dialog's publicidad container, so the dialog's content view must
	 * already be set and must contain that view. Mode 1 and mode 2 each pick their own ad unit.
	 * Any other mode leaves the unit unset, and the listener receives the mode.
	 */
	public void loadBannerAd(final Dialog paramDialog, int paramInt) {
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.f);
		if (paramInt == 1)
			this.adView.setAdUnitId("AD_UNIT_ID_PLACEHOLDER_2");
		if (paramInt == 2)
			this.adView.setAdUnitId("AD_UNIT_ID_PLACEHOLDER_3");
		this.adView.setAdListener(new DialogAdListener(this, paramInt));
		((LinearLayout) paramDialog.findViewById(R.id.publicidad))
				.addView(this.adView);
		this.adView.loadAd(new AdRequest.Builder().build());
	}

	// Recursively collects APK files that are not inside the backup folder.
	public void scanApkFiles(File paramFile) {
		// Balanced by the decrement at the end, which runs on every path through the method, since
		// exceptions from parsing are caught inside.
		scanDepth++;
		if (paramFile.isFile()) {
			// The non-short-circuit & evaluates both tests. A file qualifies when its path does
			// not contain backupDir and ends in ".apk" in any case, e.g.
			// "/sdcard/Download/App.APK".
			if ((paramFile.toString().indexOf(this.backupDir) == -1)
					& (paramFile.toString().toLowerCase().endsWith(".apk"))) {
				// A corrupt or unreadable archive throws from addApkToMainList; swallowing it here
				// lets the walk continue with the next file.
				try {
					addApkToMainList(paramFile.toString());
				} catch (Exception localException) {
				}
			}
		} else if (paramFile.isDirectory()) {
			// listFiles returns null for directories that cannot be read, and those are skipped
			// instead of ending the scan.
			File[] arrayOfFile = paramFile.listFiles();
			if (arrayOfFile != null) {
				for (int i = 0; i < arrayOfFile.length; i++)
					scanApkFiles(arrayOfFile[i]);
			}
		}
		scanDepth--;
	}

	/**
	 * Copies the whole file through channels starting at position 0. FileOutputStream truncates an
	 * existing target, so it is overwritten. Try-with-resources closes both streams even when the
	 * copy throws, and the IOException goes to the caller.
	 */
	public void copyFile(File source, File target)
			throws IOException {

		try (FileInputStream inStream = new FileInputStream(source);
				FileOutputStream outStream = new FileOutputStream(target)) {
			FileChannel inChannel = inStream.getChannel();
			FileChannel outChannel = outStream.getChannel();
			inChannel.transferTo(0, inChannel.size(), outChannel);
		}
	}

	/**
	 * commit writes synchronously and finishes before returning, so a getPreference right after
	 * sees the new value.
	 */
	public void savePreference(String key, String value) {
		SharedPreferences.Editor editor = getSharedPreferences(AppConfig.homePackage, MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Marks "haspattern", writes the count and coordinates with the same keys loadPattern reads,
	 * and reloads, so AppConfig.savedPattern matches what is stored.
	 */
	public void savePattern(List paramList) {
		// This flag is committed on its own, before the count and coordinates below.
		savePreference("haspattern", "yes");
		SharedPreferences localSharedPreferences2 = getSharedPreferences(
				AppConfig.homePackage, MODE_PRIVATE);
		SharedPreferences.Editor localEditor2 = localSharedPreferences2.edit();
		// loadPattern reads only "sizepattern" entries, so leftover coordinate keys from an
		// earlier, longer pattern are ignored.
		localEditor2.putInt("sizepattern", paramList.size());
		for (int i = 0; i < paramList.size(); i++) {
			Point localPoint = (Point) paramList.get(i);
			localEditor2.putInt("xpoint" + i, localPoint.a);
			localEditor2.putInt("ypoint" + i, localPoint.b);
		}
		localEditor2.commit();
		loadPattern();
	}

	/**
	 * Tests the FLAG_SYSTEM bit in the application flags, e.g. flags with bit 0x1 set give true.
	 */
	public boolean isSystemApp(ApplicationInfo paramApplicationInfo) {
		return (ApplicationInfo.FLAG_SYSTEM & paramApplicationInfo.flags) != 0;
	}

	/**
	 * Updates the masked PIN display and the confirm button for the keypad dialog. Input longer
	 * than maxPasswordLength is cut, e.g. 11 digits keep the first 10. The display shows one star
	 * per digit. Mode 1 (first entry) needs at least 4 digits. Any other mode shows the button
	 * only when the stored "password1" has the same length and equals enteredPassword. It returns
	 * false in both branches.
	 */
	public boolean updatePasswordDisplay(TextView display, String password, int mode) {
		if (password.length() > this.maxPasswordLength) {
			password = password.substring(0, this.maxPasswordLength);
			this.enteredPassword = password;
		}
		String stars = repeatString("*", password.length());
		display.setText(stars);
		if (mode == 1) {
			if (password.length() >= 4) {
				this.confirmButton.setVisibility(View.VISIBLE);
			} else {
				this.confirmButton.setVisibility(View.INVISIBLE);
			}
		} else {
			// A missing "password1" reads as "", so before a first password is saved the repeat
			// step matches only an empty entry.
			String savedPassword = getPreference("password1");
			boolean lengthMatch = password.length() == savedPassword.length();
			boolean contentMatch = savedPassword.equals(this.enteredPassword);
			if (lengthMatch & contentMatch) {
				this.confirmButton.setVisibility(View.VISIBLE);
			} else {
				this.confirmButton.setVisibility(View.INVISIBLE);
			}
			return false;
		}
		return false;
	}

	/**
	 * Converts with the screen density and truncates. For example, 56 dp at density 2.0 gives 112
	 * px, and at 1.5 gives 84 px.
	 */
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, displayMetrics);
		return px;
	}

	/**
	 * A missing key returns "", and callers use that empty string to mean "not set".
	 */
	public String getPreference(String paramString) {
		SharedPreferences localSharedPreferences = getSharedPreferences(
				AppConfig.homePackage, MODE_PRIVATE);
		return localSharedPreferences.getString(paramString, "");
	}

	/**
	 * Clears the search box and puts the cursor back in it, so the user can type again right away.
	 */
	public void borrartextobusqueda(View paramView) {
		searchField.setText("");
		searchField.requestFocus();
	}

	/**
	 * Opens the full-screen PIN keypad. Mode 1 asks for a new password of at least four digits,
	 * and any other mode asks the user to repeat it. Every key listener gets the same display view
	 * and mode, so updatePasswordDisplay applies the rule for that mode, and PinSetListener gets
	 * the dialog so it can close it. The dialog cannot be canceled with back.
	 */
	public void showPasswordSetup(int paramInt) {
		AppConfig.homePackage = getApplication().getPackageName();
		Dialog localDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// TYPE_SYSTEM_ALERT lets the dialog draw above other apps.
		localDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		localDialog.setContentView(R.layout.neo_newpassword);
		localDialog.setCancelable(false);
		LinearLayout localLinearLayout1 = (LinearLayout) localDialog
				.findViewById(R.id.dumy);
		// The dumy spacer is hidden below API 16.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			localLinearLayout1.setVisibility(View.GONE);
		ImageView localImageView0 = (ImageView) localDialog
				.findViewById(R.id.i0);
		ImageView localImageView1 = (ImageView) localDialog
				.findViewById(R.id.i1);
		ImageView localImageView2 = (ImageView) localDialog
				.findViewById(R.id.i2);
		ImageView localImageView3 = (ImageView) localDialog
				.findViewById(R.id.i3);
		ImageView localImageView4 = (ImageView) localDialog
				.findViewById(R.id.i4);
		ImageView localImageView5 = (ImageView) localDialog
				.findViewById(R.id.i5);
		ImageView localImageView6 = (ImageView) localDialog
				.findViewById(R.id.i6);
		ImageView localImageView7 = (ImageView) localDialog
				.findViewById(R.id.i7);
		ImageView localImageView8 = (ImageView) localDialog
				.findViewById(R.id.i8);
		ImageView localImageView9 = (ImageView) localDialog
				.findViewById(R.id.i9);
		LinearLayout pinClearLayout = (LinearLayout) localDialog
				.findViewById(R.id.botclear);
		ImageView localImageView10 = (ImageView) localDialog
				.findViewById(R.id.ib);
		ImageView localImageView11 = (ImageView) localDialog
				.findViewById(R.id.ic);
		TextView localTextView1 = (TextView) localDialog
				.findViewById(R.id.txtclaveingresada);
		TextView localTextView2 = (TextView) localDialog
				.findViewById(R.id.txttitle);
		TextView localTextView3 = (TextView) localDialog
				.findViewById(R.id.txtmje);
		this.confirmButton = ((LinearLayout) localDialog.findViewById(R.id.botontilde));
		// The confirm button stays hidden until updatePasswordDisplay accepts the entry.
		this.confirmButton.setVisibility(View.INVISIBLE);
		localTextView1.setTypeface(titleTypeface);
		localTextView2.setTypeface(titleTypeface);
		localTextView3.setTypeface(bodyTypeface);
		localTextView2.setText("Easy Protector WhatsApp");
		if (paramInt == 1)
			if (AppConfig.language.equals("es"))
				localTextView3.setText("Ingrese una clave de al menos 4 dígitos.");
			else
				localTextView3.setText("Enter a password of at least four digits.");
		else if (AppConfig.language.equals("es"))
			localTextView3.setText("Por favor repita la clave ingresada anteriormente.");
		else
			localTextView3.setText("Please repeat the password entered.");
		// Each dialog starts with an empty entry, so digits from a previous dialog are not carried
		// over.
		this.enteredPassword = "";
		localTextView1.setText(this.enteredPassword);
		pinClearLayout.setOnClickListener(new PinClearListener(this, localTextView1, paramInt));
		localImageView0.setOnClickListener(new PinKey0Listener(this, localTextView1, paramInt));
		localImageView1.setOnClickListener(new PinKey1Listener(this, localTextView1, paramInt));
		localImageView2.setOnClickListener(new PinKey2Listener(this, localTextView1, paramInt));
		localImageView3.setOnClickListener(new PinKey3Listener(this, localTextView1, paramInt));
		localImageView4.setOnClickListener(new PinKey4Listener(this, localTextView1, paramInt));
		localImageView5.setOnClickListener(new PinKey5Listener(this, localTextView1, paramInt));
		localImageView6.setOnClickListener(new PinKey6Listener(this, localTextView1, paramInt));
		localImageView7.setOnClickListener(new PinKey7Listener(this, localTextView1, paramInt));
		localImageView8.setOnClickListener(new PinKey8Listener(this, localTextView1, paramInt));
		localImageView9.setOnClickListener(new PinKey9Listener(this, localTextView1, paramInt));
		localImageView10.setOnClickListener(new PinBackspaceListener(this, localTextView1, paramInt));
		this.confirmButton.setOnClickListener(new PinSetListener(this, paramInt, localDialog));
		localImageView11.setOnClickListener(new DialogDismissListener(this, localDialog));
		// The dialog mode also selects the ad unit, so only modes 1 and 2 load a banner with a
		// unit set.
		loadBannerAd(localDialog, paramInt);
		localDialog.show();
	}

	/**
	 * From API 19 the status bar is made translucent and tinted. Below that, the spacer that
	 * reserves room for it is hidden.
	 */
	public void setStatusBarColor(String paramString) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		else
			((LinearLayout) findViewById(R.id.dumytrans))
					.setVisibility(View.GONE);
		com.b.a.a localSystemBarTintManager = new com.b.a.a(this);
		localSystemBarTintManager.a(true);
		localSystemBarTintManager.a(Color.parseColor(paramString));
	}

	/**
	 * Acts on the current category, compared in uppercase so any letter case matches. INSTALLED
	 * uses the system uninstall screens without root and ResetDataTask with root. SDCARD and
	 * BACKUP both run WipeDataTask.
	 */
	public void douninstallapp(View paramView) {
		if (this.currentCategory.toUpperCase().equals("INSTALLED"))
			if (!this.rootMode)
				uninstallAll();
			else
				new ResetDataTask(this).execute("");
		if (this.currentCategory.toUpperCase().equals("SDCARD"))
			new WipeDataTask(this).execute("");
		if (this.currentCategory.toUpperCase().equals("BACKUP"))
			new WipeDataTask(this).execute("");
	}

	/**
	 * Returns the first character uppercased and the rest lowercased, e.g. "WHATSAPP" gives
	 * "Whatsapp". An empty string throws StringIndexOutOfBoundsException.
	 */
	public String capitalize(String paramString) {
		String str1 = paramString.substring(0, 1);
		String str2 = paramString.substring(1);
		return str1.toUpperCase() + str2.toLowerCase();
	}

	/**
	 * Saves the APK's icon as a PNG named by the MD5 of its path, so the same path always maps to
	 * the same cache file. It returns the file path only when it writes a new file; an existing
	 * file, an unparsable archive, an icon that is not a BitmapDrawable, or a write error (such as
	 * a missing cache folder) all return "".
	 */
	public String saveIconToCache(String paramString) {
		try {
			File localFile1 = new File(this.iconCacheDir, md5(paramString));
			if (!localFile1.exists()) {
				PackageManager localPackageManager = getPackageManager();
				PackageInfo localPackageInfo = localPackageManager
						.getPackageArchiveInfo(paramString, 0);
				localPackageInfo.applicationInfo.sourceDir = paramString;
				localPackageInfo.applicationInfo.publicSourceDir = paramString;
				Bitmap localBitmap = ((BitmapDrawable) localPackageInfo.applicationInfo
						.loadIcon(localPackageManager)).getBitmap();
				FileOutputStream localFileOutputStream = new FileOutputStream(
						localFile1);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				localBitmap.compress(Bitmap.CompressFormat.PNG, 100,
						localFileOutputStream);
				localFileOutputStream.flush();
				localFileOutputStream.close();
				return localFile1.toString();
			}
		} catch (Exception localException) {
		}
		return "";
	}

	/**
	 * Parses the archive at the path and appends one row to the main lists, with the type added
	 * last after the installed-state lookup. An unparsable file returns a null PackageInfo, and
	 * the NullPointerException is thrown before any list changes. Callers that scan files catch
	 * it, so the lists stay aligned.
	 */
	public void addApkToMainList(String paramString) {
		PackageManager localPackageManager = getPackageManager();
		PackageInfo localPackageInfo = localPackageManager
				.getPackageArchiveInfo(paramString, 0);
		localPackageInfo.applicationInfo.sourceDir = paramString;
		localPackageInfo.applicationInfo.publicSourceDir = paramString;
		String str1 = (String) localPackageInfo.applicationInfo
				.loadLabel(localPackageManager);
		String str2 = localPackageInfo.packageName;
		// The version code is stored as text, so it takes part in the string-only sort and row
		// packing.
		String str3 = String.valueOf(localPackageInfo.versionCode);
		String str4 = localPackageInfo.versionName;
		if (str4 == null)
			str4 = "";
		this.apkPaths.add(paramString);
		this.apkLabels.add(str1);
		this.apkVersions.add(str4);
		this.apkPackages.add(str2);
		this.apkVersionCodes.add(str3);
		// The icon cache is filled as a side effect. Its result is not used, and it does not
		// throw.
		saveIconToCache(paramString);
		String str5 = "";
		// Installed state is looked up by package name only, so an APK file for an installed
		// package counts as "system" or "user" even when its version differs from the installed
		// one.
		if (!isPackageInstalled(str2, getApplicationContext())) {
			str5 = "not installed";
		} else {
			try {
				if (isSystemApp(localPackageManager.getApplicationInfo(
						localPackageInfo.packageName, 0)))
					str5 = "system";
				else
					str5 = "user";
			} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
				localNameNotFoundException.printStackTrace();
				// If the package disappears between the two lookups, the row falls back to "user".
				str5 = "user";
			}
		}
		this.apkTypes.add(str5);
	}

	/**
	 * Shows the working layout while protection is stopped and hides it while protection is
	 * active, following the "service" preference.
	 */
	public void updateWorkingIndicator() {
		LinearLayout localLinearLayout = (LinearLayout) findViewById(R.id.working);
		if (isProtectionActive())
			localLinearLayout.setVisibility(View.GONE);
		else {
			localLinearLayout.setVisibility(View.VISIBLE);
			return;
		}
	}

	/**
	 * Opens the material-design library dialog with the given text as its message; the two other
	 * arguments are passed as null.
	 */
	public void showInfoDialog(String paramString) {
		com.gc.materialdesign.b.a localDialog = new com.gc.materialdesign.b.a(
				this, paramString, null, null);
		localDialog.show();
	}

	/**
	 * Button handler that only starts ComputeTask with an empty argument.
	 */
	public void hacerbackup(View paramView) {
		new ComputeTask(this).execute("");
	}

	/**
	 * Each switch's tag holds its preference key. Any stored value other than "no", including a
	 * missing key read as "", turns that protection on, so all three start enabled on a fresh
	 * install. The AppConfig flags are cleared first, so only the switches found enabled set them
	 * again.
	 */
	public void initSwitches() {
		Switch toggle1 = (Switch) findViewById(R.id.switch1);
		Switch toggle2 = (Switch) findViewById(R.id.toggle2);
		Switch toggle3 = (Switch) findViewById(R.id.toggle3);
		toggle1.setBackgroundColor(Color.parseColor(AppConfig.accentColor));
		toggle2.setBackgroundColor(Color.parseColor(AppConfig.accentColor));
		toggle3.setBackgroundColor(Color.parseColor(AppConfig.accentColor));
		toggle1.setOncheckListener(new UninstallSwitchListener(this, toggle1));
		toggle2.setOncheckListener(new ClearDataSwitchListener(this, toggle2));
		toggle3.setOncheckListener(new PlayStoreSwitchListener(this, toggle3));
		String key1 = toggle1.getTag().toString();
		String key2 = toggle2.getTag().toString();
		String key3 = toggle3.getTag().toString();
		String str1 = getPreference(key1);
		String str2 = getPreference(key2);
		String str3 = getPreference(key3);
		AppConfig.protectInstaller = false;
		AppConfig.protectSettings = false;
		AppConfig.protectPlayStore = false;
		// Both the AppConfig flag and the visible switch are set, keeping the UI and the flag in
		// step.
		if (!str1.equals("no")) {
			AppConfig.protectInstaller = true;
			toggle1.setChecked(true);
		}
		if (!str2.equals("no")) {
			AppConfig.protectSettings = true;
			toggle2.setChecked(true);
		}
		if (!str3.equals("no")) {
			AppConfig.protectPlayStore = true;
			toggle3.setChecked(true);
		}
	}

	/**
	 * Deletes one APK file. It first calls File.delete and then always runs a root rm through su,
	 * whatever the first attempt did. The list entry is removed only when the file is really gone.
	 * The category is compared case-sensitively here, so only the exact values "SDCARD" and
	 * "BACKUP" update a list.
	 */
	public void deleteApkFile(String paramString) {
		File localFile = new File(paramString);
		try {
			// File.delete reports failure by returning false, so only a SecurityException reaches
			// this catch.
			localFile.delete();
		} catch (Exception localException1) {
		}
		try {
			// On a device without su, exec throws IOException and the step is skipped silently.
			Process localProcess = Runtime.getRuntime().exec("su");
			DataOutputStream localDataOutputStream = new DataOutputStream(
					localProcess.getOutputStream());
			// Both /system and the root filesystem are made writable before the rm and made
			// read-only again afterwards.
			localDataOutputStream.writeBytes("mount -o remount,rw /system\n");
			localDataOutputStream.writeBytes("mount -o remount,rw /\n");
			localDataOutputStream.writeBytes("rm " + shellQuote(paramString) + "\n");
			localDataOutputStream.writeBytes("mount -o remount,ro /system\n");
			localDataOutputStream.writeBytes("mount -o remount,ro /\n");
			localDataOutputStream.writeBytes("exit\n");
			localDataOutputStream.flush();
			localProcess.waitFor();
		} catch (Exception localException2) {
		}
		if (!localFile.exists()) {
			if (this.currentCategory.equals("SDCARD"))
				removeSdcardEntry(paramString);
			if (this.currentCategory.equals("BACKUP"))
				removeBackupEntry(paramString);
		}
	}

	/**
	 * Opens the full-screen pattern entry dialog with an empty pattern list bound to a 3 by 3
	 * grid, so the view records into lockPattern. The dialog cannot be canceled, so the user has
	 * to use CANCEL or NEXT. The banner is loaded after show, and the dialog's layout contains the
	 * publicidad container loadBannerAd needs.
	 */
	public void showPatternDialog() {
		this.patternEntered = false;
		this.patternDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.patternDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		this.patternDialog.setContentView(R.layout.neo_password_pattern);
		this.lockPatternView = ((LockPatternView) this.patternDialog
				.findViewById(R.id.lockPatternView1));
		// A new list is made for each dialog, so points from an earlier attempt do not carry over.
		this.lockPattern = new ArrayList();
		this.lockPatternView.setPattern(this.lockPattern);
		this.lockPatternView.a_3 = false;
		this.lockPatternView.v = true;
		this.lockPatternView.setPracticeMode(true);
		this.lockPatternView.invalidate();
		this.lockPatternView.setGridLength(3);
		TextView newpTitle = (TextView) this.patternDialog.findViewById(R.id.txttitle);
		TextView mensaje = (TextView) this.patternDialog.findViewById(R.id.txtmje);
		TextView cancelar = (TextView) this.patternDialog.findViewById(R.id.txt1);
		TextView siguiente = (TextView) this.patternDialog.findViewById(R.id.txt2);
		newpTitle.setText("Easy Protector WhatsApp");
		newpTitle.setTypeface(this.titleTypeface);
		mensaje.setTypeface(this.bodyTypeface);
		cancelar.setTypeface(this.titleTypeface);
		siguiente.setTypeface(this.titleTypeface);
		siguiente.setTextColor(Color.parseColor(AppConfig.primaryColor));
		if (AppConfig.language.equals("es")) {
			mensaje
					.setText("Ingrese patrón de al menos 4 nodos y presione siguiente.");
			cancelar.setText("CANCELAR");
			siguiente.setText("SIGUIENTE");
		} else {
			mensaje
					.setText("Enter a new lock pattern at least 4 nodes and press next.");
			cancelar.setText("CANCEL");
			siguiente.setText("NEXT");
		}
		this.patternDialog.setCancelable(false);
		this.patternDialog.show();
		loadBannerAd(this.patternDialog, 1);
		cancelar.setOnClickListener(new PatternCancelListener(this));
		siguiente.setOnClickListener(new PatternNextListener(this));
	}

	/**
	 * Reads the package name from the APK at the path and, only when rootMode is false, starts the
	 * system uninstall screen with request code 3. API 11 and up use UNINSTALL_PACKAGE and older
	 * versions use DELETE. An unparsable path throws NullPointerException to the caller.
	 */
	public void uninstallApp(String paramString) {
		PackageManager localPackageManager = getPackageManager();
		PackageInfo localPackageInfo = localPackageManager
				.getPackageArchiveInfo(paramString, 0);
		localPackageInfo.applicationInfo.sourceDir = paramString;
		localPackageInfo.applicationInfo.publicSourceDir = paramString;
		String str = localPackageInfo.packageName;
		if (!this.rootMode) {
			Uri localUri = Uri.parse("package:" + str);
			Intent localIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				localIntent = new Intent("android.intent.action.UNINSTALL_PACKAGE", localUri);
			else
				localIntent = new Intent("android.intent.action.DELETE", localUri);
			startActivityForResult(localIntent, 3);
		}
	}

	/**
	 * Returns the physical screen diagonal in inches, found by dividing each pixel dimension by
	 * the dpi on that axis. For example, 1080 by 1920 px at 480 dpi gives 2.25 by 4.0 inches, and
	 * the square root of 21.0625 is about 4.59. onCreate picks the banner size from this value.
	 */
	@SuppressLint("NewApi")
	public double getScreenDiagonal() {
		int screenWidth;
		int screenHeight;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			android.graphics.Point size = new android.graphics.Point();
			try {
				// getRealSize includes the system bars. Where the method does not exist the
				// NoSuchMethodError is caught, and the older width and height getters are used
				// instead.
				getWindowManager().getDefaultDisplay().getRealSize(size);
				screenWidth = size.x;
				screenHeight = size.y;
			} catch (NoSuchMethodError e) {
				screenWidth = getWindowManager().getDefaultDisplay().getWidth();
				screenHeight = getWindowManager().getDefaultDisplay().getHeight();
			}
		} else {
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
		}
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		double widthInches = screenWidth / metrics.xdpi;
		double heightInches = screenHeight / metrics.ydpi;
		double diagonalInches = Math.sqrt(Math.pow(heightInches, 2) + Math.pow(widthInches, 2));
		return diagonalInches;
	}

	/**
	 * Without root it opens the package installer through a VIEW intent with the APK MIME type and
	 * returns at once. With root it runs "pm install -r" through su -c and blocks until it ends,
	 * where -r replaces an existing install. su -c passes the command text to a shell, which is
	 * why the path is quoted.
	 */
	public void installApk(String apkPath) {
		Intent installIntent;
		if (!this.rootMode) {
			installIntent = new Intent("android.intent.action.VIEW");
			File apkFile = new File(apkPath);
			installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
			startActivityForResult(installIntent, 2);
		} else {
			try {
				String installCommand = "pm install -r " + shellQuote(apkPath);
				String[] command = {
						"su",
						"-c",
						installCommand
				};
				Process proc = Runtime.getRuntime().exec(command);
				proc.waitFor();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds every installed application, including system ones, to the main lists using its base
	 * APK path. Nothing here catches exceptions, so one failing parse stops the loop and leaves
	 * the rest unlisted.
	 */
	public void loadInstalledApps() {
		PackageManager localPackageManager = getPackageManager();
		Iterator localIterator = localPackageManager
				.getInstalledApplications(PackageManager.GET_META_DATA)
				.iterator();
		while (localIterator.hasNext()) {
			ApplicationInfo localApplicationInfo = (ApplicationInfo) localIterator
					.next();
			addApkToMainList(localApplicationInfo.sourceDir);
		}
	}

	/**
	 * Same parsing and type rules as addApkToMainList, but the row goes into the installed group.
	 * installMissingApks uses it to add newly installed selections.
	 */
	public void addInstalledToList(String paramString) {
		PackageManager localPackageManager = getPackageManager();
		PackageInfo localPackageInfo = localPackageManager
				.getPackageArchiveInfo(paramString, 0);
		localPackageInfo.applicationInfo.sourceDir = paramString;
		localPackageInfo.applicationInfo.publicSourceDir = paramString;
		String str1 = (String) localPackageInfo.applicationInfo
				.loadLabel(localPackageManager);
		String str2 = localPackageInfo.packageName;
		String str3 = String.valueOf(localPackageInfo.versionCode);
		String str4 = localPackageInfo.versionName;
		if (str4 == null)
			str4 = "";
		this.installedPaths.add(paramString);
		this.installedLabels.add(str1);
		this.installedVersions.add(str4);
		this.installedPackages.add(str2);
		this.installedVersionCodes.add(str3);
		saveIconToCache(paramString);
		String str5 = "";
		if (!isPackageInstalled(str2, getApplicationContext())) {
			str5 = "not installed";
		} else {
			try {
				if (isSystemApp(localPackageManager.getApplicationInfo(
						localPackageInfo.packageName, 0)))
					str5 = "system";
				else
					str5 = "user";
			} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
				localNameNotFoundException.printStackTrace();
				str5 = "user";
			}
		}
		this.installedTypes.add(str5);
	}

	// Sorts the main lists by label; each row is packed as
	// label||type||version||package||path||code and unpacked after sorting.
	public void sortApkList() {
		List localList1 = new ArrayList();
		for (int i = 0; i < this.apkPaths.size(); i++) {
			String path = (String) this.apkPaths.get(i);
			String label = (String) this.apkLabels.get(i);
			String version = (String) this.apkVersions.get(i);
			String packageName = (String) this.apkPackages.get(i);
			String type = (String) this.apkTypes.get(i);
			String versionCode = (String) this.apkVersionCodes.get(i);
			// The label is uppercased in the key so the order ignores case. Rows with equal labels
			// are then ordered by type, version, package, path and code, in that order.
			String row = label.toUpperCase() + "||" + type + "||" + version + "||"
					+ packageName + "||" + path + "||" + versionCode;
			localList1.add(row);
		}
		Collections.sort(localList1);
		for (int i = 0; i < localList1.size(); i++) {
			String row = (String) localList1.get(i);
			// Each field ends at the next "||", so the split assumes no label, type, version,
			// package or path contains "||"; one that did would move the later fields.
			int j = row.indexOf("||");
			String label = row.substring(0, j).trim();
			String rest1 = row.substring(j + 2);
			int k = rest1.indexOf("||");
			String type = rest1.substring(0, k).trim();
			String rest2 = rest1.substring(k + 2);
			int m = rest2.indexOf("||");
			String version = rest2.substring(0, m).trim();
			String rest3 = rest2.substring(m + 2);
			int n = rest3.indexOf("||");
			String packageName = rest3.substring(0, n).trim();
			String rest4 = rest3.substring(n + 2);
			int p = rest4.indexOf("||");
			String path = rest4.substring(0, p).trim();
			String versionCode = rest4.substring(p + 2).trim();
			// Rows are written back with set, so the list sizes stay the same and all six lists
			// are reordered together.
			this.apkPaths.set(i, path);
			// The original label casing is lost. For example, "myApp" is sorted as "MYAPP" and
			// stored back as "Myapp".
			this.apkLabels.set(i, capitalize(label));
			this.apkVersions.set(i, version);
			this.apkPackages.set(i, packageName);
			this.apkTypes.set(i, type);
			this.apkVersionCodes.set(i, versionCode);
		}
	}

	/**
	 * Shows a non-cancelable progress dialog with a custom layout, the given message and a cancel
	 * button, and resets operationCancelled so a new operation does not inherit an earlier cancel.
	 * The layout is set after show, once the dialog exists, and the views are looked up from it.
	 */
	public void showProgressDialog(String paramString) {
		this.operationCancelled = false;
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.show();
		this.progressDialog.setContentView(R.layout.md_barraprogreso);
		LinearLayout localLinearLayout1 = (LinearLayout) this.progressDialog
				.findViewById(R.id.botcancelar);
		TextView localTextView = (TextView) this.progressDialog
				.findViewById(R.id.txtmensaje);
		localTextView.setTypeface(this.bodyTypeface);
		localTextView.setText(paramString);
		this.progressDialog.setCancelable(false);
		localLinearLayout1.setOnClickListener(new CloseIconListener(this));
	}

	/**
	 * Clears the backup group and parses every file in backupDir that ApkFilter accepts. The rows
	 * go into the main lists, not the backup group, so splitListsByCategory with the "backup"
	 * category is what fills the group. A missing or unreadable folder gives null, and nothing is
	 * added.
	 */
	public void scanBackupDir() {
		this.backupPaths.clear();
		this.backupLabels.clear();
		this.backupVersions.clear();
		this.backupPackages.clear();
		this.backupTypes.clear();
		this.backupVersionCodes.clear();
		ApkFilter localApkFilter = new ApkFilter(this);
		File[] arrayOfFile = new File(this.backupDir).listFiles(localApkFilter);
		if (arrayOfFile == null)
			return;
		for (int i = 0; i < arrayOfFile.length; i++) {
			String str1 = arrayOfFile[i].toString();
			try {
				addApkToMainList(str1);
			} catch (Exception localException) {
			}
		}
	}

	/**
	 * Removes the first row whose path equals the argument, at the same index in all six backup
	 * lists. The loop breaks right after, so any duplicate rows stay. Each remove call takes the
	 * int index, not the object.
	 */
	public void removeBackupEntry(String paramString) {
		for (int i = 0; i < this.backupPaths.size(); i++) {
			String str1 = (String) this.backupPaths.get(i);
			if (!paramString.equals(str1))
				continue;
			this.backupVersionCodes.remove(i);
			this.backupLabels.remove(i);
			this.backupPaths.remove(i);
			this.backupPackages.remove(i);
			this.backupTypes.remove(i);
			this.backupVersions.remove(i);
			break;
		}
	}

	/**
	 * Calls deleteApkFile on each selected path in order; each call updates the category lists
	 * itself.
	 */
	public void deleteAllApks() {
		String str1;
		for (int i = 0; i < this.selectedPaths.size(); i++) {
			str1 = (String) this.selectedPaths.get(i);
			deleteApkFile(str1);
		}
	}

	/**
	 * Same removal rule as removeBackupEntry, applied to the sdcard group.
	 */
	public void removeSdcardEntry(String paramString) {
		for (int i = 0; i < this.sdcardPaths.size(); i++) {
			String str1 = (String) this.sdcardPaths.get(i);
			if (!paramString.equals(str1))
				continue;
			this.sdcardVersionCodes.remove(i);
			this.sdcardLabels.remove(i);
			this.sdcardPaths.remove(i);
			this.sdcardPackages.remove(i);
			this.sdcardTypes.remove(i);
			this.sdcardVersions.remove(i);
			break;
		}
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		// Only installRequestCode (1) triggers cleanup here. The result code and data are ignored,
		// so tempApkPath is deleted whether or not the install went through.
		if (paramInt1 == this.installRequestCode)
			new File(this.tempApkPath).delete();
	}

	@Override
	public void onBackPressed() {
		// Back always opens the exit dialog; that dialog's buttons decide whether the activity
		// closes.
		exit();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle paramBundle) {
		// The service is started only when it is not running already, and AppConfig.debugMode is
		// set just in that case.
		Intent serviceIntent = new Intent(getApplicationContext(),
				MyService.class);
		if (!isServiceRunning(MyService.class)) {
			AppConfig.debugMode = true;
			startService(serviceIntent);
		}
		AppConfig.homePackage = getPackageName();
		AppConfig.savedPattern = new ArrayList();
		// AppConfig.homePackage has to be set before loadPattern(), because the preferences file is
		// named after it.
		loadPattern();
		this.patternGenerator = new in.shick.lockpatterngenerator.i();
		this.patternGenerator.c(3);
		this.patternGenerator.b(3);
		// The lowercase language code of the device locale picks the UI texts in every dialog,
		// with "es" giving Spanish.
		AppConfig.language = Locale.getDefault().getLanguage().toLowerCase();
		// The theme is set before super.onCreate and setContentView, so the views are created with
		// it.
		setTheme(R.style.Theme_AppCompat);
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		e().b();
		// This comes after setContentView, because on older APIs it looks up the dumytrans view in
		// this layout.
		setStatusBarColor(AppConfig.primaryColor);
		AppConfig.homePackage = getApplication().getPackageName();
		LinearLayout localLinearLayout = (LinearLayout) findViewById(R.id.barralateralizq);
		localLinearLayout.setOnTouchListener(new ActivitySwipeListener(this, this));
		AdSize adSize = AdSize.f;
		double screendiagonal = getScreenDiagonal();
		// The banner size grows with the screen. For example, a 10.1-inch tablet gets AdSize.c, a
		// 7-inch device AdSize.b and a 5-inch phone AdSize.f.
		if (screendiagonal > 8.0)
			adSize = AdSize.c;
		else if (screendiagonal > 6.0)
			adSize = AdSize.b;
		else
			adSize = AdSize.f;
		this.adView = new AdView(this);
		this.adView.setAdSize(adSize);
		this.adView.setAdUnitId("AD_UNIT_ID_PLACEHOLDER_4");
		this.adView.setAdListener(new MainAdListener(this));
		((LinearLayout) findViewById(R.id.publicidad)).addView(this.adView);
		this.adView.loadAd(new AdRequest.Builder().build());
		TextView txttitulo = (TextView) findViewById(R.id.txttitulo);
		TextView txttitles = (TextView) findViewById(R.id.txttitles);
		TextView txtopt1 = (TextView) findViewById(R.id.txtopt1);
		TextView txtopt2 = (TextView) findViewById(R.id.txtopt2);
		TextView txtopt3 = (TextView) findViewById(R.id.txtopt3);
		TextView localTextView1 = (TextView) findViewById(R.id.tit1);
		TextView localTextView2 = (TextView) findViewById(R.id.tit2);
		TextView localTextView3 = (TextView) findViewById(R.id.tit3);
		TextView txtservicestatus = (TextView) findViewById(R.id.txtservicestatus);
		txttitulo.setTypeface(titleTypeface);
		txttitles.setTypeface(bodyTypeface);
		txtopt1.setTypeface(bodyTypeface);
		txtopt2.setTypeface(bodyTypeface);
		txtopt3.setTypeface(bodyTypeface);
		localTextView1.setTypeface(titleTypeface);
		localTextView2.setTypeface(titleTypeface);
		localTextView3.setTypeface(titleTypeface);
		txtservicestatus.setTypeface(bodyTypeface);
		// The English branch sets only the title, the intro and the status text. The other labels
		// keep the text the layout defines.
		if (AppConfig.language.toLowerCase().equals("es")) {
			txttitulo.setText("Configuración");
			txttitles.setText("Para una mejor protección, debes habilitar las opciones de abajo.");
			localTextView1.setText("DESINSTALACIÓN");
			localTextView2.setText("OPCIONES");
			localTextView3.setText("PLAYSTORE");
			txtopt1.setText("Previene la ejecución de cualquier tipo de desinstalación.\n");
			txtopt2.setText("Previene que los datos sean borrados desde las opciones de sistema.\n");
			txtopt3.setText("Previene la ejecución de Playstore, evitando las desinstalaciones desde allí.\n");
			txtservicestatus.setText("Servicio no está ejecutándose.");

		} else {
			txttitulo.setText("Configuration");
			txttitles.setText("For best protection , you should enable the options below.");
			txtservicestatus.setText("Service is not running.");
		}
		txttitulo.setTextColor(Color.parseColor("#FFFFFF"));
		// Switches are restored before the indicator is updated, and both read from preferences
		// that are already loaded.
		initSwitches();
		updateWorkingIndicator();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu paramMenu) {
		getMenuInflater().inflate(R.menu.main, paramMenu);
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// isPaused lets other code tell whether the screen is in the foreground.
		this.isPaused = true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		super.onResume();
		this.isPaused = false;
		// Moves older installs forward: with no "lockmode" but a saved "mypasswords", numeric mode
		// 1 is chosen and saved. With neither, AppConfig.lockMode keeps its current value. A
		// stored value that is not a number makes parseInt throw.
		if (getPreference("lockmode").equals("")) {
			if (!getPreference("mypasswords").equals("")) {
				AppConfig.lockMode = 1;
				savePreference("lockmode", "1");
			}
		} else
			AppConfig.lockMode = Integer.parseInt(getPreference("lockmode"));
		// Mode 0 means no lock mode has been chosen. The dialog's own guard stops it from stacking
		// up across repeated resumes.
		if (AppConfig.lockMode == 0)
			showLockModeDialog();
	}

	/**
	 * Launches one uninstall screen per selected path, in a row, without waiting for any result.
	 * Without root each one opens the system uninstall screen with request code 3.
	 */
	public void uninstallAll() {
		this.uninstallCount = 0;
		for (int j = 0; j < this.selectedPaths.size(); j++) {
			String str = (String) this.selectedPaths.get(j);
			uninstallApp(str);
		}
	}

	/**
	 * Installs every selected APK and returns how many of their packages are installed when
	 * checked. Without root installApk returns as soon as the installer opens, so the check sees
	 * the state before the user finishes. With root, pm install has already ended. A path that
	 * cannot be parsed is not counted.
	 */
	public int installAllApks() {
		this.installCount = 0;
		int categoriainstaladas = 0;
		for (int k = 0; k < this.selectedPaths.size(); k++) {
			String str1 = (String) this.selectedPaths.get(k);
			installApk(str1);
			try {
				PackageInfo localPackageInfo = getPackageManager()
						.getPackageArchiveInfo(str1, 0);
				localPackageInfo.applicationInfo.sourceDir = str1;
				localPackageInfo.applicationInfo.publicSourceDir = str1;
				if (isAppExist(localPackageInfo.packageName)) {
					categoriainstaladas++;
				}
			} catch (Exception localException) {
			}
		}
		return categoriainstaladas;
	}

	/**
	 * Recomputes type and version name for each sdcard row in place, keeping labels, packages,
	 * codes and the order as they are. Rows whose archive can no longer be parsed keep their old
	 * values because the exception is swallowed.
	 */
	public void refreshSdcardInfo() {
		for (int i = 0; i < this.sdcardPaths.size(); i++) {
			String str1 = (String) this.sdcardPaths.get(i);
			try {
				PackageManager localPackageManager = getPackageManager();
				PackageInfo localPackageInfo = localPackageManager
						.getPackageArchiveInfo(str1, 0);
				localPackageInfo.applicationInfo.sourceDir = str1;
				localPackageInfo.applicationInfo.publicSourceDir = str1;
				String str2;
				String str3 = localPackageInfo.packageName;
				String str4 = localPackageInfo.versionName;
				if (str4 == null)
					str4 = "";
				if (!isPackageInstalled(str3, getApplicationContext())) {
					this.sdcardTypes.set(i, "not installed");
					this.sdcardVersions.set(i, str4);
				} else {
					try {
						if (isSystemApp(localPackageManager.getApplicationInfo(
								localPackageInfo.packageName, 0)))
							str2 = "system";
						else
							str2 = "user";
					} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
						localNameNotFoundException.printStackTrace();
						str2 = "user";
					}
					this.sdcardTypes.set(i, str2);
					this.sdcardVersions.set(i, str4);
				}
			} catch (Exception localException) {
			}
		}
	}

	public void realizaraccion(View paramView) {
		// Only actions 1 (ComputeTask) and 3 (QueryTask) do anything; every other value returns at
		// once.
		switch (this.selectedAction) {
		default:
			return;
		case 1:
			new ComputeTask(this).execute("");
			return;
		case 3:
			new QueryTask(this).execute("");
			return;
		}
	}

	/**
	 * Clears the main lists and the group for the current category (matched in uppercase), then
	 * starts ScanTask with the category name. An unknown category clears only the main lists.
	 */
	public void refreshapk(View paramView) {
		this.apkPaths.clear();
		this.apkLabels.clear();
		this.apkVersions.clear();
		this.apkPackages.clear();
		this.apkTypes.clear();
		this.apkVersionCodes.clear();
		String str1 = this.currentCategory.toUpperCase();
		switch (str1) {
		case "SDCARD":
			this.sdcardPaths.clear();
			this.sdcardLabels.clear();
			this.sdcardVersions.clear();
			this.sdcardPackages.clear();
			this.sdcardTypes.clear();
			this.sdcardVersionCodes.clear();
			break;
		case "INSTALLED":
			this.installedPaths.clear();
			this.installedLabels.clear();
			this.installedVersions.clear();
			this.installedPackages.clear();
			this.installedTypes.clear();
			this.installedVersionCodes.clear();
			break;
		case "BACKUP":
			this.backupPaths.clear();
			this.backupLabels.clear();
			this.backupVersions.clear();
			this.backupPackages.clear();
			this.backupTypes.clear();
			this.backupVersionCodes.clear();
			break;
		default:
			break;
		}
		new ScanTask(this).execute(this.currentCategory);
	}

	// Adds selected APKs that are now installed but not yet in the installed list.
	public void installMissingApks() {
		for (int j = 0; j < this.selectedPaths.size(); j++) {
			String str2 = (String) this.selectedPaths.get(j);
			// str3 stays null when parsing fails, but installed is then false, so the null is
			// never compared below.
			String str3 = null;
			boolean installed = false;
			try {
				PackageInfo localPackageInfo = getPackageManager()
						.getPackageArchiveInfo(str2, 0);
				localPackageInfo.applicationInfo.sourceDir = str2;
				localPackageInfo.applicationInfo.publicSourceDir = str2;
				str3 = localPackageInfo.packageName;
				installed = isAppExist(str3);
			} catch (Exception localException) {
			}
			if (installed) {
				boolean notListed = true;
				// Entries are matched by package name, so a package already listed from another
				// path is not added again.
				for (int m = 0; m < this.installedPaths.size(); m++) {
					if (str3.equals(this.installedPackages.get(m))) {
						notListed = false;
						break;
					}
				}
				// Nothing is added while the installed list is empty, so a group that was never
				// loaded is not filled with just these rows. The non-short-circuit & evaluates
				// both conditions.
				if (notListed & (this.installedPaths.size() > 0))
					addInstalledToList(str2);
			}
		}
	}

	/**
	 * For each selected path whose package is no longer installed, removes the installed row with
	 * the same path and redraws the list. If the APK can no longer be parsed, as happens to an
	 * installed app's base APK once it is uninstalled, it also counts as not installed.
	 * apkListView must be set before a removal happens.
	 */
	public void removeUninstalledEntries() {
		for (int i = 0; i < this.selectedPaths.size(); i++) {
			String str1 = (String) this.selectedPaths.get(i);
			boolean installed = false;
			try {
				PackageInfo localPackageInfo = getPackageManager()
						.getPackageArchiveInfo(str1, 0);
				localPackageInfo.applicationInfo.sourceDir = str1;
				localPackageInfo.applicationInfo.publicSourceDir = str1;
				installed = isAppExist(localPackageInfo.packageName);
			} catch (Exception localException) {
			}
			if (installed)
				continue;
			for (int k = 0; k < this.installedPaths.size(); k++) {
				if (!str1.equals(this.installedPaths.get(k)))
					continue;
				// The same index is removed from all six installed lists, keeping them aligned,
				// and only the first matching row is removed.
				this.installedPaths.remove(k);
				this.installedLabels.remove(k);
				this.installedVersions.remove(k);
				this.installedPackages.remove(k);
				this.installedTypes.remove(k);
				this.installedVersionCodes.remove(k);
				this.apkListView.invalidateViews();
				break;
			}
		}
	}

	public void tooglebarranavegacion(View paramView) {
		// Button handler that opens the navigation drawer dialog.
		showNavigationDialog();
	}

	public void shareApp() {
		// The share text ends with the Play Store listing address built from
		// AppConfig.homePackage, and the app title serves as both subject and chooser title.
		shareText(this, AppConfig.appTitle, AppConfig.shareText + "https://play.google.com/store/apps/details?id=" + AppConfig.homePackage, AppConfig.appTitle);
	}

	public void rateApp() {
		// The listing address is built from AppConfig.homePackage, which onCreate sets to this
		// app's package name.
		String url = "https://play.google.com/store/apps/details?id=" + AppConfig.homePackage;
		try {
			Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Any failure here, such as no app able to open the address, is ignored and nothing
			// else happens.
			startActivity(i);
		} catch (Exception localException) {

		}
	}

	/**
	 * Opens the left-side drawer as a dimmed, animated panel dialog. Its size is the screen minus
	 * fixed margins: on a 720 by 1280 px screen at density 2.0 it is 608 by 1130 px. Each item
	 * gets the dialog in its listener. The service item's text and icon follow isProtectionActive,
	 * so they change with the "service" preference.
	 */
	public void showNavigationDialog() {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Panel);
		dialog.setContentView(R.layout.md_navigatorbar);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// The drawer leaves a 56 dp margin on the right and a 75 dp margin at the bottom.
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		Display display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		layoutParams.width = (screenWidth - dpToPx(56));
		layoutParams.height = (screenHeight - dpToPx(75));
		layoutParams.dimAmount = 0.55F;
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.setCanceledOnTouchOutside(true);
		LinearLayout navChangePass = (LinearLayout) dialog.findViewById(R.id.navchangepass);
		LinearLayout navService = (LinearLayout) dialog.findViewById(R.id.navservice);
		LinearLayout navInfo = (LinearLayout) dialog.findViewById(R.id.navinfo);
		LinearLayout navRate = (LinearLayout) dialog.findViewById(R.id.navpuntuar);
		LinearLayout navShare = (LinearLayout) dialog.findViewById(R.id.navcompartir);
		LinearLayout navLockMode = (LinearLayout) dialog.findViewById(R.id.navlockmode);
		LinearLayout navMoreApps = (LinearLayout) dialog.findViewById(R.id.navrecomendados);
		ImageView navToggle = (ImageView) dialog.findViewById(R.id.ImageView01);
		navMoreApps.setOnClickListener(new DeveloperLinkListener(this, dialog));
		navLockMode.setOnClickListener(new DismissDialogListener(this, dialog));
		navChangePass.setOnClickListener(new ConfirmRunListener(this, dialog));
		navService.setOnClickListener(new ToggleServiceListener(this, dialog));
		navInfo.setOnClickListener(new CancelDialogListener(this, dialog));
		navShare.setOnClickListener(new FirstActionListener(this, dialog));
		navRate.setOnClickListener(new SecondActionListener(this, dialog));
		TextView txtChangePass = (TextView) dialog.findViewById(R.id.navtxt1);
		TextView txtService = (TextView) dialog.findViewById(R.id.navtxt2);
		TextView txtLockMode = (TextView) dialog.findViewById(R.id.navtxt3);
		TextView txtShare = (TextView) dialog.findViewById(R.id.navtxt4);
		TextView txtRate = (TextView) dialog.findViewById(R.id.navtxt5);
		TextView txtInfo = (TextView) dialog.findViewById(R.id.navtxt6);
		TextView txtSettings = (TextView) dialog.findViewById(R.id.navtxt7);
		TextView txtMoreApps = (TextView) dialog.findViewById(R.id.navtxt8);

		txtChangePass.setTypeface(this.titleTypeface);
		txtService.setTypeface(this.titleTypeface);
		txtLockMode.setTypeface(this.titleTypeface);
		txtShare.setTypeface(this.titleTypeface);
		txtRate.setTypeface(this.titleTypeface);
		txtInfo.setTypeface(this.titleTypeface);
		txtSettings.setTypeface(this.titleTypeface);
		txtMoreApps.setTypeface(this.titleTypeface);
		if (AppConfig.language.equals("es")) {
			txtChangePass.setText("Cambiar clave");
			// An active service offers stop with the stop icon, and a stopped one offers start
			// with the play icon.
			if (isProtectionActive()) {
				txtService.setText("Detener servicio");
				navToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_grey600_48dp));
			} else {
				txtService.setText("Iniciar servicio");
				navToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow_grey600_48dp));
			}
			txtLockMode.setText("Modo bloqueo de pantalla");
			txtShare.setText("Compartir");
			txtRate.setText("Puntuar");
			txtInfo.setText("Renuncia");
			txtSettings.setText("Opciones");
			txtMoreApps.setText("Más apps");

		} else {
			txtChangePass.setText("Change password");
			if (isProtectionActive()) {
				txtService.setText("Stop service");
				navToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_grey600_48dp));
			} else {
				txtService.setText("Start service");
				navToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow_grey600_48dp));
			}
			txtLockMode.setText("Screen Lock Mode");
			txtShare.setText("Share");
			txtRate.setText("Rate");
			txtInfo.setText("Disclaimer");
			txtSettings.setText("Settings");
			txtMoreApps.setText("More apps");

		}
		dialog.setOnDismissListener(new EmptyDismissListener(this));
		dialog.show();
	}

	public boolean isProtectionActive() {
		// Anything other than "stopped", including an unset preference read as "", counts as
		// active, so protection is on by default.
		return !getPreference("service").equals("stopped");
	}

	public void markServiceStopped() {
		// The preference is written first, which is what isProtectionActive and the drawer read.
		savePreference("service", "stopped");
		AppConfig.serviceState = "stopped";
	}

	/**
	 * AppConfig.dialogShown stops a second copy opening on repeated resumes. Its dismiss listener is
	 * what allows the dialog to be shown again. In mode 0 the dialog cannot be dismissed, so the
	 * user has to pick a mode.
	 */
	public void showLockModeDialog() {
		if (AppConfig.dialogShown)
			return;
		AppConfig.dialogShown = true;
		final Dialog localDialog = new Dialog(this, android.R.style.Theme_Panel);
		localDialog.setCanceledOnTouchOutside(false);
		localDialog.setContentView(R.layout.md_contextualsetpassword);
		if (AppConfig.lockMode == 0) {
			localDialog.setCancelable(false);
			localDialog.setCanceledOnTouchOutside(false);
		} else {
			localDialog.setCancelable(true);
			localDialog.setCanceledOnTouchOutside(true);
		}
		WindowManager.LayoutParams localLayoutParams = localDialog.getWindow().getAttributes();
		localLayoutParams.gravity = Gravity.CENTER;
		// Same width rule as the exit dialog: AppConfig.scale percent of the display width.
		localLayoutParams.width = (AppConfig.scale * ((WindowManager) getSystemService("window")).getDefaultDisplay().getWidth() / 100);
		localLayoutParams.dimAmount = 0.55F;
		localDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		TextView localTextView1 = (TextView) localDialog.findViewById(R.id.txt2);
		TextView localTextView2 = (TextView) localDialog.findViewById(R.id.txt1);
		TextView localTextView3 = (TextView) localDialog.findViewById(R.id.subtitulo);
		localTextView3.setTypeface(bodyTypeface);
		String str1;
		String str2;
		String str3;
		if (AppConfig.language.toLowerCase().equals("es")) {
			str1 = "Elija el tipo de bloqueo de pantalla.";
			str2 = "NUMÉRICO";
			str3 = "PATRÓN";
		} else {
			str1 = "Choose screen lock mode.";
			str2 = "NUMERIC";
			str3 = "PATTERN";
		}
		localTextView1.setTypeface(titleTypeface);
		localTextView2.setTypeface(titleTypeface);
		localTextView1.setTextColor(Color.parseColor(AppConfig.primaryColor));
		localTextView2.setTextColor(Color.parseColor(AppConfig.primaryColor));
		localTextView3.setText(str1);
		localTextView1.setText(str2);
		localTextView2.setText(str3);
		// NUMERIC is on txt2 and PATTERN on txt1, and each listener gets the dialog so it can
		// close it after a choice.
		localTextView1.setOnClickListener(new PageOneListener(this, localDialog));
		localTextView2.setOnClickListener(new InfoActionListener(this, localDialog));
		// Clearing the flag on dismiss is the only thing that lets the dialog open again on a
		// later resume.
		localDialog.setOnDismissListener(new ResetFlagOnDismissListener(this));
		localDialog.show();
	}

}

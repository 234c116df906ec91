package com.brisaro.whatsappeasyprotect;

import android.os.AsyncTask;

// Scans the device in the background (AsyncTask) so that the UI does not block.
class ScanTask extends AsyncTask
{
  final MainActivity activity;

  ScanTask(MainActivity a)
  {
    activity = a;
  }

  /**
   * Each source is scanned only while its list is empty, so repeated runs reuse earlier results;
   * unknown keys do nothing.
   */
  protected String runScan(String... params)
  {
    switch (params[0].toLowerCase())
    {
      case "installed": // scan installed apps
        if (activity.installedPaths.size() == 0)
          activity.loadInstalledApps();
        break;
      case "sdcard": // scan storage roots
        if (activity.sdcardPaths.size() == 0)
          activity.scanStorageRoots();
        break;
      case "backup": // scan backup directory
        if (activity.backupPaths.size() == 0)
          activity.scanBackupDir();
        break;
    }
    return "";
  }

  /**
   * Runs on the UI thread after the scan, so the lists are complete before they are split and the
   * dialog closes.
   */
  protected void onScanFinished(String result)
  {
    activity.splitListsByCategory();
    activity.progressDialog.dismiss();
  }

  protected Object doInBackground(Object[] params)
  {
    return runScan((String) params[0]);
  }

  protected void onPostExecute(Object result)
  {
    onScanFinished((String) result);
  }

  protected void onPreExecute()
  {
    activity.showProgressDialog("");
  }
}

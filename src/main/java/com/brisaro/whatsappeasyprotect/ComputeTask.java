/*
 * onPreExecute shows the progress dialog, doInBackground runs copyApksToBackupDir off the UI
 * thread, and onPostExecute closes the dialog and reports the returned count.
 */
package com.brisaro.whatsappeasyprotect;

import android.os.AsyncTask;

// Copies the selected APKs into the backup folder in the background (AsyncTask).
class ComputeTask extends AsyncTask
{
  final MainActivity activity;

  ComputeTask(MainActivity a)
  {
    activity = a;
  }

  protected Object doInBackground(Object[] params)
  {
    return activity.copyApksToBackupDir();
  }

  protected void onPostExecute(Object result)
  {
    activity.progressDialog.dismiss();
    // Only "es" gets the Spanish text; every other language gets the English one.
    if (AppConfig.language.equals("es"))
      activity.showInfoDialog("Copias de seguridad realizadas: " + result);
    else
      activity.showInfoDialog("Backups made: " + result);
  }

  protected void onPreExecute()
  {
    activity.showProgressDialog("");
  }
}

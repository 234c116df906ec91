/*
 * onPreExecute shows the progress dialog, and doInBackground calls installAllApks,
 * installMissingApks and refreshSdcardInfo in that order, returning only the first call's count.
 * onPostExecute closes the dialog and reports that count in Spanish or English.
 */
package com.brisaro.whatsappeasyprotect;

import android.os.AsyncTask;

// Installs the selected APKs in the background (AsyncTask).
class QueryTask extends AsyncTask
{
  final MainActivity activity;

  QueryTask(MainActivity a)
  {
    activity = a;
  }

  protected Object doInBackground(Object[] params)
  {
    // The count is taken before the other two calls, so they do not change the reported number.
    int installed = activity.installAllApks();
    activity.installMissingApks();
    activity.refreshSdcardInfo();
    return installed;
  }

  protected void onPostExecute(Object result)
  {
    activity.progressDialog.dismiss();
    if (AppConfig.language.equals("es"))
      activity.showInfoDialog("Aplicaciones instaladas: " + result);
    else
      activity.showInfoDialog("Apps installed: " + result);
  }

  protected void onPreExecute()
  {
    activity.showProgressDialog("");
  }
}

/*
 * onPreExecute shows the progress dialog, doInBackground runs deleteAllApks off the UI thread, and
 * onPostExecute only closes the dialog, with no result reported.
 */
package com.brisaro.whatsappeasyprotect;

import android.os.AsyncTask;

// Deletes the selected APK files in the background (AsyncTask).
class WipeDataTask extends AsyncTask
{
  final MainActivity activity;

  WipeDataTask(MainActivity a)
  {
    activity = a;
  }

  protected Object doInBackground(Object[] params)
  {
    activity.deleteAllApks();
    return "";
  }

  protected void onPostExecute(Object result)
  {
    activity.progressDialog.dismiss();
  }

  protected void onPreExecute()
  {
    activity.showProgressDialog("");
  }
}

package com.brisaro.whatsappeasyprotect;

import android.os.AsyncTask;

// Drops the uninstalled apps from the installed list in the background (AsyncTask).
class ResetDataTask extends AsyncTask
{
  final MainActivity activity;

  ResetDataTask(MainActivity a)
  {
    activity = a;
  }

  protected Object doInBackground(Object[] params)
  {
    activity.removeUninstalledEntries();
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

/*
 * On click, closes the dialog and opens the developer page of the Play Store via an ACTION_VIEW
 * intent, with AppConfig.developerId as the id query parameter.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DeveloperLinkListener
  implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  DeveloperLinkListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    // An exception, such as ActivityNotFoundException when no app can open the link, is swallowed,
    // and the dialog is already closed.
    try
    {
      Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + AppConfig.developerId);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      activity.startActivity(intent);
    }
    catch (Exception exception)
    {
    }
  }
}

/*
 * Broadcast receiver that starts MyService for any broadcast it receives, without checking the
 * intent's action.
 */
package com.brisaro.whatsappeasyprotect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class autostart extends BroadcastReceiver
{
  public String tag = "";

  public void onReceive(Context context, Intent intent)
  {
    context.startService(new Intent(context, MyService.class));
  }
}

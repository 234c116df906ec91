/*
 * Closes its dialog and then flips protection: the service is marked stopped if the activity
 * reports protection active, otherwise marked running.
 */
package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Starts or stops the protection and reports the new state.
class ToggleServiceListener implements View.OnClickListener
{
  final MainActivity activity;
  private final Dialog dialog;

  ToggleServiceListener(MainActivity m, Dialog d)
  {
    activity = m;
    dialog = d;
  }

  public void onClick(View view)
  {
    dialog.dismiss();
    if (activity.isProtectionActive())
    {
      activity.markServiceStopped();
      // An "es" language setting, in any letter case, picks the Spanish message; any other value
      // gives English.
      if (AppConfig.language.toLowerCase().equals("es"))
        activity.showInfoDialog("Servicio detenido");
      else
        activity.showInfoDialog("Service stopped");
    }
    else
    {
      activity.markServiceRunning();
      if (AppConfig.language.toLowerCase().equals("es"))
        activity.showInfoDialog("Servicio iniciado");
      else
        activity.showInfoDialog("Service started");
    }
    // Runs after either branch so the indicator shows the new state.
    activity.updateWorkingIndicator();
  }
}

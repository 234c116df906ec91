package com.brisaro.whatsappeasyprotect;

import android.app.Dialog;
import android.view.View;

// Go home and, after 500ms, close the given dialog.
class DialogTimerClickListener implements View.OnClickListener
{
  private final Dialog dialog;
  final MyService service;

  DialogTimerClickListener(MyService s, Dialog d)
  {
    service = s;
    dialog = d;
  }

  /**
   * Home is sent first; the dialog closes 500 ms later, so the locked app is already left behind.
   */
  public void onClick(View view)
  {
    service.goHome();
    new DialogCloseTimer(this, 500, 100, dialog).start();
  }
}

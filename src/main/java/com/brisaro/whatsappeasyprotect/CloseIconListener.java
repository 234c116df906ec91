/*
 * Cancel control on the progress dialog: sets the activity's operationCancelled flag and swaps the
 * botoncito image for the grey close icon.
 */
package com.brisaro.whatsappeasyprotect;

import android.view.View;
import android.widget.ImageView;

class CloseIconListener implements View.OnClickListener
{
  final MainActivity activity;

  CloseIconListener(MainActivity m)
  {
    activity = m;
  }

  public void onClick(View view)
  {
    activity.operationCancelled = true;
    ((ImageView) activity.progressDialog.findViewById(R.id.botoncito)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_close_grey600_48dp));
  }
}

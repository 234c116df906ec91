package com.brisaro.whatsappeasyprotect;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Opens the navigation drawer on a swipe to the right over the left edge strip.
class ActivitySwipeListener implements View.OnTouchListener
{
  final MainActivity activity;
  private final int minDistance;
  private float startX;

  ActivitySwipeListener(MainActivity m, Context context)
  {
    activity = m;
    minDistance = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /**
   * A touch that ends further right than the touch slop from where it began opens the drawer.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
      startX = event.getRawX();
    else if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getRawX() - startX > minDistance)
      activity.showNavigationDialog();
    return true;
  }
}

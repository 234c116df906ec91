// Stand-in for the status bar tint library (shrunk name com.b.a.a); the work is handed on to the
// platform's status bar colour.
package com.b.a;

import android.app.Activity;

public class a
{
  private final Activity activity;
  private boolean tintEnabled;

  public a(Activity activity)
  {
    this.activity = activity;
  }

  /** Turns tinting of the status bar on or off. */
  public void a(boolean enabled)
  {
    tintEnabled = enabled;
  }

  /** Colours the status bar, when tinting is on. */
  public void a(int color)
  {
    if (tintEnabled)
      activity.getWindow().setStatusBarColor(color);
  }
}

// Stand-in for the support library's activity base class (shrunk name android.support.v7.a.f):
// a platform Activity whose e() gives the action bar handle.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class f extends Activity
{
  public ActionBarHandle e()
  {
    return new ActionBarHandle();
  }

  public class ActionBarHandle
  {
    /** Hides the action bar, if the window has one. */
    public void b()
    {
      ActionBar bar = getActionBar();
      if (bar != null)
        bar.hide();
    }
  }
}

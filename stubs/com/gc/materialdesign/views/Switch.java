// Stand-in for the material design library's switch (com.gc.materialdesign.views.Switch), built on
// the platform's own switch. Its background colour is the colour of the "on" state.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

public class Switch extends android.widget.Switch
{
  public interface OnCheckListener
  {
    void onCheck(Switch view, boolean check);
  }

  private OnCheckListener onCheckListener;
  private boolean userAction;

  public Switch(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean checked)
      {
        if (userAction && onCheckListener != null)
          onCheckListener.onCheck(Switch.this, checked);
      }
    });
  }

  /** Only a flip by the user is reported; setChecked from code is not. */
  public void setOncheckListener(OnCheckListener listener)
  {
    onCheckListener = listener;
  }

  @Override
  public void setBackgroundColor(int color)
  {
    int[][] states = {{android.R.attr.state_checked}, {}};
    setThumbTintList(new ColorStateList(states, new int[] {color, Color.LTGRAY}));
    setTrackTintList(new ColorStateList(states, new int[] {color, Color.GRAY}));
  }

  @Override
  public boolean performClick()
  {
    userAction = true;
    try
    {
      return super.performClick();
    }
    finally
    {
      userAction = false;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    userAction = true;
    try
    {
      return super.onTouchEvent(event);
    }
    finally
    {
      userAction = false;
    }
  }
}

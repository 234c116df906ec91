// Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView). There is no ad
// network here: the view is a plain strip of its size's height, and each loadAd reports one failed
// load to the listener set on this view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
  /** The ad service's code for a request that failed on the network. */
  static final int ERROR_CODE_NETWORK_ERROR = 2;

  private AdSize adSize = AdSize.a;
  private AdListener adListener;

  public AdView(Context context)
  {
    super(context);
    setBackgroundColor(Color.LTGRAY);
  }

  public void setAdSize(AdSize size)
  {
    adSize = size;
  }

  public void setAdUnitId(String unitId)
  {
  }

  public void setAdListener(AdListener listener)
  {
    adListener = listener;
  }

  public void loadAd(AdRequest request)
  {
    if (adListener != null)
      adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (adSize.heightDp * density));
  }
}

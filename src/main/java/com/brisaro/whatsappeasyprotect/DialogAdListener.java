package com.brisaro.whatsappeasyprotect;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

class DialogAdListener extends AdListener
{
  final MainActivity activity;
  private final int unit;

  DialogAdListener(MainActivity m, int i)
  {
    activity = m;
    unit = i;
  }

  /**
   * On a failed load a fresh AdView replaces the old one and requests again with the same unit
   * (1 or 2) that loadBannerAd gave.
   */
  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    activity.adView = new AdView(activity);
    activity.adView.setAdSize(AdSize.f);
    if (unit == 1)
      activity.adView.setAdUnitId("AD_UNIT_ID_PLACEHOLDER_2");
    if (unit == 2)
      activity.adView.setAdUnitId("AD_UNIT_ID_PLACEHOLDER_3");
    activity.adView.loadAd(new AdRequest.Builder().build());
  }
}

/*
 * When the activity's banner fails to load, replaces activity.adView with a new AdView of size
 * AdSize.a and the fixed unit id, then requests a fresh ad.
 */
package com.brisaro.whatsappeasyprotect;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

class MainAdListener extends AdListener
{
  final MainActivity activity;

  MainAdListener(MainActivity m)
  {
    activity = m;
  }

  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    // The new view gets no listener, so a second failure sets off no further retry from this
    // class.
    activity.adView = new AdView(activity);
    activity.adView.setAdSize(AdSize.a);
    activity.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    activity.adView.loadAd(new AdRequest.Builder().build());
  }
}

/*
 * When the service's banner fails to load, replaces service.adView with a new AdView of size
 * AdSize.f and the fixed unit id, then requests a fresh ad.
 */
package com.brisaro.whatsappeasyprotect;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

class ServiceAdListener extends AdListener
{
  final MyService service;

  ServiceAdListener(MyService s)
  {
    service = s;
  }

  @Override
  public void onAdFailedToLoad(int errorCode)
  {
    // The new view gets no listener, so a second failure sets off no further retry from this
    // class.
    service.adView = new AdView(service);
    service.adView.setAdSize(AdSize.f);
    service.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    service.adView.loadAd(new AdRequest.Builder().build());
  }
}

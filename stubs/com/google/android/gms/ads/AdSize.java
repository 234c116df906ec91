// Stand-in for the ad service's banner sizes (com.google.android.gms.ads.AdSize); only the sizes
// the app picks, each with its height in dp.
package com.google.android.gms.ads;

public final class AdSize
{
  public static final AdSize a = new AdSize(50);
  public static final AdSize b = new AdSize(60);
  public static final AdSize c = new AdSize(90);
  public static final AdSize f = new AdSize(50);

  final int heightDp;

  private AdSize(int heightDp)
  {
    this.heightDp = heightDp;
  }
}

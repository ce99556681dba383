// Stand-in for the ad service's InterstitialAd (Google Mobile Ads), which no registry here serves:
// an ad service is not rebuilt. It loads nothing and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}

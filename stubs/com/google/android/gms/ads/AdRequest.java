// Stand-in for the ad service's AdRequest (Google Mobile Ads), which no registry here serves: an ad
// service is not rebuilt. It holds nothing and asks for no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

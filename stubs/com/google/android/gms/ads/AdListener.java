// Stand-in for the Google Mobile Ads SDK's ad listener: InterstitialAd calls onAdClosed when its ad is done.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}

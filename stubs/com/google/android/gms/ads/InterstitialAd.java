// Stand-in for Google Mobile Ads' interstitial ad, which no registry here serves. The screens
// only declare a field of this type, so it has no members.
package com.google.android.gms.ads;

public class InterstitialAd {
}

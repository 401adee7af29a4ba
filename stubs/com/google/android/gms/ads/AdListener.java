// Stand-in for Google Mobile Ads' ad listener, which no registry here serves. Ads are not
// rebuilt, so nothing calls these.
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int errorCode) {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdClosed() {
	}
}

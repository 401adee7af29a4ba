// Stand-in for Google Mobile Ads' ad request, which no registry here serves. Ads are not
// rebuilt: the builder takes the test device and makes an empty request.
package com.google.android.gms.ads;

public class AdRequest {
	
	public static class Builder {
		
		public Builder addTestDevice(String device) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

// Stand-in for the StartApp SDK's entry point, which no registry here serves. Ads are not
// rebuilt: starting the SDK does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
	
	public static void init(Context context, String appId, boolean returnAds) {
	}
}

// Stand-in for the StartApp SDK's banner, which no registry here serves. Ads are not rebuilt:
// it is an empty view.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
	
	public Banner(Context context) {
		super(context);
	}
}

// Stand-in for Google Mobile Ads' banner view, which no registry here serves. Ads are not
// rebuilt: it is an empty view that a layout can hold, and loading a request shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void loadAd(AdRequest request) {
	}
}

// Stand-in for the StartApp SDK's viewability check, which no registry here serves. It does the
// real work that VisibilityPoller asks of it.
package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

public final class ViewabilityChecker {
	
	private ViewabilityChecker() {
	}
	
	/**
	 * False for a null, detached or hidden view; else whether at least minPercent of the view's
	 * area is visible on screen.
	 */
	public static boolean isViewable(View view, int minPercent) {
		if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
			return false;
		}
		Rect visible = new Rect();
		long area = (long) view.getWidth() * view.getHeight();
		if (area == 0 || !view.getGlobalVisibleRect(visible)) {
			return false;
		}
		return (long) visible.width() * visible.height() * 100 >= area * minPercent;
	}
}

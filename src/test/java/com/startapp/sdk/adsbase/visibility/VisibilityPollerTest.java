/*
 * Checks that VisibilityPoller passes each poll's viewability to its listener on the main looper.
 * Polling stops once the listener returns false or stop() is called. Time is advanced with the
 * looper clock.
 */
package com.startapp.sdk.adsbase.visibility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollerTest {
	
	private final List<Boolean> seen = new ArrayList<>();
	
	/**
	 * The view fills a set-up activity, and the looper is idled so that the view is attached and
	 * laid out before polling.
	 */
	private View shownView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		activity.setContentView(view);
		ShadowLooper.idleMainLooper();
		return view;
	}
	
	@Test
	public void reportsAShownViewUntilTheListenerSaysStop() {
		// ArrayList.add returns true, so the listener returns true after the first report and
		// false after the second, giving exactly two reports.
		new VisibilityPoller(shownView(), 50, isViewable -> seen.add(isViewable) && seen.size() < 2);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(Arrays.asList(true, true), seen);
	}
	
	@Test
	public void stopEndsThePolling() {
		VisibilityPoller poller = new VisibilityPoller(shownView(), 50, seen::add);
		// One report has arrived by 100 ms; after stop, the following second adds none.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		poller.stop();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(Arrays.asList(true), seen);
	}
}

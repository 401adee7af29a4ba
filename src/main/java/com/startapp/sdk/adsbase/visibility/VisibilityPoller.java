package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Checks a view's visibility every 100ms for as long as the listener asks to continue.
 */
public final class VisibilityPoller {

    @NonNull
    private final WeakReference<View> viewRef;

    private final int minPercent;

    /**
     * The main looper makes checks and listener calls run on the UI thread.
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param minPercent threshold passed to the viewability check
     * @param listener   to report if the view is viewable or not. Its return value decides
     *                   whether checking continues.
     */
    public VisibilityPoller(@NonNull View view, int minPercent, @NonNull UpdateListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.minPercent = minPercent;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the view is collected, get() yields null, and that null is passed to the
                // check.
                if (listener.onUpdate(ViewabilityChecker.isViewable(viewRef.get(), minPercent))) {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    public void stop(){
        // A null token clears every pending post, and since this handler is private only this
        // poller's checks are dropped.
        handler.removeCallbacksAndMessages(null);
    }

    public interface UpdateListener {
        boolean onUpdate(boolean isViewable);
    }
}

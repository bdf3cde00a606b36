package app.util;

import android.view.View;

/**
 * Progress and status are reported through the StatusListener and Callback2 listeners.
 */
public interface ProgressAnimator {
    float getProgress();

    void setDuration(long duration);

    void setListener(StatusListener listener);

    void attachView(View view);

    void start();

    void cancel();

    void setUpdateListener(Callback2 updateCallback);
}

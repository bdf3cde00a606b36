/*
 * Callbacks reporting open, close, update and delete events for a ProgressAnimator.
 */
package app.util;

public interface StatusListener {

    void onOpened(ProgressAnimator item);

    void onClosed(ProgressAnimator item);

    void onUpdated(ProgressAnimator item);

    void onDeleted(ProgressAnimator item);
}

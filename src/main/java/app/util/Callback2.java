/*
 * Callback that hands a ProgressAnimator result to its implementer.
 */
package app.util;

public interface Callback2 {

    void onResult(final ProgressAnimator value);
}

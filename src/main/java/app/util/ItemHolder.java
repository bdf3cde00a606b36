/*
 * Holds one shared ValueAnimatorProvider and passes get calls through to it.
 */
package app.util;

public final class ItemHolder {

    private static final ItemProvider instance = new ValueAnimatorProvider();

    public static ProgressAnimator get() {
        return instance.get();
    }

}

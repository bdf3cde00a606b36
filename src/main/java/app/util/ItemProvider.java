/*
 * Package-private source of ProgressAnimator instances, used by ItemHolder.
 */
package app.util;

interface ItemProvider {

    ProgressAnimator get();
}

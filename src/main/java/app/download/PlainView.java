/*
 * Adds nothing to BaseView; for screens needing only the base callbacks.
 */
package app.download;

import app.base.BaseView;

public interface PlainView extends BaseView {
}

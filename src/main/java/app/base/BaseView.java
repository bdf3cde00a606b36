package app.base;

import android.app.Activity;
import android.content.Context;

/**
 * The MVP view contract the presenters talk to: the hosting activity, progress, messages and errors.
 */
public interface BaseView {

    Activity getActivity();

    default Context getContext() {
        return getActivity();
    }

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    /** An error reply: its status, the HTTP code, a message and a detail. */
    void showError(int type, int code, String title, String detail);

    /** An API error reply for the request identified by code; shown as a message unless the view does more. */
    default void showApiError(int code, String message) {
        showMessage(message);
    }
}

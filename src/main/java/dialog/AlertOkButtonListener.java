package dialog;

import android.content.DialogInterface;

/**
 * The positive button of an alert: it hands the request id it was set up with back to the callback.
 */
public class AlertOkButtonListener implements DialogInterface.OnClickListener {

    public interface ButtonCallback {
        void onRetry(int id);
    }

    private int methodIdentifier;
    private ButtonCallback callback;

    public void setup(int methodIdentifier, ButtonCallback callback) {
        this.methodIdentifier = methodIdentifier;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) callback.onRetry(methodIdentifier);
    }
}

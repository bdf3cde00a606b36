/*
 * Reports true only when the external storage state is MEDIA_MOUNTED, so read-only storage counts
 * as unavailable.
 */
package app.util;

import android.os.Environment;

public class StorageChecker {

    public boolean isStorageMounted(){
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }
}

package app.work;

import android.content.Context;

import java.util.UUID;

/**
 * Reports progress data for the work with the given id.
 */
public interface ProgressUpdater {
    /**
     * The id selects whose progress is reported; the result carries no value, only completion.
     */
    e4.a_2<Void> updateProgress(Context context, UUID id, ProgressData data);
}

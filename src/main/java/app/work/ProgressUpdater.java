package app.work;

import android.content.Context;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Reports progress data for the work with the given id.
 */
public interface ProgressUpdater {
    /**
     * The id selects whose progress is reported; the result carries no value, only completion.
     */
    ListenableFuture<Void> updateProgress(Context context, UUID id, Data data);
}

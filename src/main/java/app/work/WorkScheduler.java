package app.work;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

/**
 * Entry point for scheduling work requests.
 */
@SuppressLint("AddedAbstractMethod")
public abstract class WorkScheduler {

    /**
     * Returns the {@link WorkManager} instance.
     *
     * @param context A {@link Context} for configuration purposes
     * @return The {@link WorkManager} instance used by your application
     */
    public static WorkManager getInstance(Context context) {
        // Both static methods delegate to WorkManagerImpl, whose instance is a WorkManager.
        return WorkManagerImpl.getInstance(context);
    }

    /**
     * Initializes {@link WorkScheduler} with the given configuration.
     *
     * @param context A {@link Context} for configuration purposes
     * @param configuration A {@link Configuration} for configuration purposes
     */
    public static void initialize(Context context, Configuration configuration) {
        // Context and configuration go on unchanged; this class keeps no state of its own.
        WorkManagerImpl.initialize(context, configuration);
    }

    /**
     * Default public constructor.
     */
    protected WorkScheduler() {
    }

    /**
     * Enqueues a {@link WorkRequest} for execution.
     *
     * @param workRequest The {@link WorkRequest} to enqueue
     * @return An {@link Operation} representing this specific enqueue
     *         request
     */
    public final Operation enqueue(
            WorkRequest workRequest) {

        // singletonList is immutable, so enqueueAll implementations must not add to or remove from
        // the list they get. This method is final, so every single enqueue goes through
        // enqueueAll.
        return enqueueAll(Collections.singletonList(workRequest));
    }

    /**
     * Enqueues one or more {@link WorkRequest}s for execution.
     *
     * @param workRequests One or more {@link WorkRequest}s to enqueue
     * @return An {@link Operation} representing this specific
     *         enqueue request
     */
    public abstract Operation enqueueAll(
            List<? extends WorkRequest> workRequests);
}

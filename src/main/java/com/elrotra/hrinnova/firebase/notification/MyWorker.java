/*
 * Defines a WorkManager worker whose doWork only logs a message and reports success, so
 * WorkManager does not retry it.
 */
package com.elrotra.hrinnova.firebase.notification;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");
        // Indicate whether the task finished successfully with the Result
        return Result.success();
    }


}

/*
 * Process-wide slot for a SplitInstallManager; compareAndSet from null lets exactly one caller set
 * it, even under concurrent calls.
 */
package app.splitinstall;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitInstallRegistry {
  private static final AtomicReference registry = new AtomicReference(null);

  /** Keeps only the first manager registered. */
  public static void register(SplitInstallManager splitInstallManager) {
    registry.compareAndSet(null, splitInstallManager);
  }
}

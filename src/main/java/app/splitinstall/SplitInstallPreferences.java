/*
 * Reads and clears a string set stored under "modules_to_uninstall_if_emulated" in a private
 * preferences file. Both operations lock on the class object, so all instances share one lock.
 */
package app.splitinstall;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class SplitInstallPreferences {

  private final Context context;

  public SplitInstallPreferences(Context context) {
    this.context = context;
  }

  private final SharedPreferences getPreferences() {
    return this.context.getSharedPreferences("playcore_split_install_internal", 0);
  }

  public final Set getModulesToUninstallIfEmulated() {

    Set set;
    Class SplitInstallPreferences_class = SplitInstallPreferences.class;

    synchronized (SplitInstallPreferences_class) {

      try {

        // A failed read or a null result yields an empty set instead of an exception.
        set = this.getPreferences().getStringSet("modules_to_uninstall_if_emulated", new HashSet());
        if (set == null) {
          set = new HashSet();
        }
      } catch (Exception e) {

        set = new HashSet();
      }
    }
    return set;
  }

  public final void clearModulesToUninstallIfEmulated() {
    synchronized (SplitInstallPreferences.class) {
      HashSet newState = new HashSet();
      // apply() stores the empty set without waiting for the disk write.
      this.getPreferences().edit().putStringSet("modules_to_uninstall_if_emulated", newState).apply();
    }
  }
}

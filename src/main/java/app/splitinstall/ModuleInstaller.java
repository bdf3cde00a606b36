/*
 * Installs named modules and reports progress to an InstallStateListener.
 */
package app.splitinstall;

import java.util.List;

public interface ModuleInstaller {
  void install(List moduleNames, InstallStateListener stateListener);
}

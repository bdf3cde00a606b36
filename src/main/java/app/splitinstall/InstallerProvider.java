/*
 * Supplies the ModuleInstaller that callers use to install modules.
 */
package app.splitinstall;

public interface InstallerProvider {
  ModuleInstaller getInstaller();
}

/*
 * Receives status changes, completion and failure of a module install.
 */
package app.splitinstall;

public interface InstallStateListener {
  void onStatusChange(int newStatus);
  void onComplete();
  void onFailure();
}

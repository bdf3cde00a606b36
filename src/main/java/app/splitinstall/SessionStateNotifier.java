/*
 * When run, hands a SplitInstallCallback a copy of a session state with a replaced status and
 * error code, so the notification can be queued on any executor or handler.
 */
package app.splitinstall;

final class SessionStateNotifier implements Runnable {
  final SplitInstallSession state;
  final SplitInstallCallback callback;
  final int status;
  final int errorCode;
  SessionStateNotifier(
          SplitInstallCallback callback,
          SplitInstallSession splitInstallSession_state,
          int status,
          int errorCode) {
      this.callback = callback;
      this.state = splitInstallSession_state;
      this.status = status;
      this.errorCode = errorCode;
    }

  @Override
  public final void run() {
      SplitInstallCallback mCallback = this.callback;
      // Every field except status and errorCode is copied from the captured session.
      var localObj = new SplitInstallSessionState(
              state.getSessionId()
              , status
              , errorCode
              , state.getBytesDownloaded()
              , state.getTotalBytesToDownload()
              , state.getModuleNames()
              , state.getLanguages()
              , state.getResolutionIntent()
              , state.getSplitFileIntents());
      mCallback.notifyState(localObj);
    }
}

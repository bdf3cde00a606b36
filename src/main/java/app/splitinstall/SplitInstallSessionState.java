/*
 * Snapshot of a split-install session: ids, status codes, byte counters, module and language
 * lists, and intents, all held in final fields. equals accepts any SplitInstallSession and
 * compares it through its getters, field by field. It treats two nulls as equal. hashCode mixes
 * the same nine fields, so equal snapshots of this class hash alike. toString prints every field
 * and turns nulls into "null".
 */
package app.splitinstall;

import android.app.PendingIntent;

import java.util.List;

final class SplitInstallSessionState extends SplitInstallSession {

  private final int sessionId;
  private final int status;
  private final int errorCode;
  private final long bytesDownloaded;
  private final long totalBytesToDownload;
  /**
   * Lists and intents are stored as given, without copying, and may be null.
   */
  private final List moduleNames;
  private final List languages;
  private final PendingIntent resolutionIntent;
  private final List splitFileIntents;

  SplitInstallSessionState(
      int sessionId,
      int status,
      int errorCode,
      long bytesDownloaded,
      long totalBytesToDownload,
      List moduleNames,
      List languages,
      PendingIntent resolutionIntent,
      List splitFileIntents) {
    this.sessionId = sessionId;
    this.status = status;
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.moduleNames = moduleNames;
    this.languages = languages;
    this.resolutionIntent = resolutionIntent;
    this.splitFileIntents = splitFileIntents;
  }

  @Override
  public final long getBytesDownloaded() {
    return bytesDownloaded;
  }

  @Override
  public final int getErrorCode() {
    return errorCode;
  }

  @Override
  public final int getSessionId() {
    return this.sessionId;
  }

  @Override
  public final int getStatus() {
    return status;
  }

  @Override
  public final long getTotalBytesToDownload() {
    return totalBytesToDownload;
  }

  @Override
  final List getLanguages() {
    return languages;
  }

  @Override
  final List getModuleNames() {
    return moduleNames;
  }

  @Override
  final List getSplitFileIntents() {
    return splitFileIntents;
  }

  @Override
  public final String toString() {
    final int sessionId = this.sessionId;
    final int status = this.status;
    final int errorCode = this.errorCode;
    final long bytesDownloaded = this.bytesDownloaded;
    final long totalBytesToDownload = this.totalBytesToDownload;
    // String.valueOf yields "null" for a null field, so toString does not throw.
    final String strModNames = String.valueOf(this.moduleNames);
    final String strLangs = String.valueOf(this.languages);
    final String strResolutionIntent = String.valueOf(this.resolutionIntent);
    final String splitFileIntentsStr = String.valueOf(this.splitFileIntents);

    // The fixed count plus the text lengths is only an initial capacity; the builder grows if the
    // result is longer.
    return new StringBuilder(
            strModNames.length()
            + 251
            + strLangs.length()
            + strResolutionIntent.length()
            + splitFileIntentsStr.length())
        .append("SplitInstallSessionState{sessionId=")
        .append(sessionId)
        .append(", status=")
        .append(status)
        .append(", errorCode=")
        .append(errorCode)
        .append(", bytesDownloaded=")
        .append(bytesDownloaded)
        .append(", totalBytesToDownload=")
        .append(totalBytesToDownload)
        .append(", moduleNamesNullable=")
        .append(strModNames)
        .append(", languagesNullable=")
        .append(strLangs)
        .append(", resolutionIntent=")
        .append(strResolutionIntent)
        .append(", splitFileIntents=")
        .append(splitFileIntentsStr)
        .append("}")
        .toString();
  }

  /**
   * Still returns the stored intent, which equals and hashCode also use.
   */
  @Override
  @Deprecated
  public final PendingIntent getResolutionIntent() {
    return this.resolutionIntent;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // A null argument fails instanceof and returns false; any SplitInstallSession subclass may
    // compare equal.
    if (!(object instanceof SplitInstallSession)) {
      return false;
    }
    SplitInstallSession state = (SplitInstallSession) object;
    // The cheap scalar fields are compared first, before any list comparison.
    if (this.sessionId != state.getSessionId()
        || this.status != state.getStatus()
        || this.errorCode != state.getErrorCode()
        || this.bytesDownloaded != state.getBytesDownloaded()
        || this.totalBytesToDownload != state.getTotalBytesToDownload()) {
      return false;
    }
    // Null-safe check: two nulls match, while null against non-null fails.
    if (this.moduleNames == null
        ? state.getModuleNames() != null
        : !this.moduleNames.equals(state.getModuleNames())) {
      return false;
    }
    if (this.languages == null
        ? state.getLanguages() != null
        : !this.languages.equals(state.getLanguages())) {
      return false;
    }
    if (this.resolutionIntent == null
        ? state.getResolutionIntent() != null
        : !this.resolutionIntent.equals(state.getResolutionIntent())) {
      return false;
    }
    List otherSplitFileIntents = state.getSplitFileIntents();
    if (this.splitFileIntents == null
        ? otherSplitFileIntents != null
        : !this.splitFileIntents.equals(otherSplitFileIntents)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int sessionId = this.sessionId;
    int status = this.status;
    int errorCode = this.errorCode;
    long bd = this.bytesDownloaded;
    // Folds the long into an int by XOR of its high and low halves, e.g. 2^32 + 5 gives 1 ^ 5 = 4.
    int bytesDownloadedHash = (int) (bd >>> 32 ^ bd);
    long tb = this.totalBytesToDownload;
    int totalBytesHash = (int) (tb >>> 32 ^ tb);
    // A null field contributes 0, which matches equals treating two nulls as equal.
    int moduleNamesHash = this.moduleNames == null ? 0 : this.moduleNames.hashCode();
    int languageHash = this.languages == null ? 0 : this.languages.hashCode();
    int rIntentHash = this.resolutionIntent == null ? 0 : this.resolutionIntent.hashCode();
    int splitFileIntentsHash = this.splitFileIntents == null ? 0 : this.splitFileIntents.hashCode();
    // Each step XORs in the next field and multiplies by 1000003, so field order matters and
    // overflow wraps silently. For example, sessionId 1 starts at 1 ^ 1000003 = 1000002.
    int finalHash = ((((((((sessionId ^ 1000003) * 1000003
                ^ status)
                * 1000003
                ^ errorCode)
                * 1000003
                ^ bytesDownloadedHash)
                * 1000003
                ^ totalBytesHash)
                * 1000003
                ^ moduleNamesHash)
                * 1000003
                ^ languageHash)
                * 1000003
                ^ rIntentHash)
                * 1000003
                ^ splitFileIntentsHash;
    return finalHash;
  }
}

/*
 * Immutable value holder for one install state snapshot. The constructor stores five values and
 * the overridden accessors return them. equals, hashCode and toString all use every field, so
 * instances behave as values, and equals accepts any InstallState.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

import strings.ObjectStringFormatter;

/**
 * Data class to represent the state of a Play install.
 */
public final class InstallStateData extends InstallState {
  public final int installStatus;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int installErrorCode;
  public final String packageName;

  /**
   * The error code comes second here, before the byte counts, unlike the field order. A null
   * packageName throws NullPointerException, so equals and hashCode need no null checks.
   */
  public InstallStateData(int installStatus, int installErrorCode, long bytesDownloaded,
      long totalBytesToDownload, String packageName) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installErrorCode = installErrorCode;
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    } else {
      this.packageName = packageName;
    }
  }

  @Override
  public int installStatus() {
    return this.installStatus;
  }

  @Override
  public long bytesDownloaded() {
    return this.bytesDownloaded;
  }

  @Override
  public long totalBytesToDownload() {
    return this.totalBytesToDownload;
  }

  @Override
  public String packageName() {
    return this.packageName;
  }

  @Override
  public int installErrorCode() {
    return this.installErrorCode;
  }

  @Override
  public String toString() {
    String str = ObjectStringFormatter.build(
            new StringBuilder()
                    .append("InstallState{installStatus=").append(this.installStatus)
                    .append(", bytesDownloaded=").append(this.bytesDownloaded)
                    .append(", totalBytesToDownload=").append(this.totalBytesToDownload)
                    .append(", installErrorCode=").append(this.installErrorCode)
                    .append(", packageName="), packageName, "}");
    return str;
  }

  @Override
  public boolean equals(Object obj) {
    boolean flag = true;
    if (obj == this) {
      return flag;
    }

    // The other object is compared through its accessors, so an InstallState subclass with the
    // same five values also matches; packageName is compared last.
    if (obj instanceof InstallState
      && this.installStatus == ((InstallState) obj).installStatus()
      && this.bytesDownloaded == ((InstallState) obj).bytesDownloaded()
      && this.totalBytesToDownload == ((InstallState) obj).totalBytesToDownload()
      && this.installErrorCode == ((InstallState) obj).installErrorCode()
      && this.packageName
            .equals(((InstallState) obj).packageName())) {
      return flag;
    } else {
      flag = false;
    }

    return flag;
  }

  @Override
  public int hashCode() {
    // Fields are folded in turn: the running int is multiplied by the constant, then XORed with
    // the next field, with overflow wrapping. Each long is reduced to an int by XORing its high
    // and low 32 bits, so both halves affect the result.
    int i = this.installStatus ^ 0xf4243;
    long l = this.totalBytesToDownload;
    return (((i * 0xf4243 ^ (int) (this.bytesDownloaded ^ this.bytesDownloaded >>> 32)) * 0xf4243
        ^ (int) (l >>> 32 ^ l)) * 0xf4243 ^ this.installErrorCode) * 0xf4243
        ^ this.packageName.hashCode();
  }
}

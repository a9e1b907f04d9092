/*
 * Builds a Play Services API exception for a nonzero install error code. Its status message names
 * the error and its reference page anchor when both lookup tables know the code.
 */
package app.install;

import installerrors.InstallErrorTables;
import text.StringConcatenator;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

/**
 * Exception class for Install errors.
 */
public final class InstallException extends ApiException {

  /**
   * Zero is rejected only after super() has run, because Java requires the super call first, so
   * formatMessage also runs for zero.
   */
  public InstallException(int errorCode) {
    super(new Status(errorCode, formatMessage(errorCode), null, null));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  /**
   * The suffix needs both an errorNames and an errorAnchors entry; if either is missing, say for
   * code 7, the message is just "Install Error(7): ".
   */
  private static String formatMessage(int errorCode) {
    return String.format(
        Locale.getDefault(),
        "Install Error(%d): %s",
        errorCode,
        InstallErrorTables.errorNames.containsKey(Integer.valueOf(errorCode))
        && InstallErrorTables.errorAnchors.containsKey(Integer.valueOf(errorCode))
            ? StringConcatenator.concat(
                (String) InstallErrorTables.errorNames.get(Integer.valueOf(errorCode)),
                " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                (String) InstallErrorTables.errorAnchors.get(Integer.valueOf(errorCode)),
                ")")
            : "");
  }
}

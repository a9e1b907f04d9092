/*
 * Reads one JSON object into a Parameter through Parameter.Builder. The same class fills two
 * callback roles: invoke does nothing, and check delegates to FileManager.canPlayResult with true.
 * Two static helpers join five strings into a StringBuilder and pass a tag plus a prefixed string
 * to a logger.
 */
package app.common;

import android.hardware.camera2.TotalCaptureResult;
import android.util.JsonReader;

import app.core.FileManager;
import app.background.StringHelper;
import jsonparse.JsonParsers;
import listeners.ListenerList;
import rollouts.Parameter;

import com.inmobi.media.l1_2;
import com.inmobi.media.p9;

import java.io.IOException;

public final class ParameterJsonAdapter implements JsonParsers.Reader, ListenerList.Action, FileManager.ResultWaiter.Checker {
  @Override
  public void invoke(Object obj) {
  }

  @Override
  public Object read(JsonReader jsonReader) throws IOException {
    // Fields may come in any order, unknown names are skipped, and a repeated name overwrites the
    // earlier value; any further required-field checks are left to build.
    Parameter.Builder parameterBuilder = new Parameter.Builder();
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      switch (name) {
        case "parameterKey": {
          String parameterKey = jsonReader.nextString();
          if (parameterKey == null) {
            throw new NullPointerException("Null parameterKey");
          }
          parameterBuilder.parameterKey = parameterKey;
          break;
        }
        case "templateVersion":
          parameterBuilder.templateVersion = jsonReader.nextLong();
          // Bit 1 of flags is set whenever templateVersion is read.
          parameterBuilder.flags |= 1;
          break;
        case "rolloutVariant": {
          // The nested object needs both rolloutId and variantId, in either order; other nested
          // fields are skipped. If either is missing, the error message lists each missing name,
          // such as " variantId".
          jsonReader.beginObject();
          String rolloutId = null;
          String variantId = null;
          while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            if (fieldName.equals("variantId")) {
              variantId = jsonReader.nextString();
              if (variantId == null) {
                throw new NullPointerException("Null variantId");
              }
            } else if (fieldName.equals("rolloutId")) {
              rolloutId = jsonReader.nextString();
              if (rolloutId == null) {
                throw new NullPointerException("Null rolloutId");
              }
            } else {
              jsonReader.skipValue();
            }
          }
          jsonReader.endObject();
          if (rolloutId == null || variantId == null) {
            StringBuilder sb = new StringBuilder();
            if (rolloutId == null) {
              sb.append(" rolloutId");
            }
            if (variantId == null) {
              sb.append(" variantId");
            }
            throw new IllegalStateException(StringHelper.concat("Missing required properties:", sb));
          }
          parameterBuilder.rollout = new F8.X_2(rolloutId, variantId);
          break;
        }
        case "parameterValue": {
          String parameterValue = jsonReader.nextString();
          if (parameterValue == null) {
            throw new NullPointerException("Null parameterValue");
          }
          parameterBuilder.parameterValue = parameterValue;
          break;
        }
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return parameterBuilder.build();
  }

  @Override
  public boolean check(TotalCaptureResult result) {
    return FileManager.canPlayResult(result, true);
  }

  public static StringBuilder buildString(String str, String str2, String str3, String str4, String str5) {
    return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
  }

  /**
   * The logger receives the tag, and the prefix followed by value's string form.
   */
  public static void logWithPrefix(String prefix, l1_2 value, p9 logger, String tag) {
    logger.a(tag, new StringBuilder(prefix).append(value).toString());
  }
}

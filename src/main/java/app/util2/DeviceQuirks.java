package app.util2;

import android.os.Build;
import android.text.TextUtils;

import app.permission3.PermissionGuide;

// True for Samsung above API 29 and for Oppo above API 30, except the RMX3624 model.
public final class DeviceQuirks
{
  public   static boolean needsWorkaround()
    {
        PermissionGuide.getInstance();
        String brand = PermissionGuide.getBrandName();
        // All whitespace is stripped, so a model reported with spaces still matches.
        String model = Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : "";
        // This model is excluded before the API level is checked.
        if (TextUtils.equals("oppo", brand) && TextUtils.equals("RMX3624", model))
            return false;
        int sdk = Build.VERSION.SDK_INT;
        // && binds tighter than ||, so "not 30" applies to Oppo only; Oppo on API 30 gives false,
        // on 31 true.
        return sdk > 29 && (TextUtils.equals("samsung", brand) || TextUtils.equals("oppo", brand) && sdk != 30);
    }
}

/*
 * Small helpers for layout direction, the app's version name and permission checks.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public final class AppUtils {
  public static boolean isRtl() {
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }

  public static String getVersionName(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Returns an empty string when the package cannot be found.
      return "";
    }
  }

  /**
   * Returns true only if every permission is granted; an empty array also gives true.
   */
  public static boolean hasPermissions(Context context, String[] permissions) {
    for (String permission : permissions)
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
        return false;
    return true;
  }
}

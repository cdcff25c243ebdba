/*
 * Checks the running platform's SDK level for storage and permission decisions.
 */
package unnamed;

import android.os.Build;

public final class SdkUtils {
  /** Android 10's scoped storage, before Android 11's media APIs. */
  public static boolean isRestrictedStorage() {
    // True only on API 29 itself; every later level returns false.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
  }

  /** From Android 13 audio needs READ_MEDIA_AUDIO. */
  public static boolean isMediaPermissionRequired() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }
}

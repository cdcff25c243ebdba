package unnamed;

import android.os.Build;

public final class SdkUtils {
  /** Android 10 scoped storage, before the media APIs of Android 11 let the app manage its files again. */
  public static boolean isRestrictedStorage() {
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
  }

  /** From Android 13 audio needs READ_MEDIA_AUDIO instead of the storage permission. */
  public static boolean isMediaPermissionRequired() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }
}

/*
 * Sends debug messages to the Android log under the caller's tag.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {
  public static void logD(String tag, String message) {
    Log.d(tag, message);
  }
}

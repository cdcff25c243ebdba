/*
 * Shared constants: list type ids, service action suffixes, premium SKUs and icons, permission
 * sets and the record folder.
 */
package unnamed;

import android.Manifest;
import android.os.Environment;

import com.solrotro.bulgaria.R;

public final class AppConstants {
  public static final int LIST_FAVORITE = 1;
  public static final int LIST_LIBRARY = 2;
  public static final int LIST_CLOUD = 5;

  /**
   * These are suffixes only; MainActivity adds the package name in front to form the service
   * action.
   */
  public static final String ACTION_PLAY = ".action.ACTION_PLAY";
  public static final String ACTION_NEXT = ".action.ACTION_NEXT";

  public static final int[] PREMIUM_ICONS = {R.drawable.ic_premium_1, R.drawable.ic_premium_2,
      R.drawable.ic_premium_3, R.drawable.ic_premium_4, R.drawable.ic_premium_5};
  /**
   * A SKU's index plus one is its premium level, so premium_1 is level 1; PREMIUM_ICONS also has
   * five entries.
   */
  public static final String[] PREMIUM_SKUS = {"premium_1", "premium_2", "premium_3", "premium_4", "premium_5"};

  public static final String[] MEDIA_PERMISSIONS = {Manifest.permission.READ_MEDIA_AUDIO};
  public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

  /**
   * A relative path under the shared music directory name, ending in a slash.
   */
  public static final String RECORD_FOLDER = Environment.DIRECTORY_MUSIC + "/RadioBulgaria/";
}

/* Stand-in for the ads consent SDK (not served): privacy options required only if a test says so; a plain form. */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class UserMessagingPlatform {
  public static boolean privacyOptionsRequired;

  /**
   * Unlike the SDK's method, takes no dismissal listener.
   */
  public static void showPrivacyOptionsForm(Activity activity) {
    new AlertDialog.Builder(activity).setTitle("Privacy options")
        .setMessage("Consent form (stand-in)")
        .setPositiveButton(android.R.string.ok, null).show();
  }
}

/* Stand-in for the ads consent SDK (not served): privacy options required only if a test says so; a plain form. */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class UserMessagingPlatform {
  public static boolean privacyOptionsRequired;

  public static void showPrivacyOptionsForm(Activity activity, Runnable onDismissed) {
    new AlertDialog.Builder(activity).setTitle("Privacy options")
        .setMessage("Consent form (stand-in)")
        .setOnDismissListener(dialog -> {
          if (onDismissed != null)
            onDismissed.run();
        })
        .setPositiveButton(android.R.string.ok, null).show();
  }
}

/*
 * A single shared wrapper over UserMessagingPlatform that reports whether privacy options are
 * required and shows their form; getInstance returns the same instance for any context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
  private static final ConsentManager INSTANCE = new ConsentManager();

  public static ConsentManager getInstance(Context context) {
    return INSTANCE;
  }

  public boolean isPrivacyOptionsRequired() {
    return UserMessagingPlatform.privacyOptionsRequired;
  }

  public void showPrivacyOptionsForm(Activity activity) {
    UserMessagingPlatform.showPrivacyOptionsForm(activity);
  }
}

/*
 * A single shared instance that opens the consent privacy options form for an activity through
 * ConsentManager.
 */
package unnamed;

import android.app.Activity;

public final class AdsManager {
  private static final AdsManager INSTANCE = new AdsManager();

  public static AdsManager getInstance() {
    return INSTANCE;
  }

  public void showAdsSettings(Activity activity, ActionCallback onDismissed) {
    ConsentManager.getInstance(activity).showPrivacyOptionsForm(activity);
  }
}

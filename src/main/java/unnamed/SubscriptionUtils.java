/*
 * Opens the Play Store's subscription management page for this app's package through a view
 * intent.
 */
package unnamed;

import android.content.Context;

public final class SubscriptionUtils {
  public static void openManageSubscription(Context context) {
    IntentUtils.openUrl(context, "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName());
  }
}

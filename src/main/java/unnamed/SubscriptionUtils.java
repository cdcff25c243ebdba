package unnamed;

import android.content.Context;

public final class SubscriptionUtils {
    /** The store's page where the user manages this app's subscription. */
    public static void openManageSubscription(Context context) {
        IntentUtils.openUrl(context, "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName());
    }
}

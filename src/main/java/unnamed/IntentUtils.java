/*
 * Starts system activities: one views any URL, the other opens an email draft through a mailto URI
 * with subject and body as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {
  public static void openUrl(Context context, String url) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public static void sendEmail(Context context, String address, String subject, String body) {
    // ACTION_SENDTO with a mailto: URI offers only mail apps, and the address travels in the URI
    // rather than in an extra.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(Intent.EXTRA_TEXT, body);
    context.startActivity(intent);
  }
}

/*
 * Exercises the profile tab: signing in and out of the account block, the premium badge, and the
 * settings rows, whose set and order depend on the stored premium level and the consent flag. Rows
 * are found by their label text and clicked through their root layout. Each outside action is
 * checked through the intent, chooser, dialog or toast it produces. Settings and sign-in are
 * written before open(), so the tab is built from them.
 */
package com.solrotro.bulgaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.RequestFactory;
import unnamed.SettingManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {
  /**
   * Set by open() and read by the helpers below, so those helpers need open() to have run first.
   */
  private View profile;

  private View open() {
    start();
    return profile = tab(R.id.tab_profile, "profile");
  }

  /**
   * Maps each row's label to its clickable root. The LinkedHashMap keeps on-screen order, which
   * the key-order assertions rely on; a duplicate label would keep only the last row.
   */
  private Map<String, View> rows() {
    Map<String, View> rows = new LinkedHashMap<>();
    ViewGroup settings = profile.findViewById(R.id.layout_settings);
    for (int i = 0; i < settings.getChildCount(); i++)
      rows.put(text(settings.getChildAt(i), R.id.tv_name), settings.getChildAt(i).findViewById(R.id.layout_root));
    return rows;
  }

  /**
   * idle() lets the work the click posted finish before the result is checked.
   */
  private void tap(String row) {
    rows().get(row).performClick();
    idle();
  }

  private String text(int id) {
    return text(profile, id);
  }

  private int image(int id) {
    // Gives the resource id the image's drawable was created from, so icons can be compared
    // against R.drawable ids.
    return shadowOf(((ImageView) profile.findViewById(id)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void signedOutBlockSignsInAndStoresTheAccount() throws Exception {
    open();
    // When signed out, the two text views read as one prompt.
    assertEquals("Tap to sign in Radio Bulgaria", text(R.id.tv_account_info) + " " + text(R.id.tv_user_name));
    assertEquals(R.drawable.ic_account_default, image(R.id.img_avatar));
    assertFalse(profile.findViewById(R.id.layout_delete_account).isShown());
    profile.findViewById(R.id.layout_account).performClick();
    // The sign-in activity's result carries the account under the googleSignInAccount extra; zaa
    // builds that account from JSON.
    returnResult("SignInHubActivity", new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"u7\","
        + "\"email\":\"u7@x.example\",\"displayName\":\"Ann\",\"photoUrl\":\"https://x.example/a\",\"expirationTime\":\"9\","
        + "\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}")));
    // The photo URL from the returned account is what gets stored as the avatar.
    assertEquals("https://x.example/a", SettingManager.getUserAvatar(app));
    assertEquals("u7@x.example Ann", text(R.id.tv_account_info) + " " + text(R.id.tv_user_name));
    assertTrue(profile.findViewById(R.id.layout_sign_out).isShown());
  }

  @Test
  public void signedInPremiumBlockShowsStoredUserAndBadge() {
    signIn("u1");
    SettingManager.setPremiumLevel(app, 3);
    open();
    assertEquals("Ann u1", text(R.id.tv_user_name));
    // Once the user is signed in, the account block takes no clicks.
    assertFalse(profile.findViewById(R.id.layout_account).hasOnClickListeners());
    // The badge follows the stored level: level 3 gives ic_premium_3.
    assertEquals(R.drawable.ic_premium_3, image(R.id.img_premium));
  }

  @Test
  public void nonMemberRowsOpenTheirPages() {
    // The Ads settings row expected below needs UserMessagingPlatform's flag to be set before
    // open().
    UserMessagingPlatform.privacyOptionsRequired = true;
    open();
    // List.copyOf keeps the map's order, so this pins the order of the rows as well as their set.
    assertEquals(List.of("Pro version", "Rate us", "Share", "Contact us", "Privacy policy", "Terms of use", "Ads settings"),
        List.copyOf(rows().keySet()));
    String storePage = "https://play.google.com/store/apps/details?id=com.solrotro.bulgaria";
    tap("Rate us");
    assertEquals(storePage, started().getDataString());
    tap("Share");
    assertEquals("Listen to Radio Bulgaria: " + storePage, chosen().getStringExtra(Intent.EXTRA_TEXT));
    tap("Contact us");
    Intent email = started();
    assertEquals("mailto:support@tuner-hub.example Radio Bulagaria", email.getDataString() + " " + email.getStringExtra(Intent.EXTRA_SUBJECT));
    tap("Privacy policy");
    assertEquals("https://tuner-hub.example/station/privacy_policy.php", chosen().getDataString());
    tap("Ads settings");
    assertEquals("Consent form (stand-in)", dialogMessage());
    // Billing is unavailable here, so Pro version only shows a toast and leaves the level at 0.
    tap("Pro version");
    waitFor(() -> toast() != null);
    assertTrue(toast().startsWith("Billing is unavailable"));
    assertEquals(0, SettingManager.getPremiumLevel(app));
  }

  @Test
  public void membersManageTheirSubscriptionBelowLevelFiveAndHaveNoAdsRow() {
    UserMessagingPlatform.privacyOptionsRequired = true;
    SettingManager.setPremiumLevel(app, 4);
    open();
    // At level 4 there is no Ads settings row, even though the consent flag is set.
    assertFalse(rows().containsKey("Ads settings"));
    tap("Manage subscription");
    assertEquals("https://play.google.com/store/account/subscriptions?package=com.solrotro.bulgaria", started().getDataString());
    // At level 5 the list begins at Rate us, so no Pro or subscription row comes before it.
    SettingManager.setPremiumLevel(app, 5);
    open();
    assertEquals("Rate us", rows().keySet().iterator().next());
  }

  @Test
  public void signOutAsksFirstThenClearsTheUser() {
    signIn("u2");
    View signOut = open().findViewById(R.id.btn_sign_out);
    signOut.performClick();
    assertEquals("Do you want to sign out?", dialogMessage());
    // button2 is the negative button, so cancelling keeps the user signed in; button1 below
    // confirms.
    tapDialog(android.R.id.button2);
    assertTrue(SettingManager.isSignedIn(app));
    signOut.performClick();
    tapDialog(android.R.id.button1);
    assertEquals("Tap to sign in", text(R.id.tv_account_info));
    assertEquals("Signed out", toast());
  }

  @Test
  public void deleteAccountDropsTheCloudDataAndSignsOut() throws Exception {
    signIn("u3");
    // With the server stopped, the first delete fails with a toast and the user stays signed in.
    server.stop();
    View delete = open().findViewById(R.id.btn_delete_account);
    delete.performClick();
    tapDialog(android.R.id.button1);
    waitFor(() -> "The server could not be reached".equals(toast()));
    assertTrue(SettingManager.isSignedIn(app));
    startServer();
    addFavorites("Ruse");
    // Uploads one favorite, so the server holds data for this user before the second delete.
    assertTrue(RequestFactory.createUploadRequest(app, 1, "fav", 1).execute().isResultOk());
    delete.performClick();
    assertEquals("Delete your Radio Bulgaria account and all its cloud favorites?", dialogMessage());
    tapDialog(android.R.id.button1);
    waitFor(() -> !SettingManager.isSignedIn(app));
    // Confirming removed the user's cloud favorites as well as signing them out.
    assertEquals(0, server.favoriteCount("u3"));
  }

  @Test
  public void versionComesFromTheManifest() {
    assertEquals("Version 1.0", text(open(), R.id.tv_version));
  }

  @Test
  @Config(qualifiers = "night")
  public void rowsTakeTheDarkColoursAtNight() {
    open();
    // Under the night qualifier, a row's background takes the dark list colour.
    assertEquals(app.getColor(R.color.dark_list_bg_color), ((ColorDrawable) rows().get("Rate us").getBackground()).getColor());
  }
}

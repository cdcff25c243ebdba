/*
 * Wraps the private "settings" preferences: the user's identity under four fixed keys, a premium
 * level, the API base URL, and the favorites as one JSON array string. Favorites are parsed on
 * every read and rewritten whole on every change. The synchronized methods share the class lock,
 * so setFavorite's read-modify-write can't interleave with another save. Being signed in is
 * derived only from whether a user id is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.solrotro.bulgaria.model.RadioModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class SettingManager {
  /**
   * Order matters: saveUser maps its arguments to these keys by position.
   */
  private static final String[] USER_KEYS = {"user_id", "user_email", "user_name", "user_avatar"};

  private static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  private static String getString(Context context, String key) {
    // Null when the key is absent.
    return getPreferences(context).getString(key, null);
  }

  public static boolean isSignedIn(Context context) {
    return !TextUtils.isEmpty(getUserId(context));
  }

  public static String getUserId(Context context) {
    return getString(context, USER_KEYS[0]);
  }

  public static String getUserEmail(Context context) {
    return getString(context, USER_KEYS[1]);
  }

  public static String getUserName(Context context, boolean orEmail) {
    String name = getString(context, USER_KEYS[2]);
    // Falls back to the email only when orEmail is true and the name is null or empty.
    return TextUtils.isEmpty(name) && orEmail ? getUserEmail(context) : name;
  }

  public static String getUserAvatar(Context context) {
    return getString(context, USER_KEYS[3]);
  }

  /**
   * Expects at least four values in key order; fewer throw ArrayIndexOutOfBoundsException, and
   * extra values are ignored.
   */
  public static void saveUser(Context context, String... idEmailNameAvatar) {
    SharedPreferences.Editor editor = getPreferences(context).edit();
    // putString with null removes that key instead of storing a value.
    for (int i = 0; i < USER_KEYS.length; i++)
      editor.putString(USER_KEYS[i], idEmailNameAvatar[i]);
    editor.apply();
  }

  public static void clearUserData(Context context) {
    // An array of four nulls removes every user key, so isSignedIn becomes false.
    saveUser(context, new String[USER_KEYS.length]);
  }

  public static int getPremiumLevel(Context context) {
    return getPreferences(context).getInt("premium_level", 0);
  }

  public static void setPremiumLevel(Context context, int level) {
    getPreferences(context).edit().putInt("premium_level", level).apply();
  }

  public static boolean isDarkMode(Context context) {
    // Reads the night bit of the current configuration, not a stored preference.
    int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return nightMode == Configuration.UI_MODE_NIGHT_YES;
  }

  public static String getApiUrl(Context context) {
    // Returns the built-in default until setApiUrl stores a value.
    return getPreferences(context).getString("api_url", "https://tuner-hub.example/station/api/");
  }

  public static void setApiUrl(Context context, String url) {
    getPreferences(context).edit().putString("api_url", url).apply();
  }

  public static synchronized ArrayList<RadioModel> getFavorites(Context context) {
    ArrayList<RadioModel> favorites = new ArrayList<>();
    try {
      // A missing key reads as an empty array.
      JSONArray array = new JSONArray(getPreferences(context).getString("favorites", "[]"));
      for (int i = 0; i < array.length(); i++)
        favorites.add(RadioModel.fromJson(array.getJSONObject(i)));
    } catch (JSONException e) {
      // On corrupt JSON the entries parsed before the bad one are still returned.
      e.printStackTrace();
    }
    return favorites;
  }

  public static synchronized void saveFavorites(Context context, List<RadioModel> favorites) {
    JSONArray array = new JSONArray();
    for (RadioModel model : favorites)
      array.put(model.toJson());
    // apply() writes to disk asynchronously, but later reads in the same process see the new
    // string at once.
    getPreferences(context).edit().putString("favorites", array.toString()).apply();
  }

  public static RadioModel getFavorite(Context context, long id) {
    // A linear scan over a freshly parsed list, matching by id only.
    for (RadioModel model : getFavorites(context))
      if (model.getId() == id)
        return model;
    return null;
  }

  public static boolean isFavorite(Context context, RadioModel model) {
    // Each call reads and parses the whole stored list.
    return getFavorite(context, model.getId()) != null;
  }

  public static synchronized void setFavorite(Context context, RadioModel model, boolean isFavorite) {
    ArrayList<RadioModel> favorites = getFavorites(context);
    // Removing by id first means re-adding an existing favorite moves it to the end instead of
    // duplicating it.
    favorites.removeIf(favorite -> favorite.getId() == model.getId());
    if (isFavorite)
      favorites.add(model);
    saveFavorites(context, favorites);
  }
}

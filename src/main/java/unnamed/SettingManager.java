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

/** The stored user, premium level, favorites and API address, in the app's preferences. */
public final class SettingManager {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_AVATAR = "user_avatar";
    private static final String KEY_PREMIUM_LEVEL = "premium_level";
    private static final String KEY_FAVORITES = "favorites";
    private static final String KEY_API_URL = "api_url";
    private static final String DEFAULT_API_URL = "https://tuner-hub.example/station/api/";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static boolean isSignedIn(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getUserId(Context context) {
        return getString(context, KEY_USER_ID);
    }

    public static String getUserEmail(Context context) {
        return getString(context, KEY_USER_EMAIL);
    }

    /** The stored name, or with orEmail the email where there is no name. */
    public static String getUserName(Context context, boolean orEmail) {
        String name = getString(context, KEY_USER_NAME);
        return TextUtils.isEmpty(name) && orEmail ? getUserEmail(context) : name;
    }

    public static String getUserAvatar(Context context) {
        return getString(context, KEY_USER_AVATAR);
    }

    public static void saveUser(Context context, String id, String email, String name, String avatar) {
        getPreferences(context).edit().putString(KEY_USER_ID, id).putString(KEY_USER_EMAIL, email)
                .putString(KEY_USER_NAME, name).putString(KEY_USER_AVATAR, avatar).apply();
    }

    public static void clearUserData(Context context) {
        getPreferences(context).edit().remove(KEY_USER_ID).remove(KEY_USER_EMAIL).remove(KEY_USER_NAME)
                .remove(KEY_USER_AVATAR).apply();
    }

    public static int getPremiumLevel(Context context) {
        return getPreferences(context).getInt(KEY_PREMIUM_LEVEL, 0);
    }

    public static void setPremiumLevel(Context context, int level) {
        getPreferences(context).edit().putInt(KEY_PREMIUM_LEVEL, level).apply();
    }

    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static String getApiUrl(Context context) {
        return getPreferences(context).getString(KEY_API_URL, DEFAULT_API_URL);
    }

    public static void setApiUrl(Context context, String url) {
        getPreferences(context).edit().putString(KEY_API_URL, url).apply();
    }

    public static synchronized ArrayList<RadioModel> getFavorites(Context context) {
        ArrayList<RadioModel> favorites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getPreferences(context).getString(KEY_FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++)
                favorites.add(RadioModel.fromJson(array.getJSONObject(i)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    public static synchronized void saveFavorites(Context context, List<RadioModel> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (RadioModel model : favorites)
                array.put(model.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getPreferences(context).edit().putString(KEY_FAVORITES, array.toString()).apply();
    }

    public static RadioModel getFavorite(Context context, long id) {
        for (RadioModel model : getFavorites(context))
            if (model.getId() == id)
                return model;
        return null;
    }

    public static boolean isFavorite(Context context, RadioModel model) {
        return getFavorite(context, model.getId()) != null;
    }

    /** Adds the station at the end of the favorites, or removes it. */
    public static synchronized void setFavorite(Context context, RadioModel model, boolean isFavorite) {
        ArrayList<RadioModel> favorites = getFavorites(context);
        favorites.removeIf(favorite -> favorite.getId() == model.getId());
        if (isFavorite)
            favorites.add(model);
        saveFavorites(context, favorites);
    }
}

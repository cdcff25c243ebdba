/*
 * Builds ApiRequests from the stored API base URL plus an endpoint suffix, each carrying the
 * signed-in user's id among its key-value pairs.
 */
package unnamed;

import android.content.Context;

import com.solrotro.bulgaria.model.RadioModel;

public final class RequestFactory {
  public static ApiRequest createDeleteAccountRequest(Context context) {
    return new ApiRequest(SettingManager.getApiUrl(context) + "account/delete",
        "user_id", SettingManager.getUserId(context));
  }

  public static ApiRequest createUploadRequest(Context context, long id, String type, int value) {
    RadioModel favorite = SettingManager.getFavorite(context, id);
    // The stored favorite with this id supplies the name and path; a missing one is sent with
    // empty strings instead of failing.
    return new ApiRequest(SettingManager.getApiUrl(context) + "favorites",
        "user_id", SettingManager.getUserId(context), "id", id, "type", type, "value", value,
        "name", favorite != null ? favorite.getName() : "", "path", favorite != null ? favorite.getPath() : "");
  }

  public static ApiRequest createCloudFavoritesRequest(Context context) {
    return new ApiRequest(SettingManager.getApiUrl(context) + "favorites/list",
        "user_id", SettingManager.getUserId(context));
  }
}

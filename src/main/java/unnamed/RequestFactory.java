package unnamed;

import android.content.Context;

import com.solrotro.bulgaria.model.RadioModel;

public final class RequestFactory {
    /** Deletes the signed-in user's account and the data the server keeps for it. */
    public static ApiRequest createDeleteAccountRequest(Context context) {
        return new ApiRequest(SettingManager.getApiUrl(context) + "account/delete", true,
                "user_id", SettingManager.getUserId(context));
    }

    /** Sends the stored favorite with this id to the user's cloud favorites. */
    public static ApiRequest createUploadRequest(Context context, long id, String type, int value) {
        RadioModel favorite = SettingManager.getFavorite(context, id);
        return new ApiRequest(SettingManager.getApiUrl(context) + "favorites", true,
                "user_id", SettingManager.getUserId(context), "id", id, "type", type, "value", value,
                "name", favorite != null ? favorite.getName() : "", "path", favorite != null ? favorite.getPath() : "");
    }

    public static ApiRequest createCloudFavoritesRequest(Context context) {
        return new ApiRequest(SettingManager.getApiUrl(context) + "favorites", false,
                "user_id", SettingManager.getUserId(context));
    }
}

/*
 * Holds one station or record: id, name and path are fixed, while the media path and the upload
 * flag can change. toJson and fromJson carry id, name, path and the upload flag; the media path is
 * not written.
 */
package com.solrotro.bulgaria.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RadioModel {
  private final long id;
  private final String name;
  private final String path;
  private String mediaPath;
  private boolean isUploaded;

  public RadioModel(long id, String name, String path) {
    this.id = id;
    this.name = name;
    this.path = path;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public String getMediaPath() {
    return mediaPath;
  }

  public void setMediaPath(String mediaPath) {
    this.mediaPath = mediaPath;
  }

  public boolean isUploaded() {
    return isUploaded;
  }

  public void setUploaded(boolean isUploaded) {
    this.isUploaded = isUploaded;
  }

  public JSONObject toJson() {
    try {
      return new JSONObject().put("id", id).put("name", name).put("path", path).put("uploaded", isUploaded);
    } catch (JSONException e) {
      // The keys are literals and the values are a long, strings and a boolean, so a JSONException
      // is rethrown unchecked rather than passed to callers.
      throw new IllegalStateException(e);
    }
  }

  public static RadioModel fromJson(JSONObject json) {
    // Missing keys do not throw; the opt getters return their defaults, such as 0 for the id and
    // false for the flag.
    RadioModel model = new RadioModel(json.optLong("id"), json.optString("name"), json.optString("path"));
    model.setUploaded(json.optBoolean("uploaded"));
    return model;
  }
}

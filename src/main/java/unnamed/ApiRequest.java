/*
 * Builds a URL-encoded form body once in the constructor and sends it as a POST each time execute
 * runs, on the calling thread. The JSON reply becomes a ResultModel of RadioModel, and any failure
 * becomes null.
 */
package unnamed;

import com.solrotro.bulgaria.model.RadioModel;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** A form POST to the API, answered by JSON: "status" (200 is success), "msg" and the stations in "data". */
public class ApiRequest {
  private final String url;
  private final String form;

  /**
   * Keys and values alternate: ("a", 1, "b", "x y") gives a=1&b=x+y. Values are URL-encoded as
   * UTF-8 and keys are not; an odd last element has no value and is dropped.
   */
  public ApiRequest(String url, Object... keyValues) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i + 1 < keyValues.length; i += 2) {
      if (builder.length() > 0)
        builder.append('&');
      builder.append(keyValues[i]).append('=')
          .append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), StandardCharsets.UTF_8));
    }
    this.url = url;
    this.form = builder.toString();
  }

  /** Returns null when the server gives no readable answer. */
  public ResultModel<RadioModel> execute() {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(15000);
      // With output enabled, the connection sends this body as a POST.
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
      int code = connection.getResponseCode();
      JSONObject json;
      // From code 400 upward the error stream is read, so the server's JSON message is kept.
      try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
        json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      // The body's status is used first and the HTTP code only when it is missing: a 404 reply
      // without a status gives status 404.
      ResultModel<RadioModel> result = new ResultModel<>(json.optInt("status", code));
      result.setMessage(json.optString("msg", null));
      JSONArray data = json.optJSONArray("data");
      if (data != null) {
        ArrayList<RadioModel> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++)
          list.add(RadioModel.fromJson(data.getJSONObject(i)));
        result.setListModels(list);
      }
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}

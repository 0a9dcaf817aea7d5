/*
 * Retrofit callback that checks a popup or update endpoint. On a successful response, it
 * re-serialises the body to JSON with Gson and reads "message", "versionCode" and "isForceUpdate".
 * It stores the message as the global token and shows a non-forced update popup at most once per
 * newer version, remembering that version in the "popupview" preferences.
 */
package app.listeners2;

import android.content.SharedPreferences;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import com.google.gson.Gson;

public class PopupUpdateCallback implements Callback {
  public final MainHomeActivity activity;

  public PopupUpdateCallback(MainHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call call, Response response) {
    // Non-2xx responses and network failures both leave everything unchanged.
    if (response.isSuccessful()) {
      try {
        String json = new Gson().toJson(
            response.body());
        JSONObject jsonObject = new JSONObject(json);
        // The token is set before any version check, so it updates even when no popup follows.
        Constants.token = jsonObject.getString("message");
        // A missing key or a non-numeric versionCode throws JSONException or
        // NumberFormatException, and the empty catch silently drops the whole response.
        int i = Integer.parseInt(jsonObject.getString("versionCode"));
        String forceUpdate = jsonObject.getString("isForceUpdate");
        SharedPreferences pref = activity.getSharedPreferences("popupview", 0);
        // The popup shows only if the server version is above both the stored liveversion and the
        // app's versionCode, and the update is not forced. With stored 12, app 10, server 13 and
        // "false", it stores 13 and shows the popup. A second response with 13 then skips, because
        // 13 <= 13. A "true" flag skips without storing.
        if (i <= pref.getInt("liveversion", 0) ||
            i <= activity.versionCode ||
            forceUpdate.equals("true")) {
        } else {
          SharedPreferences.Editor edit = pref.edit();
          edit.putInt("liveversion", i);
          // commit writes synchronously, so the version is saved before the popup appears.
          edit.commit();
          loadpopup.getLoadPopup().showupdate(activity, false);
        }
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Nothing
  }
}

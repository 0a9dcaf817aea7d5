/*
 * Handles the server's what's-new response for the create screen. When the reported version is
 * above 1, it shows a dialog with the version name and the release notes. Failed requests show
 * nothing to the user.
 */
package dorralio.listeners;

import com.video.dorralio.activity.CreateMagicalVideoActivity;
import com.video.dorralio.modalclass.ResponseData;
import com.video.dorralio.modalclass.WhatsNewObject;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EffectsCallback implements Callback<ResponseData<WhatsNewObject>> {
    public final CreateMagicalVideoActivity activity;

    public EffectsCallback(CreateMagicalVideoActivity createMagicalVideoActivity) {
        this.activity = createMagicalVideoActivity;
    }

    @Override
    public void onFailure(Call<ResponseData<WhatsNewObject>> call, Throwable th) {
        th.toString();
    }

    @Override
    public void onResponse(Call<ResponseData<WhatsNewObject>> call, Response<ResponseData<WhatsNewObject>> response) {
        try {
            // A missing body or data object throws here and is caught below, so no dialog appears.
            if (1 < response.body().getData().getVersion()) {
                WhatsNewObject whatsNew = response.body().getData();
                new AlertDialog.Builder(this.activity).setTitle(whatsNew.getVersion_name())
                        .setMessage(whatsNew.getWhats_new()).setPositiveButton(android.R.string.ok, null).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

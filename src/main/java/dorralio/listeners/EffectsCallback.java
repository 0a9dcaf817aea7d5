package dorralio.listeners;

import com.video.dorralio.activity.CreateMagicalVideoActivity;
import com.video.dorralio.modalclass.ResponseData;
import com.video.dorralio.modalclass.WhatsNewObject;

import ei.z_2;

public class EffectsCallback implements ei.d_2<ResponseData<WhatsNewObject>> {
    public final CreateMagicalVideoActivity activity;

    public EffectsCallback(CreateMagicalVideoActivity createMagicalVideoActivity) {
        this.activity = createMagicalVideoActivity;
    }

    @Override
    public void onFailure(ei.b_2<ResponseData<WhatsNewObject>> call, Throwable th) {
        th.toString();
    }

    @Override
    public void onResponse(ei.b_2<ResponseData<WhatsNewObject>> call, z_2<ResponseData<WhatsNewObject>> response) {
        try {
            if (1 < response.b.getData().getVersion()) {
                response.b.getData().getWhats_new();
                // A newer version always ends here with an exception that is logged below.
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

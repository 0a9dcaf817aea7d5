package dorralio.listeners;

import com.video.dorralio.activity.CreateMagicalVideoActivity;
import com.video.dorralio.modalclass.EffectClass;

import java.util.List;

public class EffectsTypeToken extends ve.a_2<List<EffectClass>> {

    public EffectsTypeToken(CreateMagicalVideoActivity createMagicalVideoActivity) {
    }
}

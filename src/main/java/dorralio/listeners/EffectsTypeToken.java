/*
 * Subclasses Gson's TypeToken so that the full List<EffectClass> type survives erasure for
 * parsing. The activity argument is unused.
 */
package dorralio.listeners;

import com.video.dorralio.activity.CreateMagicalVideoActivity;
import com.video.dorralio.modalclass.EffectClass;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EffectsTypeToken extends TypeToken<List<EffectClass>> {

    public EffectsTypeToken(CreateMagicalVideoActivity createMagicalVideoActivity) {
    }
}

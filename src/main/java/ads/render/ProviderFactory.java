/*
 * Factory that returns a different object for each kind. Kind 0 parses the ad request's json into
 * a JSONObject, 1 wraps a map in MapBackedConfig, 2 wraps a set in EventListenerGroup, 3 wraps
 * AdOptions, and 4 wraps the extras Bundle. Any other kind returns the RequestHolder's properties.
 */
package ads.render;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderFactory implements Factory {
    public final int kind;
    public final Object dependency;

    public ProviderFactory(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                JSONObject json = null;
                try {
                    json = new JSONObject(((ContextModule) ((Supplier) this.dependency)).provideAdRequest().json);
                } catch (JSONException ignored) {
                    // an unparsable configuration yields null
                }
                return json;
            case 1:
                return new MapBackedConfig(((MapFactory) ((Supplier) this.dependency)).get());
            case 2:
                return new EventListenerGroup(((SetFactory) ((Supplier) this.dependency)).get());
            case 3:
                options.AdOptions adOptions = (options.AdOptions) ((Supplier) this.dependency).get();
                return new OptionsHolder(adOptions);
            case 4:
                // extras is read from the holder of a BundleModule, so dependency must be one for
                // kind 4.
                Bundle extras = (Bundle) ((BundleModule) ((Supplier) this.dependency)).holder.extras;
                return new BundleWrapper(extras);
            default:
                // Here dependency is cast directly to RequestHolder instead of being treated as a
                // Supplier.
                return ((RequestHolder) this.dependency).properties;
        }
    }
}

/*
 * Runs one of three jobs, chosen by kind, when called. Kind 0 looks up a request's JSON config in
 * a cache, kind 1 returns a payload around a new empty JSON object, and any other kind wraps the
 * JSON held by a JsonHolder.
 */
package ads.render;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ConfigLoadTask implements Callable {
    public final int kind;
    public final Object payload;

    public ConfigLoadTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Kind also fixes payload's type: ConfigTask for 0, unused for 1, JsonHolder otherwise.
        switch (this.kind) {
            case 0:
                ConfigTask task = (ConfigTask) this.payload;
                RequestKey key = task.requestKey;
                ConfigCache cache = task.cache;
                String name = key.name;
                String tag = task.tag;
                Objects.requireNonNull(cache);
                AdFlag lookupFlag = AdFlags.CONFIG_LOOKUP;
                adsettings.SettingsRegistry registry = adsettings.SettingsRegistry.INSTANCE;
                // With the lookup flag off, or a null name or tag, the result carries no config.
                boolean booleanValue = (Boolean) registry.flagValues.read(lookupFlag);
                JSONObject config = null;
                if (booleanValue && name != null && tag != null) {
                    if (!cache.loaded) {
                        // The cache is loaded on first use only.
                        cache.load();
                    }
                    Map map = (Map) cache.entries.get(tag);
                    if (map != null) {
                        config = (JSONObject) map.get(name);
                        if (config == null) {
                            // When the name has no entry, an alias resolved from the name and tag
                            // is tried once.
                            String alias = adconfig.AliasResolver.resolve(cache.aliases, name, tag);
                            if (alias != null) {
                                config = (JSONObject) map.get(alias);
                            }
                        }
                    }
                }
                AdFlag defaultsFlag = AdFlags.CONFIG_DEFAULTS;
                // Defaults are included only when the defaults flag is on, independently of
                // whether the lookup found a config.
                return new ConfigResult(config, ((Boolean) registry.flagValues.read(defaultsFlag)).booleanValue() ? cache.defaults : null);
            case 1:
                JSONObject json = new JSONObject();
                JsonPayload emptyPayload = new JsonPayload(json, 0);
                return emptyPayload;
            default:
                JsonPayload holderPayload = new JsonPayload(((JsonHolder) this.payload).json, 1);
                return holderPayload;
        }
    }
}

/*
 * Lets any implementer apply its changes to a raw Map.
 */
package ads.render;

import java.util.Map;

public interface MapUpdater {
    void apply(Map map);
}

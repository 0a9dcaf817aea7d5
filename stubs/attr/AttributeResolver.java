// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package attr;

import android.content.Context;
import android.util.TypedValue;

public class AttributeResolver {
    public static TypedValue resolve(Context context, int attr) { return null; }

    public static TypedValue resolveOrThrow(Context context, int attr, String name) { return null; }
}

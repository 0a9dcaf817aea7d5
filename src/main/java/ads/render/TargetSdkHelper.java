/*
 * Reads a Context's target SDK level as a string through the VersionComponent.Extractor interface
 * and adds small static arithmetic, string-building and logging helpers.
 */
package ads.render;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import version.VersionComponent;

public final class TargetSdkHelper implements VersionComponent.Extractor
{
    public static final TargetSdkHelper INSTANCE;
    
    static {
        INSTANCE = new TargetSdkHelper();
    }
    
    @Override
    public String getTargetSdk(final Object o) {
        final String s = "";
        final ApplicationInfo applicationInfo = ((Context)o).getApplicationInfo();
        String value = s;
        if (applicationInfo != null) {
            value = String.valueOf(applicationInfo.targetSdkVersion);
        }
        return value;
    }

    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    public static int multiplyDivideAdd(int n, int n2, int n3, int n4) {
        // Uses integer arithmetic with truncating division before the add: (7, 3, 2, 1) gives 21 /
        // 2 = 10, then 11.
        return n * n2 / n3 + n4;
    }

    public static String concat(String str, Object obj) {
        return (str + obj).toString();
    }

    public static String appendAndBuild(StringBuilder sb, int n, String str) {
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    public static void logWarning(final String str, final int i, final String str2) {
        // Logs str followed by i under the tag str2.
        Log.w(str2, str + i);
    }
}

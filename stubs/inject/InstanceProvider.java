// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package inject;

/**
 * Every method here has a default body that does nothing or returns null or zero.
 */
public interface InstanceProvider {
    default void applyDisplay(video.DisplayEvent a0) {  }
    default void dispatch(java.lang.Object a0) {  }
    default client.AdapterResult fetchResult() { return null; }
    default java.lang.Object get() { return null; }
    default android.content.Context getContext() { return null; }
    default int getCount() { return 0; }
    default long getDuration(int a0) { return 0; }
    default measurement.StatusLogger getHolder() { return null; }
    default int getIndex(long a0) { return 0; }
    default java.util.List getList(long a0) { return null; }
    default measurement.TaskManager getManager() { return null; }
    default net.NetworkUtil getNetworkUtil() { return null; }
    default timing.TimeSource getProvider() { return null; }
    default void logError(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) {  }
    default void release() {  }
    default void sendTelemetry(java.lang.Object a0, java.lang.Object a1) {  }
}

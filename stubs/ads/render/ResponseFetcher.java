// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ResponseFetcher {
    public java.util.concurrent.BlockingQueue responseQueue;
    public long startTime;

    public ResponseFetcher(android.content.Context context, int kind, String first, String second, RequestTracker tracker) {
    }

    public static com.google.android.gms.internal.ads.zzfpm defaultResponse() { return null; }

    public void logEvent(int event, long startTime, Exception error) {
    }
}

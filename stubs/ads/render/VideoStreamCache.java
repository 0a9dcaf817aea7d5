// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class VideoStreamCache {
    public ads.render.VideoStreamCache.HostRef hostRef;
    public VideoStreamCache() {}
    public VideoStreamCache(Object a0) {}
    public boolean cacheUrl(java.lang.String a0) { return false; }
    public void release() {  }
    public <T> T reportCacheError(Object a0, Object a1, Object a2, Object a3) { return null; }
    public static class HostRef {
        public <T> T get() { return null; }
    }
}

/*
 * Video cache that caches nothing. cacheUrl still registers itself with the host under the URL's
 * cache key, then logs, reports an error and always returns false; release does nothing.
 */
package ads.render;

public final class NoopVideoCache extends VideoStreamCache {
    @Override // ads.render.VideoStreamCache
    public final void release() {
    }

    public NoopVideoCache(VideoHost host) {
        super(host);
    }

    @Override // ads.render.VideoStreamCache
    public final boolean cacheUrl(String url) {
        String cacheKey = CacheKeys.forUrl(url);
        // The host is held through hostRef and may be gone; registration is skipped then, and also
        // when the URL gives no key.
        VideoHost host = (VideoHost) hostRef.get();
        if (host != null && cacheKey != null) {
            host.registerCache(cacheKey, this);
        }
        AdLog.debug("VideoStreamNoopCache is doing nothing.");
        reportCacheError(url, cacheKey, "noop", "Noop cache is a noop.");
        return false;
    }
}

// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public interface ExtractorSetFactory {
    StreamExtractor[] createExtractors(android.net.Uri uri, java.util.Map<String, java.util.List<String>> map);
}

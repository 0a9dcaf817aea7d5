// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package version;

public class VersionComponent {
    public interface Extractor {
        default String getTargetSdk(Object a0) { return null; }
    }
}

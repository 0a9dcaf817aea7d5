// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package imageformat;

public class FormatType {
    public FormatType(String name, String extension) {
    }
}

// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ConfigFlags {
    public static Object ATTACH_REQUEST_SOURCE;
    public static Object EXTRACTION_PATTERN;
    public static Object OMID_ERROR_REPORTING;
}

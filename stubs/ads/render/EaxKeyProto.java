// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxKeyProto {
    public <T> T getVersion(Object... a) { return null; }
    public <T> T getKeyValue(Object... a) { return null; }
    public <T> T getParams(Object... a) { return null; }
    public static <T> T parseFrom(Object... a) { return null; }
}

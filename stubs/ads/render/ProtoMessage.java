// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ProtoMessage {
    public java.lang.Object dynamicMethod(int a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static <T> T registerDefaultInstance(Object a0, Object a1) { return null; }
}

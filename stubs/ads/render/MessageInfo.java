// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MessageInfo {
    public MessageInfo() {}
    public MessageInfo(Object a0, Object a1, Object a2) {}
}

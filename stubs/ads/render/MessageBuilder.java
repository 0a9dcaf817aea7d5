// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class MessageBuilder {
    public Object instance;
    public MessageBuilder() {}
    public MessageBuilder(Object a0) {}
    public <T> T ensureMutable() { return null; }
}

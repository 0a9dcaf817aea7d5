// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class Value {
    public static Value TRUE;
    public static Value FALSE;

    public String asString() { return null; }

    public Boolean asBoolean() { return null; }
}

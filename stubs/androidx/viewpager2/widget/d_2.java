// Stand-in for an R8-renamed class (d_2) named in androidx.viewpager2.widget; only members ads/render uses.
package androidx.viewpager2.widget;

public class d_2 {
    public static Object c;
}

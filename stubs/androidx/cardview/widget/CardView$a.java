// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package androidx.cardview.widget;

// CardView's R8-renamed CardViewDelegate (package-private in the served CardView), as CardHelper names it.
public class CardView$a implements cards.CardDelegate {
    public android.graphics.drawable.Drawable a;
    public CardView this$0;

    public boolean a() { return false; }

    public void b(int left, int top, int right, int bottom) {
    }
}

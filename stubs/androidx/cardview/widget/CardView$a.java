// Stand-in for CardView's R8-named card delegate (CardViewDelegate, package-private in the served CardView), as ads/render CardHelper names it; only members it uses.
package androidx.cardview.widget;

public class CardView$a implements cards.CardDelegate {
    public android.graphics.drawable.Drawable a;
    public CardView this$0;

    public boolean a() { return false; }

    public void b(int left, int top, int right, int bottom) {
    }
}

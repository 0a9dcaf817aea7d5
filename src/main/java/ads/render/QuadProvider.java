/*
 * Factory that, on every get, pulls one value from each of its four providers in order, first to
 * fourth, casts each to its part type and combines them into a new QuadResult. A provider that
 * returns the wrong type fails with ClassCastException.
 */
package ads.render;

public final class QuadProvider implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    public QuadProvider(Provider first, Provider second, Provider third, Provider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // ads.render.Factory
    public final QuadResult get() {
        RegexFilter filter = (RegexFilter) this.first.get();
        QuadPartTwo partTwo = (QuadPartTwo) this.second.get();
        QuadPartThree partThree = (QuadPartThree) this.third.get();
        QuadPartFour partFour = (QuadPartFour) this.fourth.get();
        return new QuadResult(filter, partTwo, partThree, partFour);
    }
}

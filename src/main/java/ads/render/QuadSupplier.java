/*
 * Factory that calls its four providers first to fourth on each get, casts each result to its part
 * type and wraps them in a new QuadSupply.
 */
package ads.render;

public final class QuadSupplier implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    public QuadSupplier(Provider first, Provider second, Provider third, Provider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // ads.render.Factory
    public final QuadSupply get() {
        return new QuadSupply((SupplyPartOne) first.get(), (SupplyPartTwo) second.get(), (SupplyPartThree) third.get(), (SupplyPartFour) fourth.get());
    }
}

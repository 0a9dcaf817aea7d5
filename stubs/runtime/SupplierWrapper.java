// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class SupplierWrapper implements ValueSupplier {
    public SupplierWrapper(ValueSupplier delegate) {
    }
}

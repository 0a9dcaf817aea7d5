// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package runtime;

public class SerializableSupplierWrapper implements ValueSupplier, java.io.Serializable {
    public SerializableSupplierWrapper(ValueSupplier delegate) {
    }
}

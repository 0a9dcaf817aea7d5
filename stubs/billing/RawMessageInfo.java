// Stands in for Play Billing's internal copy of protobuf-lite: RawMessageInfo, a message's field layout
// (default instance, encoded info string, field objects); only the constructor is called.
package billing;

public final class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

package ads.render;

public interface ResultCallback {
    void deliver(Object value, DeliveryResult result);
}

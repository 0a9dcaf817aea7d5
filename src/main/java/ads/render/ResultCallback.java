/*
 * Callback with no-op defaults for delivery, success and failure notifications.
 */
package ads.render;

public interface ResultCallback {
    default void deliver(Object value, DeliveryResult result) {}

    default void onSuccess(Object value) {}

    default void onFailure(Throwable t) {}
}

/*
 * Callback that the ad managers invoke to hand control back once an ad step ends.
 */
package app.ads;

public interface AdDismissListener {
    void onComplete(String message);
}

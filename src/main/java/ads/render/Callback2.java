/*
 * Declares a no-argument completion callback that implementations supply as onComplete.
 */
package ads.render;

public interface Callback2
{
    void onComplete();
}

/*
 * Declares a pair of start and stop operations with no arguments or results.
 */
package ads.render;

public interface Lifecycle {

    void start();

    void stop();
}

/*
 * Shared validator that accepts exactly 0 through 3; for example, 2 passes while -1 and 4 fail.
 */
package ads.render;

public final class StatusCodeFilter implements IntValidator {
    public static final IntValidator INSTANCE = new StatusCodeFilter();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}

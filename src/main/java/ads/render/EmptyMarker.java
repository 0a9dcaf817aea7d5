/*
 * Interface without members; it only tags implementing types.
 */
package ads.render;

public interface EmptyMarker {}

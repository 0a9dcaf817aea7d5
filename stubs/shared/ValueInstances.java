// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package shared;

public class ValueInstances {
    public static parser.KeyframeValueParser POINT_PARSER;
}

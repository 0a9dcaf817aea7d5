// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package format;

public class KeyframeParseException extends Exception {
}

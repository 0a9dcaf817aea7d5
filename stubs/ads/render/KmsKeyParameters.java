// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class KmsKeyParameters {
    public KmsKeyParameters(String keyUri) {
    }

    public String getKeyUri() { return null; }
}

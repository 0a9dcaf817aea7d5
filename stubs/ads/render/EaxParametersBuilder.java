// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class EaxParametersBuilder {
    public Object variant;

    public void setKeySizeBytes(int size) {
    }

    public void setIvSizeBytes(int size) {
    }

    public void setDefaultTagSize() {
    }

    public EaxParameters build() { return null; }
}

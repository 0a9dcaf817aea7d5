// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurement;

public interface IdentityCall {
    Object call();
}

// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package nativeloader;

public interface LibraryLoaderDelegate {
    boolean loadLibrary(String name, int loadFlags);
}

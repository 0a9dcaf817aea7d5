// Stands in for firebase-crashlytics' internal NativeSessionFileProvider (the native crash files of
// one session), as the copy in crashlytics/nativesession names it; none of its members is called.
package crashlytics.nativesession;

public interface NativeSession {
}

// Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7, which
// uCrop 2.2.0 is built on; it is left out of this AndroidX build). It only lets uCrop's
// UCropActivity, which extends it, be named when the app builds uCrop's start intent; the crop
// screen itself does not run here, and its result comes back through onActivityResult.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}

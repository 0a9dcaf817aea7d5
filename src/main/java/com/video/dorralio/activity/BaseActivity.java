/*
 * Activity subclass with a public static instance slot and two empty hooks, performInit and
 * onAdDismissed, for subclasses to override.
 */
package com.video.dorralio.activity;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    public static BaseActivity instance;
    public void performInit(){

    }
    public void onAdDismissed() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

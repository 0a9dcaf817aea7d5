// Stand-in for an R8-renamed Play Billing runnable (o0_2); only members ads/render uses.
package com.android.billingclient.api;

public class o0_2 implements java.lang.Runnable {
    public o0_2() {}
    public o0_2(Object a0, Object a1, Object a2) {}
    public void run() {  }
}

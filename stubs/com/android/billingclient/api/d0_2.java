// Stand-in for an R8-renamed Play Billing runnable (d0_2); only members ads/render uses.
package com.android.billingclient.api;

public class d0_2 {
}

// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package com.android.billingclient.api;

public class c_2 {
}

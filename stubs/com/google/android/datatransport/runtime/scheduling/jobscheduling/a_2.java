// Stand-in for datatransport's AutoValue SchedulerConfig under its R8 name a_2; only members ads/render uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class a_2 {
    public a_2() {}
    public a_2(Object a0, Object a1) {}
}

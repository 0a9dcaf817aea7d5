// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package work;

public class ResultTasks {
    public static <T> T forValue(Object value) { return null; }
}

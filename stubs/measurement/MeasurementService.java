// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package measurement;

public class MeasurementService {
    public static measurement.MeasurementService.GetManager getManager() { return null; }
    public static <T> T verifyState() { return null; }
    public static class GetManager {
        public static <T> T pause() { return null; }
        public static <T> T resume() { return null; }
    }
}

// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package telemetry;

public class TelemetryServiceProxy extends binder.BaseProxy {
}

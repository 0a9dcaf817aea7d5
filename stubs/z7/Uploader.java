// Stand-in for DataTransport's Uploader (com.google.android.datatransport ... jobscheduling.Uploader),
// under the name app/listeners2/ActivityResultHandler gives it; only the store it resets (private in
// the served class).
package z7;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public ClientHealthMetricsStore clientHealthMetricsStore;
}

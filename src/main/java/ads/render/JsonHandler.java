package ads.render;

import org.json.JSONObject;

public final class JsonHandler implements JsonListener {
    /**
     * A null payload passes the cast. Any other non-JSONObject throws ClassCastException.
     */
    @Override
    public final void onJsonReceived(Object obj) {
        // The payload is only checked to be a JSON object.
        JSONObject json = (JSONObject) obj;
    }
}

package app.tracker.state;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads back a TrackedActivity that save() wrote. */
public final class TrackedActivityJson {
    /** A missing key throws JSONException. */
    public static TrackedActivity fromJson(JSONObject json) throws JSONException {
        return new TrackedActivity(json.getString("id"), json.getString("name"),
                json.getLong("accumulatedMs"), json.getInt("tileColorArgb"));
    }
}

package C;

import app.tracker.state.TrackedActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads back a TrackedActivity that save() wrote. */
public final class a_2 {
    /** A missing key throws JSONException. */
    public static TrackedActivity x(JSONObject json) throws JSONException {
        return new TrackedActivity(json.getString("id"), json.getString("name"),
                json.getLong("accumulatedMs"), json.getInt("tileColorArgb"));
    }
}

package C0;

import android.content.Context;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Holds the app's private SharedPreferences, or a read-only view of a state flow, in a. */
public final class c_2 {
    public final Object a;

    public c_2(Context context, int kind) {
        a = context.getSharedPreferences("activity_tracker", Context.MODE_PRIVATE);
    }

    public c_2(MutableStateFlow state) {
        a = FlowKt.asStateFlow(state);
    }
}

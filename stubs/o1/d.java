package o1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in for kotlinx's MutableStateFlow, holding the real one. */
public final class d {
    public final MutableStateFlow flow;

    public d(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    /** The value. */
    public final Object c() {
        return flow.getValue();
    }

    /**
     * Sets update: always when expect is null; when expect is the NULL surrogate, only while the
     * value is null; else only while the value equals expect. True when it set.
     */
    public final boolean e(Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect == p1.b_2.a ? null : expect, update);
    }
}

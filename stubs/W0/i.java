package W0;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Kotlin's CoroutineContext, holding the real one. */
public class i {
    public final CoroutineContext context;

    public i(CoroutineContext context) {
        this.context = context;
    }

    /** plus. */
    public final i f(i other) {
        return new i(context.plus(other.context));
    }
}

package W0;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for Kotlin's EmptyCoroutineContext. */
public final class j_2 {
    public static final i a = new i(EmptyCoroutineContext.INSTANCE);
}

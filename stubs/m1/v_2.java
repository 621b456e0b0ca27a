package m1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Stand-in for kotlinx's launch with default arguments, handing on to kotlinx-coroutines. */
public final class v_2 {
    /** Starts block in scope; bit 1 of defaults leaves out context. */
    public static a0_2 h(CoroutineScope scope, W0.i context, Function2 block, int defaults) {
        return new a0_2(BuildersKt.launch(scope,
                (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context.context,
                CoroutineStart.DEFAULT, block));
    }
}

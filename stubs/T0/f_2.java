package T0;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/** Stand-in for Kotlin's collection and range helpers, handing on to kotlin-stdlib. */
public final class f_2 {
    /** An immutable one-element list. */
    public static List s(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** value coerced into [min, max]. */
    public static float i(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}

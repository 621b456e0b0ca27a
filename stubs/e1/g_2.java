package e1;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's Intrinsics, handing on to kotlin-stdlib. */
public final class g_2 {
    /** Null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}

package U0;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's List.first(), handing on to kotlin-stdlib. */
public final class e_2 {
    /** The first element; NoSuchElementException when empty. */
    public static Object K(List list) {
        return CollectionsKt.first(list);
    }
}

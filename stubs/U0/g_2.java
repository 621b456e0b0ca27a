package U0;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's collectionSizeOrDefault, handing on to kotlin-stdlib. */
public final class g_2 {
    /** The size of a Collection, else 10. */
    public static int J(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}

package m1;

/** Stand-in for kotlinx's Dispatchers. */
public final class B_2 {
    /** Dispatchers.Default. */
    public static final s1.e_2 a = new s1.e_2();
}

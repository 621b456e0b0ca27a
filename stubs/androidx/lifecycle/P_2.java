package androidx.lifecycle;

/** Stand-in for androidx's ViewModel scope lock. */
public final class P_2 {
    public static final Object d = new Object();
}

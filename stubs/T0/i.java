package T0;

/** Stand-in for Kotlin's Unit. */
public final class i {
    public static final i a = new i();
}

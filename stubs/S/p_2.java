package S;

/** Stand-in for kotlinx.coroutines' Symbol: a named marker value. */
public final class p_2 {
    public final String name;

    public p_2(String name) {
        this.name = name;
    }
}

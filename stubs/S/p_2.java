package S;

/** Stand-in for kotlinx.coroutines' Symbol: a marker value. */
public final class p_2 {
}

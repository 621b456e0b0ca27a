package d1;

/** Stand-in for Kotlin's Function1. */
public interface l_2 {
    Object h(Object it);
}

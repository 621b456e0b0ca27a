package p1;

import S.p_2;

/** Stand-in for kotlinx.coroutines' NULL surrogate: as an expected value it means "expect null". */
public final class b_2 {
    public static final p_2 a = new p_2();
}

package q1;

import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx's main dispatcher loader. */
public final class m_2 {
    public static final m_2 a = new m_2();

    /** Dispatchers.Main.immediate. */
    public final W0.i f = new W0.i(Dispatchers.getMain().getImmediate());
}

package s1;

import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx's default dispatcher (Dispatchers.Default). */
public final class e_2 extends W0.i {
    public e_2() {
        super(Dispatchers.getDefault());
    }
}

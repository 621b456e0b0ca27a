package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx's ViewModelStore: ViewModels by key. */
public final class Y_2 {
    public final HashMap<String, a_2> map = new HashMap<>();

    /** Clears each ViewModel, then forgets them. */
    public final void clear() {
        for (a_2 model : map.values()) {
            model.clear();
        }
        map.clear();
    }
}

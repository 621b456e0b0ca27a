package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx's ViewModelStore: ViewModels by key. */
public final class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final ViewModel get(String key) {
        return map.get(key);
    }

    final void put(String key, ViewModel model) {
        map.put(key, model);
    }

    /** Clears each ViewModel, then forgets them. */
    public final void clear() {
        for (ViewModel model : map.values()) {
            model.clear();
        }
        map.clear();
    }
}

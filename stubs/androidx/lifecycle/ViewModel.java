package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx's ViewModel: keeps closeables by key; clearing closes them, then calls onCleared(). */
public class ViewModel {
    private final HashMap<String, AutoCloseable> closeables = new HashMap<>();

    /** The closeable kept under key, or null. */
    @SuppressWarnings("unchecked")
    public final <T extends AutoCloseable> T getCloseable(String key) {
        synchronized (closeables) {
            return (T) closeables.get(key);
        }
    }

    public final void addCloseable(String key, AutoCloseable closeable) {
        synchronized (closeables) {
            closeables.put(key, closeable);
        }
    }

    protected void onCleared() {
    }

    /** Closes every closeable, then calls onCleared(). */
    final void clear() {
        synchronized (closeables) {
            for (AutoCloseable closeable : closeables.values()) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        onCleared();
    }
}

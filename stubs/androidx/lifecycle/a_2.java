package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for androidx's ViewModel: keeps closeables by key; clearing closes them, then calls d(). */
public class a_2 {
    private final HashMap<String, AutoCloseable> closeables = new HashMap<>();

    /** The closeable kept under key, or null. */
    public final AutoCloseable c(String key) {
        synchronized (closeables) {
            return closeables.get(key);
        }
    }

    /** Keeps closeable under key. */
    public final void a(String key, AutoCloseable closeable) {
        synchronized (closeables) {
            closeables.put(key, closeable);
        }
    }

    /** onCleared. */
    public void d() {
    }

    /** Closes every closeable, then calls d(). */
    public final void clear() {
        synchronized (closeables) {
            for (AutoCloseable closeable : closeables.values()) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        d();
    }
}

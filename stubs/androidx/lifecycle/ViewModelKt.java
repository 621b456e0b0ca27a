package androidx.lifecycle;

/** Stand-in for androidx's ViewModel.kt: the lock around a ViewModel's coroutine scope. */
public final class ViewModelKt {
    public static final Object VIEW_MODEL_SCOPE_LOCK = new Object();
}

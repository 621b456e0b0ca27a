package androidx.lifecycle;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function0;

/** Stand-in for androidx's ViewModelLazy: the store's ViewModel of a class, made by the factory the first time. */
public final class ViewModelLazy {
    private final Class<?> type;
    private final Function0 storeProducer;
    private final Function0 factoryProducer;
    private final Function0 extrasProducer;
    private ViewModel cached;

    public ViewModelLazy(Class<?> type, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.type = type;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @SuppressWarnings("unchecked")
    public Object getValue() {
        if (cached == null) {
            ViewModelStore store = (ViewModelStore) storeProducer.invoke();
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
            ViewModel model = store.get(key);
            if (model == null) {
                model = ((BiFunction<Class<?>, Object, ViewModel>) factoryProducer.invoke()).apply(type, extrasProducer.invoke());
                store.put(key, model);
            }
            cached = model;
        }
        return cached;
    }
}

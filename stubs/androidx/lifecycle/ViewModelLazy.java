package androidx.lifecycle;

import java.util.function.BiFunction;

/** Stand-in for androidx's ViewModelLazy: the store's ViewModel of a class, made by the factory the first time. */
public final class ViewModelLazy {
    private final Class<?> type;
    private final d1.a_2 storeProducer;
    private final d1.a_2 factoryProducer;
    private final d1.a_2 extrasProducer;
    private a_2 cached;

    public ViewModelLazy(Class<?> type, d1.a_2 storeProducer, d1.a_2 factoryProducer, d1.a_2 extrasProducer) {
        this.type = type;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @SuppressWarnings("unchecked")
    public Object getValue() {
        if (cached == null) {
            Y_2 store = (Y_2) storeProducer.a();
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
            a_2 model = store.map.get(key);
            if (model == null) {
                model = ((BiFunction<Class<?>, Object, a_2>) factoryProducer.a()).apply(type, extrasProducer.a());
                store.map.put(key, model);
            }
            cached = model;
        }
        return cached;
    }
}

package androidx.lifecycle;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function0;

/** Stand-in for androidx's ViewModelLazy: the store's ViewModel of a class, made by the factory the first time. */
public final class ViewModelLazy {
    private final Class<?> type;
    private final Function0 storeProducer;
    private final Function0 factoryProducer;
    private final Function0 extrasProducer;
    private a_2 cached;

    public ViewModelLazy(Class<?> type, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.type = type;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @SuppressWarnings("unchecked")
    public Object getValue() {
        if (cached == null) {
            Y_2 store = (Y_2) storeProducer.invoke();
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getCanonicalName();
            a_2 model = store.map.get(key);
            if (model == null) {
                model = ((BiFunction<Class<?>, Object, a_2>) factoryProducer.invoke()).apply(type, extrasProducer.invoke());
                store.map.put(key, model);
            }
            cached = model;
        }
        return cached;
    }
}

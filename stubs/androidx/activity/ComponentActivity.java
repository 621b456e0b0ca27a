package androidx.activity;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.a_2;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function0;

/** Stand-in for androidx's ComponentActivity: an Activity that keeps a ViewModelStore. */
public class ComponentActivity extends Activity {
    private final Y_2 store = new Y_2();

    /** Gives this activity's ViewModelStore. */
    public final Function0 q = () -> store;

    /** The default factory: builds a ViewModel through its (Application) constructor. */
    public Object c() {
        return (BiFunction<Class<?>, Object, a_2>) (type, extras) -> {
            try {
                return (a_2) type.getConstructor(Application.class).newInstance(extras);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        };
    }

    /** The default creation extras: the application. */
    public Object a() {
        return getApplication();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            store.clear();
        }
    }
}

package androidx.activity;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.function.BiFunction;

/** Stand-in for androidx's ComponentActivity: an Activity that keeps a ViewModelStore. */
public class ComponentActivity extends Activity {
    private final ViewModelStore store = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return store;
    }

    /** The default factory: builds a ViewModel through its (Application) constructor. */
    public Object getDefaultViewModelProviderFactory() {
        return (BiFunction<Class<?>, Object, ViewModel>) (type, extras) -> {
            try {
                return (ViewModel) type.getConstructor(Application.class).newInstance(extras);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        };
    }

    /** The default creation extras: the application. */
    public Object getDefaultViewModelCreationExtras() {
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

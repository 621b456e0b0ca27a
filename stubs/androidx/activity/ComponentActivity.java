/*
 * Keeps a ViewModelStore, cleared on destroy unless configuration is changing.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

/** Stand-in for androidx's ComponentActivity: an Activity that keeps a ViewModelStore. */
public class ComponentActivity extends Activity {
    private final ViewModelStore store = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return store;
    }

    /** The default factory: builds a ViewModel through its (Application) constructor. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> type, CreationExtras extras) {
                try {
                    // Only an (Application) constructor works here; androidx's default factory
                    // also builds no-argument ViewModels.
                    return type.getConstructor(Application.class)
                            .newInstance(extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /** The default creation extras: the application. */
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        return extras;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            store.clear();
        }
    }
}

/*
 * Hosts the single screen: a tile list fed by ActivityTrackerViewModel and an Add button that
 * opens a name dialog. onCreate wires the adapter's three callbacks to MainActivityCallback
 * instances. It then launches a coroutine on a scope the activity owns, and that coroutine pushes
 * each emitted UiState's items into the adapter. onDestroy closes that scope, which ends the
 * collection.
 */
package com.tepmex.chesswatch;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.state.ActivityAdapter;
import app.tracker.state.ActivityDialogListener;
import app.tracker.state.ActivityLazyInitializer;
import app.tracker.state.ActivityTrackerViewModel;
import app.tracker.state.MainActivityCallback;
import app.tracker.state.UiState;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/** The one screen: a tile per tracked activity and an Add button. */
public final class MainActivity extends ComponentActivity {
    /**
     * ViewModelLazy takes store, factory and extras producers in that order, so the three
     * initializers fill those roles. The model is fetched only on the first getValue.
     */
    private final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ActivityTrackerViewModel.class),
            new ActivityLazyInitializer(this, 0), new ActivityLazyInitializer(this, 1),
            new ActivityLazyInitializer(this, 2));
    /**
     * Set in onCreate; onDestroy relies on it already being set.
     */
    private CloseableCoroutineScope scope;

    public final ActivityTrackerViewModel getViewModel() {
        return (ActivityTrackerViewModel) viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityAdapter adapter = new ActivityAdapter(new MainActivityCallback(this, 0),
                new MainActivityCallback(this, 1), new MainActivityCallback(this, 2));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        // Each click builds a fresh input field and dialog. Cancel has no listener, so it only
        // dismisses.
        findViewById(R.id.add).setOnClickListener(view -> {
            TextInputEditText input = new TextInputEditText(this);
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.add_title)
                    .setView(input)
                    .setPositiveButton(R.string.add, new ActivityDialogListener(input, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().show();
        });
        // Hands each state's items to the adapter while the activity lives.
        StateFlow state = getViewModel().stateStore;
        FlowCollector collector = (value, continuation) -> {
            adapter.setItems(((UiState) value).items);
            return Unit.INSTANCE;
        };
        // Main.immediate runs the collector on the main thread without re-dispatching when it is
        // already there, and the SupervisorJob stops one failing child from cancelling the scope.
        scope = new CloseableCoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)));
        // A StateFlow emits its current value first and never completes, so this runs until the
        // scope is closed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (receiver, continuation) ->
                state.collect(collector, continuation));
    }

    @Override
    protected void onDestroy() {
        // Cancels the collector, so later state changes no longer reach the adapter.
        scope.close();
        super.onDestroy();
    }
}

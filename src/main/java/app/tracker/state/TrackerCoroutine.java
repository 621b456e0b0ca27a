package app.tracker.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The ViewModel's ticker: every second sets the state's nowMs to the clock, until cancelled. */
public final class TrackerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityTrackerViewModel viewModel;

    public TrackerCoroutine(ActivityTrackerViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TrackerCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TrackerCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs on start and on each resume after the delay; a cancelled delay throws here.
        ResultKt.throwOnFailure(result);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        do {
            MutableStateFlow state = viewModel.state;
            Object current;
            // Flag 5 keeps items and segmentStartMs and takes the new nowMs.
            do {
                current = state.getValue();
            } while (!state.compareAndSet(current, UiState.copy((UiState) current, null, 0L, System.currentTimeMillis(), 5)));
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }
}

package app.tracker.state;

import com.tepmex.chesswatch.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lambda trả về một giá trị lấy từ MainActivity, chọn theo kind. */
public final class ActivityLazyInitializer extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityLazyInitializer(final MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind picks the value: 0 returns the activity's ViewModelStore, 1 its default factory,
        // anything else its default creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}

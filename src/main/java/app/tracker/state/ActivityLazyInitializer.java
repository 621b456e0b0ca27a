package app.tracker.state;

import androidx.lifecycle.Y_2;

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
        // kind picks the value: 0 returns activity.q.a() as Y_2, 1 returns activity.c(), anything
        // else activity.a().
        switch (this.kind) {
            case 0:
                return (Y_2) this.activity.q.invoke();
            case 1:
                return this.activity.c();
            default:
                return this.activity.a();
        }
    }
}

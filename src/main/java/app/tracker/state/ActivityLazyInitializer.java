package app.tracker.state;

import androidx.lifecycle.Y_2;

import com.tepmex.chesswatch.MainActivity;

/** Lambda trả về một giá trị lấy từ MainActivity, chọn theo kind. */
public final class ActivityLazyInitializer extends e1.h implements d1.a_2 {
    public final MainActivity activity;
    public final int kind;

    public ActivityLazyInitializer(final MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // d1.a_2
    public final Object a() {
        // kind picks the value: 0 returns activity.q.a() as Y_2, 1 returns activity.c(), anything
        // else activity.a().
        switch (this.kind) {
            case 0:
                return (Y_2) this.activity.q.a();
            case 1:
                return this.activity.c();
            default:
                return this.activity.a();
        }
    }
}

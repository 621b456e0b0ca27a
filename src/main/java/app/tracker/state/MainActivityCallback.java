/*
 * Function1 whose behaviour depends on kind. Kind 0 selects the given id in the MainActivity's
 * ViewModel. Kind 1 asks for confirmation before deleting an id. Any other kind returns the live
 * accumulated milliseconds of a TrackedActivity.
 */
package app.tracker.state;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tepmex.chesswatch.MainActivity;
import com.tepmex.chesswatch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Bốn callback làm việc với ViewModel của MainActivity, chọn theo kind. */
public final class MainActivityCallback implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String id = (String) it;
                Intrinsics.checkNotNullParameter(id, "it");
                activity.getViewModel().selectActivity(id);
                return unit;
            case 1:
                String id2 = (String) it;
                Intrinsics.checkNotNullParameter(id2, "id");
                // The idle item never gets a delete dialog.
                if (id2.equals("idle")) {
                    return unit;
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.delete_title);
                    builder.setMessage(R.string.delete_message);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    // The positive button uses the kind-1 ActivityDialogListener, which does the
                    // removal and saves; cancel only dismisses the dialog.
                    ActivityDialogListener listener = new ActivityDialogListener(activity, id2);
                    builder.setPositiveButton(R.string.delete, listener);
                    builder.create().show();
                    return unit;
                }
            case 2:
                TrackedActivity item = (TrackedActivity) it;
                Intrinsics.checkNotNullParameter(item, "it");
                // Kind 2 and every other kind run the same code; the result is a boxed Long.
                return activity.getViewModel().accumulatedMsOf(item);
            default:
                TrackedActivity item2 = (TrackedActivity) it;
                Intrinsics.checkNotNullParameter(item2, "it");
                return activity.getViewModel().accumulatedMsOf(item2);
        }
    }
}

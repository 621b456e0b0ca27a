package y0;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for Material's MaterialAlertDialogBuilder, handing on to android.app.AlertDialog.Builder. */
public final class b_2 {
    public final g.b_2 b;

    public b_2(Context context) {
        b = new g.b_2(context);
    }

    /** Creates the dialog from the params in b. */
    public AlertDialog b() {
        return new AlertDialog.Builder(b.a)
                .setTitle(b.d)
                .setMessage(b.f)
                .setView(b.o)
                .setPositiveButton(b.g, b.h)
                .setNegativeButton(b.i, null)
                .create();
    }
}

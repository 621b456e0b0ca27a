package e0;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder: holds one row's view. */
public class l0 {
    /** The row's view. */
    public final View a;

    public l0(View a) {
        this.a = a;
    }
}

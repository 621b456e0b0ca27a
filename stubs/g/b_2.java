package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for AlertController.AlertParams: what an alert dialog shows. */
public final class b_2 {
    public final Context a;
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** Positive button's text and listener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Negative button's text. */
    public CharSequence i;
    /** The dialog's view. */
    public View o;

    public b_2(Context a) {
        this.a = a;
    }
}

package D0;

import android.view.View;
import android.widget.TextView;

import com.tepmex.chesswatch.R;

/** The tile's view binding. */
public final class h {
    /** The root MaterialCardView. */
    public final View a;
    /** The name. */
    public final TextView b;
    /** The shown time. */
    public final TextView c;

    public h(View root) {
        a = root;
        b = root.findViewById(R.id.name);
        c = root.findViewById(R.id.time);
    }
}

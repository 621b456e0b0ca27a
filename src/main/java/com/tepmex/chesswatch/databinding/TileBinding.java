/*
 * Wraps an inflated tile view. The root must be a MaterialCardView or the cast throws, and name
 * and time are looked up by id once.
 */
package com.tepmex.chesswatch.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.tepmex.chesswatch.R;

/** The tile's view binding. */
public final class TileBinding {
    public final MaterialCardView root;
    public final TextView name;
    /** The shown time. */
    public final TextView time;

    public TileBinding(View root) {
        this.root = (MaterialCardView) root;
        name = root.findViewById(R.id.name);
        time = root.findViewById(R.id.time);
    }
}

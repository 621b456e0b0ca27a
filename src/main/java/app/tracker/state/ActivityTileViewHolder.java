package app.tracker.state;

import com.google.android.material.card.MaterialCardView;

import e0.l0;

/** Lớp con của l0 để chứa thông tin của các ô activity. */
public final class ActivityTileViewHolder extends l0 {
    public final ActivityAdapter presenter;
    public final D0.h binding;

    public ActivityTileViewHolder(final ActivityAdapter presenter, D0.h binding) {
        // The binding's root view must be a MaterialCardView, or this cast throws
        // ClassCastException.
        super((MaterialCardView) binding.a);
        this.presenter = presenter;
        this.binding = binding;
    }
}

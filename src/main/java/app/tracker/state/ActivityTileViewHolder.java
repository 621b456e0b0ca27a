package app.tracker.state;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** Lớp con của RecyclerView.ViewHolder để chứa thông tin của các ô activity. */
public final class ActivityTileViewHolder extends RecyclerView.ViewHolder {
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

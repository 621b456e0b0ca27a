package app.tracker.state;

import androidx.recyclerview.widget.RecyclerView;

import com.tepmex.chesswatch.databinding.TileBinding;

/** Lớp con của RecyclerView.ViewHolder để chứa thông tin của các ô activity. */
public final class ActivityTileViewHolder extends RecyclerView.ViewHolder {
    public final ActivityAdapter presenter;
    public final TileBinding binding;

    public ActivityTileViewHolder(final ActivityAdapter presenter, TileBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}

package app.tracker.state;

import androidx.recyclerview.widget.RecyclerView;

import com.tepmex.chesswatch.databinding.TileBinding;

/** Lớp con của RecyclerView.ViewHolder để chứa thông tin của các ô activity. */
public final class ActivityTileViewHolder extends RecyclerView.ViewHolder {
    public final ActivityAdapter adapter;
    public final TileBinding binding;

    public ActivityTileViewHolder(final ActivityAdapter adapter, TileBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}

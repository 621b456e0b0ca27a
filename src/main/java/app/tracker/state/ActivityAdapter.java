/*
 * Binds a list of TrackedActivity items to tile views. onCreateViewHolder inflates R.layout.tile
 * into a TileBinding, and onBindViewHolder fills one position's name, time and card colour. The
 * owner supplies three callbacks: timeOf decides each tile's milliseconds, and the click listeners
 * get this adapter and the item. setItems swaps the whole list and redraws every row.
 */
package app.tracker.state;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tepmex.chesswatch.R;
import com.tepmex.chesswatch.databinding.TileBinding;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Shows each TrackedActivity as a tile: name, time as H:MM:SS and colour. */
public final class ActivityAdapter extends RecyclerView.Adapter<ActivityTileViewHolder> {
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    /** The shown time (ms) of an item. */
    public final Function1 timeOf;
    private List items = CollectionsKt.emptyList();

    public ActivityAdapter(Function1 onItemClick, Function1 onItemLongClick, Function1 timeOf) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.timeOf = timeOf;
    }

    /**
     * The list is kept as given, not copied, so later changes to it show only on the next redraw.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ActivityTileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityTileViewHolder(this, new TileBinding(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.tile, parent, false)));
    }

    @Override
    public final void onBindViewHolder(ActivityTileViewHolder holder, int position) {
        TrackedActivity item = (TrackedActivity) items.get(position);
        TileBinding binding = holder.binding;
        // timeOf must return a non-null Long for every item, or the cast or unboxing throws.
        // Division truncates to whole seconds, so 3,660,999 ms gives 3660.
        long seconds = (Long) timeOf.invoke(item) / 1000;
        binding.name.setText(item.name);
        // Hours are not wrapped: 3661 s gives 1:01:01 and 360000 s gives 100:00:00. Locale.US
        // keeps the digits ASCII.
        binding.time.setText(String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        binding.root.setCardBackgroundColor(item.tileColorArgb);
        binding.root.setOnClickListener(new ActivityClickListener(this, item));
        binding.root.setOnLongClickListener(new ActivityLongClickListener(this, item));
    }
}

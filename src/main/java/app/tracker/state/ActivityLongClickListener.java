/*
 * Forwards a long press to the adapter's onItemLongClick callback with the bound item's id.
 */
package app.tracker.state;

import android.view.View;

public final class ActivityLongClickListener implements View.OnLongClickListener {
    public final ActivityAdapter adapter;
    public final TrackedActivity item;

    public ActivityLongClickListener(ActivityAdapter adapter, TrackedActivity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.onItemLongClick.invoke(item.id);
        // Returning true marks the long press as consumed, so it is not also handled as a click.
        return true;
    }
}

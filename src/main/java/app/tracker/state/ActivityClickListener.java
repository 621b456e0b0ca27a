/*
 * Forwards a click on its view to the adapter's onItemClick callback, passing the id of the item
 * this listener was built for.
 */
package app.tracker.state;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final ActivityAdapter adapter;
    public final TrackedActivity item;

    public ActivityClickListener(ActivityAdapter adapter, TrackedActivity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick.invoke(item.id);
    }
}

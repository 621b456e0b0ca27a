package app.tracker.state;

import android.view.View;

/**
 * Forwards a tap on an activity tile to the adapter's onItemClick, passing only the tile's item
 * id.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ActivityAdapter presenter;
    public final TrackedActivity item;

    public ActivityClickListener(ActivityAdapter presenter, TrackedActivity item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        presenter.onItemClick.invoke(item.id);
    }
}

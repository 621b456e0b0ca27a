/*
 * Immutable holder for the items, the selected id and the segment start that the ViewModel
 * restores from SharedPreferences before building a UiState. Equality and hashing cover all three
 * fields.
 */
package app.tracker.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Trạng thái mà SharedPreferences lưu lại. */
public final class PersistedState {
    public final List items;
    public final String selectedId;
    public final long segmentStartMs;

    public PersistedState(List items, String selectedId, long segmentStartMs) {
        this.items = items;
        this.selectedId = selectedId;
        this.segmentStartMs = segmentStartMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersistedState)) {
            return false;
        }
        PersistedState state = (PersistedState) o;
        return Intrinsics.areEqual(items, state.items)
            && Intrinsics.areEqual(selectedId, state.selectedId)
            && segmentStartMs == state.segmentStartMs;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (items hash times 31 plus selectedId hash) times 31 plus the
        // segment hash, with a null selectedId counting as 0.
        return Long.hashCode(segmentStartMs)
            + ((items.hashCode() * 31)
                    + (selectedId == null ? 0 : selectedId.hashCode()))
                * 31;
    }

    @Override
    public final String toString() {
        return "PersistedState(items="
                + items
                + ", selectedId="
                + selectedId
                + ", segmentStartMs="
                + segmentStartMs
                + ")";
    }
}

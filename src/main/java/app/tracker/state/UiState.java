package app.tracker.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot; every change builds a new one. The selected item's shown time is its
 * accumulatedMs plus nowMs minus segmentStartMs.
 */
public final class UiState {
    /** Danh sách activity đang hiển thị. */
    public final List items;

    public final String selectedId;
    public final long segmentStartMs;
    public final long nowMs;

    public UiState(
        List items, String selectedId, long segmentStartMs, long nowMs) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectedId = selectedId;
        this.segmentStartMs = segmentStartMs;
        this.nowMs = nowMs;
    }

    /**
     * Bản sao của state; bit nào bật trong mask thì trường đó giữ giá trị cũ
     * (1: items, 4: segmentStartMs, 8: nowMs). selectedId luôn được giữ.
     */
    public static UiState copy(UiState state, ArrayList newItems, long segmentStartMs, long nowMs, int mask) {
        // Examples: mask = 14 takes newItems and keeps both timestamps; mask = 2 takes newItems and
        // both new timestamps. Bit 2 changes nothing.
        List items = (mask & 1) != 0 ? state.items : newItems;
        segmentStartMs = (mask & 4) != 0 ? state.segmentStartMs : segmentStartMs;
        nowMs = (mask & 8) != 0 ? state.nowMs : nowMs;
        Intrinsics.checkNotNullParameter(items, "items");
        return new UiState(items, state.selectedId, segmentStartMs, nowMs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) o;
        return Intrinsics.areEqual(items, uiState.items)
            && Intrinsics.areEqual(selectedId, uiState.selectedId)
            && segmentStartMs == uiState.segmentStartMs
            && nowMs == uiState.nowMs;
    }

    @Override
    public final int hashCode() {
        // selectedId may be null, as in the ViewModel's initial state, and then hashes to 0.
        return Long.hashCode(nowMs)
            + (Long.hashCode(segmentStartMs)
                + ((((items.hashCode() * 31)
                            + (selectedId == null ? 0 : selectedId.hashCode()))
                                * 31))
                        * 31);
    }

    @Override
    public final String toString() {
        return "UiState(items="
                + items
                + ", selectedId="
                + selectedId
                + ", segmentStartMs="
                + segmentStartMs
                + ", nowMs="
                + nowMs
                + ")";
    }
}

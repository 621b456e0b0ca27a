package app.tracker.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Một activity được theo dõi, cùng thời gian đã tích luỹ và màu của ô tương ứng.
 */
public final class TrackedActivity {
    public final String id;

    public final String name;

    /**
     * Thời gian tích luỹ (ms); được cộng thêm phần của phân đoạn hiện tại khi
     * activity đang chọn thay đổi và khi lưu trạng thái.
     */
    public final long accumulatedMs;
    public final int tileColorArgb;

    /**
     * The id "idle" marks the placeholder item, which both delete paths refuse to remove.
     */
    public TrackedActivity(
            String id, String name, long accumulatedMs, int tileColorArgb) {
        this.id = id;
        this.name = name;
        this.accumulatedMs = accumulatedMs;
        this.tileColorArgb = tileColorArgb;
    }

    /**
     * Copy with only accumulatedMs replaced; id, name and colour are kept.
     */
    public static TrackedActivity withAccumulatedMs(TrackedActivity item, long accumulatedMs) {
        return new TrackedActivity(item.id, item.name, accumulatedMs, item.tileColorArgb);
    }

    /**
     * Value equality over all four fields, so an item whose time changed is not equal to its older
     * copy.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackedActivity)) {
            return false;
        }
        TrackedActivity activity = (TrackedActivity) o;
        return Intrinsics.areEqual(id, activity.id)
            && Intrinsics.areEqual(name, activity.name)
            && accumulatedMs == activity.accumulatedMs
            && tileColorArgb == activity.tileColorArgb;
    }

    @Override 
    public final int hashCode() {
            // id and name must be non-null: equals tolerates null, but this throws
            // NullPointerException.
            return Integer.hashCode(tileColorArgb)
                + (Long.hashCode(accumulatedMs)
                        + ((name.hashCode() + (id.hashCode() * 31)) * 31))
                            * 31;
    }

    @Override
    public final String toString() {
        return "TrackedActivity(id="
                + id
                + ", name="
                + name
                + ", accumulatedMs="
                + accumulatedMs
                + ", tileColorArgb="
                + tileColorArgb
                + ")";
    }
}

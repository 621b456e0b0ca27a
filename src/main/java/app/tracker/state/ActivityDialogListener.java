/*
 * Handles the confirm button of a dialog in one of two modes fixed by the constructor used. Kind 0
 * reads a name from a text field, appends a new item with a random colour to the ViewModel's
 * shared MutableStateFlow, then selects it. Any other kind removes the item whose id is the
 * payload: it first folds the running segment's time into the selected item, then picks a valid
 * selection and saves. Both paths read and replace the same state that ActivityTrackerViewModel
 * owns.
 */
package app.tracker.state;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;
import com.tepmex.chesswatch.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Nút xác nhận của hộp thoại: kind 0 thêm activity mới, kind 1 xoá một activity. */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;
  public final int kind;
  /**
   * Holds a TextInputEditText when kind is 0 and an item id String otherwise; onClick casts it to
   * match.
   */
  public final Object payload;
 
  public ActivityDialogListener(TextInputEditText payload, MainActivity activity) {
    this.kind = 0;
    this.payload = payload;
    this.activity = activity;
  }

  public ActivityDialogListener(MainActivity activity, String payload) {
    this.kind = 1;
    this.activity = activity;
    this.payload = payload;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialog, int which) {
    String name = null;
    switch (this.kind) {
      case 0:
            Editable text = ((TextInputEditText) payload).getText();
            if (text != null) {
              name = text.toString();
            }
            if (name == null) {
              name = "";
            }
            ActivityTrackerViewModel viewModel = activity.getViewModel();
            // Trims characters that are whitespace or space characters from both ends: start moves
            // forward to the first non-blank character, then end moves back. For example, "  run "
            // gives start 2 and end 4, so "run". An all-blank name ends with start past end and
            // yields an empty string.
            int end = name.length() - 1;
            boolean startFound = false;
            int start = 0;
            while (start <= end) {
              char ch = name.charAt(!startFound ? start : end);
              boolean blank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
              if (!startFound) {
                if (blank) {
                  start++;
                } else {
                  startFound = true;
                }
              } else if (!blank) {
                break;
              } else {
                end--;
              }
            }
            String trimmedName = name.subSequence(start, end + 1).toString();
            // A blank name adds nothing and the dialog just closes.
            if (trimmedName.length() != 0) {
              String uuid = UUID.randomUUID().toString();
              Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
              ThreadLocalRandom random = ThreadLocalRandom.current();
              float hue = random.nextFloat() * 360.0f;
              // Saturation falls in 0.16 to 0.42 and value in 0.95 to 1.0, so coerceIn never
              // clips; alpha 255 makes the colour opaque.
              int color = Color.HSVToColor(255, new float[]{hue, RangesKt.coerceIn((random.nextFloat() * 0.26f) + 0.16f, 0.0f, 1.0f), RangesKt.coerceIn((random.nextFloat() * 0.05f) + 0.95f, 0.0f, 1.0f)});
              TrackedActivity activityItem = new TrackedActivity(uuid, trimmedName, 0L, color);
              MutableStateFlow state;
              Object current;
              UiState updated;
              // Thêm item vào state bằng compare-and-set, thử lại nếu state đã đổi.
              do {
                state = viewModel.state;
                current = state.getValue();
                UiState uiState = (UiState) current;
                Collection items = uiState.items;
                Intrinsics.checkNotNullParameter(items, "<this>");
                ArrayList newItems = new ArrayList(items.size() + 1);
                newItems.addAll(items);
                newItems.add(activityItem);
                // Mask 14 replaces only the list and keeps the selection and both timestamps, so
                // adding an item never moves the running segment.
                updated = UiState.copy(uiState, newItems, 0L, 0L, 14);
              } while (!state.compareAndSet(current, updated));
              // The add path has no save of its own: it is persisted because selectActivity folds
              // the old selection's time, switches to the new id and calls save().
              viewModel.selectActivity(uuid);
            }
            return;
      default:
        ActivityTrackerViewModel viewModel2 = activity.getViewModel();
        String id = (String) payload;
        Intrinsics.checkNotNullParameter(id, "id");
        // The idle placeholder is never removed.
        if (id.equals("idle")) {
          return;
        }
        MutableStateFlow state = viewModel2.state;
        UiState current = (UiState) state.getValue();
        // The selected item's open segment (now minus segmentStartMs) is added before removal, so
        // time spent so far is kept even if that item survives.
        long nowMs = System.currentTimeMillis();
        List items = current.items;
        ArrayList folded = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
          TrackedActivity trackedActivity = (TrackedActivity) item;
          if (trackedActivity.id.equals(current.selectedId)) {
            trackedActivity = TrackedActivity.withAccumulatedMs(trackedActivity, trackedActivity.accumulatedMs + (nowMs - current.segmentStartMs));
          }
          folded.add(trackedActivity);
        }
        ArrayList remaining = new ArrayList();
        for (Object item : folded) {
          if (!((TrackedActivity) item).id.equals(id)) {
            remaining.add(item);
          }
        }
        List newItems = remaining;
        // Removing the last item puts back an idle placeholder, so the list this path writes is
        // never empty and first() below cannot fail.
        if (remaining.isEmpty()) {
          newItems = CollectionsKt.listOf(new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250)));
        }
        String selectedId = current.selectedId;
        String newSelectedId;
        // When the deleted item was the selection, the first remaining item takes over.
        if (Intrinsics.areEqual(selectedId, id)) {
          newSelectedId = ((TrackedActivity) CollectionsKt.first(newItems)).id;
        } else {
          // Giữ lựa chọn cũ nếu nó vẫn còn trong danh sách, nếu không thì chọn item đầu.
          boolean stillPresent = false;
          for (Object item : newItems) {
            if (((TrackedActivity) item).id.equals(selectedId)) {
              stillPresent = true;
              break;
            }
          }
          newSelectedId = stillPresent ? selectedId : ((TrackedActivity) CollectionsKt.first(newItems)).id;
        }
        // Both timestamps become nowMs because the elapsed time was already folded in above, so
        // the new segment starts at zero.
        state.setValue(new UiState(newItems, newSelectedId, nowMs, nowMs));
        viewModel2.save();
        break;
    }
  }
}

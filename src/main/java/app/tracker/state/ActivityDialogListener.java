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
  public final Object payload;
 
  /**
   * kind 0: payload is the text field holding the new activity's name.
   */
  public ActivityDialogListener(TextInputEditText payload, MainActivity activity) {
    this.kind = 0;
    this.payload = payload;
    this.activity = activity;
  }

  /**
   * kind 1: payload is the id of the activity to remove.
   */
  public ActivityDialogListener(MainActivity activity, String payload) {
    this.kind = 1;
    this.activity = activity;
    this.payload = payload;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialog, int which) {
    String obj = null;
    Object payload = this.payload;
    MainActivity activity = this.activity;
    switch (this.kind) {
      case 0:
            int tag = MainActivity.C;
            Editable text = ((TextInputEditText) payload).getText();
            if (text != null) {
              obj = text.toString();
            }
            if (obj == null) {
              obj = "";
            }
            ActivityTrackerViewModel viewModel = activity.getViewModel();
            // Trims both ends, treating a char as blank if isWhitespace or isSpaceChar holds, so
            // no-break spaces go too: "  Run  " gives "Run".
            int length = obj.length() - 1;
            boolean empty = false;
            int i = 0;
            while (i <= length) {
              char charAt = obj.charAt(!empty ? i : length);
              boolean z = Character.isWhitespace(charAt) || Character.isSpaceChar(charAt);
              if (!empty) {
                if (z) {
                  i++;
                } else {
                  empty = true;
                }
              } else if (!z) {
                break;
              } else {
                length--;
              }
            }
            String trimmedName = obj.subSequence(i, length + 1).toString();
            // A name that is empty after trimming adds nothing and leaves the selection unchanged.
            if (trimmedName.length() != 0) {
              String uuid = UUID.randomUUID().toString();
              Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
              ThreadLocalRandom current = ThreadLocalRandom.current();
              // Hue in [0, 360), saturation argument in [0.16, 0.42), value argument in [0.95,
              // 1.0), so tiles get pale, bright colours.
              float nextFloat = current.nextFloat() * 360.0f;
              int color = Color.HSVToColor(255, new float[]{nextFloat, RangesKt.coerceIn((current.nextFloat() * 0.26f) + 0.16f, 0.0f, 1.0f), RangesKt.coerceIn((current.nextFloat() * 0.05f) + 0.95f, 0.0f, 1.0f)});
              TrackedActivity activityItem = new TrackedActivity(uuid, trimmedName, 0L, color);
              MutableStateFlow dVar;
              Object c;
              UiState h;
              // Thêm item vào state bằng compare-and-set, thử lại nếu state đã đổi.
              do {
                dVar = viewModel.state;
                c = dVar.getValue();
                UiState uiState = (UiState) c;
                Collection items = uiState.items;
                Intrinsics.checkNotNullParameter(items, "<this>");
                ArrayList arrayList = new ArrayList(items.size() + 1);
                arrayList.addAll(items);
                arrayList.add(activityItem);
                // Flag 14 takes the new list and keeps both timestamps and selectedId, so the
                // running segment is not disturbed.
                h = UiState.copy(uiState, arrayList, 0L, 0L, 14);
              } while (!dVar.compareAndSet(c, h));
              // Selecting the new item folds elapsed time into the previous one and saves.
              viewModel.selectActivity(uuid);
            }
            return;
      default:
        int tag2 = MainActivity.C;
        ActivityTrackerViewModel viewModel2 = activity.getViewModel();
        String id = (String) payload;
        Intrinsics.checkNotNullParameter(id, "id");
        // The idle placeholder cannot be removed.
        if (id.equals("idle")) {
          return;
        }
        MutableStateFlow dVar2 = viewModel2.state;
        UiState uiState2 = (UiState) dVar2.getValue();
        long nowMs = System.currentTimeMillis();
        List list = uiState2.items;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Elapsed time is folded into the selected item first, because the new state restarts the
        // segment at nowMs.
        for (Object obj2 : list) {
          TrackedActivity trackedActivity = (TrackedActivity) obj2;
          if (trackedActivity.id.equals(uiState2.selectedId)) {
            trackedActivity = TrackedActivity.withAccumulatedMs(trackedActivity, trackedActivity.accumulatedMs + (nowMs - uiState2.segmentStartMs));
          }
          arrayList2.add(trackedActivity);
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : arrayList2) {
          if (!((TrackedActivity) obj3).id.equals(id)) {
            arrayList3.add(obj3);
          }
        }
        List list2 = arrayList3;
        // Removing the last item puts the idle placeholder back, so the list is never empty.
        if (arrayList3.isEmpty()) {
          list2 = CollectionsKt.listOf(new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250)));
        }
        String str = uiState2.selectedId;
        String str2;
        // Deleting the selected item moves the selection to an item from the remaining list.
        if (Intrinsics.areEqual(str, id)) {
          str2 = ((TrackedActivity) CollectionsKt.first(list2)).id;
        } else {
          // Giữ lựa chọn cũ nếu nó vẫn còn trong danh sách, nếu không thì chọn item đầu.
          boolean stillPresent = false;
          for (Object obj4 : list2) {
            if (((TrackedActivity) obj4).id.equals(str)) {
              stillPresent = true;
              break;
            }
          }
          str2 = stillPresent ? str : ((TrackedActivity) CollectionsKt.first(list2)).id;
        }
        dVar2.setValue(new UiState(list2, str2, nowMs, nowMs));
        // Persists the reduced list right away.
        viewModel2.save();
        break;
    }
  }
}

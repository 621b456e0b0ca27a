/*
 * Keeps the tracked items, the selected id and the start of the current timing segment in a
 * MutableStateFlow, exposed read-only as stateStore. The constructor restores them from a JSON
 * string in SharedPreferences, falling back to a single idle item, then launches a
 * TrackerCoroutine in the ViewModel scope. Only the selected item accrues time: the span from
 * segmentStartMs is added to it when the selection changes or the state is saved, and the segment
 * then restarts. accumulatedMsOf reports a live total without changing state.
 */
package app.tracker.state;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ViewModel giữ trạng thái UI của các activity được theo dõi và lưu nó vào
 * SharedPreferences (khoá "activities_v1").
 */
public final class ActivityTrackerViewModel extends ViewModel {
    /** Coroutine chạy trong scope của ViewModel; bị huỷ trong onCleared(). */
    public Job job;
    public final SharedPreferences prefs;
    public final MutableStateFlow state;
    /**
     * Read-only view of state for observers; all writes go through state.
     */
    public final StateFlow stateStore;

    public ActivityTrackerViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.prefs = applicationContext.getSharedPreferences("activity_tracker", Context.MODE_PRIVATE);
        // Temporary value so the flow exists before the stored data is parsed; it is replaced at
        // the end of the constructor.
        final UiState uiState = new UiState(CollectionsKt.emptyList(), null, System.currentTimeMillis(), System.currentTimeMillis());
        this.state = StateFlowKt.MutableStateFlow(uiState);
        this.stateStore = FlowKt.asStateFlow(this.state);
        PersistedState persistedState;
        // The stored value is the object that save() writes: an items array, selectedId and
        // segmentStartMs.
        String stored = this.prefs.getString("activities_v1", null);
        if (stored == null) {
          persistedState = new PersistedState(
            CollectionsKt.listOf(
              new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250))
            ),
            "idle",
            System.currentTimeMillis()
          );
        } else {
          try {
            JSONObject json = new JSONObject(stored);
            JSONArray itemsJson = json.getJSONArray("items");
            List loaded = CollectionsKt.createListBuilder(10);
            int length = itemsJson.length();
            for (int i = 0; i < length; i++) {
              JSONObject itemJson = itemsJson.getJSONObject(i);
              Intrinsics.checkNotNullExpressionValue(itemJson, "getJSONObject(...)");
              loaded.add(TrackedActivityJson.fromJson(itemJson));
            }
            loaded = CollectionsKt.build(loaded);
            if (loaded.isEmpty()) {
              persistedState = new PersistedState(
                CollectionsKt.listOf(
                  new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250))
                ),
                "idle",
                System.currentTimeMillis()
              );
            } else {
              // A missing selectedId defaults to the first item's id, which is safe because the
              // list is known to be non-empty here.
              String selectedId = json.optString("selectedId", ((TrackedActivity) CollectionsKt.first(loaded)).id);
              boolean found = false;
              if (!loaded.isEmpty()) {
                ListIterator listIterator = loaded.listIterator(0);
                while (true) {
                  if (!listIterator.hasNext()) {
                    break;
                  } else if (((TrackedActivity) listIterator.next()).id.equals(selectedId)) {
                    found = true;
                    break;
                  }
                }
              }
              // An unknown selectedId falls back to the first item. A stored segmentStartMs keeps
              // the segment open across restarts: saved at 1000 and reopened at 61000, the
              // selected item shows 60000 ms more. A missing one starts the segment now.
              persistedState = new PersistedState(
                  loaded,
                  found ? selectedId : ((TrackedActivity) CollectionsKt.first(loaded)).id,
                  json.optLong("segmentStartMs", System.currentTimeMillis())
              );
            }
          } catch (Exception e) {
            // Any exception while parsing, including malformed JSON or a missing items array,
            // discards the stored data and starts over with the idle default.
            persistedState = new PersistedState(
              CollectionsKt.listOf(
                new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250))
              ),
              "idle",
              System.currentTimeMillis()
            );
          }
        }
        this.state.setValue(new UiState(
          persistedState.items,
          persistedState.selectedId,
          persistedState.segmentStartMs,
          System.currentTimeMillis()));
        Job oldJob = this.job;
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The job is kept so that onCleared can cancel the coroutine.
        this.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new TrackerCoroutine(this, null));
    }

    // Huỷ coroutine khi ViewModel bị xoá.
    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Live total without folding. For the selected item, stored 5000 with a segment from 1000 to
     * 4000 gives 8000; other items return their stored value unchanged.
     */
    public final long accumulatedMsOf(TrackedActivity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        UiState current = (UiState) this.state.getValue();
        return item.id.equals(current.selectedId) ? item.accumulatedMs + (current.nowMs - current.segmentStartMs) : item.accumulatedMs;
    }

    /**
     * Adds nowMs minus segmentStartMs to the selected item, writes every item plus the selection
     * as JSON, then restarts the segment at the save time so the same span is not counted twice.
     */
    public final void save() {
        try {
            UiState current = (UiState) this.state.getValue();
            List items = current.items;
            ArrayList folded = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Object item : items) {
                TrackedActivity trackedActivity = (TrackedActivity) item;
                if (trackedActivity.id.equals(current.selectedId)) {
                    trackedActivity = TrackedActivity.withAccumulatedMs(trackedActivity, trackedActivity.accumulatedMs + (current.nowMs - current.segmentStartMs));
                }
                folded.add(trackedActivity);
            }
            long currentTimeMillis = System.currentTimeMillis();
            JSONArray itemsJson = new JSONArray();
            Iterator it = folded.iterator();
            while (it.hasNext()) {
                TrackedActivity trackedActivity = (TrackedActivity) it.next();
                JSONObject itemJson = new JSONObject();
                itemJson.put("id", trackedActivity.id);
                itemJson.put("name", trackedActivity.name);
                itemJson.put("accumulatedMs", trackedActivity.accumulatedMs);
                itemJson.put("tileColorArgb", trackedActivity.tileColorArgb);
                itemsJson.put(itemJson);
            }
            JSONObject json = new JSONObject();
            json.put("items", itemsJson);
            json.put("selectedId", current.selectedId);
            json.put("segmentStartMs", currentTimeMillis);
            // apply() writes to disk asynchronously and reports no errors.
            this.prefs.edit().putString("activities_v1", json.toString()).apply();
            // Mask 2 takes the folded items and both new timestamps and keeps selectedId.
            this.state.setValue(UiState.copy(current, folded, currentTimeMillis, currentTimeMillis, 2));
        } catch (Throwable thrown) {
            // rethrow passes a checked JSONException on unchanged without declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Re-selecting the current id does nothing. Otherwise the old selection gains the time up to
     * now and a new segment starts for id.
     */
    public final void selectActivity(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        UiState current = (UiState) this.state.getValue();
        if (Intrinsics.areEqual(current.selectedId, id)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Iterable items = current.items;
        ArrayList folded = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            TrackedActivity trackedActivity = (TrackedActivity) item;
            if (trackedActivity.id.equals(current.selectedId)) {
                trackedActivity = TrackedActivity.withAccumulatedMs(trackedActivity, trackedActivity.accumulatedMs + (currentTimeMillis - current.segmentStartMs));
            }
            folded.add(trackedActivity);
        }
        this.state.setValue(new UiState(folded, id, currentTimeMillis, currentTimeMillis));
        // save() then adds nowMs minus segmentStartMs, which is 0 here, so nothing is counted
        // twice.
        save();
    }

    /** Ném lại ngoại lệ (kể cả ngoại lệ checked) mà không cần khai báo. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

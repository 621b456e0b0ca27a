package app.tracker.state;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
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
    public final StateFlow stateStore;

    public ActivityTrackerViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.prefs = applicationContext.getSharedPreferences("activity_tracker", Context.MODE_PRIVATE);
        List items = CollectionsKt.emptyList();
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        // Empty placeholder with no selection until the stored state below replaces it.
        final UiState uiState = new UiState(items, null, currentTimeMillis, currentTimeMillis2);
        MutableStateFlow dVar = StateFlowKt.MutableStateFlow(uiState);
        this.state = dVar;
        this.stateStore = FlowKt.asStateFlow(dVar);
        PersistedState persistedState;
        // Missing, empty or unparsable stored data all fall back to a single selected idle item.
        String string = this.prefs.getString("activities_v1", null);
        if (string == null) {
          persistedState = new PersistedState(
            CollectionsKt.listOf(
              new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250))
            ),
            "idle",
            System.currentTimeMillis()
          );
        } else {
          try {
            JSONObject jSONObject = new JSONObject(string);
            JSONArray jSONArray = jSONObject.getJSONArray("items");
            List cVar = CollectionsKt.createListBuilder(10);
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
              JSONObject jSONObject2 = jSONArray.getJSONObject(i);
              Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
              cVar.add(TrackedActivityJson.fromJson(jSONObject2));
            }
            cVar = CollectionsKt.build(cVar);
            if (cVar.isEmpty()) {
              persistedState = new PersistedState(
                CollectionsKt.listOf(
                  new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250))
                ),
                "idle",
                System.currentTimeMillis()
              );
            } else {
              // A missing or stale selectedId falls back to an id from the loaded list, so the
              // selection always names an existing item.
              String optString = jSONObject.optString("selectedId", ((TrackedActivity) CollectionsKt.first(cVar)).id);
              boolean z = false;
              if (!cVar.isEmpty()) {
                ListIterator listIterator = cVar.listIterator(0);
                while (true) {
                  if (!listIterator.hasNext()) {
                    break;
                  } else if (((TrackedActivity) listIterator.next()).id.equals(optString)) {
                    z = true;
                    break;
                  }
                }
              }
              // segmentStartMs is read back from storage, so time since the last save, even while
              // the app was closed, counts toward the selected item.
              persistedState = new PersistedState(
                  cVar,
                  z ? optString : ((TrackedActivity) CollectionsKt.first(cVar)).id,
                  jSONObject.optLong("segmentStartMs", System.currentTimeMillis())
              );
            }
          } catch (Exception e) {
            // Any parse failure, including one bad item, drops every stored item; the next save()
            // overwrites the stored string.
            persistedState = new PersistedState(
              CollectionsKt.listOf(
                new TrackedActivity("idle", "idle", 0L, Color.argb(255, 245, 243, 250))
              ),
              "idle",
              System.currentTimeMillis()
            );
          }
        }
        final PersistedState persistedState2 = persistedState;
        // nowMs starts at the current clock, so accumulatedMsOf shows the gap since segmentStartMs
        // immediately.
        this.state.setValue(new UiState(
          persistedState2.items,
          persistedState2.selectedId,
          persistedState2.segmentStartMs,
          System.currentTimeMillis()));
        Job oldJob = this.job;
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        CloseableCoroutineScope aVar;
        // Lookup and creation happen inside one lock, so two callers cannot both create a scope
        // for this ViewModel.
        synchronized (ViewModelKt.VIEW_MODEL_SCOPE_LOCK) {
            aVar = getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (aVar == null) {
                CoroutineContext context;
                try {
                    context = Dispatchers.getMain().getImmediate();
                } catch (IllegalStateException unused) {
                    context = EmptyCoroutineContext.INSTANCE;
                }
                aVar = new CloseableCoroutineScope(context.plus(SupervisorKt.SupervisorJob(null)));
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", aVar);
            }
        }
        this.job = BuildersKt.launch(aVar, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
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
     * Adds the running segment only for the selected item, measured to state.nowMs rather than the
     * clock: accumulated 60000, segmentStartMs 1000, nowMs 4000 gives 63000.
     */
    public final long accumulatedMsOf(TrackedActivity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        UiState x = (UiState) this.state.getValue();
        String str = x.selectedId;
        return item.id.equals(str) ? item.accumulatedMs + (x.nowMs - x.segmentStartMs) : item.accumulatedMs;
    }

    /**
     * Folds the running segment into the selected item, writes everything, then restarts the
     * segment so that span is never counted twice.
     */
    public final void save() {
        try {
        MutableStateFlow dVar = this.state;
            UiState x = (UiState) dVar.getValue();
            List list = x.items;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object obj : list) {
                TrackedActivity trackedActivity = (TrackedActivity) obj;
                String str = x.selectedId;
                if (trackedActivity.id.equals(str)) {
                    trackedActivity = TrackedActivity.withAccumulatedMs(trackedActivity, trackedActivity.accumulatedMs + (x.nowMs - x.segmentStartMs));
                }
                arrayList.add(trackedActivity);
            }
            // This one instant is both stored and used as the new segment start, so a reload
            // resumes exactly where this save ended.
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences cVar = this.prefs;
            JSONArray jSONArray = new JSONArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TrackedActivity trackedActivity2 = (TrackedActivity) it.next();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("id", trackedActivity2.id);
                jSONObject.put("name", trackedActivity2.name);
                jSONObject.put("accumulatedMs", trackedActivity2.accumulatedMs);
                jSONObject.put("tileColorArgb", trackedActivity2.tileColorArgb);
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("items", jSONArray);
            jSONObject2.put("selectedId", x.selectedId);
            jSONObject2.put("segmentStartMs", currentTimeMillis);
            cVar.edit().putString("activities_v1", jSONObject2.toString()).apply();
            // Flag 2 takes the folded list and sets both timestamps to currentTimeMillis;
            // selectedId is kept. apply() writes to disk asynchronously.
            dVar.setValue(UiState.copy(x, arrayList, currentTimeMillis, currentTimeMillis, 2));
        } catch (Throwable thrown) {
            // JSONException is checked; rethrow passes it on without declaring it.
            throw rethrow(thrown);
        }
    }

    public final void selectActivity(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        MutableStateFlow dVar = this.state;
        UiState x = (UiState) dVar.getValue();
        // Reselecting the current item is a no-op: no time is folded and nothing is saved.
        if (Intrinsics.areEqual(x.selectedId, id)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Iterable iterable = x.items;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            TrackedActivity trackedActivity = (TrackedActivity) obj;
            String str = x.selectedId;
            if (trackedActivity.id.equals(str)) {
                // Uses the real clock, not nowMs, so the previous item gets all time up to the
                // switch.
                trackedActivity = TrackedActivity.withAccumulatedMs(trackedActivity, trackedActivity.accumulatedMs + (currentTimeMillis - x.segmentStartMs));
            }
            arrayList.add(trackedActivity);
        }
        // segmentStartMs equals nowMs here, so save() below adds no further time to any item.
        dVar.setValue(new UiState(arrayList, id, currentTimeMillis, currentTimeMillis));
        save();
    }

    /** Ném lại ngoại lệ (kể cả ngoại lệ checked) mà không cần khai báo. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

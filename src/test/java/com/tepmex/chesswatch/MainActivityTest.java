/*
 * Drives MainActivity in Robolectric against the app's "activity_tracker" preferences, key
 * "activities_v1". Helpers seed stored JSON, launch the activity, read the view model's UiState,
 * tick the clock and read tiles back as "name H:MM:SS" strings. The tests cover the idle default,
 * live counting, adding, tapping, deleting, restarting and load fallbacks. tick sleeps in real
 * time because the ticker reads System.currentTimeMillis, then advances the main looper so the
 * delayed coroutine and the UI update run.
 */
package com.tepmex.chesswatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import app.tracker.state.TrackedActivity;
import app.tracker.state.UiState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same file name the app reads; Robolectric gives each test a fresh application, so nothing
     * carries over between tests.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("activity_tracker", Context.MODE_PRIVATE);
    }

    /** Stores items as "id:accumulatedMs" with the given selection and segment start. */
    private static void store(String selectedId, long segmentStartMs, String... items) throws Exception {
        // Each item gets its id as its name and opaque red; store("a", t, "a:60000") writes
        // {"items":[{"id":"a","name":"a","accumulatedMs":60000,...}],"selectedId":"a","segmentStartMs":t}.
        JSONArray array = new JSONArray();
        for (String item : items) {
            // Splits on ':', so ids here must not contain a colon.
            String[] parts = item.split(":");
            array.put(new JSONObject().put("id", parts[0]).put("name", parts[0])
                    .put("accumulatedMs", Long.parseLong(parts[1])).put("tileColorArgb", 0xFFFF0000));
        }
        // commit rather than apply, so the write has finished before launch reads it.
        prefs().edit().putString("activities_v1", new JSONObject().put("items", array)
                .put("selectedId", selectedId).put("segmentStartMs", segmentStartMs).toString()).commit();
    }

    private static MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the first state is already
        // bound.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static UiState state(MainActivity activity) {
        // Reads the state flow directly rather than the views, so it still reflects the view model
        // after the screen stops following it.
        return (UiState) activity.getViewModel().state.getValue();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tick() throws InterruptedException {
        // The sleep moves the real clock past one second, and idleFor then runs main-looper work
        // due within a second, including the ticker's delayed resume.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each tile as "name time". */
    private static List<String> tiles(MainActivity activity) {
        ViewGroup list = activity.findViewById(R.id.list);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            tiles.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.time)).getText());
        }
        return tiles;
    }

    /** The seconds that tile index shows, with a little room for a slow start. */
    private static void assertShows(long seconds, MainActivity activity, int index) {
        // The greedy ".* " drops everything up to the last space, so names with spaces still
        // parse; "a 1:01:00" gives 3600 + 60 + 0 = 3660.
        String[] time = tiles(activity).get(index).replaceAll(".* ", "").split(":");
        long shown = Long.parseLong(time[0]) * 3600 + Long.parseLong(time[1]) * 60 + Long.parseLong(time[2]);
        // Allows up to three seconds over, since launching and sleeping also take real time.
        assertTrue(shown + " for " + seconds, shown >= seconds && shown <= seconds + 3);
    }

    private static View tile(MainActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.list)).getChildAt(index);
    }

    private static void add(MainActivity activity, String name) {
        // The dialog's view is the input field MainActivity passed to setView, so the name is
        // typed straight into it.
        activity.findViewById(R.id.add).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work so the adapter rebuild from the new state happens before the asserts.
        idle();
    }

    @Test
    public void startShowsOneSelectedIdleTileThatCounts() throws Exception {
        MainActivity activity = launch();
        assertEquals(List.of("idle 0:00:00"), tiles(activity));
        assertEquals("idle", state(activity).selectedId);
        // idle is selected, so one tick moves it from 0 to about 1 second.
        tick();
        assertShows(1, activity, 0);
    }

    @Test
    public void selectedTileShowsLiveTimeAndOthersTheirAccumulatedTime() throws Exception {
        // The segment started an hour ago, so selected a shows 60 s stored + 3600 s live = 3660 s,
        // while b shows only its stored 5 s.
        store("a", System.currentTimeMillis() - 3_600_000, "a:60000", "b:5000");
        MainActivity activity = launch();
        assertShows(3660, activity, 0);
        assertEquals("b 0:00:05", tiles(activity).get(1));
        String before = tiles(activity).get(0);
        tick();
        // The text must actually change after a tick, not merely stay within the allowed range.
        assertNotEquals(before, tiles(activity).get(0));
        assertShows(3661, activity, 0);
        assertEquals("b 0:00:05", tiles(activity).get(1));
    }

    @Test
    public void addTrimsTheNameSelectsAndSavesAPaleTile() throws Exception {
        MainActivity activity = launch();
        add(activity, "  Run  ");
        assertEquals(List.of("idle 0:00:00", "Run 0:00:00"), tiles(activity));
        UiState state = state(activity);
        // The new item comes second, after idle, and becomes the selection.
        assertEquals(((TrackedActivity) state.items.get(1)).id, state.selectedId);
        assertTrue(prefs().getString("activities_v1", "").contains("\"name\":\"Run\""));
        float[] hsv = new float[3];
        Color.colorToHSV(((ColorDrawable) tile(activity, 1).getBackground()).getColor(), hsv);
        // Saturation in [0.16, 0.43) and brightness of at least 0.94 describe a light, pale
        // colour.
        assertTrue(hsv[1] >= 0.16f && hsv[1] < 0.43f && hsv[2] >= 0.94f);
    }

    @Test
    public void addTrimsEveryBlankAndABlankNameAddsNothing() throws Exception {
        MainActivity activity = launch();
        // A no-break space and an em space must be trimmed too; String.trim strips neither, since
        // both are above U+0020.
        add(activity, "\u00a0Go\u2003");
        // Only tab and no-break space: this counts as blank, so no tile is added.
        add(activity, " \t\u00a0");
        assertEquals(List.of("idle 0:00:00", "Go 0:00:00"), tiles(activity));
        assertNotEquals("idle", state(activity).selectedId);
    }

    @Test
    public void tapSelectsATileAndThePreviousKeepsItsTime() throws Exception {
        // a has run for 10 s. Tapping b should fold those seconds into a's accumulatedMs and start
        // b at zero.
        store("a", System.currentTimeMillis() - 10_000, "a:0", "b:0");
        MainActivity activity = launch();
        tile(activity, 1).performClick();
        idle();
        assertEquals("b", state(activity).selectedId);
        assertShows(10, activity, 0);
        assertEquals("b 0:00:00", tiles(activity).get(1));
        JSONObject saved = new JSONObject(prefs().getString("activities_v1", null));
        assertEquals("b", saved.getString("selectedId"));
        // "At least", because a few more ms pass between store and the tap.
        assertTrue(saved.getJSONArray("items").getJSONObject(0).getLong("accumulatedMs") >= 10_000);
    }

    @Test
    public void longPressAsksAndDeleteRemovesTheTileAndSaves() throws Exception {
        store("a", System.currentTimeMillis(), "a:0", "b:0");
        MainActivity activity = launch();
        tile(activity, 1).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getText(R.string.delete_title), shadowOf(dialog).getTitle());
        assertEquals(activity.getText(R.string.delete_message), shadowOf(dialog).getMessage());
        assertEquals("Delete", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, tiles(activity).size());
        assertTrue(tiles(activity).get(0).startsWith("a "));
        // No "b" string anywhere in the saved JSON, so both b's id and its name are gone.
        assertTrue(!prefs().getString("activities_v1", "").contains("\"b\""));
    }

    @Test
    public void deleteSelectionBranches() throws Exception {
        store("b", System.currentTimeMillis(), "a:0", "b:0", "c:0");
        MainActivity activity = launch();
        // Cancel changes nothing.
        tile(activity, 0).performLongClick();
        // android.R.id.button2 is the negative (Cancel) button of the framework dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.button2).performClick();
        idle();
        assertEquals(3, tiles(activity).size());
        // Deleting the selected tile selects the first remaining one.
        tile(activity, 1).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // b was selected and sat at index 1, so deleting it moves the selection to a.
        assertEquals("a", state(activity).selectedId);
        // Deleting another keeps the selection.
        tile(activity, 1).performLongClick();
        // The list is now a, c, so index 1 is c, which is not selected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("a", state(activity).selectedId);
        // Deleting the last tile brings back idle, and a long press on idle opens no dialog.
        tile(activity, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("idle 0:00:00"), tiles(activity));
        assertEquals("idle", state(activity).selectedId);
        // Clears the last dialog so the null check below cannot see an earlier one.
        ShadowAlertDialog.reset();
        tile(activity, 0).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void restartShowsTheSavedTilesAndCountsTheTimeSinceTheSave() throws Exception {
        // Kept as a controller so this instance can be destroyed before the second launch reads
        // the save.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        add(first.get(), "Run");
        int color = ((ColorDrawable) tile(first.get(), 1).getBackground()).getColor();
        first.pause().stop().destroy();
        // Over a second passes with no activity. Run was selected at save time, so the new launch
        // must count that second on its tile.
        Thread.sleep(1100);
        MainActivity second = launch();
        assertEquals("idle 0:00:00", tiles(second).get(0));
        assertShows(1, second, 1);
        assertEquals(color, ((ColorDrawable) tile(second, 1).getBackground()).getColor());
        assertEquals(((TrackedActivity) state(second).items.get(1)).id, state(second).selectedId);
    }

    @Test
    public void loadFallbacks() throws Exception {
        // Empty text, non-JSON, an empty items array, and an item without tileColorArgb (so getInt
        // throws) all fall back to the idle default.
        String[] broken = {"", "not json", "{\"items\":[]}", "{\"items\":[{\"id\":\"a\",\"name\":\"a\",\"accumulatedMs\":5}]}"};
        for (String stored : broken) {
            prefs().edit().putString("activities_v1", stored).commit();
            MainActivity activity = launch();
            assertEquals(stored, List.of("idle 0:00:00"), tiles(activity));
            assertEquals(stored, "idle", state(activity).selectedId);
        }
        // A selectedId that names no item falls back to the first item.
        store("gone", System.currentTimeMillis(), "a:0", "b:0");
        assertEquals("a", state(launch()).selectedId);
    }

    @Test
    public void finishingClearsTheViewModelAndStopsTheTicker() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        List<String> before = tiles(activity);
        // destroy without a configuration change clears the ViewModelStore, which is expected to
        // cancel the view model's job, as the last assert checks.
        controller.pause().stop().destroy();
        // Read after destroy; the tick must leave it unchanged because the ticker has stopped.
        long nowMs = state(activity).nowMs;
        tick();
        assertEquals(nowMs, state(activity).nowMs);
        // The screen no longer follows the state.
        activity.getViewModel().state.setValue(UiState.copy(state(activity), new ArrayList(), 0L, 0L, 14));
        idle();
        assertEquals(before, tiles(activity));
        assertTrue(activity.getViewModel().job.isCancelled());
    }
}

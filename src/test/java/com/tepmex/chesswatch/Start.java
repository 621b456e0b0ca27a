/*
 * Prints the tile list as "name  time" lines at start and after each of two one-second steps. It
 * asserts nothing, so it fails only if the app throws. Each step sleeps in real time, then
 * advances the main looper so the ticker runs.
 */
package com.tepmex.chesswatch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, lets it run about two seconds and prints each tile as shown. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pass prints before it sleeps, so the update from the last step is never printed.
        for (int second = 0; second <= 2; second++) {
            ViewGroup list = activity.findViewById(R.id.list);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText() + "  "
                        + ((TextView) list.getChildAt(i).findViewById(R.id.time)).getText());
            }
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}

/*
 * Opens the home screen, prints its visible texts and requires at least three list entries. Each
 * entry is then clicked and must start an activity, which is built from the same intent and
 * printed after it has run for half a second. Missing intents and screens that throw during setup
 * are the only failures. The printed lines are for reading, not checked.
 */
package com.lanlatro.epark.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The program's start (the README's start command): the home list, and each entry's screen. */
public class MainActivityTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void homeListsScreensAndEachEntryOpensOne() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        System.out.println("首页 " + texts(main.getWindow().getDecorView()));
        ListView list = main.findViewById(R.id.lv_main);
        // Fewer than three entries fails the test before any entry is opened.
        assertTrue(list.getCount() >= 3);
        for (int i = 0; i < list.getCount(); i++) {
            shadowOf(list).performItemClick(i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull(list.getItemAtPosition(i) + " opens nothing", next);
            // The class is resolved by name from the intent's component, so any activity type can
            // be built. The cast is unchecked, which is why the warning is suppressed.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(screen, next).setup().get();
            // The condition only checks the clock, so waitFor simply pumps the main looper for 500
            // ms, letting server responses reach the screen before its texts are printed.
            long answered = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > answered);
            System.out.println(list.getItemAtPosition(i) + " -> " + screen.getSimpleName() + " " + texts(opened.getWindow().getDecorView()));
        }
    }
}

/*
 * Opens RouteGuideActivity with rows of text under the "data" extra. Checks that the screen is
 * titled 路线规划, lists each row in the order given, finishes from its back button, and shows an
 * empty list when no rows are passed.
 */
package com.lanlatro.epark.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.near.ui.activity.RouteGuideActivity;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class RouteGuideActivityTest extends AppTest {

    /**
     * Builds the Intent the way a caller must: rows go in as a CharSequence ArrayList under
     * "data". With no arguments the list is empty but present, so these tests never pass a null
     * extra.
     */
    private static RouteGuideActivity open(CharSequence... rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteGuideActivity.class)
                .putCharSequenceArrayListExtra("data", new ArrayList<>(Arrays.asList(rows)));
        return Robolectric.buildActivity(RouteGuideActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheRowsInOrder() {
        RouteGuideActivity guide = open("向北直行200米", "左转进入人民路", "到达停车场");
        assertEquals("路线规划", ((TextView) guide.findViewById(R.id.head_title)).getText().toString());
        ListView list = guide.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each row view is cast straight to TextView, so the adapter's item layout must be a
            // bare TextView. A wrapped layout would fail here with ClassCastException.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            shown[i] = row.getText().toString();
        }
        assertEquals(Arrays.asList("向北直行200米", "左转进入人民路", "到达停车场"), Arrays.asList(shown));
        guide.findViewById(R.id.back_btn).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void emptyDataShowsAnEmptyList() {
        ListView list = open().findViewById(R.id.listview);
        assertEquals(0, list.getAdapter().getCount());
    }
}

/*
 * Drives the place search screen against the PoiSearch stub, whose answers come from its pois.txt.
 * Setup makes the Geocoder inside LocationManager report 襄阳市 for any point, grants coarse
 * location, opens the screen and sends a fix. It then waits until a city is saved in
 * frist_location. The tests type keywords, read rows, page by scrolling to the end, and check
 * picks, broadcasts, the history list and what happens when work is still pending as the screen
 * closes.
 */
package com.lanlatro.epark.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.http.mode.SearchResultEntity;
import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.near.ui.activity.SearchAcitivity;
import com.lanlatro.epark.util.GeoUtil;
import com.lanlatro.epark.util.SharedPrefs;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

public class SearchAcitivityTest extends AppTest {

    private Application app;
    private SearchAcitivity search;

    @Before
    public void openInXiangyangWithAFix() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Address city = new Address(Locale.CHINA);
        city.setLocality("襄阳市");
        // The geocoder is a private field, so it is reached by reflection. Renaming that field in
        // LocationManager breaks this setup with NoSuchFieldException.
        Field geocoder = LocationManager.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        // Every reverse geocode now answers one address whose locality is 襄阳市. The PoiSearch stub
        // drops the trailing 市 before matching its city column.
        shadowOf((Geocoder) geocoder.get(LocationManager.getInstance(app))).setFromLocation(Collections.singletonList(city));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        open();
        sendFix(32.01, 112.12);
        // Setup ends only once a city is saved, so every test starts with a city to search in.
        waitFor(() -> !new SharedPrefs(app, "frist_location").get("city", String.class, "").isEmpty());
    }

    private void open() {
        search = Robolectric.setupActivity(SearchAcitivity.class);
    }

    private ListView list() {
        return search.findViewById(R.id.lv_search);
    }

    private String row(int position, int line) {
        // Builds a fresh row view for the position and reads one of its lines: text1 holds the
        // name, text2 the address and distance.
        return ((TextView) list().getAdapter().getView(position, null, list()).findViewById(line)).getText().toString();
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
    }

    private void scrollToEnd() {
        // Selecting the last row and running the main looper for a second stands for a scroll to
        // the end. The tests expect the next page to follow.
        list().setSelection(list().getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void keywordListsPlacesWithDistancesAndScrollingLoadsTheNextPage() {
        type("停车场");
        waitFor(() -> list().getAdapter().getCount() == 20);
        // The first result is expected at latitude 32.0, longitude 112.1, and the fix is at 32.01,
        // 112.12. GeoUtil takes longitude before latitude, and the rounded distance comes to
        // roughly 2.2 km. Row text2 is the address, two spaces, the metres and 米.
        long metres = Math.round(GeoUtil.getDistance(112.1, 32.0, 112.12, 32.01));
        assertEquals("人民广场停车场", row(0, android.R.id.text1));
        assertEquals("樊城区人民广场1号  " + metres + "米", row(0, android.R.id.text2));
        scrollToEnd();
        // 22 rows means the second page held only 2 places. The next scroll finds nothing more and
        // shows the 没有更多结果了 toast.
        waitFor(() -> list().getAdapter().getCount() == 22);
        assertEquals("高新区管委会停车场", row(21, android.R.id.text1));
        scrollToEnd();
        waitFor(() -> "没有更多结果了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noMatchGoesBackToHistoryAndAnEmptyBoxIsRefused() {
        type("停车场");
        waitFor(() -> list().getAdapter().getCount() == 20);
        type("海滨浴场");
        // A keyword with no match empties the list, even though the previous keyword's rows were
        // showing, and it shows the no-data image.
        waitFor(() -> list().getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_none_data_iv).getVisibility());
        type("");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types a keyword that should match exactly one place. The startsWith check waits until the
     * single row answers this keyword and not an earlier one. It then taps the row and expects the
     * screen to close.
     */
    private void pick(String keyword) {
        type(keyword);
        waitFor(() -> list().getAdapter().getCount() == 1 && row(0, android.R.id.text1).startsWith(keyword));
        shadowOf(list()).performItemClick(0);
        assertTrue(search.isFinishing());
    }

    @Test
    public void pickedResultsAreBroadcastAndListedNewestFirstUntilCleared() {
        pick("鼓楼");
        // A pick is broadcast with the map action, carrying the chosen SearchResultEntity under
        // "searchresult".
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.lanlatro.epark.pub.map.acition", sent.getAction());
        assertEquals("鼓楼停车场", ((SearchResultEntity) sent.getSerializableExtra("searchresult")).ploname);
        open();
        pick("火车站");
        open();
        // Two picks give three rows, newest first. The third row is the one whose tap clears the
        // history, which shows the no-data image and leaves the next open empty.
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("火车站停车场", row(0, android.R.id.text1));
        assertEquals("鼓楼停车场", row(1, android.R.id.text1));
        list().getAdapter().getView(2, null, list()).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_none_data_iv).getVisibility());
        open();
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void aReplyAfterTheBoxIsClearedLeavesTheHistoryToTap() {
        pick("鼓楼");
        open();
        type("停车场");
        type("");
        // Running the looper delivers the stub's posted answer for 停车场 after the box was emptied.
        // The list must still show history, so row 0 is the earlier pick, as the second broadcast
        // shows.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list()).performItemClick(0);
        assertEquals("鼓楼停车场", ((SearchResultEntity) shadowOf(app).getBroadcastIntents().get(1).getSerializableExtra("searchresult")).ploname);
    }

    @Test
    public void loadingAndRepliesStillPendingAtCloseAreDropped() {
        // Built through a controller so the test can take the screen through pause, stop and
        // destroy itself.
        ActivityController<SearchAcitivity> controller = Robolectric.buildActivity(SearchAcitivity.class).setup();
        search = controller.get();
        type("停车场");
        waitFor(() -> list().getAdapter().getCount() == 20);
        list().setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        // A page load starts just before closing, and the looper then runs for a second after
        // destroy. There is no assertion: the test passes only if those late answers throw
        // nothing.
        search.loadNextPage();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

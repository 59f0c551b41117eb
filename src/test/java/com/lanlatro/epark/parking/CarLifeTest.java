/*
 * Tests the car-life screens: the service list from the server, a category's place list with and
 * without location, paging by a pull-up gesture, and the detail screen. Helpers scroll a
 * RecyclerView row into view before reading or tapping it, because only rows that are laid out
 * have view holders. The deny helper answers the screen's last permission request with a refusal.
 * Without permission, places come in the server's default order. With permission the screen waits
 * for a fix and lists the nearest first, or falls back to the default order when no fix comes.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.parking.ui.activity.zz.CarLifeDetailActivity;
import com.lanlatro.epark.parking.ui.activity.zz.ParkCarLifeService;
import com.lanlatro.epark.parking.ui.activity.zz.RefreshCarLifeOneListActivity;
import com.lanlatro.epark.xiangyang.R;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CarLifeTest extends AppTest {

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String name(RecyclerView list, int position) {
        // Idles before and after scrolling so pending adapter updates and layout run.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the cast
        // below would then throw NullPointerException.
        idleFor(100);
        list.scrollToPosition(position);
        idleFor(100);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    private static void tap(RecyclerView list, int position) {
        // Goes through name only to bring the row into view, so its view holder exists to be
        // clicked.
        name(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private RefreshCarLifeOneListActivity open(int value, String name) {
        ResCarLifeListInfo info = new ResCarLifeListInfo();
        // In these tests value 1 goes with 加油站 and 4 with 充电桩; the server answers 充电桩 with no
        // places.
        info.paravalue = value;
        info.paraname = name;
        info.parastate = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefreshCarLifeOneListActivity.class).putExtra("entity", info);
        return Robolectric.buildActivity(RefreshCarLifeOneListActivity.class, intent).setup().get();
    }

    private static RecyclerView places(Activity screen) {
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.recharge_refresh_ptr_listview)).getRefreshableView();
    }

    private static void deny(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Returns a refusal with the request code and permissions the screen itself asked for. The
        // screen must already have asked, or getLastRequestedPermission gives null. One result
        // covers the single permission requested.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
    }

    private static void pullUp(Activity screen, int count) {
        View refresh = screen.findViewById(R.id.recharge_refresh_ptr_listview);
        // Brings the last row into view so the list sits at its end before the pull-up.
        name(places(screen), places(screen).getAdapter().getItemCount() - 1);
        long t = SystemClock.uptimeMillis();
        // A finger goes down at y=300 and lifts at y=100, 200 px up over 100 ms, in the refresh
        // view's coordinates. All three events pass t as the down time, as MotionEvent.obtain
        // needs for one gesture.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // count is the total once the next page has joined: 10 + 2 = 12 without a fix, 10 + 1 = 11
        // with one.
        waitFor(() -> places(screen).getAdapter().getItemCount() == count);
    }

    @Test
    public void serviceListShowsTheServersCategories() {
        ParkCarLifeService service = Robolectric.setupActivity(ParkCarLifeService.class);
        RecyclerView list = service.findViewById(R.id.rv_car_life);
        // The adapter appears only once the categories arrive, so it is checked for null before
        // counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("维修保养", name(list, 2));
        // Row 2 is a service not yet open and gets a toast. Row 4 needs an app that is not
        // installed under Robolectric. Row 0 opens its category.
        tap(list, 2);
        assertEquals("该服务暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        tap(list, 4);
        assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast());
        tap(list, 0);
        Intent opened = shadowOf(service).getNextStartedActivity();
        assertEquals("加油站", ((ResCarLifeListInfo) opened.getSerializableExtra("entity")).paraname);
        RefreshCarLifeOneListActivity category = Robolectric.buildActivity(RefreshCarLifeOneListActivity.class, opened).setup().get();
        assertEquals("加油站", ((TextView) category.findViewById(R.id.head_title)).getText().toString());
    }

    @Test
    public void deniedLoadsWithoutAPointPagesAndOpensADetail() {
        RefreshCarLifeOneListActivity screen = open(1, "加油站");
        deny(screen);
        waitFor(() -> places(screen).getAdapter().getItemCount() == 10);
        assertEquals("中石化人民路加油站", name(places(screen), 0));
        pullUp(screen, 12);
        assertEquals("中石化哈尔滨中央大街加油站", name(places(screen), 11));
        tap(places(screen), 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("中石油长虹路加油站", ((ResCarLifeDetailtInfo) detail.getSerializableExtra("entity")).name);
        // The picture address is the server URL plus the item's image name and a fixed 400×300
        // size.
        assertEquals(HttpClient.serverUrl + "image?name=carlife-1&width=400&height=300", detail.getSerializableExtra("picUrl"));
        CarLifeDetailActivity shown = Robolectric.buildActivity(CarLifeDetailActivity.class, detail).setup().get();
        assertEquals("地址：襄阳市长虹路2号\n图片：" + detail.getSerializableExtra("picUrl"),
                ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());

        RefreshCarLifeOneListActivity empty = open(4, "充电桩");
        deny(empty);
        waitFor(() -> empty.findViewById(R.id.recharge_refresh_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void grantedWaitsForAFixAndListsTheNearestFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RefreshCarLifeOneListActivity screen = open(1, "加油站");
        // A fix at 32.03, 112.135 puts 中石油东风加油站 first, ahead of the default order seen when
        // permission is denied.
        sendFix(32.03, 112.135);
        waitFor(() -> places(screen).getAdapter().getItemCount() == 10);
        assertEquals("中石油东风加油站", name(places(screen), 0));
        pullUp(screen, 11);

        RefreshCarLifeOneListActivity noFix = open(1, "加油站");
        // No fix is sent, and the permission granted above still holds. After 7000 ms of looper
        // time the list is expected in the default order.
        idleFor(7000);
        waitFor(() -> places(noFix).getAdapter().getItemCount() == 10);
        assertEquals("中石化人民路加油站", name(places(noFix), 0));
    }
}

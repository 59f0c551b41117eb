/*
 * Checks the location flow from launch to the nearby screen. MainActivity must ask for coarse
 * location first. Once that permission is granted, a fix from sendFix reaches three places: an
 * RxBus post tagged Helper_REQ_LOC that this test object receives, the latitude saved in the
 * frist_location preferences, and the tv_location label. Without the grant the label keeps its
 * waiting text and nothing is posted.
 */
package com.lanlatro.epark.near;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.near.ui.activity.ParkingNearActivity;
import com.lanlatro.epark.util.SharedPrefs;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

public class ParkingNearActivityTest extends AppTest {

    /**
     * Set only by onLocation, so null means no post arrived. JUnit makes a new instance for each
     * test, so every test starts with null, and the second test relies on that.
     */
    public String posted;

    /**
     * RxBus calls this for String posts tagged Helper_REQ_LOC, once register(this) has run. The
     * payload is "latitude,longitude", so 32.05 and 112.14 arrive as "32.05,112.14".
     */
    @RxBusReact(clazz = String.class, tag = "Helper_REQ_LOC")
    public void onLocation(String location) {
        posted = location;
    }

    private TextView openNearby() {
        // Registers before the activity is set up, so a post the screen makes at any point after
        // that is caught.
        RxBus.getDefault().register(this);
        return Robolectric.setupActivity(ParkingNearActivity.class).findViewById(R.id.tv_location);
    }

    @Test
    public void theLauncherAsksForTheFixWhichIsSavedPostedAndShownByTheNearbyScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        TextView shown = openNearby();
        assertEquals("正在定位...", shown.getText().toString());
        sendFix(32.05, 112.14);
        // The post is awaited rather than asserted at once, because it may come after sendFix
        // returns.
        waitFor(() -> posted != null);
        assertEquals("32.05,112.14", posted);
        assertEquals("32.05", new SharedPrefs(RuntimeEnvironment.getApplication(), "frist_location").get("latitude", String.class, ""));
        assertEquals("当前位置：32.05, 112.14", shown.getText().toString());
    }

    @Test
    public void withoutThePermissionNoFixIsFollowed() {
        TextView shown = openNearby();
        sendFix(32.05, 112.14);
        waitFor(() -> true);
        assertNull(posted);
        assertEquals("正在定位...", shown.getText().toString());
    }
}

/*
 * Tests the road menu and the arrears screens against the test server. The menu test taps each row
 * and reads which activity it started. The arrears test signs in a user with three arrears and
 * checks the coloured total line. It opens one record's detail, then stops the server and checks
 * that a reload on resume ends in a timeout toast. A second user with no arrears gets the no-data
 * view and no total.
 */
package com.lanlatro.epark.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.parking.ui.activity.BackRecordActivity;
import com.lanlatro.epark.parking.ui.activity.PayOthersActivity;
import com.lanlatro.epark.parking.ui.activity.StopRecordActivity;
import com.lanlatro.epark.parking.ui.activity.zz.ParkRoadList;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.xiangyang.R;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ArrearsTest extends AppTest {

    /** Taps a row after ButterKnife's debounce has passed. */
    private static String opened(ParkRoadList menu, int row) {
        // Without this idle, every tap after the first would be dropped. getNextStartedActivity
        // would then return null and the next line would throw NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(row).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void roadMenuOpensItsScreens() {
        ParkRoadList menu = Robolectric.setupActivity(ParkRoadList.class);
        // Tapped first, so no debounce is pending. This row starts nothing here and shows a toast
        // instead.
        menu.findViewById(R.id.rl_to_park).performClick();
        assertEquals("您当前正在停车", ShadowToast.getTextOfLatestToast());
        assertEquals(BackRecordActivity.class.getName(), opened(menu, R.id.rl_pay_back));
        assertEquals(PayOthersActivity.class.getName(), opened(menu, R.id.rl_pay_others));
        assertEquals(StopRecordActivity.class.getName(), opened(menu, R.id.rl_stop_record));
        menu.findViewById(R.id.back_btn).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void arrearsShowWithTheirTotalOpenADetailAndReloadOnReturn() {
        // Signs in as the number the server answers with three arrears; the other two arguments
        // are left empty.
        UserPrefs.getInstance().saveLogin("13800000001", "", "");
        ActivityController<BackRecordActivity> controller = Robolectric.buildActivity(BackRecordActivity.class).setup();
        BackRecordActivity records = controller.get();
        TextView total = records.findViewById(R.id.tx_back_total);
        // The total line stays hidden until the records arrive, so its visibility marks the end of
        // loading.
        waitFor(() -> total.getVisibility() == View.VISIBLE);
        assertEquals("共3笔欠费单，合计欠费金额：￥21.75", total.getText().toString());
        // The total carries two colour spans, and the second is expected to use
        // back_list_height_color.
        ForegroundColorSpan[] spans = ((Spanned) total.getText()).getSpans(0, total.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(records.getResources().getColor(R.color.back_list_height_color), spans[1].getForegroundColor());

        ListView list = ((PullToRefreshListView) records.findViewById(R.id.stop_ptr_listview)).getRefreshableView();
        // 4 rows for 3 records: both the count and the clicked position are list positions, which
        // include one row besides the records. Position 2 is the record of 12.00 on 长虹路.
        assertEquals(4, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(12.0, detail.getDoubleExtra("payMoney", 0), 0);
        // The detail is built from the very Intent the list started. It shows payMoney with two
        // decimals, so 12.0 becomes ￥12.00.
        BackPayDetailsActivityNew shown = Robolectric.buildActivity(BackPayDetailsActivityNew.class, detail).setup().get();
        assertEquals("欠费金额：￥12.00\n路段：长虹路", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());

        // With the server stopped, the reload on resume fails. No toast may appear within 900 ms,
        // and 请求超时 is awaited only from 1000 ms on.
        server.stop();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> "请求超时".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noArrearsShowsTheNoDataViewAndNoTotal() {
        UserPrefs.getInstance().saveLogin("13900000002", "", "");
        BackRecordActivity records = Robolectric.setupActivity(BackRecordActivity.class);
        // With no arrears, the no-data block turning visible marks the end of loading.
        waitFor(() -> records.findViewById(R.id.stopDetail_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.tx_back_total).getVisibility());
    }
}

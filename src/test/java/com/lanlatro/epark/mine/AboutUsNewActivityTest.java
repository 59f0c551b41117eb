package com.lanlatro.epark.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.configure.ConfigureHelper;
import com.lanlatro.epark.configure.entity.Configure;
import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.mine.ui.activity.AboutUsNewActivity;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

public class AboutUsNewActivityTest extends AppTest {

    /**
     * The permission checked by the rationale calls. The download test grants it together with
     * read permission, and a denial answers two permissions.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private AboutUsNewActivity about;
    private View updateRow;

    @Before
    public void open() {
        about = Robolectric.setupActivity(AboutUsNewActivity.class);
        updateRow = about.findViewById(R.id.update_item);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row and waits for the page it asks the server for. */
    private Intent openedBy(int row) {
        // The row's page address comes from the server, so the activity starts only after the
        // looper has delivered the response. peek leaves the intent queued so that getNext can
        // return and remove it.
        about.findViewById(row).performClick();
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        return shadowOf(about).getNextStartedActivity();
    }

    private void checkUpdate() {
        updateRow.performClick();
        // The row disables itself at once on click and re-enables when the check ends, with or
        // without success. That makes isClickable the completion signal.
        assertFalse(updateRow.isClickable());
        waitFor(updateRow::isClickable);
    }

    private void denyStorage(boolean showRationale) {
        // Denies the most recent permission request. The rationale flag, set before the answer,
        // chooses the screen's path: false after a denial leads toward the settings dialog, and
        // true leads to the "未授权" toast.
        ShadowActivity.PermissionsRequest asked = shadowOf(about).getLastRequestedPermission();
        shadowOf(about.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, showRationale);
        about.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void showsVersionCopyrightEnterpriseAndHotline() {
        assertEquals("1.2.0", text(about, R.id.about_us_version));
        // The year comes from the current calendar, so the expected text is built the same way
        // instead of being fixed.
        assertEquals("版权所有 Copyright ©" + Calendar.getInstance().get(Calendar.YEAR), text(about, R.id.tx_copyright_time));
        assertEquals("示例企业", text(about, R.id.tx_enterprise_name));
        about.findViewById(R.id.customer_hot_item).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline row opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:000-0000000", dial.getDataString());

        about.findViewById(R.id.portals_item).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("官方信息", text(web, R.id.head_title));
        // The WebView shadow records the last URL loaded, which shows the portal page is loaded on
        // setup.
        assertEquals("http://www.company.example", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void configuredRowsShowAndOpenTheServersPages() {
        assertEquals(View.VISIBLE, about.findViewById(R.id.attention_wechat_item).getVisibility());
        assertEquals("关于停车助手", text(about, R.id.about_app_tv));
        // These addresses sit under the stub server's base URL, and their paths come from the
        // server's data.
        assertEquals(HttpClient.serverUrl + "pages/wechat", openedBy(R.id.attention_wechat_item).getStringExtra("url"));
        assertEquals(HttpClient.serverUrl + "pages/aboutapp", openedBy(R.id.about_app_item).getStringExtra("url"));
        Intent manual = openedBy(R.id.manual_item);
        assertEquals("使用手册", manual.getStringExtra("title"));
        assertEquals(HttpClient.serverUrl + "pages/manual", manual.getStringExtra("url"));
        Intent website = openedBy(R.id.official_website_item);
        assertEquals("公司官网", website.getStringExtra("title"));
        assertEquals("http://www.company.example/", website.getStringExtra("url"));
    }

    @Test
    public void aboutAppRowFollowsItsOwnSetting() throws Exception {
        // Replaces the cached configuration held in the static field configure, with only
        // about.aboutApp turned on. It is cleared right after open() builds the screen, which has
        // already read it during setup.
        Field configure = ConfigureHelper.class.getDeclaredField("configure");
        configure.setAccessible(true);
        configure.set(null, new Gson().fromJson("{about:{aboutApp:true}}", Configure.class));
        open();
        configure.set(null, null);
        // Under this configuration the attention_wechat_item row is hidden and the about-app row
        // shows. The default data shows the attention_wechat_item row.
        assertEquals(View.GONE, about.findViewById(R.id.attention_wechat_item).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_app_item).getVisibility());
    }

    @Test
    public void newerVersionIsDownloadedWhenStorageIsPermitted() {
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions granted up front, the check goes straight to the download with no
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, WRITE);
        checkUpdate();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, for the newer package's file under the stub server.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(HttpClient.serverUrl + "download/epark-1.3.0.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void refusalsNoNewerVersionAndNoServer() {
        checkUpdate();
        // After two denials with no rationale, exactly one dialog has been shown in total: the one
        // offering settings.
        denyStorage(false);
        denyStorage(false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("是否去设置SD卡权限?", ((TextView) settings.findViewById(R.id.tv_prompt_message)).getText().toString());
        settings.findViewById(R.id.btn_prompt_right).performClick();
        // The right button opens the app's system details settings and also dismisses the dialog.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(about).getNextStartedActivity().getAction());
        assertFalse(settings.isShowing());

        // Making the installed version equal the server's newest turns the next check into
        // "已是最新版本".
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionName = "1.3.0";
        checkUpdate();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the check fails with the "请求超时" toast. The row still
        // re-enables, since checkUpdate waits for that.
        server.stop();
        checkUpdate();
        assertEquals("请求超时", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedAfterTheRationaleShowsUnauthorized() {
        // With the rationale flag true, the screen explains with a dialog before asking. Its left
        // button declines and gives the "未授权" toast.
        shadowOf(about.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        checkUpdate();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("需要您授权SD卡权限", ((TextView) rationale.findViewById(R.id.tv_prompt_message)).getText().toString());
        rationale.findViewById(R.id.btn_prompt_left).performClick();
        assertEquals("未授权", ShadowToast.getTextOfLatestToast());

        // A fresh screen, but the toast count carries over from the first half: 1 before the
        // denial and 2 after it. The right button only asks for the permission and shows no toast.
        open();
        checkUpdate();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_prompt_right).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        denyStorage(true);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("未授权", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the screen that shows a parking picture. Given an image key and the server address in the
 * intent, it loads the image from the stub server and sizes the bitmap to the screen's full width
 * and 361/640 of its height. Without extras it shows the placeholder and closes on a tap.
 */
package com.lanlatro.epark.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.near.ui.activity.ParkShowBenthActivity;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ParkShowBenthActivityTest extends AppTest {

    @Test
    public void showsTheServersImageSizedToTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkShowBenthActivity.class)
                .putExtra(ParkShowBenthActivity.BENTH_IMG_KEY, "lot-7")
                .putExtra(ParkShowBenthActivity.DOMAIN_NAME_EXTRA, HttpClient.serverUrl);
        ParkShowBenthActivity show = Robolectric.buildActivity(ParkShowBenthActivity.class, intent).setup().get();
        final ImageView picture = show.findViewById(R.id.iv_benth_pic);
        // The placeholder stays until the image loader delivers, so the test polls until the
        // drawable no longer comes from the placeholder resource.
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.park_noimage);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        DisplayMetrics screen = show.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, bitmap.getWidth());
        // Integer arithmetic: a screen 1920 pixels high gives 1920 * 361 / 640 = 1083.
        assertEquals(screen.heightPixels * 361 / 640, bitmap.getHeight());
    }

    @Test
    public void withoutAnImageShowsThePlaceholderAndATapCloses() {
        ParkShowBenthActivity show = Robolectric.setupActivity(ParkShowBenthActivity.class);
        ImageView picture = show.findViewById(R.id.iv_benth_pic);
        // With no image key in the intent, the placeholder resource is shown and nothing is
        // requested.
        assertEquals(R.drawable.park_noimage, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // A tap anywhere on the picture finishes the screen.
        picture.performClick();
        assertTrue(show.isFinishing());
    }
}

/*
 * Shows one image full screen in a zoomable view, with the image URL built from a domain and an
 * image key passed in the launching Intent. Tapping the image or the back icon closes the screen.
 */
package com.lanlatro.epark.near.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lanlatro.epark.publics.helper.image.ImageUrlBuilder;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.view.ZoomImageView;
import com.lanlatro.epark.xiangyang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 大图显示页面
 */

public class ParkShowBenthActivity extends BasisActivity {

    /**
     * DOMAIN_NAME_EXTRA 图片域名
     */
    public static final String DOMAIN_NAME_EXTRA = "BENTH_IMG_DOMAIN_NAME";

    /**
     * 图片
     */
    public static final String BENTH_IMG_KEY = "benthimg";

    @Override
    public int getLayoutId() {
        return R.layout.activity_showbenth;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // If this key is missing, no request is made and the view keeps its layout content, but
        // both close listeners are still set.
        String benthImg = intent.getStringExtra(BENTH_IMG_KEY);
        String domainName = intent.getStringExtra(DOMAIN_NAME_EXTRA);
        ZoomImageView commonImageView = (ZoomImageView) findViewById(R.id.iv_benth_pic);
        ImageView left = (ImageView) findViewById(R.id.iv_back_left);
        if (benthImg != null) {
            // The requested height is screenHeight * 361 / 640 in integer arithmetic. For example,
            // 1280 gives 722 and 1920 gives 1083. screenWidth and screenHeight come from the base
            // activity.
            String imageUrl = ImageUrlBuilder.buildUrl (
                    domainName, benthImg,
                    String.valueOf(screenWidth),
                    String.valueOf(screenHeight * 361 / 640));
            // The same placeholder covers three cases: while loading, for an empty URI and after a
            // failed load. Results are cached in memory and on disk, so reopening the same URL can
            // skip the network.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .showImageOnLoading(R.drawable.park_noimage)
                    .showImageForEmptyUri(R.drawable.park_noimage)
                    .showImageOnFail(R.drawable.park_noimage)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
            // The load is asynchronous: the call returns at once and the image loader fills the
            // view later.
            ImageLoader.getInstance().displayImage(imageUrl, commonImageView, options);
        }
        // Tapping anywhere on the image closes the screen, which is the same as pressing the back
        // icon below.
        commonImageView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });

        left.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
    }
}

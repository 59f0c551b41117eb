/*
 * Application subclass that stores itself in a static field when the process starts and
 * initialises the global ImageLoader with its default configuration.
 */
package com.lanlatro.epark;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口，初始化图片加载器
 */
public class ParkApplication extends Application {

    private static ParkApplication instance;

    public static ParkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance, used by HttpClient, ConfigureHelper and
        // LocationManager, returns null if read before this point.
        instance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}

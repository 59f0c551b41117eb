/*
 * Loads the bundled configure.json through Gson on first request and keeps the parsed Configure in
 * a static field for later calls.
 */
package com.lanlatro.epark.configure;

import com.google.gson.Gson;
import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.configure.entity.Configure;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 读取随应用发布的配置文件 assets/configure.json
 */
public class ConfigureHelper {

    private static Configure configure;

    public static Configure getConfigure() {
        // Parsed only once; later calls return the cached object. Needs ParkApplication.onCreate
        // to have run first.
        if (configure == null) {
            try (Reader reader = new InputStreamReader(ParkApplication.getInstance().getAssets().open("configure.json"), "UTF-8")) {
                configure = new Gson().fromJson(reader, Configure.class);
            } catch (IOException e) {
                // If the asset cannot be opened or read, the field stays null, so the next call
                // tries again.
                throw new IllegalStateException(e);
            }
        }
        return configure;
    }
}

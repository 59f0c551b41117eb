/*
 * Posts form-encoded requests on a shared thread pool, parses the reply with Gson, and hands the
 * outcome to a Callback on the main thread. Success means HTTP 200 with the body parsed as the
 * requested type. Any other status is read as a ResBase so its msg can be shown. Every post ends
 * in exactly one onSuccess or onFailure call.
 */
package com.lanlatro.epark.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.http.entity.ResBase;
import com.lanlatro.epark.xiangyang.R;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 服务器接口：把表单字段 POST 到 服务器地址+方法名，应答的 JSON 转成实体。
 * 请求在后台线程执行，结果回到主线程。
 */
public class HttpClient {

    /**
     * 服务器地址；为空时用字符串资源 server_url
     */
    public static String serverUrl;

    /**
     * A cached pool runs each post on a reused or new background thread, so many requests can be
     * in flight at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public interface Callback<E> {
        void onSuccess(E result);

        /**
         * msg 为服务器的提示，连不上服务器时为“请求超时”
         */
        void onFailure(String msg);
    }

    public static String getServerUrl() {
        // Only null selects the string resource; any other value, even an empty one, is used as it
        // stands.
        return serverUrl != null ? serverUrl : ParkApplication.getInstance().getString(R.string.server_url);
    }

    public static <E> void post(String method, final Map<String, String> params, final Class<? extends E> type, final Callback<E> callback) {
        // The method name is appended with no separator, so the base address must end with "/"; a
        // base ending in "/api/" plus "login" gives ".../api/login".
        final String url = getServerUrl() + method;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                E result = null;
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read each wait up to 10 seconds. Exceeding either throws, and
                    // the catch below turns that into "请求超时".
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // "&" is added only before the second and later pairs, and a null value is
                        // sent as empty. With {a: "x y"} the form is "a=x+y". Pair order follows
                        // the map's iteration order.
                        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                    }
                    OutputStream out = conn.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    // Only status 200 counts as success. Any other code reads the error stream
                    // instead.
                    boolean ok = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
                    Reader reader = new InputStreamReader(ok ? conn.getInputStream() : conn.getErrorStream(), "UTF-8");
                    if (ok) {
                        // An empty body makes Gson return null, so onSuccess can receive null.
                        result = GSON.fromJson(reader, type);
                        error = null;
                    } else {
                        ResBase res = GSON.fromJson(reader, ResBase.class);
                        // Falls back to "请求失败" when the error body has no usable msg.
                        error = res == null || TextUtils.isEmpty(res.msg) ? "请求失败" : res.msg;
                    }
                    reader.close();
                } catch (Exception e) {
                    // Every exception ends up here, including parse and I/O errors, not only
                    // timeouts.
                    error = "请求超时";
                }
                // Copied into final locals so the main-thread Runnable can capture them.
                final E data = result;
                final String msg = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null msg marks success; the failure paths always set a non-null
                        // message.
                        if (msg == null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(msg);
                        }
                    }
                });
            }
        });
    }
}

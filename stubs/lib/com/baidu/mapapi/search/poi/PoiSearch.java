package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map search SDK (served by no registry): searches the places in pois.txt beside it (lines of
 * city|name|address|latitude|longitude) whose city is the option's city (with or without its
 * trailing 市) and whose name or address holds the keyword, and answers one page of them through
 * the listener on the main thread, unless destroy() came first;
 * RESULT_NOT_FOUND when that page is empty.
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> matches = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("pois.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f.length == 5 && f[0].equals(option.city.replaceFirst("市$", "")) && !option.keyword.isEmpty()
                        && (f[1].contains(option.keyword) || f[2].contains(option.keyword))) {
                    PoiInfo info = new PoiInfo();
                    info.name = f[1];
                    info.address = f[2];
                    info.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    matches.add(info);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        final PoiResult result = new PoiResult();
        int from = option.pageNum * option.pageCapacity;
        if (from >= matches.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.pois = new ArrayList<>(matches.subList(from, Math.min(from + option.pageCapacity, matches.size())));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        // Always true here, even when nothing matches. In the Baidu SDK the return value tells
        // whether the search request could be sent.
        return true;
    }
}

/*
 * Runs a place search screen. While the box is empty it lists saved history entries from the local
 * database. Once text is typed, it runs paged Baidu POI city searches and shows the results with
 * distances from the current position. Typing leads to handleKeyword, then searchPoi, then the
 * asynchronous onGetPoiResult callback, which fills searchResults and posts handleSearchMessage to
 * swap the list in. State shared across these steps includes lastKeyword, pageIndex, firstPage and
 * showingHistory. Pull-to-refresh repeats the first page of lastKeyword and load-more fetches the
 * next page. Picking a row broadcasts it under "searchresult" and closes the screen.
 */
package com.lanlatro.epark.near.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.manager.DbManager;
import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.activity.adapter.SearchResultAdapter;
import com.lanlatro.epark.activity.base.BaseListView;
import com.lanlatro.epark.activity.base.BaseSearchAdapter;
import com.lanlatro.epark.http.mode.SearchKeysEntity;
import com.lanlatro.epark.http.mode.SearchResultEntity;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;
import com.lanlatro.epark.near.contract.SearchContract;
import com.lanlatro.epark.near.model.SearchModel;
import com.lanlatro.epark.near.presenter.SearchPresenter;
import com.lanlatro.epark.near.ui.fragment.MapLifeFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.GeoUtil;
import com.lanlatro.epark.util.MessageUtil;
import com.lanlatro.epark.util.SharedPrefs;
import com.lanlatro.epark.view.Refresh.SwipeToRefreshLayout;
import com.lanlatro.epark.xiangyang.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索停车界面
 */
public class SearchAcitivity extends BasisActivity<SearchPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, OnGetPoiSearchResultListener, SearchContract.SearchCallback, SwipeToRefreshLayout.OnLoadListener {
    /**
     * Static, so it outlives one instance. It holds the keyword last sent to searchPoi, which
     * refresh and next-page requests reuse. It is cleared when the box is emptied and in
     * onDestroy.
     */
    public static  String lastKeyword = "";
    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * 页号
     */
    private int pageIndex;

    /**
     * 搜索历史
     */
    private List<String> keywords;

    /**
     * 页大小
     */
    private int pageSize;

    /**
     * 搜索结果
     */
    private List<SearchResultEntity> searchResults;

    /**
     * 待显示的搜索结果
     */
    private List<SearchResultEntity> pendingResults;

    /**
     * 历史记录
     */
    private List<SearchResultEntity> historyResults;

    /**
     * 搜索关键字
     */
    private List<SearchKeysEntity> searchKeys;

    /**
     * 脚视图
     */
    private View footerView;

    /**
     * Runs the delayed refresh and load work and the result handling posted from onGetPoiResult.
     * onDestroy empties it so queued work does not run after the screen is gone.
     */
    private Handler handler;
    /**
     * 搜索结果列表
     */
    @Bind(R.id.lv_search)
    BaseListView baseListView;

    /**
     * 清除搜索文字按钮
     */
    @Bind(R.id.btn_clear_search_text)
    ImageView mBtnClearSearchText;

    /**
     * 刷新
     */
    @Bind(R.id.llay_public_swipe)
    SwipeToRefreshLayout mSwipeLayout;

    /**
     * 搜索框
     */
    @Bind(R.id.et_search)
    EditText mEtSearch;

    /**
     * 自动搜索
     */
    private boolean autoSearch = true;

    /**
     * 显示历史记录
     */
    private boolean showingHistory = true;

    /**
     * 是否正在搜索
     */
    private boolean searchBusy = false;

    /**
     * 搜索列表适配器
     */
    private BaseSearchAdapter adapter;

    /**
     * 输入了文字
     */
    private boolean textEntered;

    /**
     * 搜索结果为空
     */
    @Bind(R.id.search_none_data_iv)
    View search_none_data_iv;

    /**
     * 第一页
     */
    private boolean firstPage = true;
    /**
     * 加载等待条
     */
    @Bind(R.id.pb_search_loadding)
    ProgressBar pb_search_loadding;
    /**
     * Opened on the "frist_location" preferences. onGetPoiResult reads saved latitude and
     * longitude from it as the last position fallback.
     */
    private SharedPrefs locationPrefs;
    private String title;

    /**
     * Created in initData with this activity as its result listener, and released in onDestroy.
     */
    private PoiSearch poiSearch = null;
    /**
     * When null, searches read the city from the "city" key of the "frist_location" preferences,
     * defaulting to an empty string.
     */
    private String cityName;
    /**
     * 返回按钮
     */
    @Bind(R.id.back_btn)
    View btnBack;
    private void hideNoDataView() {
        search_none_data_iv.setVisibility(View.GONE);
    }

    private void resetList() {
        // Clearing the full-data flag lets load-more fire again after a new first page is shown.
        if(mSwipeLayout!=null){
            mSwipeLayout.setIsGetedFullData(false);
        }
        // Attaches the current adapter, which showSearchResults has just replaced, and registers
        // the refresh and load listeners.
        refreshListView();
        if (mSwipeLayout != null) {
            setSwipeEnabled(true);
            if (baseListView != null && baseListView.getFooterViewsCount() != 0) {
                baseListView.removeViewAt(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static keyword so the next search screen starts with nothing to
        // refresh.
        lastKeyword="";
        // Only initData assigns poiSearch, so this relies on initData having run.
        poiSearch.destroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_park;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter (this, this, new SearchModel ());
    }

    @Override
    public void initData() {
        handler = new Handler();
        // Only the page size of 20 takes effect directly. searchPoi sets pageIndex to 0 before the
        // first request.
        pageIndex = 1;
        pageSize = 20;
        keywords = new ArrayList<>();
        searchResults = new ArrayList<>();
        pendingResults = new ArrayList<>();
        historyResults = new ArrayList<>();
        searchKeys = new ArrayList<>();

        poiSearch = PoiSearch.newInstance();
        // Every POI result comes back through onGetPoiResult on this activity.
        poiSearch.setOnGetPoiSearchResultListener(this);

        locationPrefs = new SharedPrefs (this, "frist_location");
        // Any non-empty title switches the search hint in initView.
        title=getIntent().getStringExtra("title");
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        if(!TextUtils.isEmpty(title)){
            mEtSearch.setHint(R.string.search_car_service);
        }
        // Used once below, to inflate the history footer.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (baseListView != null) {
            baseListView.setOnItemClickListener(this);
            footerView = inflater.inflate(R.layout.include_list_footview_searchkey, null);
            // The footer starts attached, but loadHistory removes it again when there is no
            // history.
            baseListView.addFooter (footerView);
            setSwipeEnabled(false);
            // Runs in order: the database call, then loadHistory, which puts the list back, then
            // removing the footer and every child of the swipe layout. That leaves only the
            // empty-data view on screen.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DbManager.getInstance(getApplicationContext()).getDataBase().a(SearchResultEntity.class);
                    loadHistory();
                    resetList();
                    baseListView.removeFooter (footerView);
                    mSwipeLayout.removeAllViews();
                    showNoDataView();
                }
            });
            mEtSearch.addTextChangedListener(new TextWatcher() {

                // Set before each edit. It is true when the edit inserts characters and false when
                // it only deletes.
                boolean hasInput;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                    MessageUtil.log("start=" + start + "count=" + count + "after=" + after);
                    // after is the count of characters about to be inserted. Typing "a" gives 1,
                    // and deleting a character gives 0.
                    if (after > 0) {
                        hasInput = true;
                    } else {
                        hasInput = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int len = mEtSearch.getText().length();
                    // Typing into an empty box sets hasInput to true with len 1, so a search runs.
                    // Deleting the last character sets hasInput to false with len 0, so the screen
                    // returns to history. Deleting one of two characters also sets hasInput to
                    // false, but len is 1, so nothing runs.
                    if (hasInput) {
                        // 有输入则根据关键字搜索
                        textEntered = true;
                        if (len > 0) {
                            mBtnClearSearchText.setVisibility(View.VISIBLE);
                            // Every inserted character starts a new first-page search on the
                            // trimmed text.
                            handleKeyword(mEtSearch.getText().toString().trim());
                        } else {
                            mBtnClearSearchText.setVisibility(View.GONE);
                            loadHistory();
                            setSwipeEnabled(false);
                        }
                    } else {
                        // Clearing through the clear button also lands here, since setText("")
                        // inserts no characters.
                        if (len == 0) {
                            textEntered = false;
                            mBtnClearSearchText.setVisibility(View.GONE);
                            lastKeyword = "";
                            loadHistory();
                            setSwipeEnabled(false);
                        }
                    }
                }
            });
            mBtnClearSearchText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mEtSearch.setText("");
                }
            });
            mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Pressing the keyboard's search key submits the trimmed text. An empty box
                    // shows a toast instead.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String key = mEtSearch.getText().toString().trim();
                        if (!TextUtils.isEmpty(key)) {
                            submitSearch(key, true);
                        } else {
                            MessageUtil.showToast(SearchAcitivity.this, getString(R.string.none_inputed_key));
                        }
                    }
                    // Returning false lets the editor's default handling of the action continue.
                    return false;
                }
            });
            mEtSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports an analytics event each time the search box is tapped.
                    MobclickAgent.onEvent(SearchAcitivity.this, "tabSearchInputBox");
                }
            });
            // The first screen is always the history list, and refreshListView then registers the
            // swipe listeners.
            loadHistory();
            refreshListView();
        }
    }

    private void loadHistory() {
        // Row clicks now index historyResults until showSearchResults turns this off.
        showingHistory = true;
        mSwipeLayout.setIsGetedFullData(false);
        mSwipeLayout.resetLoadState();
        com.litesuits.orm.db.DataBase liteOrm = DbManager
                .getInstance(this).getDataBase();
        // Rebuilt from the database on every call, so a cleared table gives an empty list.
        historyResults.clear();
        List<SearchResultEntity> searchResultEntities = liteOrm
                .c(SearchResultEntity.class); // 加载历史记录
        Collections.reverse(searchResultEntities); // 历史记录倒序
        if (searchResultEntities.isEmpty()) {
            liteOrm.b(new SearchResultEntity());
            liteOrm.a(SearchResultEntity.class);
        }
        // Keeps at most the first 20 entries of the reversed list. For example, 35 stored rows
        // give 20 shown, and 3 give 3.
        int maxResults = 0;
        for (SearchResultEntity t : searchResultEntities) {
            historyResults.add(t); // 添加到历史记录
            maxResults++;
            if (maxResults == 20) {
                break;
            }
        }
        // Other paths strip every child from the swipe layout, so the list view is added back
        // before it is shown.
        mSwipeLayout.removeAllViews();
        mSwipeLayout.addView(baseListView);
        adapter = new SearchResultAdapter(this, historyResults);
        baseListView.setMyAdapter(adapter);
        baseListView.notifyDataChanged();
        MessageUtil.log(searchResults.toString());
        if (historyResults.isEmpty()) {
            showNoDataView();
            baseListView.removeFooterView(footerView);
        } else {
            hideNoDataView();
            // The footer is added only when it is absent, so repeated history loads never add it
            // twice.
            if (baseListView.getFooterViewsCount() == 0) {
                baseListView.addFooter(footerView);
            }
        }
        // Clears the busy flag that handleKeyword checks.
        searchBusy = false;
    }

    @SuppressLint("ResourceAsColor")
    protected void refreshListView() {
        // Before the first adapter exists, only the listeners are registered.
        if (null != baseListView && adapter != null) {
            baseListView.setMyAdapter(adapter);
            baseListView.notifyDataChanged();
        }
        if (null != mSwipeLayout) {
            mSwipeLayout.setOnRefreshListener(this);
            mSwipeLayout.setOnLoadListener(this);
        }
    }

    private void showNoDataView() {
        search_none_data_iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms, stops the spinner, then repeats the first page of lastKeyword.
        setSwipeEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setRefreshing(false); // 停止刷新
                refreshData();
            }
        }, 1000);
    }

    @Override
    public void onLoad() {
        setSwipeEnabled(false);
        // Uses the same 1000 ms delay, then requests the next page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeLayout.setLoading(false); // 停止加载
                loadMore();
            }
        }, 1000);
    }

    /**
     * The body is empty, so every call in this class leaves the swipe state unchanged. Being
     * protected, it can be overridden.
     */
    protected void setSwipeEnabled(boolean enabled) {
    }

    /**
     * 搜索poi
     */
    public void searchPoi(String key, boolean firstPage) {
        // The spinner stays visible until onGetPoiResult or handleSearchMessage hides it.
        showLoading();
        this.firstPage = firstPage;
        if (this.firstPage) {
            // A first page asks for page 0. loadNextPage pre-increments from here, so the
            // following requests ask for 1, then 2.
            pageIndex = 0;
        }
        MessageUtil.log("\u641c\u7d22\u5173\u952e\u8bcd = " + key);
            // The city comes from cityName if set, or else from saved preferences. Each page holds
            // up to 20 results, and the answer arrives later through onGetPoiResult.
            poiSearch.searchInCity((new PoiCitySearchOption ()).city(cityName == null ? new SharedPrefs (this,
                "frist_location").get("city", String.class, "") : cityName)
                .keyword(key).pageNum(pageIndex).pageCapacity(pageSize));
            lastKeyword = key;
    }
    public void showLoading() {
        pb_search_loadding.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        pb_search_loadding.setVisibility(View.GONE);
    }

    public void loadNextPage() {
        showLoading();
        // Because firstPage is false, onGetPoiResult appends this page to searchResults instead of
        // replacing it.
        this.firstPage = false;
        // Reuses lastKeyword, so a load-more request after the box has been cleared searches with
        // an empty keyword.
        poiSearch.searchInCity((new PoiCitySearchOption ()).city(cityName == null ? new SharedPrefs (this,
                "frist_location").get("city", String.class, "") : cityName)
                .keyword(lastKeyword).pageNum(++pageIndex).pageCapacity(pageSize));
    }

    protected void loadMore() {
        loadNextPage();
    }

    protected void refreshData() {
        searchPoi(lastKeyword, true);
    }

    /**
     * 搜索
     */
    public boolean handleKeyword(String key) {
        // Starts a first-page search unless searchBusy is set. The result is always false.
        if (!searchBusy) {
            autoSearch = false;
            searchKeyword(key);
        } else {
            searchBusy = true;
        }
        return false;
    }

    /**
     * 搜索关键字
     */
    private void searchKeyword(String key) {
        searchPoi(key, true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    protected void submitSearch(String key, boolean firstPage) {
        // The empty-data view is hidden before the empty-key check, so an empty submit also hides
        // it.
        hideNoDataView();
        autoSearch = false; // 不自动搜索
        if (TextUtils.isEmpty(key)) {
            MessageUtil.showToast(this, getString(R.string.none_inputed_key));
            return;
        }

        // searchPoi already stores lastKeyword, so the assignment below repeats it.
        searchPoi(key, firstPage);
        lastKeyword = key;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideKeyboard();
        com.litesuits.orm.db.DataBase liteOrm = DbManager.getInstance(this).getDataBase();
        SearchResultEntity searchResult;
        // position indexes whichever list is on screen. History rows come first and the footer
        // follows them.
        if (showingHistory) {
            searchResult = historyResults.get(position);
        } else {
            searchResult = searchResults.get(position);
        }
        liteOrm.a(searchResult); // 添加
        // Receivers registered for this action get the chosen entry under "searchresult". The
        // screen closes right after sending it.
        Intent mapIntent = new Intent ("com.lanlatro.epark.pub.map.acition");
        mapIntent.putExtra("searchresult", searchResult);
        sendBroadcast(mapIntent);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard opened for the search box before the screen leaves.
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);

    }

    private void showSearchResults() {
        // Only builds the new adapter over searchResults. handleSearchMessage then calls
        // resetList, which attaches it to the list view.
        mSwipeLayout.removeAllViews();
        mSwipeLayout.addView(baseListView);
        adapter = new SearchResultAdapter(this, searchResults);
        showingHistory = false;
        baseListView.removeFooter(footerView);
        autoSearch = false; // 不自动搜索
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {

    }

    /**
     * History mode ends only when showSearchResults puts the results on screen.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        hideLoading();
        setSwipeEnabled(true);
        // A null result, RESULT_NOT_FOUND or a missing POI list goes to the last branch. There, a
        // first page falls back to history and a later page shows a "no more" toast.
        if (result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND && result.getAllPoi() != null) {
                // This is true for every error except AMBIGUOUS_KEYWORD. NO_ERROR passes, and an
                // ambiguous keyword only shows the no-result toast.
                if (result.error == SearchResult.ERRORNO.NO_ERROR || result.error != SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                    pendingResults.clear();
                    // -1 marks an unknown position. The location is read as a pair of strings,
                    // latitude then longitude. Any failure while reading or parsing is swallowed
                    // and leaves the marker in place.
                    double currentLat = -1;
                    double currentLng = -1;
                    try {
                        String[] currentLoc=LocationManager.getInstance(ParkApplication.getInstance()).getLocation();
                        String slat=currentLoc[0];
                        String slng=currentLoc[1];
                        if(!TextUtils.isEmpty(slat)&&!TextUtils.isEmpty(slng)){
                            currentLat=Double.parseDouble(slat);
                            currentLng=Double.parseDouble(slng);
                        }
                    }catch (Exception e){

                    }
                    // Falls back in order: the nearby fragment's position, then the map fragment's
                    // position, then the saved preferences with fixed default strings.
                    if(currentLat==-1||currentLng==-1){
                        LatLng currLatlng = ParkNearViewFragment.getCurrentLatLng();
                        if (currLatlng != null) {
                            currentLat = currLatlng.latitude;
                            currentLng = currLatlng.longitude;

                        } else {
                            LatLng currHomeLatlng = MapLifeFragment.getCurrentLatLng();
                            if (currHomeLatlng != null) {
                                currentLat = currHomeLatlng.latitude;
                                currentLng = currHomeLatlng.longitude;
                            } else {
                                currentLat = Double.parseDouble(locationPrefs.get("latitude", String.class, "32.028907"));
                                currentLng = Double.parseDouble(locationPrefs.get("longitude", String.class, "112.154766"));
                            }
                        }
                    }


                    // 将搜索结果处理，得到PoiInfo主要用到xy、名称、地址
                    for (PoiInfo info : result.getAllPoi()) {
                        // POIs without coordinates are skipped, and entries for which haveNull()
                        // reports true are dropped below.
                        if (info.location != null) {
                            SearchResultEntity poi = new SearchResultEntity();
                            poi.address = info.address;
                            poi.ploname = info.name;
                            poi.latitude = info.location.latitude;
                            poi.longitude = info.location.longitude;
                            // 计算距离
                            poi.distance = Math.round(GeoUtil.getDistance(poi.longitude, poi.latitude,
                                    currentLng, currentLat));
                            // The distance above passes longitude before latitude for both points,
                            // and Math.round rounds it to a whole number.
                            if (!poi.haveNull()) {
                                pendingResults.add(poi);
                            }
                        }
                    }

                    MessageUtil.log("\u641c\u7d22\u7ed3\u679c" + searchResults.toString());

                    // A first page replaces the results only when it has hits. An empty first page
                    // keeps the old list and posts nothing. A later page is always appended and
                    // posted.
                    if (firstPage) {
                        if (!pendingResults.isEmpty()) {
                            searchResults.clear();
                            searchResults.addAll(pendingResults);
                            // The handler runs the screen update after this callback has returned.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleSearchMessage(0x100001);
                                }
                            });
                        }
                    } else {
                        searchResults.addAll(pendingResults);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                handleSearchMessage(0x100011);
                            }
                        });
                    }
                    // Cleared before the posted update runs. handleSearchMessage tests
                    // pendingResults only for null, so the update still goes ahead.
                    pendingResults.clear();
                    searchBusy = false;
                } else {
                    MessageUtil.showToast(this, getString(R.string.search_no_result));
                }
        } else { // 无返回结果 没有找到检索结果
            if (firstPage) {
                loadHistory();
                setSwipeEnabled(false);
            } else {
                MessageUtil.showToast(this, getString(R.string.search_no_more_result));
            }
        }

    }

    private void handleSearchMessage(int what) {
        // Nothing is shown unless textEntered is set. An emptied box resets it, so results
        // arriving after a clear are ignored.
        hideLoading();
        if (textEntered) {

            // 0x100001 marks a new first page: swap in the results adapter, attach it through
            // resetList, and hide the empty view.
            if (what == 0x100001) {
                if (pendingResults != null) {
                    showSearchResults();
                    resetList();
                    if (search_none_data_iv != null && search_none_data_iv.isShown()) {
                        hideNoDataView();
                    }
                    setSwipeEnabled(true);
                } else if (keywords.isEmpty()) { // 无结果，且历史为空
                    baseListView.removeFooter (footerView);
                    mSwipeLayout.removeAllViews();
                    showNoDataView();
                } else if (what == 0x100011) {
                    hideNoDataView();
                }
            } else if (what == 0x100011 && pendingResults != null) {// 加载更多
                adapter.setData(searchResults);
                baseListView.notifyDataChanged();
            }
        }

    }


}

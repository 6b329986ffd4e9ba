package com.cynevik.cell.business.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.publish.adapter.InputTipsAdapter;
import com.cynevik.cell.entity.MyPoiBean;
import com.cynevik.cell.network.base.GsonUtil;

import app.location.AMapErrorHandler;
import app.location.LocationResultListener;
import app.location.LocationHelper;
import app.location.LocationListenerAdapter;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking a nearby place, from a keyword tip search or from places around the current
 * location. It returns the chosen place as JSON in the "json" extra, or "type" = 1 when the header
 * row is tapped.
 */
public class PoiActivity extends BaseActivity {
    private AutoCompleteTextView inputEditText;        //搜索框
    private RecyclerView tipsRecycler;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private InputTipsAdapter tipsAdapter;
    private TextView headText;

    private List<MyPoiBean> poiList = new ArrayList<>();
    private PoiSearch.Query searchQuery;

    private PoiSearch poiSearch;

    private int pageSize = 20;
    private int pageNum = 0;
    private String cityName = "";
    private LocationHelper locationClient;
    private LatLonPoint location;
    private String address = "";
    private String latitudeText = "";
    private String longitudeText = "";

    /**
     * Location is asynchronous: the fields below stay at their initial values until the callback
     * runs, and the first nearby search runs only after a successful fix.
     */
    private void locate() {
        locationClient = LocationHelper.getInstance(this);
        LocationListenerAdapter locationRequest = new LocationListenerAdapter(new LocationResultListener() {
            @Override
            public void onResult(boolean isLocationSuccess, AMapLocation aMapLocation) {
                if (isLocationSuccess) {
                    address = aMapLocation.getAddress();
                    latitudeText = aMapLocation.getLatitude() + "";
                    longitudeText = aMapLocation.getLongitude() + "";
                    cityName = aMapLocation.getCity();
                    // Kept as the centre of the 1000 m search bound. It is only set on success, so
                    // until then searchPoi is given a null centre.
                    location = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    // The keyword passed here is ignored by searchPoi, which always queries with
                    // an empty keyword around the location.
                    searchPoi(aMapLocation.getAddress(), cityName);
                } else {
                    Logger.e("定位失败");
                }
            }
        });
        locationClient.setListener(locationRequest);
        locationClient.restartLocation();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        tipsAdapter = new InputTipsAdapter(R.layout.item_tool_input_tip, poiList);
        View headView = getLayoutInflater().inflate(R.layout.item_head, null);
        headText = headView.findViewById(R.id.tvHead);
        tipsAdapter.addHeaderView(headView);
        tipsRecycler.setLayoutManager(linearLayoutManager);
        tipsRecycler.setAdapter(tipsAdapter);
    }

    /**
     * Copies into poiList because the adapter was built on that list and is handed the same list
     * again.
     */
    private void refreshList(List<MyPoiBean> list) {
        poiList.clear();
        poiList.addAll(list);
        tipsAdapter.setList(poiList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poi;
    }

    @Override
    public void initData() {
        // Location is requested before the views and adapter exist. The callback updates the list,
        // so it must not arrive before initAdapter has run.
        locate();
        initView();
        initAdapter();
        initListener();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PoiActivity.class);
        // Request code 201 is the one the caller has to match in onActivityResult.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
    }

    private void initListener() {
        tipsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyPoiBean myPoiBean = tipsAdapter.getData().get(position);

                Intent intent = new Intent();
                // The caller receives the whole bean serialised with GsonUtil and must parse it
                // back with the same field names.
                intent.putExtra("json", GsonUtil.toJson(myPoiBean));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        headText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Tapping the header returns no place, only the marker type = 1.
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty and falls back to the nearby search
                // instead of a tip query.
                String newText = s.toString().trim();
                if (StringUtils.isEmpty(newText)) {
                    searchPoi("", cityName);
                } else {
                    InputtipsQuery query = new InputtipsQuery(newText, cityName);
                    // Tips are restricted to cityName. Before the first fix that is still "", so
                    // the city comes from the empty default.
                    query.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(activity, query);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> list, int i) {
                            // 1000 is the success code checked here; any other code goes to
                            // AMapErrorHandler.
                            if (i == 1000) {
                                List<MyPoiBean> myPoiBeanList = new ArrayList<>();
                                for (Tip tip : list
                                ) {
                                    MyPoiBean myPoiBean = new MyPoiBean();
                                    myPoiBean.setDistrict(tip.getDistrict());
                                    myPoiBean.setAdcode(tip.getAdcode());
                                    myPoiBean.setAddress(tip.getAddress());
                                    myPoiBean.setName(tip.getName());
                                    myPoiBean.setPoiId(tip.getPoiID());
                                    myPoiBean.setTypeCode(tip.getTypeCode());
                                    // A tip may have no point, and then latitude and longitude are
                                    // left unset on the bean.
                                    if (tip.getPoint() != null) {
                                        myPoiBean.setLongitude(tip.getPoint().getLongitude());
                                        myPoiBean.setLatitude(tip.getPoint().getLatitude());
                                    }
                                    myPoiBeanList.add(myPoiBean);
                                }
                                poiList.clear();
                                poiList.addAll(myPoiBeanList);
                                // Only this tip path switches to the empty layout. Nearby search
                                // results never touch emptyLayout, so after an empty tip result
                                // the list stays hidden until tips return again.
                                if (poiList.size() == 0) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    tipsRecycler.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    tipsRecycler.setVisibility(View.VISIBLE);
                                    tipsAdapter.setList(poiList);
                                }

                            } else {
                                AMapErrorHandler.throwOnErrorCode(i);
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        inputEditText = (AutoCompleteTextView) findViewById(R.id.inputEdittext);
        tipsRecycler = (RecyclerView) findViewById(R.id.rvInput);
        emptyLayout = (LinearLayout) findViewById(R.id.llEmpty);
        emptyImage = (ImageView) findViewById(R.id.iv_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
    }

    /**
     * cityCode scopes the query and paging always restarts at page 0; the keyword argument is not
     * used.
     */
    public void searchPoi(String keyword, String cityCode) {
        // Paging starts at page 0 and is never advanced, so only the first pageSize (20) places
        // are shown.
        pageNum = 0;
        searchQuery = new PoiSearch.Query("", "", cityCode);
        searchQuery.setPageSize(pageSize);
        searchQuery.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, searchQuery);
        // Searches within a 1000 m radius of the last located point.
        poiSearch.setBound(new PoiSearch.SearchBound(location, 1000));

        // The listener is set after the async call starts. This relies on the callback being
        // delivered later, not during searchPOIAsyn.
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // Results are dropped unless they belong to the latest query, so an older
                        // search that finishes late cannot overwrite newer results.
                        if (poiResult.getQuery().equals(searchQuery)) {// 是否是同一条
                            List<PoiItem> poiItemList = poiResult.getPois();
                            if (poiItemList != null && poiItemList.size() > 0) {
                                List<MyPoiBean> myPoiBeanList = new ArrayList<>();
                                for (PoiItem poiItem : poiItemList
                                ) {
                                    MyPoiBean myPoiBean = new MyPoiBean();
                                    myPoiBean.setName(poiItem.getTitle());
                                    myPoiBean.setAddress(poiItem.getSnippet());
                                    myPoiBean.setAdcode(poiItem.getAdCode());
                                    myPoiBean.setTypeCode(poiItem.getTypeCode());
                                    if (poiItem.getIndoorData() != null)
                                        myPoiBean.setPoiId(poiItem.getIndoorData().getPoiId());
                                    if (poiItem.getLatLonPoint() != null) {
                                        myPoiBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                                        myPoiBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                                    }
                                    // District is built as province + city + area name joined with
                                    // no separator.
                                    myPoiBean.setDistrict(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());

                                    myPoiBeanList.add(myPoiBean);
                                }

                                refreshList(myPoiBeanList);
                            } else {
                                ToastUtil.show("对不起，没有搜索到相关数据！");
                            }
                        }
                    } else {
                        ToastUtil.show("对不起，没有搜索到相关数据！");
                    }
                } else {
                    AMapErrorHandler.throwOnErrorCode(i);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }
}

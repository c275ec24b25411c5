/*
 * Builds a city picker in code and fills one RecyclerView from a single rows list. buildRows
 * recreates that list whenever the search text, the loaded cities or the location state changes.
 * initData loads the cities, drops nameless ones and sorts them by lowercase pinyin, and the
 * letter headings depend on that order. The located city starts from the saved city value and may
 * be refreshed by an AMap location client, which onDestroy releases. Tapping a city row, or the
 * located row once a city is known, ends the screen through pick.
 */
package com.valvovik.football.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.RequestCallBack;
import com.example.skn.framework.util.AppUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.model.City;
import com.valvovik.football.model.LocateState;
import com.valvovik.football.util.CityUtils;
import com.valvovik.football.util.HttpUtil;
import com.valvovik.football.util.PinyinUtils;
import com.valvovik.football.util.UrlService;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择城市: the located city, the recently picked ones and every city of getCityList in pinyin
 * order under letter headings, with a search by name or pinyin. The picked city's name goes back
 * to the caller as the "picked_city" extra with RESULT_OK.
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * hasPermissions needs both of them granted before startLocation asks for a fix.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * allCities holds the loaded, sorted cities; rows is what the adapter shows and is rebuilt
     * from allCities and the location fields.
     */
    private final List<City> allCities = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private CityAdapter adapter;
    private EditText etSearch;
    private AMapLocationClient locationClient;
    /**
     * Holds one of LocateState's values; it decides the text of the located row and what a tap on
     * it does.
     */
    private int locateState = LocateState.FAILED;
    private String locatedCity;

    public static void startActivityForResult(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CityPickerActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        // No layout file: the screen is a toolbar, a search field and the list.
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        Toolbar toolbar = new Toolbar(mActivity);
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor("#1F334C"));
        TextView tvTitle = new TextView(mActivity);
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        toolbar.addView(tvTitle, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // 48dp high, converted to pixels by AppUtil.dip2px.
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dip2px(48)));

        etSearch = new EditText(mActivity);
        etSearch.setHint("输入城市名或拼音");
        etSearch.setSingleLine(true);
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        searchParams.setMargins(AppUtil.dip2px(12), AppUtil.dip2px(6), AppUtil.dip2px(12), AppUtil.dip2px(6));
        root.addView(etSearch, searchParams);

        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CityAdapter();
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the space below the search field.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        // ToolBarUtil is set up only after setContentView, once the toolbar and title views are
        // attached.
        ToolBarUtil.getInstance(mActivity).setTitle("选择城市").build();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the whole list from allCities.
                buildRows();
            }
        });

        // A city saved earlier counts as located at once, so the located row has a name before any
        // new fix.
        locatedCity = SpUtil.getStringData("city");
        locateState = TextUtils.isEmpty(locatedCity) ? LocateState.FAILED : LocateState.SUCCESS;
        startLocation();
        // The first build has only the located and recent rows; the city list joins when
        // initData's response arrives.
        buildRows();
    }

    @Override
    protected void initData() {
        HttpUtil.getDefault(UrlService.class).getCityList()
                .compose(Api.<List<City>>handlerResult())
                .subscribe(new RequestCallBack<List<City>>(mActivity, true) {
                    @Override
                    public void onSuccess(List<City> cities) {
                        allCities.clear();
                        if (cities != null) {
                            for (City city : cities) {
                                // Nameless cities are dropped, since buildRows calls
                                // getName().contains on each one.
                                if (city != null && !TextUtils.isEmpty(city.getName())) {
                                    allCities.add(city);
                                }
                            }
                        }
                        // Cities sharing a first letter end up next to each other, so buildRows
                        // opens a heading only when the letter changes: pinyin beijing, baoding,
                        // changsha sort to baoding, beijing, changsha under two headings.
                        Collections.sort(allCities, (a, b) -> pinyinOf(a).compareTo(pinyinOf(b)));
                        buildRows();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // The located and recent cities stay available.
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the fix, frees the client and drops the reference before the activity goes.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Asks for a fresh fix when the location permissions are granted; otherwise the last located
     * city (saved by the main screen) stands.
     */
    private void startLocation() {
        if (!EasyPermissions.hasPermissions(mActivity, LOCATION_PERMISSIONS)) {
            return;
        }
        try {
            // The client is created once and reused when the located row asks for a retry.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // One fix per startLocation call; a retry calls startLocation again.
                option.setOnceLocation(true);
                locationClient.setLocationOption(option);
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // A good fix replaces the city and saves city and province. Without one, a
                        // city known from before keeps the state at SUCCESS, and the state is
                        // FAILED only when no city is known.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(aMapLocation.getCity())) {
                            locatedCity = aMapLocation.getCity();
                            locateState = LocateState.SUCCESS;
                            SpUtil.setData("city", aMapLocation.getCity());
                            SpUtil.setData("province", aMapLocation.getProvince());
                        } else if (TextUtils.isEmpty(locatedCity)) {
                            locateState = LocateState.FAILED;
                        } else {
                            locateState = LocateState.SUCCESS;
                        }
                        buildRows();
                    }
                });
            }
            // Set before the request so the located row shows the waiting text until the listener
            // runs.
            locateState = LocateState.LOCATING;
            locationClient.startLocation();
        } catch (Exception e) {
            // If the client cannot be built or started, the state falls back as in init: SUCCESS
            // with a saved city, else FAILED.
            locateState = TextUtils.isEmpty(locatedCity) ? LocateState.FAILED : LocateState.SUCCESS;
        }
    }

    private static String pinyinOf(City city) {
        // Null pinyin becomes an empty string and sorts first; lowercasing makes both the sort and
        // the search ignore case.
        return city.getPinyin() == null ? "" : city.getPinyin().toLowerCase(Locale.US);
    }

    /**
     * The heading letter of a city, "#" when its pinyin does not start with a letter.
     */
    private static String letterOf(City city) {
        String letter = PinyinUtils.getFirstLetter(city.getPinyin());
        // Any other result, such as an empty string or a digit, goes under #.
        return letter.length() == 1 && Character.isLetter(letter.charAt(0)) ? letter : "#";
    }

    /**
     * Rebuilds the list: with a search text only the matching cities, otherwise the located and
     * recent cities followed by all cities under their letters.
     */
    private void buildRows() {
        rows.clear();
        // Lowercased to match pinyinOf; Chinese characters in the key are unchanged by it.
        String key = etSearch.getText().toString().trim().toLowerCase(Locale.US);
        if (!TextUtils.isEmpty(key)) {
            for (City city : allCities) {
                // Names match anywhere, pinyin only from the start: for key bei a city with pinyin
                // beijing matches, one with pinyin hebei does not.
                if (city.getName().contains(key) || pinyinOf(city).startsWith(key)) {
                    rows.add(Row.city(city.getName()));
                }
            }
            if (rows.isEmpty()) {
                // The no-match message is a heading row, so it has no click action.
                rows.add(Row.header("没有找到该城市"));
            }
        } else {
            rows.add(Row.header("当前定位城市"));
            // The located row is present whenever the search is empty, whatever the state; its
            // text is chosen in onBindViewHolder.
            rows.add(Row.locate());
            // Recent names come from CityUtils, and their heading is left out when there are none;
            // pick does not add to this list.
            List<String> recent = CityUtils.getRecentCity();
            if (!recent.isEmpty()) {
                rows.add(Row.header("最近访问城市"));
                for (String name : recent) {
                    rows.add(Row.city(name));
                }
            }
            // Null equals no letter, so the first city always opens a heading.
            String letter = null;
            for (City city : allCities) {
                String cityLetter = letterOf(city);
                if (!TextUtils.equals(letter, cityLetter)) {
                    letter = cityLetter;
                    rows.add(Row.header(letter));
                }
                rows.add(Row.city(city.getName()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(String city) {
        Intent intent = new Intent();
        intent.putExtra("picked_city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One line of the list: a heading, a city, or the located city.
     */
    private static class Row {
        /**
         * These values are also the adapter's view types, returned by getItemViewType.
         */
        static final int HEADER = 0, CITY = 1, LOCATE = 2;
        final int type;
        /**
         * Heading text or city name; null for the located row, whose text comes from locateState
         * and locatedCity.
         */
        final String text;

        private Row(int type, String text) {
            this.type = type;
            this.text = text;
        }

        static Row header(String text) {
            return new Row(HEADER, text);
        }

        static Row city(String name) {
            return new Row(CITY, name);
        }

        static Row locate() {
            return new Row(LOCATE, null);
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.RowHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            TextView textView = new TextView(context);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Headings get smaller grey text on a shaded background; city and located rows share
            // the larger style.
            if (viewType == Row.HEADER) {
                textView.setPadding(AppUtil.dip2px(12), AppUtil.dip2px(4), AppUtil.dip2px(12), AppUtil.dip2px(4));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            } else {
                textView.setPadding(AppUtil.dip2px(16), AppUtil.dip2px(12), AppUtil.dip2px(16), AppUtil.dip2px(12));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(Color.parseColor("#333333"));
            }
            return new RowHolder(textView);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            final Row row = rows.get(position);
            TextView textView = (TextView) holder.itemView;
            if (row.type == Row.HEADER) {
                textView.setText(row.text);
                // Removes a listener that a recycled city or located row may still carry.
                textView.setOnClickListener(null);
            } else if (row.type == Row.CITY) {
                textView.setText(row.text);
                textView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        pick(row.text);
                    }
                });
            } else {
                if (locateState == LocateState.LOCATING) {
                    // While locating, a saved city X reads as X（正在定位…）, and without one only the
                    // waiting text is shown.
                    textView.setText(TextUtils.isEmpty(locatedCity) ? "正在定位…" : locatedCity + "（正在定位…）");
                } else if (locateState == LocateState.SUCCESS) {
                    textView.setText(locatedCity);
                } else {
                    textView.setText("定位失败，点击重试");
                }
                textView.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The last known city may be picked while a new fix is on its way.
                        if (locateState != LocateState.FAILED && !TextUtils.isEmpty(locatedCity)) {
                            // The last known city may be picked while a new fix is on its way; a
                            // tap while locating with no city does nothing.
                            pick(locatedCity);
                        } else if (locateState == LocateState.FAILED) {
                            // Retry after a failure; the rebuild then shows the waiting text, or
                            // keeps the failure text if the permissions are missing.
                            startLocation();
                            buildRows();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            RowHolder(View itemView) {
                super(itemView);
            }
        }
    }
}

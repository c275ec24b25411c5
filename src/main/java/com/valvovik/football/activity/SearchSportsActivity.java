/*
 * Lets the user pick a sports venue and returns it to the caller as the "selectSports" extra with
 * RESULT_OK. Three sources feed the choice: recent picks read from LocalDataUtils and shown as
 * tappable chips, a nearby-venue search run in initData around the stored location, and a keyword
 * search that onSearch reruns on every text change. Both searches use the map library's
 * asynchronous POI search. Each turns every hit into a SportsBean with a computed distance, sorts
 * by that distance and hands the list to its own SearchSportsAdapter. searchSeq lets only the
 * newest keyword search update its results.
 */
package com.valvovik.football.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.skn.framework.base.BaseActivity;
import com.example.skn.framework.base.BaseFragment;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.example.skn.framework.util.ToolBarUtil;
import com.valvovik.football.R;
import com.valvovik.football.adapter.SearchSportsAdapter;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.databinding.ActivitySearchSportsBinding;
import com.valvovik.football.util.CityUtils;
import com.valvovik.football.util.LocalDataUtils;
import com.valvovik.football.util.UserInfo;
import com.valvovik.football.view.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择地点
 */
public class SearchSportsActivity extends BaseActivity {


    /**
     * Both starters open the screen for a result; the caller reads the chosen SportsBean from the
     * "selectSports" extra in onActivityResult under the same requestCode.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchSportsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Routes the call through the fragment so the result comes back to that fragment rather than
     * to its host activity.
     */
    public static void startActivityForResult(BaseFragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SearchSportsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    private ActivitySearchSportsBinding binding;
    private SearchSportsAdapter searchAdapter;
    /**
     * Separate adapters keep keyword results (searchData) and nearby results (nearData) in their
     * own lists and RecyclerViews.
     */
    private SearchSportsAdapter nearAdapter;

    private List<SportsBean> searchData = new ArrayList<>();
    private List<SportsBean> nearData = new ArrayList<>();
    /**
     * Counts keyword searches; each onSearch call takes the next value, and a callback applies its
     * results only if that value is still current.
     */
    private int searchSeq;

    @Override
    protected void initVar() {

    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_search_sports);
        ToolBarUtil.getInstance(mActivity).setTitle("选择地点").build();
        binding.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing, reruns the search, so typing three letters
                // issues three searches; responses from superseded ones are dropped by searchSeq.
                onSearch(editable.toString());
            }
        });
        binding.inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search_focus));
                } else {
                    binding.flSearch.setBackground(getResources().getDrawable(R.drawable.bg_edittext_search));
                }
            }
        });
        binding.inputView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                binding.inputView.setFocusable(true);
                showSoftInput();
            }
        });
        binding.clearView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Setting empty text fires afterTextChanged, so onSearch("") runs: it bumps
                // searchSeq to discard pending results and hides the clear button and the result
                // panel.
                binding.inputView.setText("");
                hideSoftInput();

                binding.llSearchView.setVisibility(View.GONE);
            }
        });

        searchAdapter = new SearchSportsAdapter(mActivity, searchData);
        binding.searchRvView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.searchRvView.setAdapter(searchAdapter);
        searchAdapter.setOnItemViewClickListener(new SearchSportsAdapter.ONItemViewClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Taps on a keyword or nearby result save it as a recent pick before returning it;
                // chips from the recent list return without saving.
                SportsBean sportsBean = searchData.get(pos);
                //记录为最近选择
                LocalDataUtils.saveRecentSports(sportsBean);

                hideSoftInput();

                Intent intent = new Intent();
                intent.putExtra("selectSports", sportsBean);
                // The Intent carries the SportsBean as an extra, so SportsBean has to be
                // Serializable or Parcelable for this overload to accept it.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        nearAdapter = new SearchSportsAdapter(mActivity, nearData);
        binding.rvViewNear.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvViewNear.setAdapter(nearAdapter);
        nearAdapter.setOnItemViewClickListener(new SearchSportsAdapter.ONItemViewClickListener() {
            @Override
            public void onItemClick(int pos) {

                SportsBean sportsBean = nearData.get(pos);
                //记录为最近选择
                LocalDataUtils.saveRecentSports(sportsBean);

                hideSoftInput();

                Intent intent = new Intent();
                intent.putExtra("selectSports", sportsBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // The retry action of the empty/error view repeats the keyword search with the current
        // text.
        initEmptyOrNetErrorView(binding.getRoot(), R.id.viewStub, new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSearch(binding.inputView.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {

        // A null recent list is treated as empty, so no chips are added.
        List<SportsBean> sportsBeans = LocalDataUtils.getRecentSports();
        if (sportsBeans == null) sportsBeans = new ArrayList<>();

        binding.flowLayout.removeAllViews();
        for (int i = 0; i < sportsBeans.size(); i++) {
            binding.flowLayout.addView(getTextView(sportsBeans.get(i)));
        }

        // The city falls back from the stored "city" preference to the logged-in player's city,
        // and stays empty when neither is set.
        String city = "";
        if (!StringUtil.isEmpty(SpUtil.getStringData("city"))) {
            city = SpUtil.getStringData("city");
        } else if (UserInfo.player != null) {
            city = UserInfo.player.getCityName();
        }
        PoiSearch.Query query = new PoiSearch.Query("", "080105", city);//keyWord表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，//cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageNum(1);//设置查询页码
        query.setPageSize(20);//设置每页最多返回多少条poiItem
        // The results are also sorted locally, by the distance computed below, once they arrive.
        query.setDistanceSort(true);

        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        // Centres the search on the latitude and longitude stored in preferences with a 50000
        // radius; the same stored point is the origin for each item's distance.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(SpUtil.getFloatData("latitude"), SpUtil.getFloatData("longitude")), 50000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                // The list is rebuilt on each callback; a null result or a null POI list leaves it
                // empty, and the adapter is still refreshed.
                nearData.clear();

                if (poiResult != null && poiResult.getPois() != null) {
                    for (PoiItem poiItem : poiResult.getPois()) {

                        // The region label joins province and city and drops the city when it
                        // equals the province: province P with city P gives P, and with city C
                        // gives PC. The district from getAdName is appended after it.
                        String city = poiItem.getProvinceName()
                                + (TextUtils.equals(poiItem.getProvinceName(), poiItem.getCityName()) ? "" : poiItem.getCityName());

                        SportsBean sportsBean = new SportsBean(poiItem.getTitle(),
                                poiItem.getSnippet(),
                                city + poiItem.getAdName(),
                                poiItem.getLatLonPoint().getLatitude(),
                                poiItem.getLatLonPoint().getLongitude(),
                                CityUtils.calculateLineDistance(
                                        new LatLonPoint(SpUtil.getFloatData("latitude"), SpUtil.getFloatData("longitude")),
                                        new LatLonPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude())));

                        nearData.add(sportsBean);
                    }

                    //根据距离排序
                    Collections.sort(nearData, new Comparator<SportsBean>() {
                        @Override
                        public int compare(SportsBean sportsBean, SportsBean t1) {
                            // Orders by ascending distance: the first bean goes after the second
                            // only when its distance is larger.
                            return sportsBean.getDistance() > t1.getDistance() ? 1 : -1;
                        }
                    });
                }

                nearAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Builds one recent-pick chip with 13sp text (the default unit of setTextSize) and padding in
     * pixels, on a shape background.
     */
    private View getTextView(final SportsBean sportsBean) {
        TextView textView = new TextView(mActivity);
        textView.setText(sportsBean.getName());
        textView.setTextColor(Color.parseColor("#EBEBEB"));
        textView.setTextSize(13);

        textView.setPadding(9, 6, 9, 6);
        textView.setBackgroundResource(R.drawable.shape_sports_bg);

        textView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Choosing a chip returns the stored bean as it is, under the same "selectSports"
                // contract as the lists.
                hideSoftInput();

                Intent intent = new Intent();
                intent.putExtra("selectSports", sportsBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        return textView;
    }

    private void onSearch(String searcheText) {
        // The sequence number is taken first, so any callback still pending from an earlier call
        // sees a mismatch and returns.
        final int seq = ++searchSeq;
        // Clearing before the request empties the panel at once, so old matches never sit beside
        // new text.
        searchData.clear();
        searchAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(searcheText)) {
            binding.clearView.setVisibility(View.VISIBLE);
            binding.llSearchView.setVisibility(View.VISIBLE);

            String city = "";
            if (!StringUtil.isEmpty(SpUtil.getStringData("city"))) {
                city = SpUtil.getStringData("city");
            } else if (UserInfo.player != null) {
                city = UserInfo.player.getCityName();
            }
            // Unlike the nearby query, this one sets no SearchBound and uses a different type
            // code, so results are limited only by keyword, type and city.
            PoiSearch.Query query = new PoiSearch.Query(searcheText, "080100", city);
            query.setPageNum(1);//设置查询页码
            query.setPageSize(20);//设置每页最多返回多少条poiItem
            query.setDistanceSort(true);

            PoiSearch poiSearch = new PoiSearch(mActivity, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (seq != searchSeq) return;

                    searchData.clear();

                    if (poiResult != null && poiResult.getPois() != null) {
                        for (PoiItem poiItem : poiResult.getPois()) {

                            // The address label here differs from the nearby list: province and
                            // city are joined as above, followed by the business area instead of
                            // the district.
                            String city = poiItem.getProvinceName()
                                    + (TextUtils.equals(poiItem.getProvinceName(), poiItem.getCityName()) ? "" : poiItem.getCityName());

                            SportsBean sportsBean = new SportsBean(poiItem.getTitle(),
                                    poiItem.getSnippet(),
                                    city + poiItem.getBusinessArea(),
                                    poiItem.getLatLonPoint().getLatitude(),
                                    poiItem.getLatLonPoint().getLongitude(),
                                    CityUtils.calculateLineDistance(
                                            new LatLonPoint(SpUtil.getFloatData("latitude"), SpUtil.getFloatData("longitude")),
                                            new LatLonPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude())));

                            searchData.add(sportsBean);
                        }

                        //根据距离排序
                        Collections.sort(searchData, new Comparator<SportsBean>() {
                            @Override
                            public int compare(SportsBean sportsBean, SportsBean t1) {
                                return sportsBean.getDistance() > t1.getDistance() ? 1 : -1;
                            }
                        });
                    }

                    searchAdapter.notifyDataSetChanged();

                    // Reports to the base class's empty/error view whether anything was found,
                    // along with the no-result text and icon.
                    updateEmptyOrNetErrorView(searchData.size() > 0, true, "未搜索到地方", R.drawable.ic_empty);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } else {
            binding.clearView.setVisibility(View.GONE);
            binding.llSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示软键盘，并获得输入焦点
     */
    public void showSoftInput() {
        //获得焦点
        binding.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.inputView, 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        //清除焦点
        binding.inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.inputView.getWindowToken(), 0);
    }
}

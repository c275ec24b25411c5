/*
 * Holds app-wide constants and static helpers: connection settings, a list of permissions,
 * province and city data kept as JSON through SpUtil, and mappings from player position codes to
 * drawable ids and display labels. setCityData writes the list under the key "provinceCityData".
 * getCityData reads it back, and getCityListData derives the per-province city lists from it.
 */
package com.valvovik.football.util;

import android.Manifest;
import android.text.TextUtils;

import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.R;
import com.valvovik.football.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 */
public class ConstantUtil {
    public static final String XMPP_HOST = "10.50.40.71";
    /**
     * 5222 is the standard XMPP client port.
     */
    public static final int XMPP_PORT = 5222;
    public static final String Plat = "1";
    public static final String ACTION_NEW_MESSAGE = "com.valvovik.football.makefriends.new_message";
    /**
     * 友盟分享权限管理
     */
    public static String[] mUMSharePermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    public static void setCityData(List<CityBean> list) {
        // Serializes the whole list to JSON, replacing any earlier value stored under the same
        // key.
        SpUtil.setData("provinceCityData", JsonUtil.toJson(list));
    }

    public static List<CityBean> getCityData() {
        List<CityBean> list = JsonUtil.fromArray(SpUtil.getStringData("provinceCityData"),
                CityBean.class);
        // When JsonUtil yields null, an empty list is returned instead, so callers never receive
        // null.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 取城市列表
     */
    public static List<List<CityBean.CityListBean>> getCityListData() {
        // One inner list is added per province, in the same order, so index i of the result
        // matches province i; each inner list is added as returned, not copied.
        List<CityBean> list = getCityData();
        List<List<CityBean.CityListBean>> cityList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                cityList.add(list.get(i).getCityList());
            }
        }
        return cityList;

    }

    /**
     * 根据球员位置取背景图, 未知位置返回0
     */
    public static int getPlayerSiteBackground(String site) {
        // Stays 0 for empty input and for any code without a case, so callers must check for 0
        // before using the result as a resource id.
        int backgroundId = 0;
        if (!StringUtil.isEmpty(site)) {
            // A String switch compares with equals and is case-sensitive, so "gk" gets 0 while
            // "GK" gets the goalkeeper drawable.
            switch (site) {
                case "GK":
                    backgroundId = R.drawable.ic_player_position_gk;
                    break;
                case "CB":
                    backgroundId = R.drawable.ic_player_position_cb;
                    break;
                case "LB":
                    backgroundId = R.drawable.ic_player_position_lb;
                    break;
                case "RB":
                    backgroundId = R.drawable.ic_player_position_rb;
                    break;
                case "CWP":
                    backgroundId = R.drawable.ic_player_position_cwp;
                    break;
                case "DMF":
                    backgroundId = R.drawable.ic_player_position_dmf;
                    break;
                case "AMF":
                    backgroundId = R.drawable.ic_player_position_amf;
                    break;
                case "LMF":
                    backgroundId = R.drawable.ic_player_position_lmf;
                    break;
                case "CMF":
                    backgroundId = R.drawable.ic_player_position_cmf;
                    break;
                case "RMF":
                    backgroundId = R.drawable.ic_player_position_rmf;
                    break;
                case "LWF":
                    backgroundId = R.drawable.ic_player_position_lwf;
                    break;
                case "RWF":
                    backgroundId = R.drawable.ic_player_position_rwf;
                    break;
                case "CF":
                    backgroundId = R.drawable.ic_player_position_cf;
                    break;
                case "FM":
                    backgroundId = R.drawable.ic_player_position_fm;
                    break;
                case "SS":
                    backgroundId = R.drawable.ic_player_position_ss;
                    break;
            }
        }
        return backgroundId;
    }

    public static String getPlayerSiteText(String site) {
        // Unknown codes are returned unchanged, e.g. "XX" gives "XX"; TextUtils.equals accepts
        // null, so null falls through every branch.
        String siteText = site;
        if (TextUtils.equals(site, "GK")) {
            siteText = "GK守门员";
        } else if (TextUtils.equals(site, "CB")) {
            siteText = "CB中后卫";
        } else if (TextUtils.equals(site, "LB")) {
            siteText = "LB边后卫";
        } else if (TextUtils.equals(site, "RB")) {
            siteText = "RB边后卫";
        } else if (TextUtils.equals(site, "CWP")) {
            siteText = "CWP清道夫";
        } else if (TextUtils.equals(site, "DMF")) {
            siteText = "DMF后腰";
        } else if (TextUtils.equals(site, "AMF")) {
            siteText = "AMF前腰";
        } else if (TextUtils.equals(site, "CMF")) {
            siteText = "CMF中前卫";
        } else if (TextUtils.equals(site, "LMF")) {
            siteText = "LMF左前卫";
        } else if (TextUtils.equals(site, "RMF")) {
            siteText = "RMF右前卫";
        } else if (TextUtils.equals(site, "AMF")) {
            siteText = "AMF进攻性中场";
        } else if (TextUtils.equals(site, "LWF")) {
            siteText = "LWF左边锋";
        } else if (TextUtils.equals(site, "RWF")) {
            siteText = "RWF右边锋";
        } else if (TextUtils.equals(site, "FM")) {
            siteText = "FM前锋";
        } else if (TextUtils.equals(site, "CF")) {
            siteText = "CF中锋";
        } else if (TextUtils.equals(site, "SS")) {
            siteText = "SS影子前锋";
        } else if (StringUtil.isEmpty(site)) {
            siteText = "";
        }
        return siteText;
    }
}

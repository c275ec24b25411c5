/*
 * Keeps three most-recent-first lists, of NearOrHotTeamBean, SportsBean and MyDevice, as JSON
 * strings in SpUtil under keys prefixed with UserInfo.phone, so each prefix has its own lists.
 * Every save reads the stored list, drops an equal entry, puts the new one first and writes the
 * whole list back.
 */
package com.valvovik.football.util;

import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.bean.SportsBean;
import com.valvovik.football.ble.bean.MyDevice;

import java.util.ArrayList;
import java.util.List;

public class LocalDataUtils {
    /**
     * 保存最近约战的队伍
     *
     * @param nearOrHotTeamBean
     */
    public static void saveRecentWarTeam(NearOrHotTeamBean nearOrHotTeamBean) {
        List<NearOrHotTeamBean> nearOrHotTeamBeans = getRecentWarTeam();
        // A null result from the read starts a fresh list.
        if (nearOrHotTeamBeans == null) {
            nearOrHotTeamBeans = new ArrayList<>();
        }
        // Matching uses the bean's equals, so a repeat moves to the front rather than appearing
        // twice: saving B into [A, B, C] gives [B, A, C].
        if (nearOrHotTeamBeans.contains(nearOrHotTeamBean)) {
            nearOrHotTeamBeans.remove(nearOrHotTeamBean);
        }
        nearOrHotTeamBeans.add(0, nearOrHotTeamBean);
        String s = JsonUtil.toJson(nearOrHotTeamBeans);
        // The key is built from UserInfo.phone at call time, so saves and reads made under
        // different values of it see different lists.
        SpUtil.setData(UserInfo.phone + "RECENT_WAR_TEAMS", s);
    }

    public static List<NearOrHotTeamBean> getRecentWarTeam() {
        String s = SpUtil.getStringData(UserInfo.phone + "RECENT_WAR_TEAMS");
        return JsonUtil.fromArray(s, NearOrHotTeamBean.class);
    }

    //保存最近查询的场地
    public static void saveRecentSports(SportsBean sportsBean){
        List<SportsBean> sportsBeans = getRecentSports();
        if (sportsBeans == null) {
            sportsBeans = new ArrayList<>();
        }
        if (sportsBeans.contains(sportsBean)) {
            sportsBeans.remove(sportsBean);
        }
        sportsBeans.add(0, sportsBean);
        String s = JsonUtil.toJson(sportsBeans);
        SpUtil.setData(UserInfo.phone + "RECENT_SPORTS", s);
    }
    public static List<SportsBean> getRecentSports(){
        String s = SpUtil.getStringData(UserInfo.phone + "RECENT_SPORTS");
        return JsonUtil.fromArray(s, SportsBean.class);
    }

    //保存最近蓝牙设备
    public static void saveMyBleDevices(MyDevice device){
        List<MyDevice> devices = getMyBleDevices();
        if (devices == null) {
            devices = new ArrayList<>();
        }
        if (devices.contains(device)) {
            devices.remove(device);
        }
        devices.add(0, device);
        String s = JsonUtil.toJson(devices);
        SpUtil.setData(UserInfo.phone + "my_ble_device", s);
    }

    public static List<MyDevice> getMyBleDevices(){
        String s = SpUtil.getStringData(UserInfo.phone + "my_ble_device");
        return JsonUtil.fromArray(s, MyDevice.class);
    }
}

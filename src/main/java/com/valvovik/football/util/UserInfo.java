/*
 * Holds the logged-in user's session as process-wide static fields and mirrors them in SpUtil
 * storage. saveUserInfo writes both storage and fields, and initUserInfo reloads the fields from
 * storage. destroyUserInfo blanks the login keys and fields. isFirst reads the token from storage,
 * but isLogin also needs the in-memory phone, so initUserInfo or saveUserInfo must run first. The
 * team and captain fields are restored here but never written by this class.
 */
package com.valvovik.football.util;

import android.text.TextUtils;

import com.example.skn.framework.util.JsonUtil;
import com.example.skn.framework.util.SpUtil;
import com.example.skn.framework.util.StringUtil;
import com.valvovik.football.Application;
import com.valvovik.football.bean.BannerBean;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.bean.UserInfoBean;

/**
 * Description:保存用户信息
 */

public class UserInfo {
    /**
     * 用户手机号
     */
    public static String phone;
    /**
     * 用户token
     */
    public static String loginToken = "";
    /**
     * 用户绑定信息
     */
    public static UserInfoBean user;
    /**
     * 用户球员信息
     */
    public static PlayerInfoBean player;
    /**
     * 是否是队长
     */
    public static boolean isCaptain = false;
    /**
     * 是否是任何一个球队的队长
     */
    public static boolean isCaptainOfAnyTeam = false;
    /**
     * hasTeam is neither saved nor restored here, so it starts as false in each new process.
     */
    public static boolean hasTeam = false;
    /**
     * 球队相关信息
     */
    public static String teamId;
    public static String teamName;
    /**
     * cityId is also kept only in memory by this class.
     */
    public static String cityId;
    public static TeamBean mainTeam;
    public static BannerBean bannerBean;//推荐信息
    public static String fileUrl ;//推荐信息图片地址

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(String mPhone, LoginBean loginBean) {
        // Storage is written first and the fields next. The push alias is refreshed only after all
        // four fields hold the new login values.
        SpUtil.setData("phone", mPhone);
        SpUtil.setData("loginToken", loginBean.getToken());
        SpUtil.setData("user", JsonUtil.toJson(loginBean.getUser()));
        SpUtil.setData("player", JsonUtil.toJson(loginBean.getPlayer()));
        user = loginBean.getUser();
        player = loginBean.getPlayer();
        loginToken = loginBean.getToken();
        phone = mPhone;
        ((Application) Application.getApp()).setJPushAlias();
    }

    /**
     * 更新球员信息
     */
    public static void updatePlayerInfo(PlayerInfoBean playerInfo) {
        player = playerInfo;
        SpUtil.setData("player", JsonUtil.toJson(playerInfo));
    }

    /**
     * 保存推荐信息
     */
    public static void saveBannerInfo(BannerBean bannerInfoBean,String fileUrlPath) {
        bannerBean = bannerInfoBean;
        // An empty path keeps the previous fileUrl both in memory and in storage, while the banner
        // itself is always saved.
        if(!StringUtil.isEmpty(fileUrlPath)){
            fileUrl = fileUrlPath;
            SpUtil.setData("fileUrl", fileUrlPath);
        }
        SpUtil.setData("bannerBean", JsonUtil.toJson(bannerInfoBean));
    }
    /**
     * 清除活动数据
     */
    public static void clearBannerInfo() {
        bannerBean = null;
        fileUrl = "";
        SpUtil.setData("bannerBean", JsonUtil.toJson(bannerBean));
        SpUtil.setData("fileUrl", "");
    }
    /**
     * 用户信息清除
     */
    public static void destroyUserInfo() {
        // The team and banner keys are left as they are, so initUserInfo still restores
        // them after this runs.
        SpUtil.setData("phone", "");
        SpUtil.setData("user", "");
        SpUtil.setData("loginToken", "");
        // The "pwd" and "password" keys are not written by this class, but logout blanks them as
        // well.
        SpUtil.setData("pwd", "");
        SpUtil.setData("player", "");
        SpUtil.setData("password", "");
        user = null;
        player = null;
        // The token becomes "" instead of null, which is the value isFirst checks for in storage.
        loginToken = "";
        phone = "";
        ((Application) Application.getApp()).setJPushAlias();
    }

    public static void initUserInfo() {
        // The keys are read back exactly as saveUserInfo and the team setters stored them. teamId,
        // teamName, the captain flags and mainTeam come from keys that this class never writes.
        phone = SpUtil.getStringData("phone");
        loginToken = SpUtil.getStringData("loginToken");
        user = JsonUtil.fromJson(SpUtil.getStringData("user"), UserInfoBean.class);
        player = JsonUtil.fromJson(SpUtil.getStringData("player"), PlayerInfoBean.class);
        teamId = SpUtil.getStringData("teamId");
        teamName = SpUtil.getStringData("teamName");
        isCaptain = SpUtil.getBooleanData("isCaptain");
        isCaptainOfAnyTeam = SpUtil.getBooleanData("isCaptainOfAnyTeam");
        mainTeam = JsonUtil.fromJson(SpUtil.getStringData("mainTeam"), TeamBean.class);
        bannerBean = JsonUtil.fromJson(SpUtil.getStringData("bannerBean"), BannerBean.class);
        fileUrl = SpUtil.getStringData("fileUrl");
    }

    /**
     * 判断是不是第一次登录（未保存token）
     */
    public static boolean isFirst() {
        // This reads storage and not the loginToken field, so it returns true after
        // destroyUserInfo has blanked the key.
        String token = SpUtil.getStringData("loginToken");

        return "".equals(token);
    }

    public static boolean isLogin() {
        // Both a stored token and a non-empty phone are needed. Before initUserInfo runs, phone is
        // null and TextUtils.isEmpty(null) is true, so the result is false.
        return !isFirst() && !TextUtils.isEmpty(phone);
    }
}

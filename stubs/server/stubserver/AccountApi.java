// Part of the stand-in for the app's API server: the calls of the start and account jobs
// (banners, regions, sign-up, login, password, player profile, block list, logout, version).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handlers of the account calls. Answers use the field names of the app's beans: LoginBean
 * {token, user, player}, UserInfoBean {id, phone}, PlayerInfoBean, CityBean, model.City,
 * BannerBean, AttentionBean, XMPPUserInfoBean, and UpdateHelper's version info.
 */
final class AccountApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    private static final String MANIFEST = "src/main/AndroidManifest.xml";
    /** As the app checks them (StringUtil.isMobile, StringUtil.checkPassword). */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z]{6,20}$");
    private static final Pattern HEIGHT = Pattern.compile("^\\d{1,3}$");
    private static final Pattern WEIGHT = Pattern.compile("^\\d{1,3}(\\.\\d)?$");
    /** sendSmsByImg types. */
    private static final int SMS_REGIST = 1;
    private static final int SMS_RESET = 2;
    private static final int SMS_BIND = 3;

    private final ApiServer server;
    private final Store store;

    private AccountApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(ApiServer server) {
        AccountApi api = new AccountApi(server);
        server.route(PREFIX + "banner/a1/getboardBannerList.do", api::getboardBannerList);
        server.route(PREFIX + "user/09/provinceCityQuery.do", api::provinceCityQuery);
        server.route(PREFIX + "user/14/getCityList.do", api::getCityList);
        server.route(PREFIX + "user/03/getVerifyCode.do", api::getVerifyCode);
        server.route(PREFIX + "user/04/sendMessageVerifyCodeImage.do", api::sendSmsByImg);
        server.route(PREFIX + "user/01/regist.do", api::regist);
        server.route(PREFIX + "user/02/login.do", api::login);
        server.route(PREFIX + "user/05/fastLogin.do", api::fastLogin);
        server.route(PREFIX + "user/06/fastRegist.do", api::fastRegist);
        server.route(PREFIX + "user/07/resetPassword.do", api::resetPwd);
        server.route(PREFIX + "user/08/appCheckLogin/loginOut.do", api::loginOut);
        server.route(PREFIX + "user/10/appVersionQuery.do", api::appVersionQuery);
        server.route(PREFIX + "user/13/appCheckLogin/updatePassword.do", api::updatePassword);
        server.route(PREFIX + "user/f7/addPullBlack.do", api::pullBlack);
        server.route(PREFIX + "user/f8/delPullBlack.do", api::relieve);
        server.route(PREFIX + "user/f9/myBlackList.do", api::getBlackList);
        server.route(PREFIX + "webSocketManage/w7/appCheckLogin/getOpenfireUserInfo", api::getOpenfireUserInfo);
        server.route(PREFIX + "player/a2/appCheckLogin/playerAdd.do", api::playerAdd);
        server.route(PREFIX + "player/a3/appCheckLogin/showPlayerInfo.do", api::showPlayerInfo);
    }

    // ---- start ----

    /**
     * The banners of one board ("type": 2 start-up ad, 3 event square), as BannerBean.
     */
    private Object getboardBannerList(ApiCall call) {
        int type = call.intParam("type", -1);
        if (type < 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "缺少参数type");
        }
        JsonArray list = new JsonArray();
        for (StaticData.Banner b : server.data().banners()) {
            if (b.type == type) {
                JsonObject o = new JsonObject();
                o.addProperty("imgUrl", server.url(b.imgPath));
                o.addProperty("url", b.url.replace("{base}", server.baseUrl()));
                o.addProperty("urlType", b.urlType);
                o.addProperty("isShow", b.isShow);
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Every province with its cities, as CityBean.
     */
    private Object provinceCityQuery(ApiCall call) {
        JsonArray list = new JsonArray();
        for (StaticData.Province p : server.data().provinces()) {
            JsonObject po = new JsonObject();
            po.addProperty("provinceId", p.id);
            po.addProperty("provinceName", p.name);
            JsonArray cities = new JsonArray();
            for (StaticData.City c : p.cities) {
                JsonObject co = new JsonObject();
                co.addProperty("cityId", c.id);
                co.addProperty("cityName", c.name);
                cities.add(co);
            }
            po.add("cityList", cities);
            list.add(po);
        }
        return list;
    }

    /**
     * Every city for the city picker, as model.City {name, pinyin}, in pinyin order.
     */
    private Object getCityList(ApiCall call) {
        List<StaticData.City> cities = server.data().cities();
        cities.sort(Comparator.comparing(c -> c.pinyin));
        JsonArray list = new JsonArray();
        for (StaticData.City c : cities) {
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("pinyin", c.pinyin);
            list.add(o);
        }
        return list;
    }

    /**
     * The latest released version of the app; until one is released, its manifest's, so no
     * update is offered.
     */
    private Object appVersionQuery(ApiCall call) {
        Store.AppVersion version = store.appVersion();
        if (version == null) {
            String manifest;
            try {
                manifest = new String(Files.readAllBytes(Paths.get(MANIFEST)), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read " + MANIFEST, e);
            }
            version = new Store.AppVersion(Integer.parseInt(attribute(manifest, "versionCode", "1")),
                    attribute(manifest, "versionName", ""),
                    server.baseUrl() + "/footBallProject/view/down.html", "");
        }
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", version.code);
        o.addProperty("versionName", version.name);
        o.addProperty("downloadUrl", server.url(version.path));
        o.addProperty("content", version.text);
        return o;
    }

    // ---- codes ----

    /**
     * A new image code for the caller, as a PNG body.
     */
    private Object getVerifyCode(ApiCall call) {
        String text = server.sms().newCaptcha(call.client);
        return new ApiServer.Raw("image/png", Images.captcha(text));
    }

    /**
     * Sends an SMS code to "phone" for "type" (1 sign-up, 2 password reset, 3 binding) once the
     * caller's image code "code" is right.
     */
    private Object sendSmsByImg(ApiCall call) {
        String phone = mobile(call);
        int type = call.intParam("type", 0);
        if (type != SMS_REGIST && type != SMS_RESET && type != SMS_BIND) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        if (!server.sms().checkCaptcha(call.client, call.param("code"))) {
            throw new ApiFailure(Codes.WRONG_IMAGE_CODE, Codes.WRONG_IMAGE_CODE_MSG);
        }
        if (type == SMS_REGIST && store.userByPhone(phone) != null) {
            throw new ApiFailure(Codes.PHONE_REGISTERED, Codes.PHONE_REGISTERED_MSG);
        }
        if (type == SMS_RESET && store.userByPhone(phone) == null) {
            throw new ApiFailure(Codes.PHONE_NOT_REGISTERED, Codes.PHONE_NOT_REGISTERED_MSG);
        }
        server.sms().dropCaptcha(call.client);
        server.sms().sendSms(phone, type);
        return "验证码已发送";
    }

    // ---- sign-up and login ----

    private Object regist(ApiCall call) {
        String phone = mobile(call);
        String password = password(call, "password");
        if (store.userByPhone(phone) != null) {
            throw new ApiFailure(Codes.PHONE_REGISTERED, Codes.PHONE_REGISTERED_MSG);
        }
        smsCode(call, phone, SMS_REGIST);
        Store.User user = store.addUser(phone);
        store.setPassword(user, password);
        user.mobileSeq = call.param("mobileSeq");
        return login(user);
    }

    private Object login(ApiCall call) {
        String phone = mobile(call);
        String password = call.required("password");
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw new ApiFailure(Codes.PHONE_NOT_REGISTERED, Codes.PHONE_NOT_REGISTERED_MSG);
        }
        if (!store.checkPassword(user, password)) {
            throw new ApiFailure(Codes.WRONG_PASSWORD, Codes.WRONG_PASSWORD_MSG);
        }
        user.mobileSeq = call.param("mobileSeq");
        return login(user);
    }

    /**
     * Login with a third-party account ("userType" 2 WeChat, 3 Weibo; "openid"); F029 while it
     * is bound to no phone.
     */
    private Object fastLogin(ApiCall call) {
        String userType = call.required("userType");
        String openid = call.required("openid");
        Store.User user = store.userByThirdParty(userType, openid);
        if (user == null) {
            throw new ApiFailure(Codes.THIRD_PARTY_UNBOUND, Codes.THIRD_PARTY_UNBOUND_MSG);
        }
        rememberThirdParty(call, user);
        return login(user);
    }

    /**
     * Binds a third-party account to "phone" (SMS code of type 3), signing the phone up when it
     * is new, and logs in.
     */
    private Object fastRegist(ApiCall call) {
        String userType = call.required("userType");
        String openid = call.required("openid");
        String phone = mobile(call);
        Store.User bound = store.userByThirdParty(userType, openid);
        if (bound != null && !bound.phone.equals(phone)) {
            throw new ApiFailure(Codes.THIRD_PARTY_BOUND, Codes.THIRD_PARTY_BOUND_MSG);
        }
        smsCode(call, phone, SMS_BIND);
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.addUser(phone);
        }
        user.thirdParty.put(userType, openid);
        user.mobileSeq = call.param("mobileSeq");
        rememberThirdParty(call, user);
        return login(user);
    }

    private Object resetPwd(ApiCall call) {
        String phone = mobile(call);
        String password = password(call, "password");
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw new ApiFailure(Codes.PHONE_NOT_REGISTERED, Codes.PHONE_NOT_REGISTERED_MSG);
        }
        smsCode(call, phone, SMS_RESET);
        store.setPassword(user, password);
        store.dropTokens(user);
        return login(user);
    }

    private Object updatePassword(ApiCall call) {
        Store.User user = call.user();
        String oldPassword = call.required("oldPassword");
        String newPassword = password(call, "newPassword");
        if (!store.checkPassword(user, oldPassword)) {
            throw new ApiFailure(Codes.WRONG_OLD_PASSWORD, Codes.WRONG_OLD_PASSWORD_MSG);
        }
        store.setPassword(user, newPassword);
        store.dropTokens(user);
        return login(user);
    }

    /**
     * Ends the login of the token sent.
     */
    private Object loginOut(ApiCall call) {
        call.user();
        store.dropToken(call.token);
        return "退出成功";
    }

    /**
     * Whether "phone" has a chat account: XMPPUserInfoBean with username = the phone, or "".
     */
    private Object getOpenfireUserInfo(ApiCall call) {
        String phone = call.required("phone");
        JsonObject o = new JsonObject();
        o.addProperty("username", store.hasChatAccount(phone) ? phone : "");
        return o;
    }

    // ---- player profile ----

    /**
     * The signed-in user's player, or null data when there is none yet.
     */
    private Object showPlayerInfo(ApiCall call) {
        Store.Player player = store.playerOf(call.user());
        return player == null ? null : playerJson(player);
    }

    /**
     * Creates the signed-in user's player (name, sex, province and city needed) or changes the
     * fields sent: name, sex (1 male, 2 female), province and city (ids), height (cm), weight
     * (kg), site, photoStr (base64 image).
     */
    private Object playerAdd(ApiCall call) {
        Store.User user = call.user();
        String name = call.param("name");
        int sex = call.intParam("sex", 0);
        if (call.param("sex") != null && sex != 1 && sex != 2) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数sex不正确");
        }
        String provinceId = call.param("province");
        String cityId = call.param("city");
        if (provinceId != null || cityId != null) {
            StaticData.City city = server.data().city(cityId);
            if (city == null || !city.province.id.equals(provinceId)) {
                throw new ApiFailure(Codes.BAD_CITY, Codes.BAD_CITY_MSG);
            }
        }
        String height = call.param("height");
        if (height != null && (!HEIGHT.matcher(height).matches() || Integer.parseInt(height) > 300)) {
            throw new ApiFailure(Codes.BAD_PARAM, "身高不正确");
        }
        String weight = call.param("weight");
        if (weight != null && (!WEIGHT.matcher(weight).matches() || Float.parseFloat(weight) > 200f)) {
            throw new ApiFailure(Codes.BAD_PARAM, "体重不正确");
        }
        byte[] photo = null;
        String photoStr = call.param("photoStr");
        if (photoStr != null) {
            try {
                photo = Base64.getMimeDecoder().decode(photoStr);
            } catch (IllegalArgumentException e) {
                throw new ApiFailure(Codes.BAD_PARAM, "头像不正确");
            }
            if (!Images.contentType(photo).startsWith("image/")) {
                throw new ApiFailure(Codes.BAD_PARAM, "头像不正确");
            }
        }
        Store.Player player = store.playerOf(user);
        if (player == null) {
            if (name == null || sex == 0 || cityId == null) {
                throw new ApiFailure(Codes.PLAYER_INCOMPLETE, Codes.PLAYER_INCOMPLETE_MSG);
            }
            player = store.addPlayer(user);
        }
        if (name != null) {
            player.name = name;
        }
        if (sex != 0) {
            player.sex = sex;
        }
        if (cityId != null) {
            player.provinceId = provinceId;
            player.cityId = cityId;
        }
        if (height != null) {
            player.height = height;
        }
        if (weight != null) {
            player.weight = weight;
        }
        if (call.param("site") != null) {
            player.site = call.param("site");
        }
        if (photo != null) {
            player.photo = store.addFile("photo", photo);
        }
        return playerJson(player);
    }

    // ---- block list ----

    /**
     * The users the signed-in user blocked, as AttentionBean.
     */
    private Object getBlackList(ApiCall call) {
        Store.User user = call.user();
        Store.Player own = store.playerOf(user);
        JsonArray list = new JsonArray();
        for (Store.Block b : store.blocksOf(user)) {
            Store.User other = store.userById(b.blockedUserId);
            Store.Player player = store.playerOf(other);
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("userId", user.id);
            o.addProperty("userPlayerId", own == null ? 0 : own.id);
            o.addProperty("concernUserId", other.id);
            o.addProperty("concernPlayerId", player == null ? 0 : player.id);
            o.addProperty("name", displayName(other, player));
            o.addProperty("photo", photoUrl(other, player));
            o.addProperty("site", player == null ? null : player.site);
            o.addProperty("createTime", b.createTime);
            o.addProperty("updateTime", b.createTime);
            o.addProperty("deleteFlag", 0);
            o.addProperty("isPullBlack", 1);
            o.addProperty("isFollow", 0);
            list.add(o);
        }
        return list;
    }

    /**
     * Blocks the user "concernUserId" (the player circle's block action; the settings list and lift it).
     */
    private Object pullBlack(ApiCall call) {
        Store.User user = call.user();
        Store.User other = otherUser(call);
        if (other.id == user.id) {
            throw new ApiFailure(Codes.BAD_PARAM, "不能拉黑自己");
        }
        store.block(user, other);
        return null;
    }

    /**
     * Lifts the block of the user "concernUserId".
     */
    private Object relieve(ApiCall call) {
        Store.User user = call.user();
        if (!store.unblock(user, otherUser(call).id)) {
            throw new ApiFailure(Codes.NOT_BLOCKED, Codes.NOT_BLOCKED_MSG);
        }
        return null;
    }

    // ---- helpers ----

    /**
     * LoginBean for the user with a new token.
     */
    private JsonObject login(Store.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", store.issueToken(user));
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(user.id));
        u.addProperty("phone", user.phone);
        o.add("user", u);
        Store.Player player = store.playerOf(user);
        if (player != null) {
            o.add("player", playerJson(player));
        }
        return o;
    }

    /**
     * PlayerInfoBean of a player (its own fields; team, match and band fields belong to the
     * calls of those jobs).
     */
    private JsonObject playerJson(Store.Player p) {
        Store.User user = store.userById(p.userId);
        StaticData.City city = server.data().city(p.cityId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("userId", String.valueOf(p.userId));
        o.addProperty("name", p.name);
        o.addProperty("photo", photoUrl(user, p));
        o.addProperty("phone", user.phone);
        o.addProperty("sex", p.sex);
        o.addProperty("height", p.height);
        o.addProperty("weight", p.weight);
        o.addProperty("site", p.site);
        o.addProperty("province", p.provinceId);
        o.addProperty("provinceName", city == null ? null : city.province.name);
        o.addProperty("city", p.cityId);
        o.addProperty("cityName", city == null ? null : city.name);
        return o;
    }

    private String photoUrl(Store.User user, Store.Player player) {
        if (player != null && player.photo != null) {
            return server.url(player.photo);
        }
        return user.headImgUrl;
    }

    private static String displayName(Store.User user, Store.Player player) {
        if (player != null && player.name != null) {
            return player.name;
        }
        if (user.nickname != null) {
            return user.nickname;
        }
        return user.phone.substring(0, 3) + "****" + user.phone.substring(7);
    }

    private void rememberThirdParty(ApiCall call, Store.User user) {
        if (call.param("nickname") != null) {
            user.nickname = call.param("nickname");
        }
        if (call.param("headimgurl") != null) {
            user.headImgUrl = call.param("headimgurl");
        }
        if (call.param("gender") != null) {
            user.gender = call.param("gender");
        }
    }

    private Store.User otherUser(ApiCall call) {
        String id = call.required("concernUserId");
        Store.User other;
        try {
            other = store.userById(Long.parseLong(id));
        } catch (NumberFormatException e) {
            other = null;
        }
        if (other == null) {
            throw new ApiFailure(Codes.NO_SUCH_USER, Codes.NO_SUCH_USER_MSG);
        }
        return other;
    }

    private static String mobile(ApiCall call) {
        String phone = call.param("phone");
        if (phone == null || !MOBILE.matcher(phone).matches()) {
            throw new ApiFailure(Codes.BAD_PHONE, Codes.BAD_PHONE_MSG);
        }
        return phone;
    }

    private static String password(ApiCall call, String name) {
        String password = call.param(name);
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new ApiFailure(Codes.BAD_PASSWORD, Codes.BAD_PASSWORD_MSG);
        }
        return password;
    }

    private void smsCode(ApiCall call, String phone, int type) {
        if (!server.sms().useSms(phone, type, call.param("code"))) {
            throw new ApiFailure(Codes.WRONG_SMS_CODE, Codes.WRONG_SMS_CODE_MSG);
        }
    }

    private static String attribute(String manifest, String name, String def) {
        Matcher m = Pattern.compile("android:" + name + "=\"([^\"]*)\"").matcher(manifest);
        return m.find() ? m.group(1) : def;
    }
}

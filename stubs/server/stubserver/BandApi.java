// Part of the stand-in for the app's API server: the calls of the sports band's jobs (firmware
// version, sports places, sports sessions and their data, sports reports).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Handlers of the band calls. Answers use the field names of the app's beans: HardwareVerBean
 * {version, description, path}, SportsPlaceBean, GoSportsBean and SportsReportInfoBean.
 */
final class BandApi {
    private static final String PREFIX = "/wefootballapp/v1/app/sport/";
    private static final String PAGES = "/footBallProject/view/";

    /** This server's own answer codes for the band calls. */
    static final String NO_SUCH_PLACE = "B001";
    static final String NO_SUCH_PLACE_MSG = "场地不存在";
    static final String NO_SUCH_SPORT = "B002";
    static final String NO_SUCH_SPORT_MSG = "运动不存在";
    static final String SPORT_STARTED = "B003";
    static final String SPORT_STARTED_MSG = "该运动已开始";
    static final String BAD_CORNER = "B004";
    static final String BAD_CORNER_MSG = "场地定位点不正确";

    private static final String[] CORNERS = {"leftFarLong", "leftFarLat", "rightFarLong", "rightFarLat",
            "leftNearLong", "leftNearLat", "rightNearLong", "rightNearLat"};

    private final ApiServer server;
    private final Store store;

    private BandApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(ApiServer server) {
        BandApi api = new BandApi(server);
        server.route(PREFIX + "a3/appCheckLogin/getVersionNo.do", api::upgradeHardware);
        server.route(PREFIX + "c1/addSportsGround.do", api::createSportsPlace);
        server.route(PREFIX + "c2/appCheckLogin/findSportsGround.do", api::findSportsPlace);
        server.route(PREFIX + "c3/delSportsGround.do", api::delSportsPlace);
        server.route(PREFIX + "a4/appCheckLogin/startSport.do", api::startSport);
        server.route(PREFIX + "a5/appCheckLogin/getStartSportList.do", api::getSportsData);
        server.route(PREFIX + "a8/appCheckLogin/endSportInfo.do", api::getSportsRunningData);
        server.route(PREFIX + "a6/appCheckLogin/delStartSport.do", api::delStartSport);
        server.route(PREFIX + "a1/appCheckLogin/saveSportsData.do", api::saveSportsData);
        server.route(PREFIX + "a2/appCheckLogin/saveDataFile.do", api::saveQueryData);
        server.route(PREFIX + "a7/appCheckLogin/getSportInfo.do", api::getSportReportBaseInfo);
        server.route(PAGES + "cause.html", api::instructionsPage);
        server.route(PAGES + "report.html", api::reportPage);
    }

    // ---- pages the band screens show ----

    /** The band's instructions (UrlService.DeviceInstructions). */
    private Object instructionsPage(ApiCall call) {
        return page("使用说明", "<ol><li>打开手机蓝牙，在\u201c我的设备\u201d中扫描并连接手环。</li>"
                + "<li>在\u201c运动场地\u201d中依次站到场地四角，让手环测定各角位置。</li>"
                + "<li>\u201c开始运动\u201d后佩戴手环运动，结束后在\u201c运动数据\u201d中同步数据并查看报告。</li></ol>");
    }

    /** The report of session "sportid" (UrlService.ShareSportReportUrl): its place, times and synced records. */
    private Object reportPage(ApiCall call) {
        Band.Session s = store.band.session(longParam(call, "sportid"));
        if (s == null) {
            throw new ApiFailure(NO_SUCH_SPORT, NO_SUCH_SPORT_MSG);
        }
        String started = s.dataIndex.substring(8, 20);
        return page("个人运动报告", "<p>场地：" + (s.place == null ? "未选择场地" : escape(s.place.name)) + "</p>"
                + "<p>设备：" + escape(s.equipmentName) + "</p>"
                + "<p>开始运动：20" + started.substring(0, 2) + "-" + started.substring(2, 4) + "-" + started.substring(4, 6)
                + " " + started.substring(6, 8) + ":" + started.substring(8, 10) + ":" + started.substring(10, 12) + "</p>"
                + "<p>创建时间：" + s.createTime + "</p>"
                + "<p>已同步数据：" + s.records.size() + " 条</p>");
    }

    private static ApiServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new ApiServer.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- firmware ----

    /**
     * The newest firmware of the kind of band "device" reports, with the URL of its image; null
     * when none was released for it.
     */
    private Object upgradeHardware(ApiCall call) {
        Band.Firmware f = store.band.firmware(call.required("device"));
        if (f == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", f.version);
        o.addProperty("description", f.description);
        o.addProperty("path", server.url(f.path));
        return o;
    }

    // ---- places ----

    /**
     * A new place of the caller from its name, address ("place"), turf type and the four corners
     * the band measured.
     */
    private Object createSportsPlace(ApiCall call) {
        Store.User user = call.user();
        String name = call.required("name");
        String place = call.required("place");
        int type = call.intParam("type", 0);
        if (type != Band.ARTIFICIAL_TURF && type != Band.NATURAL_TURF) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        String[] corners = new String[CORNERS.length];
        for (int i = 0; i < CORNERS.length; i++) {
            corners[i] = call.required(CORNERS[i]);
            double limit = i % 2 == 0 ? 180 : 90;
            double value;
            try {
                value = Double.parseDouble(corners[i]);
            } catch (NumberFormatException e) {
                throw new ApiFailure(BAD_CORNER, BAD_CORNER_MSG);
            }
            if (Double.isNaN(value) || Math.abs(value) > limit) {
                throw new ApiFailure(BAD_CORNER, BAD_CORNER_MSG);
            }
        }
        store.band.addPlace(user.id, name, place, type, corners);
        return null;
    }

    /**
     * The caller's places, oldest first.
     */
    private Object findSportsPlace(ApiCall call) {
        return placesJson(call.user());
    }

    /**
     * Deletes one of the caller's places; answers the places left.
     */
    private Object delSportsPlace(ApiCall call) {
        Store.User user = call.user();
        if (!store.band.deletePlace(user.id, id(call))) {
            throw new ApiFailure(NO_SUCH_PLACE, NO_SUCH_PLACE_MSG);
        }
        return placesJson(user);
    }

    private JsonArray placesJson(Store.User user) {
        JsonArray list = new JsonArray();
        for (Band.Place p : store.band.placesOf(user.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("name", p.name);
            o.addProperty("place", p.place);
            o.addProperty("type", p.type);
            o.addProperty("leftFarLong", p.leftFarLong);
            o.addProperty("leftFarLat", p.leftFarLat);
            o.addProperty("rightFarLong", p.rightFarLong);
            o.addProperty("rightFarLat", p.rightFarLat);
            o.addProperty("leftNearLong", p.leftNearLong);
            o.addProperty("leftNearLat", p.leftNearLat);
            o.addProperty("rightNearLong", p.rightNearLong);
            o.addProperty("rightNearLat", p.rightNearLat);
            list.add(o);
        }
        return list;
    }

    // ---- sessions ----

    /**
     * Records a session the caller started on the band: "type", "equipmentId",
     * "equipmentName", "dataIndex" (the band's start command) and optionally "placeId".
     */
    private Object startSport(ApiCall call) {
        Store.User user = call.user();
        int type = call.intParam("type", 0);
        if (type != Band.INDOOR && type != Band.OUTDOOR) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        String equipmentId = call.required("equipmentId");
        String equipmentName = call.required("equipmentName");
        String dataIndex = call.required("dataIndex");
        Band.Place place = null;
        if (call.param("placeId") != null) {
            place = store.band.place(longParam(call, "placeId"));
            if (place == null || place.userId != user.id) {
                throw new ApiFailure(NO_SUCH_PLACE, NO_SUCH_PLACE_MSG);
            }
        }
        if (store.band.sessionByIndex(user.id, dataIndex) != null) {
            throw new ApiFailure(SPORT_STARTED, SPORT_STARTED_MSG);
        }
        store.band.startSport(user.id, dataIndex, type, place, equipmentId, equipmentName);
        return null;
    }

    /**
     * The caller's sessions, the latest first, one page ("pageNo" from 1, "pageSize").
     */
    private Object getSportsData(ApiCall call) {
        Store.User user = call.user();
        int pageNo = Math.max(1, call.intParam("pageNo", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        List<Band.Session> all = store.band.sessionsOf(user.id);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            list.add(sessionJson(all.get(i)));
        }
        return list;
    }

    /**
     * The caller's session started with the band command "index".
     */
    private Object getSportsRunningData(ApiCall call) {
        Band.Session s = store.band.sessionByIndex(call.user().id, call.required("index"));
        if (s == null) {
            throw new ApiFailure(NO_SUCH_SPORT, NO_SUCH_SPORT_MSG);
        }
        return sessionJson(s);
    }

    private Object delStartSport(ApiCall call) {
        if (!store.band.deleteSession(call.user().id, id(call))) {
            throw new ApiFailure(NO_SUCH_SPORT, NO_SUCH_SPORT_MSG);
        }
        return null;
    }

    /**
     * One chunk of the data synced from the band for session "startSportId": records separated
     * by ".".
     */
    private Object saveSportsData(ApiCall call) {
        Band.Session s = ownSession(call, longParam(call, "startSportId"));
        List<String> records = new ArrayList<>();
        for (String record : call.required("sportsData").split("\\.")) {
            if (!record.trim().isEmpty()) {
                records.add(record.trim());
            }
        }
        store.band.addRecords(s, records);
        return "上传成功";
    }

    /**
     * The result of a file query the band answered ("data"), kept for the caller.
     */
    private Object saveQueryData(ApiCall call) {
        store.band.addQueryData(call.user().id, call.required("data"));
        return "保存成功";
    }

    /**
     * The heading of a session's report: the player's name and photo, the place and the start.
     */
    private Object getSportReportBaseInfo(ApiCall call) {
        Band.Session s = ownSession(call, id(call));
        Store.User owner = store.userById(s.userId);
        Store.Player player = store.playerOfUserId(s.userId);
        JsonObject o = new JsonObject();
        if (player != null && player.name != null) {
            o.addProperty("playerName", player.name);
        } else {
            o.addProperty("playerName", owner.phone.substring(0, 3) + "****" + owner.phone.substring(7));
        }
        o.addProperty("photo", player != null && player.photo != null ? server.url(player.photo) : owner.headImgUrl);
        o.addProperty("placeName", s.place == null ? null : s.place.name);
        o.addProperty("createTime", s.createTime);
        return o;
    }

    private Band.Session ownSession(ApiCall call, long id) {
        Band.Session s = store.band.session(id);
        if (s == null || s.userId != call.user().id) {
            throw new ApiFailure(NO_SUCH_SPORT, NO_SUCH_SPORT_MSG);
        }
        return s;
    }

    private static JsonObject sessionJson(Band.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("dataIndex", s.dataIndex);
        o.addProperty("type", s.type);
        o.addProperty("placeName", s.place == null ? null : s.place.name);
        o.addProperty("equipmentId", s.equipmentId);
        o.addProperty("equipmentName", s.equipmentName);
        o.addProperty("createTime", s.createTime);
        o.addProperty("isSynchronization", s.synchronization);
        return o;
    }

    private static long id(ApiCall call) {
        return longParam(call, "id");
    }

    private static long longParam(ApiCall call, String name) {
        String v = call.required(name);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数" + name + "不正确");
        }
    }
}

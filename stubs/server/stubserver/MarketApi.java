// Part of the stand-in for the app's API server: the calls of the transfer market (recruit posts,
// invitations to join a team) and of finding players.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Handlers of the market calls, over {@link Market}. Answers use the field names of the app's
 * beans: RecruitBean (with AttachListBean), InviteInfoBean, PlaceConfigBean and PlayerInfoBean.
 */
final class MarketApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    /** As the app checks it (StringUtil.isMobile). */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int INTRODUCE_MAX = 200;
    private static final int POSITIONS_MAX = 3;
    private static final int PHOTOS_MAX = 3;
    /** opreateRecruit's opreateType. */
    private static final String REFRESH = "1";
    private static final String PUT_UP = "2";
    private static final String TAKE_DOWN = "3";
    private static final String DELETE = "4";
    /** ignoreInvite's opreateType. */
    private static final int IGNORE_ONE = 1;
    private static final int IGNORE_ALL = 2;
    /** findPlayer's findType. */
    private static final int NEARBY = 1;
    private static final int HOT = 2;
    /** RecruitBean's isInviteJoin and isAppJoin: "2" when already in the team. */
    private static final String NOT_IN_TEAM = "1";
    private static final String IN_TEAM = "2";

    /** This server's own codes. */
    private static final String NO_PLAYER = "M001";
    private static final String NO_TEAM = "M002";
    private static final String NO_TEAM_MSG = "球队不存在或已解散";
    private static final String NOT_MEMBER = "M003";
    private static final String NOT_MEMBER_MSG = "您不是该球队成员";
    private static final String BAD_POSITION = "M004";
    private static final String BAD_POSITION_MSG = "请选择1~3个位置";
    private static final String BAD_INTRODUCE = "M005";
    private static final String NO_RECRUIT = "M006";
    private static final String NO_RECRUIT_MSG = "该招募信息不存在";
    private static final String NO_INVITE = "M007";
    private static final String NO_INVITE_MSG = "该邀请不存在或已处理";
    private static final String ALREADY_MEMBER = "M008";
    private static final String ALREADY_MEMBER_MSG = "该球员已是球队成员";
    private static final String ALREADY_INVITED = "M009";
    private static final String ALREADY_INVITED_MSG = "已邀请过该球员，请等待回复";
    private static final String BAD_PHONE = "M010";
    private static final String BAD_PHONE_MSG = "请输入正确的联系电话";
    private static final String BAD_PHOTOS = "M011";
    private static final String BAD_PHOTOS_MSG = "最多上传3张图片";
    private static final String TAKEN_DOWN = "M012";
    private static final String TAKEN_DOWN_MSG = "已下架的招募不能刷新";

    private final ApiServer server;
    private final Store store;
    private final Market market;

    private MarketApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.market = store.market;
    }

    static void register(ApiServer server) {
        MarketApi api = new MarketApi(server);
        server.route(PREFIX + "dynamic/a8/appCheckLogin/findRecruitPlayerAndTeam.do", api::findRecruitPlayerAndTeam);
        server.route(PREFIX + "dynamic/a6/appCheckLogin/createOrUpdateRecruit.do", api::createOrUpdateRecruit);
        server.route(PREFIX + "dynamic/b5/appCheckLogin/mineIssue.do", api::mineIssue);
        server.route(PREFIX + "dynamic/b6/appCheckLogin/opreateRecruit.do", api::opreateRecruit);
        server.route(PREFIX + "dynamic/a9/appCheckLogin/invitationToJoin.do", api::invitationToJoin);
        server.route(PREFIX + "dynamic/b7/appCheckLogin/inviteMe.do", api::inviteMe);
        server.route(PREFIX + "dynamic/b9/appCheckLogin/agreeInvite.do", api::agreeInvite);
        server.route(PREFIX + "dynamic/b8/appCheckLogin/ignoreInvite.do", api::ignoreInvite);
        server.route(PREFIX + "dynamic/a7/findPlayerPosition.do", api::getPlayerPlaceList);
        server.route(PREFIX + "player/a6/appCheckLogin/findPlayer.do", api::findPlayer);
    }

    // ---- recruit posts ----

    /**
     * The shown posts of "recruitType", latest published or refreshed first; page "pn" of "count".
     */
    private Object findRecruitPlayerAndTeam(ApiCall call) {
        Store.Player me = store.playerOf(call.user());
        List<Market.Recruit> shown = market.shown(recruitType(call));
        JsonArray list = new JsonArray();
        for (Market.Recruit r : page(shown, call)) {
            list.add(recruitJson(r, me));
        }
        return list;
    }

    /**
     * Publishes a post of "recruitType" (1 for the team "teamId", of which the caller is a
     * member; 2 for himself) or, with "recruitId", changes his own: "position" (1 to 3 of the
     * positions, code and name joined with "、"), "province" and "city", "introduce", "telephone"
     * (needed for type 2; type 1 defaults to the caller's phone) and "attachList" (a JSON array of
     * attachments, at most 3).
     */
    private Object createOrUpdateRecruit(ApiCall call) {
        Store.User user = call.user();
        Store.Player me = me(call);
        int recruitType = recruitType(call);
        Teams.Team team = null;
        if (recruitType == Market.TEAM_RECRUITS) {
            team = activeTeam(call.required("teamId"));
            if (store.teams.member(team, me.id) == null) {
                throw new ApiFailure(NOT_MEMBER, NOT_MEMBER_MSG);
            }
        }
        String position = positions(call.param("position"));
        String provinceId = call.param("province");
        StaticData.City city = server.data().city(call.param("city"));
        if (city == null || !city.province.id.equals(provinceId)) {
            throw new ApiFailure(Codes.BAD_CITY, Codes.BAD_CITY_MSG);
        }
        String introduce = call.param("introduce");
        if (introduce == null || introduce.length() > INTRODUCE_MAX) {
            throw new ApiFailure(BAD_INTRODUCE, "请填写" + INTRODUCE_MAX + "字以内的"
                    + (recruitType == Market.TEAM_RECRUITS ? "招募要求" : "个人介绍"));
        }
        String telephone = call.param("telephone");
        if (telephone == null && recruitType == Market.TEAM_RECRUITS) {
            telephone = user.phone;
        }
        if (telephone == null || !MOBILE.matcher(telephone).matches()) {
            throw new ApiFailure(BAD_PHONE, BAD_PHONE_MSG);
        }
        List<String> photos = photos(call.param("attachList"));
        Market.Recruit r;
        String recruitId = call.param("recruitId");
        if (recruitId == null) {
            r = market.addRecruit(recruitType, user, me);
        } else {
            r = ownRecruit(call, recruitId);
            if (r.recruitType != recruitType) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数recruitType不正确");
            }
        }
        r.setPost(team == null ? null : String.valueOf(team.id), position, provinceId, city.id, introduce, telephone,
                photos);
        return recruitId == null ? "发布成功" : "修改成功";
    }

    /**
     * The caller's posts, shown or taken down, newest first.
     */
    private Object mineIssue(ApiCall call) {
        Store.User user = call.user();
        Store.Player me = store.playerOf(user);
        JsonArray list = new JsonArray();
        for (Market.Recruit r : market.recruitsOf(user.id)) {
            list.add(recruitJson(r, me));
        }
        return list;
    }

    /**
     * "opreateType" on the caller's post "recruitId": 1 move it to the top of the market, 2 put
     * it up again, 3 take it down, 4 delete it.
     */
    private Object opreateRecruit(ApiCall call) {
        Market.Recruit r = ownRecruit(call, call.required("recruitId"));
        String type = call.required("opreateType");
        switch (type) {
            case REFRESH:
                if (r.upFrame != Market.SHOWN) {
                    throw new ApiFailure(TAKEN_DOWN, TAKEN_DOWN_MSG);
                }
                market.refresh(r);
                return "刷新成功";
            case PUT_UP:
                market.setShown(r, true);
                market.refresh(r);
                return "上架成功";
            case TAKE_DOWN:
                market.setShown(r, false);
                return "下架成功";
            case DELETE:
                market.delete(r);
                return "删除成功";
            default:
                throw new ApiFailure(Codes.BAD_PARAM, "参数opreateType不正确");
        }
    }

    // ---- invitations ----

    /**
     * The caller (a member of "inviteTeamId") invites the player "playerId" to join it, with
     * "inviteContent".
     */
    private Object invitationToJoin(ApiCall call) {
        Store.Player me = me(call);
        String invitePlayerId = call.param("invitePlayerId");
        if (invitePlayerId != null && !invitePlayerId.equals(String.valueOf(me.id))) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数invitePlayerId不正确");
        }
        Teams.Team team = activeTeam(call.required("inviteTeamId"));
        if (store.teams.member(team, me.id) == null) {
            throw new ApiFailure(NOT_MEMBER, NOT_MEMBER_MSG);
        }
        Store.Player player = PeopleApi.player(store, call.required("playerId"));
        if (player == null) {
            throw new ApiFailure(NO_PLAYER, "没有查到球员信息");
        }
        if (store.teams.member(team, player.id) != null) {
            throw new ApiFailure(ALREADY_MEMBER, ALREADY_MEMBER_MSG);
        }
        for (Market.Invite i : market.pendingFor(player.id)) {
            if (i.teamId.equals(String.valueOf(team.id))) {
                throw new ApiFailure(ALREADY_INVITED, ALREADY_INVITED_MSG);
            }
        }
        market.addInvite(me, String.valueOf(team.id), player, call.param("inviteContent"));
        return "邀请已发送";
    }

    /**
     * The invitations to the caller he has not answered, newest first, as InviteInfoBean.
     */
    private Object inviteMe(ApiCall call) {
        Store.Player me = store.playerOf(call.user());
        JsonArray list = new JsonArray();
        if (me == null) {
            return list;
        }
        for (Market.Invite i : market.pendingFor(me.id)) {
            Teams.Team team = store.teams.team(i.teamId);
            Store.User inviter = store.userById(i.inviterUserId);
            Store.Player inviterPlayer = store.playerOf(inviter);
            JsonObject o = new JsonObject();
            o.addProperty("inviteId", String.valueOf(i.id));
            // The app opens the inviter's player page with this id.
            o.addProperty("inviteUserId", String.valueOf(i.inviterPlayerId));
            o.addProperty("invitePeopleName", PeopleApi.name(inviter, inviterPlayer));
            o.addProperty("invitePeoplePhoto", PeopleApi.photo(server, inviter, inviterPlayer));
            o.addProperty("inviteTeamId", i.teamId);
            o.addProperty("inviteTeamName", team.name());
            o.addProperty("inviteTeamIcon", server.url(team.icon()));
            o.addProperty("inviteContent", i.content);
            o.addProperty("inviteStatus", i.status);
            o.addProperty("playerId", String.valueOf(i.playerId));
            o.addProperty("createTime", minutes(i.createTime));
            o.addProperty("deteleFlag", "0");
            list.add(o);
        }
        return list;
    }

    /**
     * The caller accepts the invitation "inviteId" and joins its team.
     */
    private Object agreeInvite(ApiCall call) {
        Store.Player me = me(call);
        Market.Invite invite = pendingInvite(call.required("inviteId"), me);
        Teams.Team team = activeTeam(invite.teamId);
        store.teams.addMember(team, me.id);
        market.answer(invite, Market.AGREED);
        return "您已加入" + team.name();
    }

    /**
     * The caller ignores the invitation "inviteId" ("opreateType" 1) or all he has not answered
     * (2).
     */
    private Object ignoreInvite(ApiCall call) {
        Store.Player me = me(call);
        int type = call.intParam("opreateType", 0);
        if (type == IGNORE_ONE) {
            market.answer(pendingInvite(call.required("inviteId"), me), Market.IGNORED);
        } else if (type == IGNORE_ALL) {
            for (Market.Invite i : market.pendingFor(me.id)) {
                market.answer(i, Market.IGNORED);
            }
        } else {
            throw new ApiFailure(Codes.BAD_PARAM, "参数opreateType不正确");
        }
        return "已忽略";
    }

    // ---- positions and players ----

    /**
     * The positions a post may name, as PlaceConfigBean {code, value}.
     */
    private Object getPlayerPlaceList(ApiCall call) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : Market.POSITIONS.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("code", e.getKey());
            o.addProperty("value", e.getValue());
            list.add(o);
        }
        return list;
    }

    /**
     * Players other than the caller (those with a profile), in the city named "cityName" when
     * sent and whose name holds "playerName" when sent: newest first ("findType" 1, nearby) or
     * those with the most fans first (2, hot); page "pn" of "count", as PlayerInfoBean with the
     * number of games each played.
     */
    private Object findPlayer(ApiCall call) {
        Store.User user = call.user();
        int findType = call.intParam("findType", NEARBY);
        if (findType != NEARBY && findType != HOT) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数findType不正确");
        }
        String cityName = call.param("cityName");
        String name = call.param("playerName");
        List<Store.Player> found = new ArrayList<>();
        for (Store.Player p : store.players()) {
            StaticData.City city = server.data().city(p.cityId);
            if (p.userId != user.id && p.name != null
                    && (cityName == null || city != null && city.name.equals(cityName))
                    && (name == null || p.name.contains(name))) {
                found.add(0, p);
            }
        }
        if (findType == HOT) {
            found.sort((a, b) -> store.people.fansOf(b.userId).size() - store.people.fansOf(a.userId).size());
        }
        JsonArray list = new JsonArray();
        for (Store.Player p : page(found, call)) {
            JsonObject o = PeopleApi.playerJson(server, p);
            o.addProperty("joinMatchNum", String.valueOf(PeopleApi.gamesOf(store, p, true).size()));
            list.add(o);
        }
        return list;
    }

    // ---- helpers ----

    /**
     * RecruitBean of a post as the player "viewer" (or null) sees it.
     */
    private JsonObject recruitJson(Market.Recruit r, Store.Player viewer) {
        Store.User user = store.userById(r.userId);
        Store.Player player = store.playerOf(user);
        StaticData.City city = server.data().city(r.cityId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(r.id));
        o.addProperty("recruitType", r.recruitType);
        o.addProperty("upFrame", r.upFrame);
        o.addProperty("playerId", String.valueOf(r.playerId));
        o.addProperty("playerName", PeopleApi.name(user, player));
        o.addProperty("playerImg", PeopleApi.photo(server, user, player));
        o.addProperty("position", r.position);
        o.addProperty("province", r.provinceId);
        o.addProperty("provinceName", city.province.name);
        o.addProperty("city", r.cityId);
        o.addProperty("cityName", city.name);
        o.addProperty("introduce", r.introduce);
        o.addProperty("telephone", r.telephone);
        o.addProperty("createTimeFormat", minutes(r.createTime));
        JsonArray photos = new JsonArray();
        for (String url : r.photos) {
            JsonObject a = new JsonObject();
            a.addProperty("attachType", Circle.PHOTO);
            a.addProperty("attachUrl", server.url(url));
            photos.add(a);
        }
        if (r.recruitType == Market.TEAM_RECRUITS) {
            Teams.Team team = store.teams.team(r.teamId);
            o.addProperty("teamId", r.teamId);
            o.addProperty("teamName", team.name());
            o.addProperty("teamLogo", server.url(team.icon()));
            o.addProperty("teamAllPeopleNum", String.valueOf(team.members().size()));
            o.add("teamPhotoUrl", photos);
            o.addProperty("isAppJoin", viewer != null && store.teams.member(team, viewer.id) != null
                    ? IN_TEAM : NOT_IN_TEAM);
        } else {
            o.add("playerPhotoUrl", photos);
            o.addProperty("isInviteJoin", viewer != null && teammates(viewer.id, r.playerId) ? IN_TEAM : NOT_IN_TEAM);
        }
        return o;
    }

    /** Whether the two players are in an active team together. */
    private boolean teammates(long playerId, long otherId) {
        for (Teams.Member m : store.teams.membershipsOf(playerId)) {
            if (store.teams.member(store.teams.team(m.teamId), otherId) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The positions text checked: 1 to 3 distinct known positions, each code and name, joined
     * with "、".
     */
    private static String positions(String text) {
        if (text == null) {
            throw new ApiFailure(BAD_POSITION, BAD_POSITION_MSG);
        }
        String[] parts = text.split("、");
        List<String> seen = new ArrayList<>();
        for (String part : parts) {
            boolean known = false;
            for (Map.Entry<String, String> e : Market.POSITIONS.entrySet()) {
                known |= part.equals(e.getKey() + e.getValue());
            }
            if (!known || seen.contains(part)) {
                throw new ApiFailure(BAD_POSITION, BAD_POSITION_MSG);
            }
            seen.add(part);
        }
        if (seen.size() > POSITIONS_MAX) {
            throw new ApiFailure(BAD_POSITION, BAD_POSITION_MSG);
        }
        return text;
    }

    /**
     * The photo URLs of "attachList" (a JSON array of FileAttachBean), at most 3; none when
     * absent.
     */
    private static List<String> photos(String attachList) {
        List<String> urls = new ArrayList<>();
        if (attachList == null) {
            return urls;
        }
        try {
            JsonElement parsed = new JsonParser().parse(attachList);
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonElement url = e.getAsJsonObject().get("attachUrl");
                if (url == null || url.isJsonNull() || url.getAsString().trim().isEmpty()) {
                    throw new ApiFailure(Codes.BAD_PARAM, "参数attachList不正确");
                }
                urls.add(url.getAsString().trim());
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数attachList不正确");
        }
        if (urls.size() > PHOTOS_MAX) {
            throw new ApiFailure(BAD_PHOTOS, BAD_PHOTOS_MSG);
        }
        return urls;
    }

    private static int recruitType(ApiCall call) {
        int type = call.intParam("recruitType", 0);
        if (type != Market.TEAM_RECRUITS && type != Market.PLAYER_SEEKS) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数recruitType不正确");
        }
        return type;
    }

    private Store.Player me(ApiCall call) {
        return call.player(store, NO_PLAYER);
    }

    private Teams.Team activeTeam(String id) {
        Teams.Team team = store.teams.team(id);
        if (team == null || !team.isActive()) {
            throw new ApiFailure(NO_TEAM, NO_TEAM_MSG);
        }
        return team;
    }

    private Market.Recruit ownRecruit(ApiCall call, String id) {
        Market.Recruit r = null;
        try {
            r = market.recruit(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // not an id
        }
        if (r == null || r.userId != call.user().id) {
            throw new ApiFailure(NO_RECRUIT, NO_RECRUIT_MSG);
        }
        return r;
    }

    private Market.Invite pendingInvite(String id, Store.Player me) {
        Market.Invite i = null;
        try {
            i = market.invite(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // not an id
        }
        if (i == null || i.playerId != me.id || i.status != Market.PENDING) {
            throw new ApiFailure(NO_INVITE, NO_INVITE_MSG);
        }
        return i;
    }

    /** Page "pn" (from 1) of "count" items. */
    private static <T> List<T> page(List<T> all, ApiCall call) {
        int pn = Math.max(1, call.intParam("pn", 1));
        int count = Math.max(1, call.intParam("count", 10));
        int from = Math.min(all.size(), (pn - 1) * count);
        return all.subList(from, Math.min(all.size(), from + count));
    }

    /** "yyyy-MM-dd HH:mm" of a stored time. */
    private static String minutes(String time) {
        return time.substring(0, 16);
    }
}

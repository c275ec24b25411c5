// Part of the stand-in for the app's API server: the calls of "me" and the player pages (centre
// counts, a player's details, ability model, match data), of follows and fans, and of the notices
// of what others did to one's posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handlers of the people calls. Answers use the field names of the app's beans: MyCenterBean,
 * PersonInfoBean, PlayerInfoBean, PlayerAbilityBean, PlayerDataListBean, PersonGameBean,
 * AttentionBean, FansBean, TeamBean, HonnorBean, PlayerCircleNewsBean and DynamicMassageBean. A
 * player's match data is computed from his lines in the games of {@link Teams}; posts and what
 * others did to them are {@link Circle}'s.
 */
final class PeopleApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    private static final String NO_PLAYER = "P001";
    private static final String NO_PLAYER_MSG = "没有查到球员信息";
    private static final String NOT_FOLLOWED = "P002";
    private static final String NOT_FOLLOWED_MSG = "您未关注该用户";
    private static final String BAD_ABILITY = "P003";
    private static final String BAD_ABILITY_MSG = "能力值不正确";
    private static final String NO_OWN_PLAYER = "P004";
    private static final String FOLLOW_SELF = "P005";
    private static final String FOLLOW_SELF_MSG = "不能关注自己";
    /** How many of his latest posts a player's page shows. */
    private static final int PAGE_POSTS = 3;
    /** newNews's type: the notices read before, or those not read yet (reading them now). */
    private static final int READ = 1;
    private static final int UNREAD = 2;
    /** DynamicMassageBean's commentType: a comment, a reply to a comment, a like. */
    private static final String COMMENTED = "1";
    private static final String REPLIED = "2";
    private static final String LIKED = "3";
    private static final long MINUTE = 60_000L;

    private final ApiServer server;
    private final Store store;
    private final CircleApi circleApi;

    private PeopleApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.circleApi = new CircleApi(server);
    }

    static void register(ApiServer server) {
        PeopleApi api = new PeopleApi(server);
        server.route(PREFIX + "user/f5/findAllNums.do", api::myCenter);
        server.route(PREFIX + "user/f1/addFollow.do", api::addFollow);
        server.route(PREFIX + "user/f2/delFollow.do", api::unFollow);
        server.route(PREFIX + "user/f3/myIdol.do", api::getAttention);
        server.route(PREFIX + "user/f4/myFans.do", api::getFans);
        server.route(PREFIX + "player/a1/playerDetails.do", api::playerDetails);
        server.route(PREFIX + "player/a5/appCheckLogin/showPlayerAbility.do", api::showPlayerAbility);
        server.route(PREFIX + "player/a4/appCheckLogin/playerAbilityAddOrUpdate.do", api::playerAbilityAddOrUpdate);
        server.route(PREFIX + "playerData/a2/queryPlayerDataByPlayerId.do", api::queryPlayerDataByPlayerId);
        server.route(PREFIX + "teamData/a4/myGame.do", api::myGame);
        server.route(PREFIX + "dynamic/d1/appCheckLogin/newNews.do", api::newNews);
        server.route(PREFIX + "dynamic/d2/appCheckLogin/cleanAllNews.do", api::cleanAllNews);
    }

    // ---- my centre and player pages ----

    /**
     * The signed-in user's counts (follows, fans, posts, topics he created, notices not read) and
     * player, as MyCenterBean.
     */
    private Object myCenter(ApiCall call) {
        Store.User user = call.user();
        Store.Player player = store.playerOf(user);
        JsonObject o = new JsonObject();
        if (player != null) {
            o.add("player", playerJson(server, player));
        }
        o.addProperty("followNums", store.people.followsOf(user.id).size());
        o.addProperty("fansNums", store.people.fansOf(user.id).size());
        o.addProperty("myDynamicNums", postsOf(user.id).size());
        int topics = 0;
        for (Circle.Topic t : store.circle.topics()) {
            topics += t.creatorUserId == user.id ? 1 : 0;
        }
        o.addProperty("myTopicNums", topics);
        int unread = 0;
        for (Notice n : notices(user)) {
            unread += store.people.noticeRead(user.id, n.key) ? 0 : 1;
        }
        o.addProperty("dynamicMessageNums", unread);
        return o;
    }

    /**
     * One player's page ("playerId"), as PersonInfoBean: the player, his ability model, match
     * data, teams and honours, counts of follows and fans, and how the caller (if signed in)
     * stands to him.
     */
    private Object playerDetails(ApiCall call) {
        Store.Player player = requiredPlayer(call);
        JsonObject o = new JsonObject();
        o.add("player", playerJson(server, player));
        People.Ability ability = store.people.ability(player.id);
        if (ability != null) {
            o.add("ability", abilityJson(ability));
        }
        o.add("playerDataList", playerData(player));
        JsonArray teams = new JsonArray();
        for (Teams.Member m : store.teams.membershipsOf(player.id)) {
            Teams.Team t = store.teams.team(m.teamId);
            JsonObject team = new JsonObject();
            team.addProperty("id", String.valueOf(t.id));
            team.addProperty("name", t.name());
            team.addProperty("icon", server.url(t.icon()));
            team.addProperty("provinceName", t.provinceName());
            team.addProperty("cityName", t.cityName());
            team.addProperty("status", t.status());
            team.addProperty("isCaptain", store.teams.isCaptain(t, player.id) ? 1 : 0);
            teams.add(team);
        }
        o.add("teamList", teams);
        JsonArray honours = new JsonArray();
        for (Teams.Honour h : store.teams.honoursOf(Teams.PLAYER_HONOUR, player.id)) {
            JsonObject honour = new JsonObject();
            honour.addProperty("honorName", h.name);
            honour.addProperty("honorPhoto", server.url(h.photo));
            honour.addProperty("winningTime", h.winningTime);
            honours.add(honour);
        }
        o.add("honnor", honours);
        Store.User viewer = call.userOrNull();
        JsonArray posts = new JsonArray();
        for (Circle.Post p : postsOf(player.userId)) {
            if (posts.size() < PAGE_POSTS) {
                // A signed-in viewer gets the posts as the circle shows them, likes included.
                posts.add(viewer == null ? postJson(p) : circleApi.postJson(p, viewer, null));
            }
        }
        o.add("list", posts);
        if (viewer != null && viewer.id != player.userId) {
            o.add("follow", attentionJson(viewer.id, player.userId, null, player.userId));
        }
        o.addProperty("followNums", store.people.followsOf(player.userId).size());
        o.addProperty("fansNums", store.people.fansOf(player.userId).size());
        return o;
    }

    /**
     * The signed-in user's ability model (zeros before he sets one), with the points he may share.
     */
    private Object showPlayerAbility(ApiCall call) {
        Store.Player player = ownPlayer(call);
        People.Ability ability = store.people.ability(player.id);
        return abilityJson(ability == null ? new People.Ability(0, 0, 0, 0, 0, 0) : ability);
    }

    /**
     * Sets the signed-in user's ability model: passBall, defend, shoot, agility, constitution and
     * reflexes, each 0..100, together at most the points he may share.
     */
    private Object playerAbilityAddOrUpdate(ApiCall call) {
        Store.Player player = ownPlayer(call);
        People.Ability ability = new People.Ability(abilityParam(call, "passBall"), abilityParam(call, "defend"),
                abilityParam(call, "shoot"), abilityParam(call, "agility"), abilityParam(call, "constitution"),
                abilityParam(call, "reflexes"));
        if (ability.total() > People.ABILITY_POINTS) {
            throw new ApiFailure(BAD_ABILITY, "可用点数仅有" + People.ABILITY_POINTS);
        }
        store.people.setAbility(player.id, ability);
        return null;
    }

    /**
     * The totals of the player "playerId" over the games he played, as PlayerDataListBean.
     */
    private Object queryPlayerDataByPlayerId(ApiCall call) {
        return playerData(requiredPlayer(call));
    }

    /**
     * The games the player "playerId" is in the line-up of, latest start first, as PersonGameBean.
     */
    private Object myGame(ApiCall call) {
        Store.Player player = requiredPlayer(call);
        JsonArray list = new JsonArray();
        for (Teams.Game g : gamesOf(store, player, false)) {
            Teams.Team master = store.teams.team(g.masterTeamId);
            Teams.Team guest = store.teams.team(g.guestTeamId);
            JsonObject o = new JsonObject();
            o.addProperty("processId", String.valueOf(g.id));
            o.addProperty("matchId", g.matchId);
            o.addProperty("myTitle", g.matchName == null ? "约战" : g.matchName);
            o.addProperty("matchType", g.matchType);
            o.addProperty("gameStatus", g.status());
            o.addProperty("masterTeamId", String.valueOf(master.id));
            o.addProperty("masterteamName", master.name());
            o.addProperty("masterphoto", server.url(master.icon()));
            o.addProperty("guestTeamId", String.valueOf(guest.id));
            o.addProperty("guestteamName", guest.name());
            o.addProperty("guestphoto", server.url(guest.icon()));
            o.addProperty("mastergoal", g.masterScore == null ? null : String.valueOf(g.masterScore));
            o.addProperty("guestgoal", g.guestScore == null ? null : String.valueOf(g.guestScore));
            o.addProperty("startTime", g.startTime);
            o.addProperty("place", g.address);
            list.add(o);
        }
        return list;
    }

    /**
     * PlayerDataListBean: appearances (as starter or substitute), goals, assists and cards over
     * the games played (going on or ended), with the averages per appearance.
     */
    private JsonObject playerData(Store.Player player) {
        int starts = 0;
        int substitutes = 0;
        int goals = 0;
        int assists = 0;
        int yellow = 0;
        int red = 0;
        for (Teams.Game g : gamesOf(store, player, true)) {
            for (Teams.Line l : g.lines) {
                if (l.playerId == player.id) {
                    if (l.started) {
                        starts++;
                    } else {
                        substitutes++;
                    }
                    goals += l.goals;
                    assists += l.assists;
                    yellow += l.yellowCards;
                    red += l.redCards;
                }
            }
        }
        int fields = starts + substitutes;
        JsonObject o = new JsonObject();
        o.addProperty("firstStartNums", starts);
        o.addProperty("substitutesNums", substitutes);
        o.addProperty("totalFieldNums", fields);
        o.addProperty("goal", goals);
        o.addProperty("assists", assists);
        o.addProperty("yellowCard", yellow);
        o.addProperty("redCard", red);
        o.addProperty("avgGoal", average(goals, fields));
        o.addProperty("avgAssists", average(assists, fields));
        o.addProperty("avgYellowCard", average(yellow, fields));
        o.addProperty("avgRedCard", average(red, fields));
        return o;
    }

    /**
     * The games of active teams with a line of the player (only those going on or ended when
     * played), latest start first.
     */
    static List<Teams.Game> gamesOf(Store store, Store.Player player, boolean played) {
        List<Teams.Game> list = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (Teams.Team t : store.teams.active()) {
            for (Teams.Game g : store.teams.gamesOf(t)) {
                if (seen.contains(g.id)) {
                    continue;
                }
                seen.add(g.id);
                boolean inLineUp = false;
                for (Teams.Line l : g.lines) {
                    inLineUp |= l.playerId == player.id;
                }
                if (inLineUp && (!played || g.status() == Teams.PLAYING || g.status() == Teams.ENDED)) {
                    list.add(g);
                }
            }
        }
        list.sort((a, b) -> String.valueOf(b.startTime).compareTo(String.valueOf(a.startTime)));
        return list;
    }

    private static String average(int total, int fields) {
        if (fields == 0) {
            return "0";
        }
        return BigDecimal.valueOf(total).divide(BigDecimal.valueOf(fields), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    // ---- post notices ----

    /**
     * One page ("pn" from 1, "count") of the caller's notices, newest first: "type" 2 those not
     * read yet (which are read from now on), 1 those read before and not cleared; as
     * DynamicMassageBean.
     */
    private Object newNews(ApiCall call) {
        Store.User user = call.user();
        int type = call.intParam("type", 0);
        if (type != READ && type != UNREAD) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        List<Notice> found = new ArrayList<>();
        for (Notice n : notices(user)) {
            boolean read = store.people.noticeRead(user.id, n.key);
            if (type == UNREAD ? !read : read && !store.people.noticeCleared(user.id, n.key)) {
                found.add(n);
            }
        }
        int count = Math.max(1, call.intParam("count", 10));
        int from = Math.min(found.size(), (Math.max(1, call.intParam("pn", 1)) - 1) * count);
        JsonArray list = new JsonArray();
        for (Notice n : found.subList(from, Math.min(found.size(), from + count))) {
            store.people.readNotice(user.id, n.key);
            list.add(n.json);
        }
        return list;
    }

    /**
     * Clears the caller's notices read before.
     */
    private Object cleanAllNews(ApiCall call) {
        store.people.clearReadNotices(call.user().id);
        return null;
    }

    /** One notice: its key in People's read and cleared sets, when it happened, its answer. */
    private static final class Notice {
        final String key;
        final long createdAt;
        final JsonObject json;

        Notice(String key, long createdAt, JsonObject json) {
            this.key = key;
            this.createdAt = createdAt;
            this.json = json;
        }
    }

    /**
     * What others did to the user's posts (likes, comments) and comments (replies), newest first.
     */
    private List<Notice> notices(Store.User user) {
        List<Notice> list = new ArrayList<>();
        for (Circle.Post p : store.circle.posts()) {
            for (Circle.Thumb t : store.circle.thumbsOf(p.id)) {
                if (p.userId == user.id && t.userId != user.id) {
                    list.add(new Notice("T" + t.id, t.createdAt, noticeJson(p, t.id, t.userId, LIKED, null, null,
                            t.createdAt)));
                }
            }
            for (Circle.Comment c : store.circle.commentsOf(p.id)) {
                Circle.Comment to = c.replyTo == null ? null : store.circle.comment(c.replyTo);
                if (c.userId == user.id) {
                    continue;
                }
                if (to != null && to.userId == user.id) {
                    list.add(new Notice("C" + c.id, c.createdAt, noticeJson(p, c.id, c.userId, REPLIED, c.content,
                            to, c.createdAt)));
                } else if (to == null && p.userId == user.id) {
                    list.add(new Notice("C" + c.id, c.createdAt, noticeJson(p, c.id, c.userId, COMMENTED, c.content,
                            null, c.createdAt)));
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list;
    }

    /**
     * DynamicMassageBean: who did it (a like, a comment or a reply to the comment "to") and the
     * post it is about (its text, first photo or video).
     */
    private JsonObject noticeJson(Circle.Post p, long id, long userId, String type, String content, Circle.Comment to,
                                  long createdAt) {
        Store.User u = store.userById(userId);
        Store.Player player = store.playerOf(u);
        JsonObject o = new JsonObject();
        o.addProperty("commentId", String.valueOf(id));
        o.addProperty("commentType", type);
        o.addProperty("commentContent", content);
        o.addProperty("commentName", name(u, player));
        o.addProperty("commentPeopleId", player == null ? null : String.valueOf(player.id));
        o.addProperty("commentPhoto", photo(server, u, player));
        o.addProperty("commentTime", timeText(createdAt));
        if (to != null) {
            Store.User toUser = store.userById(to.userId);
            Store.Player toPlayer = store.playerOf(toUser);
            o.addProperty("commentToComentId", String.valueOf(to.id));
            o.addProperty("commentToComentName", name(toUser, toPlayer));
            o.addProperty("commentToComentPeopleId", toPlayer == null ? null : String.valueOf(toPlayer.id));
            o.addProperty("commentToComentPeoplePhotoUrl", photo(server, toUser, toPlayer));
        }
        o.addProperty("newsId", String.valueOf(p.id));
        o.addProperty("newsType", p.newsType());
        o.addProperty("playerId", String.valueOf(p.playerId));
        List<Circle.Attachment> attachments = p.attachments();
        if (p.newsType() == Circle.TEXT || attachments.isEmpty()) {
            o.addProperty("newsContent", p.content());
        } else {
            o.addProperty("newsContent", attachments.get(0).attachUrl);
            o.addProperty("videoFirstUrl", attachments.get(0).firstFrameUrl);
        }
        o.addProperty("createTime", createdAt);
        o.addProperty("createTimeFormat", timeText(createdAt));
        return o;
    }

    /**
     * The user's posts not deleted, newest first.
     */
    private List<Circle.Post> postsOf(long userId) {
        List<Circle.Post> list = new ArrayList<>();
        for (Circle.Post p : store.circle.posts()) {
            if (p.userId == userId) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * PlayerCircleNewsBean of a post as a player's page previews it: kind, text and attachments.
     */
    private static JsonObject postJson(Circle.Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("userId", String.valueOf(p.userId));
        o.addProperty("playerId", String.valueOf(p.playerId));
        o.addProperty("newsType", p.newsType());
        o.addProperty("content", p.content());
        o.addProperty("createTimeFormat", timeText(p.createdAt));
        JsonArray attachList = new JsonArray();
        for (Circle.Attachment a : p.attachments()) {
            JsonObject ao = new JsonObject();
            ao.addProperty("attachType", a.attachType);
            ao.addProperty("attachUrl", a.attachUrl);
            ao.addProperty("protoUrl", a.attachUrl);
            ao.addProperty("firstFrameUrl", a.firstFrameUrl);
            ao.addProperty("width", a.width);
            ao.addProperty("height", a.height);
            attachList.add(ao);
        }
        o.add("attachList", attachList);
        return o;
    }

    /** As the player circle shows times: just now, minutes or hours ago, else the date. */
    private static String timeText(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < 60 * MINUTE) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < 24 * 60 * MINUTE) {
            return ago / (60 * MINUTE) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    // ---- follows and fans ----

    /**
     * The signed-in user follows the user "concernUserId".
     */
    private Object addFollow(ApiCall call) {
        Store.User user = call.user();
        Store.User other = user(store, call.required("concernUserId"));
        if (other.id == user.id) {
            throw new ApiFailure(FOLLOW_SELF, FOLLOW_SELF_MSG);
        }
        store.people.follow(user, other);
        return null;
    }

    /**
     * The signed-in user stops following the user "concernUserId".
     */
    private Object unFollow(ApiCall call) {
        Store.User user = call.user();
        Store.User other = user(store, call.required("concernUserId"));
        if (!store.people.unfollow(user, other.id)) {
            throw new ApiFailure(NOT_FOLLOWED, NOT_FOLLOWED_MSG);
        }
        return null;
    }

    /**
     * The users the signed-in user follows, newest first, as AttentionBean.
     */
    private Object getAttention(ApiCall call) {
        Store.User user = call.user();
        JsonArray list = new JsonArray();
        for (People.Follow f : store.people.followsOf(user.id)) {
            list.add(attentionJson(f.userId, f.concernUserId, f, f.concernUserId));
        }
        return list;
    }

    /**
     * The fans of the user "concernUserId" (the signed-in user when blank), newest first, as
     * FansBean with how many of them are new; showing them to their user marks them seen.
     */
    private Object getFans(ApiCall call) {
        Store.User me = call.user();
        String id = call.param("concernUserId");
        Store.User user = id == null ? me : user(store, id);
        List<People.Follow> fans = store.people.fansOf(user.id);
        JsonArray list = new JsonArray();
        for (People.Follow f : fans) {
            JsonObject o = attentionJson(f.userId, f.concernUserId, f, f.userId);
            // In a fan row the fan's user is shown; isCross tells whether the viewer follows him.
            o.addProperty("isCross", store.people.isFollowing(me.id, f.userId) ? 1 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("fansNums", fans.size());
        o.addProperty("newFansNums", user.id == me.id ? store.people.newFans(user.id) : 0);
        o.add("list", list);
        if (user.id == me.id) {
            store.people.seeFans(user.id);
        }
        return o;
    }

    // ---- helpers ----

    /**
     * AttentionBean of the follow of userId to concernUserId (f, or the state between them when
     * f is null), showing the name, photo and site of the user "shown" (the one followed in a
     * follow list, the fan in a fan list).
     */
    private JsonObject attentionJson(long userId, long concernUserId, People.Follow f, long shown) {
        Store.Player userPlayer = store.playerOfUserId(userId);
        Store.Player concernPlayer = store.playerOfUserId(concernUserId);
        Store.User shownUser = store.userById(shown);
        Store.Player shownPlayer = store.playerOf(shownUser);
        JsonObject o = new JsonObject();
        if (f != null) {
            o.addProperty("id", f.id);
            o.addProperty("createTime", f.createTime);
            o.addProperty("updateTime", f.createTime);
        }
        o.addProperty("userId", userId);
        o.addProperty("userPlayerId", userPlayer == null ? 0 : userPlayer.id);
        o.addProperty("concernUserId", concernUserId);
        o.addProperty("concernPlayerId", concernPlayer == null ? 0 : concernPlayer.id);
        o.addProperty("name", name(shownUser, shownPlayer));
        o.addProperty("photo", photo(server, shownUser, shownPlayer));
        o.addProperty("site", shownPlayer == null ? null : shownPlayer.site);
        o.addProperty("deleteFlag", 0);
        boolean following = store.people.isFollowing(userId, concernUserId);
        o.addProperty("isFollow", following ? 1 : 0);
        o.addProperty("isCross", following && store.people.isFollowing(concernUserId, userId) ? 1 : 0);
        o.addProperty("isPullBlack", blocked(userId, concernUserId) ? 1 : 0);
        return o;
    }

    private boolean blocked(long userId, long otherId) {
        for (Store.Block b : store.blocksOf(store.userById(userId))) {
            if (b.blockedUserId == otherId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject abilityJson(People.Ability a) {
        JsonObject o = new JsonObject();
        o.addProperty("passBall", a.passBall);
        o.addProperty("defend", a.defend);
        o.addProperty("shoot", a.shoot);
        o.addProperty("agility", a.agility);
        o.addProperty("constitution", a.constitution);
        o.addProperty("reflexes", a.reflexes);
        o.addProperty("maxNumber", People.ABILITY_POINTS);
        return o;
    }

    private static int abilityParam(ApiCall call, String name) {
        int v = call.intParam(name, 0);
        if (v < 0 || v > People.ABILITY_MAX) {
            throw new ApiFailure(BAD_ABILITY, BAD_ABILITY_MSG);
        }
        return v;
    }

    private Store.Player requiredPlayer(ApiCall call) {
        Store.Player player = player(store, call.required("playerId"));
        if (player == null) {
            throw new ApiFailure(NO_PLAYER, NO_PLAYER_MSG);
        }
        return player;
    }

    private Store.Player ownPlayer(ApiCall call) {
        return call.player(store, NO_OWN_PLAYER);
    }

    /**
     * The player of the id, or null.
     */
    static Store.Player player(Store store, String id) {
        for (Store.Player p : store.players()) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The user of the id, or a NO_SUCH_USER failure.
     */
    static Store.User user(Store store, String id) {
        Store.User u = null;
        try {
            u = store.userById(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // not an id
        }
        if (u == null) {
            throw new ApiFailure(Codes.NO_SUCH_USER, Codes.NO_SUCH_USER_MSG);
        }
        return u;
    }

    /**
     * PlayerInfoBean of a player (his own fields), as the account calls answer it.
     */
    static JsonObject playerJson(ApiServer server, Store.Player p) {
        Store.User user = server.store().userById(p.userId);
        StaticData.City city = server.data().city(p.cityId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("userId", String.valueOf(p.userId));
        o.addProperty("name", name(user, p));
        o.addProperty("photo", photo(server, user, p));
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

    /**
     * A user's photo URL: his player's, else his third-party avatar, else null.
     */
    static String photo(ApiServer server, Store.User user, Store.Player player) {
        if (player != null && player.photo != null) {
            return server.url(player.photo);
        }
        return user.headImgUrl;
    }

    /**
     * The name a user goes by: his player's, his third-party nickname, or his masked phone.
     */
    static String name(Store.User user, Store.Player player) {
        if (player != null && player.name != null) {
            return player.name;
        }
        if (user.nickname != null) {
            return user.nickname;
        }
        return user.phone.substring(0, 3) + "****" + user.phone.substring(7);
    }
}

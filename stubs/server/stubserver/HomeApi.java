// Part of the stand-in for the app's API server: the calls of the main tabs' home page (team cards,
// banner, competitions, unread counts) and of videos (lists, plays, likes, reports).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * Handlers of the home page and video calls, over {@link Teams}, {@link TeamEvents},
 * {@link Matches} and {@link Videos}. Answers use the field names of the app's beans:
 * HomeIndexDot (with TeamCardBean, BannerBean and MatchBean) and VideoBean.
 */
final class HomeApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    private static final String VIDEO_PREFIX = "/wefootballapp/v1/manage/video/";
    /** The home page's banner board (getboardBannerList's boards are 2 and 3). */
    private static final int HOME_BOARD = 1;
    /** How many competitions the home page previews. */
    private static final int MATCH_PREVIEW = 3;

    /** queryVideoList's "type": only the videos the caller has not played, or all. */
    private static final int UNWATCHED = 1;
    private static final int ALL = 2;
    /** addVideoOperation's "operationType". */
    private static final int PLAY = 1;
    private static final int LIKE = 2;
    private static final int UNLIKE = 3;
    /** addVideoInform's "informType": the report dialog's five reasons. */
    private static final int INFORM_TYPES = 5;
    /** VideoBean's isThumb and isWatch. */
    private static final int YES = 1;
    private static final int NO = 2;

    /** This server's own codes (a game that is not there: as MatchRunApi's). */
    private static final String NO_VIDEO = "H001";
    private static final String REPORTED = "H002";
    private static final String NO_GAME = "M007";

    private final ApiServer server;
    private final Store store;
    private final Teams teams;
    private final TeamEvents events;
    private final Videos videos;
    private final MatchApi matchApi;

    private HomeApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.teams = store.teams;
        this.events = store.teamEvents;
        this.videos = store.videos;
        this.matchApi = new MatchApi(server);
    }

    static void register(ApiServer server) {
        HomeApi api = new HomeApi(server);
        server.route(PREFIX + "index/i/appCheckLogin/getMatchManageUserList.do", api::getHomeIndexInfo);
        server.route(VIDEO_PREFIX + "b1/queryVideoList.do", api::queryVideoList);
        server.route(VIDEO_PREFIX + "a3/appCheckLogin/addVideoOperation.do", api::addVideoOperation);
        server.route(VIDEO_PREFIX + "a2/appCheckLogin/addVideoInform.do", api::addVideoInform);
    }

    // ---- home page ----

    /**
     * The caller's teams as cards (his order), the home board's banners, the competitions of his
     * city not yet ended, and his unread counts: team messages, challenges, team notices and
     * system notices (this server sends none).
     */
    private Object getHomeIndexInfo(ApiCall call) {
        Store.Player me = store.playerOf(call.user());
        JsonObject o = new JsonObject();
        JsonArray cards = new JsonArray();
        int teamMessages = 0;
        int challenges = 0;
        int notices = 0;
        if (me != null) {
            for (Teams.Member m : teams.membershipsOf(me.id)) {
                cards.add(card(teams.team(m.teamId)));
            }
            for (Teams.Team t : teams.active()) {
                for (Teams.Behavior b : teams.behaviorsOf(t)) {
                    if ((teams.isCaptain(t, me.id) || b.playerId == me.id) && !events.seen(me.id, b.id)) {
                        teamMessages++;
                    }
                }
            }
            for (TeamEvents.Schedule s : events.challenges()) {
                if ((leads(me, s.homeTeamId) || leads(me, s.visitTeamId())) && !s.isReadBy(me.id)) {
                    challenges++;
                }
            }
            notices = events.unreadNotices(me.id);
        }
        o.addProperty("teamNum", cards.size());
        o.add("tbMineTeamDtoList", cards);
        o.add("tbBannerDtoList", banners());
        o.add("matchDtoList", matches(me));
        o.addProperty("teamNotReadMsgNum", teamMessages);
        o.addProperty("warNotReadMsgNum", challenges);
        o.addProperty("notReadNoticeNum", notices);
        o.addProperty("notReadSystemNum", 0);
        o.addProperty("unreadNum", teamMessages + challenges + notices);
        return o;
    }

    /**
     * TeamCardBean: the team, its schedules not over, its games not ended and its latest notice.
     */
    private JsonObject card(Teams.Team t) {
        int schedules = 0;
        for (TeamEvents.Schedule s : events.schedulesOf(t.id)) {
            if (s.status() == TeamEvents.NOT_STARTED || s.status() == TeamEvents.UNDER_WAY) {
                schedules++;
            }
        }
        int games = 0;
        for (Teams.Game g : teams.gamesOf(t)) {
            if (g.status() != Teams.ENDED) {
                games++;
            }
        }
        List<TeamEvents.Notice> notices = events.noticesOf(t.id);
        JsonObject o = new JsonObject();
        o.addProperty("teamId", String.valueOf(t.id));
        o.addProperty("teamName", t.name());
        o.addProperty("icon", server.url(t.icon()));
        o.addProperty("unfinishedScheduleNum", schedules);
        o.addProperty("unfinishedProcess", games);
        o.addProperty("lastNotice", notices.isEmpty() ? null : notices.get(0).content);
        return o;
    }

    private JsonArray banners() {
        JsonArray list = new JsonArray();
        for (StaticData.Banner b : server.data().banners()) {
            if (b.type == HOME_BOARD) {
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

    /** The latest competitions of the player's city (of any city without one) not yet ended. */
    private JsonArray matches(Store.Player me) {
        String cityId = me == null ? null : me.cityId();
        JsonArray list = new JsonArray();
        for (Matches.Match m : store.matches.all()) {
            if ((cityId == null || cityId.equals(m.cityId()))
                    && m.status(LocalDate.now()) != Matches.ENDED && list.size() < MATCH_PREVIEW) {
                list.add(matchApi.matchJson(m));
            }
        }
        return list;
    }

    private boolean leads(Store.Player p, long teamId) {
        Teams.Team t = teams.team(teamId);
        return t != null && teams.isCaptain(t, p.id);
    }

    // ---- videos ----

    /**
     * With "processId", that game's videos; else the hot videos, "type" 1 only those the caller
     * has not played (2 all), in "sortType" order (1 newest, 2 most liked, 3 most played).
     * Newest first among equals; page "pageNo" of "pageSize".
     */
    private Object queryVideoList(ApiCall call) {
        Store.User user = call.userOrNull();
        List<Videos.Video> list;
        String processId = call.param("processId");
        if (processId != null) {
            Teams.Game g = null;
            try {
                g = teams.game(Long.parseLong(processId));
            } catch (NumberFormatException e) {
                // no such game
            }
            if (g == null) {
                throw new ApiFailure(NO_GAME, "比赛不存在");
            }
            list = videos.ofGame(g.id);
        } else {
            int type = call.intParam("type", ALL);
            int sort = call.intParam("sortType", Videos.BY_TIME);
            if (type != UNWATCHED && type != ALL) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
            }
            if (sort != Videos.BY_TIME && sort != Videos.BY_LIKES && sort != Videos.BY_PLAYS) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数sortType不正确");
            }
            list = videos.hot(sort, type == UNWATCHED && user != null ? user.id : null);
        }
        JsonArray out = new JsonArray();
        for (Videos.Video v : MatchApi.page(list, call)) {
            out.add(videoJson(v, user));
        }
        return out;
    }

    /**
     * "operationType" 1 the caller played "videoId" (answers its play count), 2 likes it and 3
     * takes the like back (both answer its like count).
     */
    private Object addVideoOperation(ApiCall call) {
        Store.User user = call.user();
        int type = call.intParam("operationType", 0);
        Videos.Video v = video(call);
        if (type == PLAY) {
            videos.play(v, user.id);
            return String.valueOf(v.plays());
        } else if (type == LIKE) {
            videos.like(v, user.id);
        } else if (type == UNLIKE) {
            videos.unlike(v, user.id);
        } else {
            throw new ApiFailure(Codes.BAD_PARAM, "参数operationType不正确");
        }
        return String.valueOf(v.likes());
    }

    /**
     * The caller reports "videoId" for the reason "informType" (1 to 5), once.
     */
    private Object addVideoInform(ApiCall call) {
        Store.User user = call.user();
        int type = call.intParam("informType", 0);
        if (type < 1 || type > INFORM_TYPES) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数informType不正确");
        }
        if (!videos.report(video(call), user.id, type)) {
            throw new ApiFailure(REPORTED, "您已经举报过该视频");
        }
        return null;
    }

    private Videos.Video video(ApiCall call) {
        Videos.Video v = videos.video(call.required("videoId"));
        if (v == null) {
            throw new ApiFailure(NO_VIDEO, "视频不存在");
        }
        return v;
    }

    /** VideoBean; isThumb and isWatch 1 when the viewer liked or played it. */
    private JsonObject videoJson(Videos.Video v, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("video_id", String.valueOf(v.id));
        o.addProperty("name", v.name);
        o.addProperty("path", server.url(v.path));
        o.addProperty("firstPath", server.url(v.firstPath));
        o.addProperty("duration", v.duration);
        o.addProperty("size", v.size);
        o.addProperty("videoWidth", v.width);
        o.addProperty("videoHeight", v.height);
        o.addProperty("type", v.type);
        o.addProperty("shareUser", v.shareUser);
        o.addProperty("isThumb", viewer != null && v.likedBy(viewer.id) ? YES : NO);
        o.addProperty("thumbNums", String.valueOf(v.likes()));
        o.addProperty("isWatch", viewer != null && v.watchedBy(viewer.id) ? YES : NO);
        o.addProperty("watchNums", String.valueOf(v.plays()));
        o.addProperty("source", v.source);
        o.addProperty("originalUrl", v.originalUrl);
        return o;
    }
}

// Part of the stand-in for the app's API server: the calls of a team's notices and message centre,
// its schedule (activities and challenges) and the challenges' rosters, scores and rankings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

/**
 * Handlers of the team event calls, over {@link TeamEvents} and {@link Teams}. Answers use the
 * field names of the app's beans: TeamNoticeBean, MessageReceivePlayerBean, AnnounceMessageBean,
 * NoticeBean, TeamBehaviorBean, ScheduleListBean, TeamBean, PlayerInfoBean and WarRankBean.
 */
final class TeamEventsApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    private static final int NOTICE_MAX = 500;
    private static final int TEXT_MAX = 200;

    /** This server's own codes. */
    private static final String NO_TEAM = "E001";
    private static final String NOT_CAPTAIN = "E002";
    private static final String NOT_MEMBER = "E003";
    private static final String NO_PLAYER = "E004";
    private static final String NO_NOTICE = "E005";
    private static final String NO_SCHEDULE = "E006";
    private static final String BAD_TIME = "E007";
    private static final String ANSWERED = "E008";
    private static final String NOT_ACCEPTED = "E009";
    private static final String NO_STARTER = "E010";
    private static final String NO_ROSTER = "E011";
    private static final String CANCELLED = "E012";

    private final ApiServer server;
    private final Store store;
    private final Teams teams;
    private final TeamEvents events;
    private final TeamApi teamApi;

    private TeamEventsApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.teams = store.teams;
        this.events = store.teamEvents;
        this.teamApi = new TeamApi(server);
    }

    static void register(ApiServer server) {
        TeamEventsApi api = new TeamEventsApi(server);
        server.route(PREFIX + "message/a1/appCheckLogin/releaseMessage.do", api::releaseMessage);
        server.route(PREFIX + "message/a2/appCheckLogin/messageList.do", api::queryTeamNoticeList);
        server.route(PREFIX + "message/a4/appCheckLogin/messageReceiveStatus.do", api::messageReceiveStatus);
        server.route(PREFIX + "message/a3/appCheckLogin/notifyCenterMessageList.do", api::notifyCenterMessageList);
        server.route(PREFIX + "team/a6/appCheckLogin/teamMsgCenter.do", api::teamMsgCenter);
        server.route(PREFIX + "team/a12/appCheckLogin/delMsg.do", api::delMsg);
        server.route(PREFIX + "team/c1/appCheckLogin/queryBehaviorList.do", api::queryBehaviorList);
        server.route(PREFIX + "team/b4/appCheckLogin/teamBehaviorOperation.do", api::teamBehaviorOperation);
        server.route(PREFIX + "teamSchedule/a1/appCheckLogin/createTeamSchedule.do", api::createTeamSchedule);
        server.route(PREFIX + "teamSchedule/a2/appCheckLogin/queryTeamScheduleInfo.do", api::queryTeamScheduleInfo);
        server.route(PREFIX + "teamSchedule/a3/appCheckLogin/queryTeamScheduleList.do", api::queryTeamScheduleList);
        server.route(PREFIX + "teamSchedule/a9/appCheckLogin/cancelOrDeleteSchedule.do", api::cancelOrDeleteSchedule);
        server.route(PREFIX + "teamSchedule/b3/appCheckLogin/mineTeamList.do", api::getMyLeadTeamList);
        server.route(PREFIX + "teamSchedule/a8/appCheckLogin/queryWarRosterList.do", api::queryWarRosterList);
        server.route(PREFIX + "teamSchedule/a6/appCheckLogin/submitWarRoster.do", api::submitWarRoster);
        server.route(PREFIX + "teamSchedule/a7/appCheckLogin/submitWarScore.do", api::submitWarScore);
        server.route(PREFIX + "teamSchedule/b2/appCheckLogin/warRankingList.do", api::queryWarRankingList);
        server.route(PREFIX + "match/a9/appCheckLogin/getTeamMatchs.do", api::getTeamMatchs);
        server.route(PREFIX + "match/a8/getMatchProcessDetail.do", api::getMatchProcessDetail);
        server.route(PREFIX + "match/a15/appCheckLogin/changeLineUp.do", api::changeLineUp);
    }

    // ---- notices ----

    /**
     * The captain of "teamId" sends "content" to its members ("notifyType" 1 SMS, 2 in the app).
     */
    private Object releaseMessage(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = captainsTeam(call, "teamId", me);
        String content = call.param("content");
        if (content == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "还没填写公告内容");
        }
        if (content.length() > NOTICE_MAX) {
            throw new ApiFailure(Codes.BAD_PARAM, "公告内容不能超过" + NOTICE_MAX + "字");
        }
        int notifyType = call.intParam("notifyType", 2);
        if (notifyType != 1 && notifyType != 2) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数notifyType不正确");
        }
        events.addNotice(team, me.id, content, notifyType);
        return null;
    }

    /**
     * The notices of "teamId" for its members, newest first, page "pageNo" of "pageSize"; the
     * caller has read those he was sent.
     */
    private Object queryTeamNoticeList(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = team(call, "teamId");
        if (teams.member(team, me.id) == null) {
            throw new ApiFailure(NOT_MEMBER, "只对本队成员开放");
        }
        JsonArray list = new JsonArray();
        for (TeamEvents.Notice n : page(events.noticesOf(team.id), call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            events.markRead(n, me.id);
            JsonObject o = new JsonObject();
            o.addProperty("messageId", String.valueOf(n.id));
            o.addProperty("teamId", String.valueOf(n.teamId));
            o.addProperty("content", n.content);
            o.addProperty("createPeopleName", playerName(n.authorPlayerId));
            o.addProperty("createTime", n.createTime);
            o.addProperty("readNum", String.valueOf(events.recipients(n, true).size()));
            o.addProperty("notReadNum", String.valueOf(events.recipients(n, false).size()));
            list.add(o);
        }
        return list;
    }

    /**
     * Who of "teamId" has read ("kind" 1) or not (2) the notice "messageId" ("queryType" 1) or the
     * activity or challenge "activityId" (2, 3); page "pageNo" of "pageSize". For the team's
     * members only.
     */
    private Object messageReceiveStatus(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = team(call, "teamId");
        if (teams.member(team, me.id) == null) {
            throw new ApiFailure(NOT_MEMBER, "只对本队成员开放");
        }
        int kind = call.intParam("kind", 0);
        if (kind != 1 && kind != 2) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数kind不正确");
        }
        List<Long> players;
        if (call.intParam("queryType", 1) == 1) {
            TeamEvents.Notice n = events.notice(call.required("messageId"));
            if (n == null || n.teamId != team.id) {
                throw new ApiFailure(NO_NOTICE, "公告不存在");
            }
            players = events.recipients(n, kind == 1);
        } else {
            TeamEvents.Schedule s = schedule(call, "activityId");
            players = events.recipients(s, memberIds(team), kind == 1);
        }
        JsonArray list = new JsonArray();
        for (long id : page(players, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            Store.Player p = PeopleApi.player(store, String.valueOf(id));
            JsonObject o = new JsonObject();
            o.addProperty("playerName", PeopleApi.name(store.userById(p.userId), p));
            o.addProperty("playerPhoto", PeopleApi.photo(server, store.userById(p.userId), p));
            o.addProperty("playerSite", p.site);
            o.addProperty("captian", teams.isCaptain(team, id) ? "1" : "0");
            list.add(o);
        }
        return list;
    }

    /**
     * The message centre's notices, newest first, page "pageNo" of "pageSize": "messageType" 2
     * the team notices sent to the caller (now read), 1 system notices (this server sends none).
     */
    private Object notifyCenterMessageList(ApiCall call) {
        Store.Player me = me(call);
        int type = call.intParam("messageType", 0);
        if (type != 1 && type != 2) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数messageType不正确");
        }
        JsonArray list = new JsonArray();
        if (type == 1) {
            return list;
        }
        for (TeamEvents.Notice n : page(events.inboxOf(me.id), call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            events.markRead(n, me.id);
            Teams.Team t = teams.team(n.teamId);
            JsonObject o = new JsonObject();
            o.addProperty("teamName", t.name());
            o.addProperty("teamPhoto", server.url(t.icon()));
            o.addProperty("createPeopleName", playerName(n.authorPlayerId));
            o.addProperty("createTime", n.createTime);
            o.addProperty("content", n.content);
            list.add(o);
        }
        return list;
    }

    /**
     * The team notices sent to the caller (NoticeBean), newest first, page "pn" of "count".
     */
    private Object teamMsgCenter(ApiCall call) {
        Store.Player me = me(call);
        JsonArray list = new JsonArray();
        for (TeamEvents.Notice n : page(events.inboxOf(me.id), call.intParam("pn", 1), call.intParam("count", 10))) {
            Teams.Team t = teams.team(n.teamId);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(n.id));
            o.addProperty("typeDesc", "球队公告");
            o.addProperty("title", t.name() + "的公告");
            o.addProperty("msg", n.content);
            o.addProperty("teamName", t.name());
            o.addProperty("updateTime", n.createTime);
            list.add(o);
        }
        return list;
    }

    /**
     * Takes the notice "msgId" out of the caller's message centre.
     */
    private Object delMsg(ApiCall call) {
        Store.Player me = me(call);
        TeamEvents.Notice n = events.notice(call.required("msgId"));
        if (n == null || !events.inboxOf(me.id).contains(n)) {
            throw new ApiFailure(NO_NOTICE, "消息不存在");
        }
        events.remove(n, me.id);
        return null;
    }

    // ---- team messages and challenges in the message centre ----

    /**
     * "behaviorType" 1: what happened in the caller's teams (all of it in the teams he leads,
     * what concerns him in the others); 2: the challenges between a team he leads and another.
     * Newest first, only "teamId"'s when sent; page "pn" of "count". The caller has now seen them.
     */
    private Object queryBehaviorList(ApiCall call) {
        Store.Player me = me(call);
        int type = call.intParam("behaviorType", 0);
        String teamId = call.param("teamId");
        JsonArray list = new JsonArray();
        if (type == 1) {
            List<Teams.Behavior> behaviors = new ArrayList<>();
            for (Teams.Behavior b : teamBehaviors()) {
                Teams.Team t = teams.team(b.teamId);
                if ((teams.isCaptain(t, me.id) || b.playerId == me.id)
                        && (teamId == null || teamId.equals(String.valueOf(t.id)))) {
                    behaviors.add(b);
                }
            }
            for (Teams.Behavior b : page(behaviors, call.intParam("pn", 1), call.intParam("count", 10))) {
                events.see(me.id, b.id);
                list.add(behaviorJson(b, me));
            }
        } else if (type == 2) {
            List<TeamEvents.Schedule> challenges = new ArrayList<>();
            for (TeamEvents.Schedule s : events.challenges()) {
                if ((leads(me, s.homeTeamId) || leads(me, s.visitTeamId()))
                        && (teamId == null || teamId.equals(String.valueOf(s.homeTeamId))
                        || teamId.equals(String.valueOf(s.visitTeamId())))) {
                    challenges.add(s);
                }
            }
            for (TeamEvents.Schedule s : page(challenges, call.intParam("pn", 1), call.intParam("count", 10))) {
                events.markRead(s, me.id);
                list.add(challengeJson(s, me));
            }
        } else {
            throw new ApiFailure(Codes.BAD_PARAM, "参数behaviorType不正确");
        }
        return list;
    }

    /**
     * The captain's answer ("actResult" 1 accept, 2 refuse) to the join or leave request
     * "behaviorId" ("behaviorType" 1) or to the challenge "behaviorId" (2) sent to his team.
     */
    private Object teamBehaviorOperation(ApiCall call) {
        Store.Player me = me(call);
        String result = call.required("actResult");
        if (!result.equals("1") && !result.equals("2")) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数actResult不正确");
        }
        boolean accept = result.equals("1");
        String type = call.required("behaviorType");
        if (type.equals("1")) {
            Teams.Behavior b = null;
            try {
                b = teams.behavior(Long.parseLong(call.required("behaviorId")));
            } catch (NumberFormatException e) {
                // no such request
            }
            if (b == null || (b.kind != Teams.JOIN && b.kind != Teams.LEAVE)) {
                throw new ApiFailure(Codes.BAD_PARAM, "申请不存在");
            }
            Teams.Team t = teams.team(b.teamId);
            if (!teams.isCaptain(t, me.id)) {
                throw new ApiFailure(NOT_CAPTAIN, "只有队长可以操作");
            }
            if (b.result() != Teams.PENDING) {
                throw new ApiFailure(ANSWERED, "该申请已处理");
            }
            if (!t.isActive()) {
                throw new ApiFailure(NO_TEAM, "该球队已解散");
            }
            teams.answer(b, accept);
            return accept ? "已同意" : "已拒绝";
        } else if (type.equals("2")) {
            TeamEvents.Schedule s = schedule(call, "behaviorId");
            if (s.type != TeamEvents.WAR || !leads(me, s.visitTeamId())) {
                throw new ApiFailure(NOT_CAPTAIN, "只有被约战球队的队长可以应战");
            }
            if (s.isCancelled()) {
                throw new ApiFailure(CANCELLED, "该约战已取消");
            }
            if (s.warStatus() == TeamEvents.EXPIRED) {
                throw new ApiFailure(ANSWERED, "约战已过期");
            }
            if (s.warStatus() != TeamEvents.WAITING) {
                throw new ApiFailure(ANSWERED, "该约战已处理");
            }
            events.answer(s, accept, teams.team(s.visitTeamId()));
            return accept ? "已应战" : "已拒绝";
        }
        throw new ApiFailure(Codes.BAD_PARAM, "参数behaviorType不正确");
    }

    // ---- schedules ----

    /**
     * The captain of "homeTeamId" puts an activity ("scheduleType" 1, "title") or a challenge to
     * "visitTeamId" (2, "clothExplain", "matters") on its schedule, or (with "scheduleId") changes
     * one: "startTime" and "endTime" ("yyyy-MM-dd HH:mm:ss"), "place", "placeDetail",
     * "notifyType" (1 SMS, 2 in the app). Changing a challenge's opponent asks it anew.
     */
    private Object createTeamSchedule(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team home = captainsTeam(call, "homeTeamId", me);
        int type = call.intParam("scheduleType", 0);
        if (type != TeamEvents.ACTIVITY && type != TeamEvents.WAR) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数scheduleType不正确");
        }
        TeamEvents.Schedule s = null;
        if (call.param("scheduleId") != null) {
            s = schedule(call, "scheduleId");
            if (s.homeTeamId != home.id || s.type != type) {
                throw new ApiFailure(NO_SCHEDULE, "日程不存在");
            }
            if (s.isCancelled()) {
                throw new ApiFailure(CANCELLED, "该日程已取消");
            }
        }
        String title = null;
        long visitTeamId = 0;
        if (type == TeamEvents.ACTIVITY) {
            title = call.param("title");
            if (title == null) {
                throw new ApiFailure(Codes.BAD_PARAM, "请输入活动描述！");
            }
            if (title.length() > TEXT_MAX) {
                throw new ApiFailure(Codes.BAD_PARAM, "活动描述不能超过" + TEXT_MAX + "字");
            }
        } else {
            Teams.Team visitors = teams.team(call.required("visitTeamId"));
            if (visitors == null || !visitors.isActive()) {
                throw new ApiFailure(NO_TEAM, "约战对手不存在");
            }
            if (visitors.id == home.id) {
                throw new ApiFailure(Codes.BAD_PARAM, "不能向自己的球队约战");
            }
            visitTeamId = visitors.id;
        }
        String start = call.required("startTime");
        String end = call.required("endTime");
        Date startDate = TeamEvents.parse(start);
        Date endDate = TeamEvents.parse(end);
        if (startDate == null || endDate == null) {
            throw new ApiFailure(BAD_TIME, "时间格式不正确");
        }
        if (!startDate.before(endDate)) {
            throw new ApiFailure(BAD_TIME, "开始时间需小于结束时间");
        }
        String place = call.param("place");
        if (place == null) {
            throw new ApiFailure(Codes.BAD_PARAM, type == TeamEvents.ACTIVITY ? "请选择活动地点！" : "请选择约战地点！");
        }
        int notifyType = call.intParam("notifyType", 2);
        if (notifyType != 1 && notifyType != 2) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数notifyType不正确");
        }
        String clothExplain = call.param("clothExplain");
        String matters = call.param("matters");
        if ((clothExplain != null && clothExplain.length() > TEXT_MAX) || (matters != null && matters.length() > TEXT_MAX)) {
            throw new ApiFailure(Codes.BAD_PARAM, "队服要求和注意事项不能超过" + TEXT_MAX + "字");
        }
        if (s == null) {
            s = events.addSchedule(type, home, me.id);
        } else if (type == TeamEvents.WAR && s.visitTeamId() != visitTeamId) {
            events.answerAnew(s, home);
        }
        s.setInfo(visitTeamId, title, start, end, place, call.param("placeDetail"), notifyType,
                clothExplain, matters);
        if (type == TeamEvents.WAR) {
            events.tell(s, teams.team(visitTeamId).captainPlayerId());
        }
        return scheduleJson(s, me, String.valueOf(home.id));
    }

    /**
     * ScheduleListBean of "scheduleId" as the caller sees it from "teamId" ("other" for a
     * visitor); he has now read it.
     */
    private Object queryTeamScheduleInfo(ApiCall call) {
        Store.Player me = me(call);
        TeamEvents.Schedule s = schedule(call, "scheduleId");
        events.markRead(s, me.id);
        return scheduleJson(s, me, call.param("teamId"));
    }

    /**
     * The schedule of "teamId", latest start first, page "pn" of "count".
     */
    private Object queryTeamScheduleList(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = team(call, "teamId");
        JsonArray list = new JsonArray();
        for (TeamEvents.Schedule s : page(events.schedulesOf(team.id), call.intParam("pn", 1), call.intParam("count", 10))) {
            list.add(scheduleJson(s, me, String.valueOf(team.id)));
        }
        return list;
    }

    /**
     * "flag" 1 cancels "scheduleId" (the home captain's, before it is over), 2 deletes it (the
     * home captain's, or for a challenge either captain's).
     */
    private Object cancelOrDeleteSchedule(ApiCall call) {
        Store.Player me = me(call);
        TeamEvents.Schedule s = schedule(call, "scheduleId");
        String flag = call.required("flag");
        if (flag.equals("1")) {
            if (!leads(me, s.homeTeamId)) {
                throw new ApiFailure(NOT_CAPTAIN, "只有队长可以操作");
            }
            if (s.status() == TeamEvents.CANCELLED || s.status() == TeamEvents.OVER) {
                throw new ApiFailure(CANCELLED, "该日程已取消或已结束");
            }
            events.cancel(s);
            return "取消成功";
        } else if (flag.equals("2")) {
            if (!leads(me, s.homeTeamId) && !(s.type == TeamEvents.WAR && leads(me, s.visitTeamId()))) {
                throw new ApiFailure(NOT_CAPTAIN, "只有队长可以操作");
            }
            events.delete(s);
            return "删除成功";
        }
        throw new ApiFailure(Codes.BAD_PARAM, "参数flag不正确");
    }

    /**
     * The active teams the caller leads (TeamBean).
     */
    private Object getMyLeadTeamList(ApiCall call) {
        Store.Player me = me(call);
        JsonArray list = new JsonArray();
        for (Teams.Team t : teams.active()) {
            if (teams.isCaptain(t, me.id)) {
                list.add(teamApi.teamJson(t, me));
            }
        }
        return list;
    }

    // ---- a challenge's rosters, score and ranking ----

    /**
     * The players of "teamId" for the challenge "scheduleId" (PlayerInfoBean with playerPosition):
     * "rosterFlag" 1 those on its roster, 2 all its members.
     */
    private Object queryWarRosterList(ApiCall call) {
        me(call);
        TeamEvents.Schedule s = challenge(call);
        Teams.Team team = side(s, call.required("teamId"));
        String flag = call.required("rosterFlag");
        if (!flag.equals("1") && !flag.equals("2")) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数rosterFlag不正确");
        }
        JsonArray list = new JsonArray();
        for (Teams.Member m : members(team)) {
            int place = s.rosterPlace(team.id, m.playerId);
            if (flag.equals("2") || place != TeamEvents.OUT) {
                JsonObject o = PeopleApi.playerJson(server, PeopleApi.player(store, String.valueOf(m.playerId)));
                o.addProperty("clothesNum", m.clothesNum());
                o.addProperty("isCaptain", teams.isCaptain(team, m.playerId) ? "1" : "0");
                o.addProperty("teamId", String.valueOf(team.id));
                o.addProperty("playerPosition", place);
                list.add(o);
            }
        }
        return list;
    }

    /**
     * The captain of "teamId" sets its roster for the accepted challenge "scheduleId":
     * "playerPositionList" a JSON array of {playerId, playerPosition} of its members, one
     * starter at least.
     */
    private Object submitWarRoster(ApiCall call) {
        Store.Player me = me(call);
        TeamEvents.Schedule s = challenge(call);
        Teams.Team team = side(s, call.required("teamId"));
        if (!teams.isCaptain(team, me.id)) {
            throw new ApiFailure(NOT_CAPTAIN, "只有队长可以提交名单");
        }
        playable(s);
        if (s.homeScore() != null) {
            throw new ApiFailure(ANSWERED, "比分已录入，不能修改名单");
        }
        Map<Long, Integer> roster = new LinkedHashMap<>();
        int starters = 0;
        for (JsonElement e : jsonArray(call, "playerPositionList")) {
            JsonObject o = e.getAsJsonObject();
            long playerId = o.get("playerId").getAsLong();
            int place = o.get("playerPosition").getAsInt();
            if (teams.member(team, playerId) == null) {
                throw new ApiFailure(NOT_MEMBER, "名单中只能有本队球员");
            }
            if (place < TeamEvents.OUT || place > TeamEvents.SUBSTITUTE) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数playerPosition不正确");
            }
            starters += place == TeamEvents.STARTER ? 1 : 0;
            roster.put(playerId, place);
        }
        if (starters == 0) {
            throw new ApiFailure(NO_STARTER, "请选择首发名单");
        }
        events.setRoster(s, team.id, roster);
        return "提交成功";
    }

    /**
     * A captain of the accepted challenge "scheduleId" who has sent his roster records its score
     * ("homeTeamScore", "visitTeamScore") and the players' figures ("playerDataJson", a JSON
     * array of EnteringWarScoreBean); the game then counts for both teams' data.
     */
    private Object submitWarScore(ApiCall call) {
        Store.Player me = me(call);
        TeamEvents.Schedule s = challenge(call);
        Teams.Team home = teams.team(s.homeTeamId);
        Teams.Team visitors = teams.team(s.visitTeamId());
        Teams.Team mine = teams.isCaptain(home, me.id) ? home : teams.isCaptain(visitors, me.id) ? visitors : null;
        if (mine == null) {
            throw new ApiFailure(NOT_CAPTAIN, "只有双方队长可以录入比分");
        }
        playable(s);
        if (!s.hasRoster(mine.id)) {
            throw new ApiFailure(NO_ROSTER, "请先提交比赛名单");
        }
        int homeScore = call.intParam("homeTeamScore", -1);
        int visitScore = call.intParam("visitTeamScore", -1);
        if (homeScore < 0 || visitScore < 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "请输入比分");
        }
        List<TeamEvents.Figure> figures = new ArrayList<>();
        int[] goals = new int[2];
        for (JsonElement e : jsonArray(call, "playerDataJson")) {
            JsonObject o = e.getAsJsonObject();
            long playerId = o.get("playerId").getAsLong();
            long teamId = o.get("teamId").getAsLong();
            Teams.Team team = teamId == home.id ? home : teamId == visitors.id ? visitors : null;
            if (team == null || s.rosterPlace(team.id, playerId) == TeamEvents.OUT) {
                throw new ApiFailure(NOT_MEMBER, "只能录入比赛名单中的球员");
            }
            TeamEvents.Figure f = new TeamEvents.Figure(team.id, playerId, count(o, "goal"), count(o, "assists"),
                    count(o, "foul"), count(o, "yellowCard"), count(o, "redCard"));
            goals[team == home ? 0 : 1] += f.goals;
            figures.add(f);
        }
        if (goals[0] > homeScore || goals[1] > visitScore) {
            throw new ApiFailure(Codes.BAD_PARAM, "球员进球数不能多于球队比分");
        }
        Teams.Game game = events.gameId(s) == 0 ? teams.addGame(home, visitors) : teams.game(events.gameId(s));
        game.setTimeAndPlace(s.startTime().substring(0, 16), s.place());
        game.end(homeScore, visitScore);
        for (Teams.Team t : new Teams.Team[]{home, visitors}) {
            for (Teams.Member m : t.members()) {
                int place = s.rosterPlace(t.id, m.playerId);
                if (place != TeamEvents.OUT) {
                    Teams.Line line = game.line(t.id, m.playerId);
                    line.started = place == TeamEvents.STARTER;
                    line.goals = 0;
                    line.assists = 0;
                    line.yellowCards = 0;
                    line.redCards = 0;
                }
            }
        }
        for (TeamEvents.Figure f : figures) {
            Teams.Line line = game.line(f.teamId, f.playerId);
            line.goals = f.goals;
            line.assists = f.assists;
            line.yellowCards = f.yellowCards;
            line.redCards = f.redCards;
        }
        events.setScore(s, homeScore, visitScore, figures, game.id);
        return null;
    }

    /**
     * The players of the challenge "scheduleId" with goals, assists, yellow and red cards, each
     * list most first (WarRankBean).
     */
    private Object queryWarRankingList(ApiCall call) {
        me(call);
        TeamEvents.Schedule s = challenge(call);
        JsonObject o = new JsonObject();
        o.add("goalList", ranking(s, f -> f.goals));
        o.add("assistsList", ranking(s, f -> f.assists));
        o.add("yellowCardList", ranking(s, f -> f.yellowCards));
        o.add("redCardList", ranking(s, f -> f.redCards));
        return o;
    }

    private JsonArray ranking(TeamEvents.Schedule s, ToIntFunction<TeamEvents.Figure> figure) {
        List<TeamEvents.Figure> figures = new ArrayList<>();
        for (TeamEvents.Figure f : s.figures()) {
            if (figure.applyAsInt(f) > 0) {
                figures.add(f);
            }
        }
        figures.sort(Comparator.comparingInt(figure).reversed());
        JsonArray list = new JsonArray();
        for (TeamEvents.Figure f : figures) {
            Store.Player p = PeopleApi.player(store, String.valueOf(f.playerId));
            JsonObject o = new JsonObject();
            o.addProperty("playerId", String.valueOf(p.id));
            o.addProperty("playerName", PeopleApi.name(store.userById(p.userId), p));
            o.addProperty("playerImg", PeopleApi.photo(server, store.userById(p.userId), p));
            o.addProperty("site", p.site);
            o.addProperty("isCaptain", teams.isCaptain(teams.team(f.teamId), p.id) ? "1" : "0");
            o.addProperty("number", figure.applyAsInt(f));
            list.add(o);
        }
        return list;
    }

    // ---- a competition's games (Teams.Game) ----

    /**
     * The games of the competition "matchId", "type" 1 those of "teamId", 2 all, by day
     * (ProcessDetailBean); page "pageNo" of "pageSize" games.
     */
    private Object getTeamMatchs(ApiCall call) {
        Store.Player me = me(call);
        String type = call.required("type");
        String teamId = type.equals("1") ? call.required("teamId") : null;
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        return gamesByDay(call, teamId, me);
    }

    /**
     * The games of the competition "matchId" by day (ProcessDetailBean); page "pageNo" of
     * "pageSize" games. The caller may be signed out.
     */
    private Object getMatchProcessDetail(ApiCall call) {
        Store.User user = call.userOrNull();
        return gamesByDay(call, null, user == null ? null : store.playerOf(user));
    }

    private JsonArray gamesByDay(ApiCall call, String teamId, Store.Player viewer) {
        String matchId = call.required("matchId");
        Map<Long, Teams.Game> found = new LinkedHashMap<>();
        for (Teams.Team t : teams.active()) {
            for (Teams.Game g : teams.gamesOf(t)) {
                if (matchId.equals(g.matchId) && (teamId == null || teamId.equals(String.valueOf(g.masterTeamId))
                        || teamId.equals(String.valueOf(g.guestTeamId)))) {
                    found.put(g.id, g);
                }
            }
        }
        List<Teams.Game> games = new ArrayList<>(found.values());
        games.sort(Comparator.comparing((Teams.Game g) -> g.startTime() == null ? "~" : g.startTime())
                .thenComparingLong(g -> g.id));
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (Teams.Game g : page(games, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            String day = g.startTime() == null ? "待定" : g.startTime().substring(0, 10);
            JsonObject d = days.computeIfAbsent(day, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("matchDate", k);
                o.addProperty("captain", false);
                o.add("processDtoList", new JsonArray());
                return o;
            });
            d.getAsJsonArray("processDtoList").add(teamApi.gameJson(g));
            if (viewer != null && (leads(viewer, g.masterTeamId) || leads(viewer, g.guestTeamId))) {
                d.addProperty("captain", true);
            }
        }
        JsonArray list = new JsonArray();
        days.values().forEach(list::add);
        return list;
    }

    /**
     * The captain of a team in a competition's game sets who of it starts and who waits on the
     * bench: "lineUpPlayerDtoJson" a JSON array of {playerId, playerPosition "1" or "2", teamId,
     * processId}; those left out do not start.
     */
    private Object changeLineUp(ApiCall call) {
        Store.Player me = me(call);
        JsonArray list = jsonArray(call, "lineUpPlayerDtoJson");
        if (list.size() == 0) {
            throw new ApiFailure(NO_STARTER, "请选择首发名单");
        }
        JsonObject first = list.get(0).getAsJsonObject();
        Teams.Game game = null;
        try {
            game = teams.game(Long.parseLong(first.get("processId").getAsString()));
        } catch (NumberFormatException | NullPointerException e) {
            // no such game
        }
        if (game == null) {
            throw new ApiFailure(NO_SCHEDULE, "比赛不存在");
        }
        long teamId = first.get("teamId").getAsLong();
        if (teamId != game.masterTeamId && teamId != game.guestTeamId) {
            throw new ApiFailure(NOT_MEMBER, "该球队不在本场比赛中");
        }
        Teams.Team team = teams.team(teamId);
        if (!teams.isCaptain(team, me.id)) {
            throw new ApiFailure(NOT_CAPTAIN, "只有队长可以提交名单");
        }
        Map<Long, Boolean> lineUp = new LinkedHashMap<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            long playerId = o.get("playerId").getAsLong();
            String place = o.get("playerPosition").getAsString();
            if (o.get("teamId").getAsLong() != teamId || teams.member(team, playerId) == null) {
                throw new ApiFailure(NOT_MEMBER, "名单中只能有本队球员");
            }
            if (!place.equals("1") && !place.equals("2")) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数playerPosition不正确");
            }
            lineUp.put(playerId, place.equals("1"));
        }
        if (!lineUp.containsValue(true)) {
            throw new ApiFailure(NO_STARTER, "请选择首发名单");
        }
        for (Map.Entry<Long, Boolean> e : lineUp.entrySet()) {
            game.line(teamId, e.getKey()).started = e.getValue();
        }
        for (Teams.Line l : game.lines) {
            if (l.teamId == teamId && !lineUp.containsKey(l.playerId)) {
                l.started = false;
            }
        }
        return "提交成功";
    }

    // ---- answers ----

    /**
     * ScheduleListBean of a schedule as the viewer sees it from the team "teamId" (or from the
     * side he leads when that is neither side): his captaincies, what he may do, who has read it.
     */
    private JsonObject scheduleJson(TeamEvents.Schedule s, Store.Player viewer, String teamId) {
        Teams.Team home = teams.team(s.homeTeamId);
        Teams.Team visitors = s.type == TeamEvents.WAR ? teams.team(s.visitTeamId()) : null;
        boolean homeCaptain = teams.isCaptain(home, viewer.id);
        boolean visitCaptain = visitors != null && teams.isCaptain(visitors, viewer.id);
        Teams.Team side = visitors != null && String.valueOf(visitors.id).equals(teamId) ? visitors
                : String.valueOf(home.id).equals(teamId) ? home
                : visitCaptain && !homeCaptain ? visitors : home;
        boolean sideCaptain = teams.isCaptain(side, viewer.id);
        boolean playable = visitors != null && s.warStatus() == TeamEvents.ACCEPTED && !s.isCancelled();
        boolean anyRoster = s.hasRoster(home.id) || (visitors != null && s.hasRoster(visitors.id));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.id));
        o.addProperty("scheduleType", s.type);
        o.addProperty("title", s.title());
        o.addProperty("startTime", s.startTime());
        o.addProperty("endTime", s.endTime());
        o.addProperty("formatDate", formatDate(s));
        o.addProperty("place", s.place());
        o.addProperty("placeDetail", s.placeDetail);
        o.addProperty("notifyType", String.valueOf(s.notifyType));
        o.addProperty("clothExplain", s.clothExplain);
        o.addProperty("matters", s.matters);
        o.addProperty("createTime", s.createTime);
        o.addProperty("updateTime", s.updateTime);
        o.addProperty("scheduleStatu", s.status());
        o.addProperty("homeTeamId", String.valueOf(home.id));
        o.addProperty("homeTeamName", home.name());
        o.addProperty("homeTeamIcon", server.url(home.icon()));
        if (visitors != null) {
            o.addProperty("warStatu", s.warStatus());
            o.addProperty("visitTeamId", String.valueOf(visitors.id));
            o.addProperty("visitTeamName", visitors.name());
            o.addProperty("visitTeamIcon", server.url(visitors.icon()));
            o.addProperty("homeTeamScore", s.homeScore() == null ? null : String.valueOf(s.homeScore()));
            o.addProperty("visitTeamScore", s.visitScore() == null ? null : String.valueOf(s.visitScore()));
            o.addProperty("recordScore", s.homeScore() == null ? 1 : 2);
            o.addProperty("isRecordScore", playable && (homeCaptain || visitCaptain) && s.hasRoster(side.id) ? 1 : 0);
            o.addProperty("isSubmitRoster", playable && sideCaptain && s.homeScore() == null && !s.hasRoster(side.id) ? 1 : 0);
            o.addProperty("isFindRoster", playable && anyRoster ? 1 : 0);
            o.addProperty("playerPosition", s.rosterPlace(side.id, viewer.id));
        }
        o.addProperty("isHomeTeamCaptain", homeCaptain ? "1" : "0");
        o.addProperty("isVisitTeamCaptain", visitCaptain ? "1" : "0");
        o.addProperty("isCaptain", sideCaptain ? 1 : 0);
        Set<Long> among = memberIds(side);
        o.addProperty("readNum", String.valueOf(events.recipients(s, among, true).size()));
        o.addProperty("notReadNum", String.valueOf(events.recipients(s, among, false).size()));
        return o;
    }

    /** TeamBehaviorBean of what happened in a team, as the viewer sees it. */
    private JsonObject behaviorJson(Teams.Behavior b, Store.Player viewer) {
        Teams.Team t = teams.team(b.teamId);
        Store.Player p = PeopleApi.player(store, String.valueOf(b.playerId));
        String desc = b.kind == Teams.CREATED ? "创建球队" : b.kind == Teams.JOIN ? "入队申请"
                : b.kind == Teams.LEAVE ? "离队通知" : "移出球队";
        JsonObject o = new JsonObject();
        o.addProperty("behaviorId", String.valueOf(b.id));
        o.addProperty("behaviorType", "1");
        o.addProperty("actDesc", desc);
        o.addProperty("actResult", String.valueOf(b.result()));
        o.addProperty("actResultMsg", b.result() == Teams.PENDING ? "待处理" : b.result() == Teams.ACCEPTED ? "已同意" : "已拒绝");
        o.addProperty("actTime", b.actTime());
        o.addProperty("applyPlayerId", String.valueOf(p.id));
        o.addProperty("applyPlayerName", PeopleApi.name(store.userById(p.userId), p));
        o.addProperty("playerPhoto", PeopleApi.photo(server, store.userById(p.userId), p));
        o.addProperty("userId", String.valueOf(p.userId));
        o.addProperty("teamId", String.valueOf(t.id));
        o.addProperty("mineTeamId", String.valueOf(t.id));
        o.addProperty("mineTeamName", t.name());
        o.addProperty("mineTeamLogo", server.url(t.icon()));
        o.addProperty("captian", teams.isCaptain(t, viewer.id) ? "1" : "0");
        o.addProperty("createTime", b.createTime);
        o.addProperty("effective", 0);
        return o;
    }

    /** TeamBehaviorBean of a challenge: the challengers left, the challenged right. */
    private JsonObject challengeJson(TeamEvents.Schedule s, Store.Player viewer) {
        Teams.Team home = teams.team(s.homeTeamId);
        Teams.Team visitors = teams.team(s.visitTeamId());
        JsonObject o = new JsonObject();
        o.addProperty("behaviorId", String.valueOf(s.id));
        o.addProperty("behaviorType", "2");
        o.addProperty("bussId", (int) s.id);
        o.addProperty("actDesc", "约战");
        o.addProperty("actResult", String.valueOf(s.answer()));
        o.addProperty("actTime", s.startTime().substring(0, 16));
        o.addProperty("actPlace", s.place());
        o.addProperty("teamId", String.valueOf(home.id));
        o.addProperty("initWarTeamName", home.name());
        o.addProperty("initWarTeamLogo", server.url(home.icon()));
        o.addProperty("mineTeamId", String.valueOf(visitors.id));
        o.addProperty("mineTeamName", visitors.name());
        o.addProperty("mineTeamLogo", server.url(visitors.icon()));
        o.addProperty("captian", teams.isCaptain(visitors, viewer.id) ? "1" : "0");
        o.addProperty("createTime", s.createTime);
        o.addProperty("effective", s.warStatus() == TeamEvents.EXPIRED || s.isCancelled() ? 1 : 0);
        return o;
    }

    /** "05月01日 周三 19:30-21:30": the day, the weekday and the hours. */
    private static String formatDate(TeamEvents.Schedule s) {
        Date start = TeamEvents.parse(s.startTime());
        Date end = TeamEvents.parse(s.endTime());
        return new SimpleDateFormat("MM月dd日 EEE HH:mm", Locale.CHINA).format(start)
                + "-" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(end);
    }

    // ---- helpers ----

    private Store.Player me(ApiCall call) {
        return call.player(store, NO_PLAYER);
    }

    private Teams.Team team(ApiCall call, String param) {
        Teams.Team t = teams.team(call.required(param));
        if (t == null) {
            throw new ApiFailure(NO_TEAM, "该球队不存在");
        }
        return t;
    }

    /** The active team of the parameter, when the player leads it. */
    private Teams.Team captainsTeam(ApiCall call, String param, Store.Player p) {
        Teams.Team t = team(call, param);
        if (!t.isActive()) {
            throw new ApiFailure(NO_TEAM, "该球队已解散");
        }
        if (!teams.isCaptain(t, p.id)) {
            throw new ApiFailure(NOT_CAPTAIN, "只有队长可以操作");
        }
        return t;
    }

    private boolean leads(Store.Player p, long teamId) {
        Teams.Team t = teams.team(teamId);
        return t != null && teams.isCaptain(t, p.id);
    }

    private TeamEvents.Schedule schedule(ApiCall call, String param) {
        TeamEvents.Schedule s = events.schedule(call.required(param));
        if (s == null) {
            throw new ApiFailure(NO_SCHEDULE, "日程不存在");
        }
        return s;
    }

    private TeamEvents.Schedule challenge(ApiCall call) {
        TeamEvents.Schedule s = schedule(call, "scheduleId");
        if (s.type != TeamEvents.WAR) {
            throw new ApiFailure(NO_SCHEDULE, "约战不存在");
        }
        return s;
    }

    /** The side of the challenge whose id is the text. */
    private Teams.Team side(TeamEvents.Schedule s, String teamId) {
        if (teamId.equals(String.valueOf(s.homeTeamId))) {
            return teams.team(s.homeTeamId);
        }
        if (teamId.equals(String.valueOf(s.visitTeamId()))) {
            return teams.team(s.visitTeamId());
        }
        throw new ApiFailure(NOT_MEMBER, "该球队不在本场约战中");
    }

    /** A failure unless the challenge was accepted and stands. */
    private static void playable(TeamEvents.Schedule s) {
        if (s.isCancelled()) {
            throw new ApiFailure(CANCELLED, "该约战已取消");
        }
        if (s.warStatus() != TeamEvents.ACCEPTED) {
            throw new ApiFailure(NOT_ACCEPTED, "对方尚未应战");
        }
    }

    /** The team's members, its captain first. */
    private List<Teams.Member> members(Teams.Team t) {
        List<Teams.Member> list = t.members();
        list.sort(Comparator.comparing((Teams.Member m) -> !teams.isCaptain(t, m.playerId)));
        return list;
    }

    private static Set<Long> memberIds(Teams.Team t) {
        Set<Long> ids = new HashSet<>();
        for (Teams.Member m : t.members()) {
            ids.add(m.playerId);
        }
        return ids;
    }

    /** What happened in every active team, newest first. */
    private List<Teams.Behavior> teamBehaviors() {
        List<Teams.Behavior> list = new ArrayList<>();
        for (Teams.Team t : teams.active()) {
            list.addAll(teams.behaviorsOf(t));
        }
        list.sort(Comparator.comparingLong((Teams.Behavior b) -> b.id).reversed());
        return list;
    }

    private String playerName(long playerId) {
        Store.Player p = PeopleApi.player(store, String.valueOf(playerId));
        return PeopleApi.name(store.userById(p.userId), p);
    }

    private static JsonArray jsonArray(ApiCall call, String param) {
        try {
            return new JsonParser().parse(call.required(param)).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数" + param + "不正确");
        }
    }

    private static int count(JsonObject o, String field) {
        JsonElement e = o.get(field);
        int n = e == null || e.isJsonNull() ? 0 : e.getAsInt();
        if (n < 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数" + field + "不正确");
        }
        return n;
    }

    /** Page "pageNo" (from 1) of "pageSize" items. */
    private static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiFailure(Codes.BAD_PARAM, "分页参数不正确");
        }
        int from = (int) Math.min((long) (pageNo - 1) * pageSize, list.size());
        return list.subList(from, Math.min(from + pageSize, list.size()));
    }
}

// Part of the stand-in for the app's API server: the calls of running a competition (entering it
// with a team, reviewing entries, the schedule and results, knockout teams, awards,
// administrators) and of one game's page (line-ups, record, analysis, events; HomeApi lists its
// videos).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers of the calls that run a competition and show one of its games. Answers use the field
 * names of the app's beans: EventDetailBean.MatchTeamDtoListBean, PlayerInfoBean, MyMatchBean,
 * MatchBean, MatchTeamCheckBean, ProcessDetailBean, ProcessBean, MatchAwardsBean,
 * AwardsObjectBean, MatchManagePermissionBean, MatchLiveInfoBean, TeamPlayerInfoBean,
 * MatchRecordBean, MatchAnalyseBean and MatchEventBean. Only a competition's organiser and the
 * administrators he gave the right may review, schedule and award.
 */
final class MatchRunApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    private static final String HONOR = "/wefootballapp/v7/app/honor/";
    /** As ChangeMatchScheduleActivity shows and sends a time. */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private static final String NO_MATCH = "M001";
    private static final String NOT_CAPTAIN = "M003";
    private static final String NOT_SIGNING_UP = "M004";
    private static final String FULL = "M005";
    private static final String NO_RIGHT = "M006";
    private static final String NO_GAME = "M007";
    private static final String NO_AWARD = "M008";

    /** getMatchTeamList's type: the players the team put forward, or all its members. */
    private static final int ENTERED = 1;
    private static final int MEMBERS = 2;
    /** The award types (honorType). */
    private static final int TEAM_AWARD = 1;
    private static final int PLAYER_AWARD = 2;
    /** MatchEventBean.eventType: kick-off, goal, final whistle. */
    private static final int KICK_OFF = 1;
    private static final int GOAL = 2;
    private static final int FULL_TIME = 4;
    /** judgeGroupGameOver: group games still to play, all played, knockout teams published. */
    private static final int GROUPS_PLAYING = 1;
    private static final int GROUPS_OVER = 2;
    private static final int OUT_LINE_PUBLISHED = 3;

    private final ApiServer server;
    private final Store store;
    private final Matches matches;
    private final Teams teams;
    private final MatchApi view;

    private MatchRunApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.matches = store.matches;
        this.teams = store.teams;
        this.view = new MatchApi(server);
    }

    static void register(ApiServer server) {
        MatchRunApi api = new MatchRunApi(server);
        server.route(PREFIX + "match/a12/appCheckLogin/judgeCaptain.do", api::canApply);
        server.route(PREFIX + "match/a6/appCheckLogin/getOptionalTeam.do", api::getOptionalTeam);
        server.route(PREFIX + "match/a7/appCheckLogin/joinMatch.do", api::joinMatch);
        server.route(PREFIX + "match/a16/appCheckLogin/getMatchTeamList.do", api::getMatchTeamList);
        server.route(PREFIX + "match/a17/appCheckLogin/sumbitMatchTeamList.do", api::sumbitMatchTeamList);
        server.route(PREFIX + "match/a11/appCheckLogin/getMyMatchs.do", api::getMyMatchs);
        server.route(PREFIX + "match/a20/appCheckLogin/findMyManageMatchs.do", api::getMyManageMatchs);
        server.route(PREFIX + "match/a22/appCheckLogin/findApplyMatchTeams.do", api::findApplyMatchTeams);
        server.route(PREFIX + "match/a23/appCheckLogin/auditApplyTeam.do", api::auditApplyTeam);
        server.route(PREFIX + "match/a24/appCheckLogin/findProcessManage.do", api::getMatchProcessManage);
        server.route(PREFIX + "match/a25/appCheckLogin/updateMatchProcess.do", api::updateMatchProcess);
        server.route(PREFIX + "match/a26/appCheckLogin/deleteMatchProcess.do", api::deleteMatchProcess);
        server.route(PREFIX + "teamData/a6/submitScore.do", api::submitMatchScore);
        server.route(PREFIX + "match/a31/appCheckLogin/judgeGroupGameOver.do", api::getPublishOutLineTeamStatus);
        server.route(PREFIX + "match/a29/appCheckLogin/releaseOutLineTeam.do", api::releaseOutLineTeam);
        server.route(HONOR + "a2/queryAllHonor.do", api::queryAllHonor);
        server.route(HONOR + "a3/honorAward.do", api::honorAward);
        server.route(HONOR + "a5/honorAdd.do", api::honorAdd);
        server.route(HONOR + "a4/honorUpdate.do", api::honorUpdate);
        server.route(HONOR + "a6/honorDelete.do", api::honorDelete);
        server.route(HONOR + "a7/honoruploadImg.do", api::honoruploadImg);
        server.route(PREFIX + "matchManagement/c01/appCheckLogin/getMatchManageUserList.do", api::getMatchManageUserList);
        server.route(PREFIX + "matchManagement/c03/appCheckLogin/saveMatchManagementUserRule.do",
                api::addOrChangeMatchManagementUserRule);
        server.route(PREFIX + "matchManagement/c05/deleteMatchAuthUser.do", api::deleteMatchAuthUser);
        server.route(PREFIX + "matchManagement/c04/getMatchNotAuthUserList.do", api::getMatchNotAuthUserList);
        server.route(PREFIX + "match/a33/getProcessDetail.do", api::getProcessDetail);
        server.route(PREFIX + "live/a4/selectLiveInfo.do", api::selectLiveInfo);
        server.route(PREFIX + "match/a14/getLineUp.do", api::getLineUp);
        server.route(PREFIX + "teamData/a3/queryRecordByTeamId.do", api::queryRecordByTeamId);
        server.route(PREFIX + "match/a32/teamMatchAnalyze.do", api::teamMatchAnalyze);
        server.route(PREFIX + "live/a2/findMatchEventList.do", api::findMatchEventList);
    }

    // ---- entering a competition ----

    /**
     * Whether the signed-in user may enter teams: he leads a team.
     */
    private Object canApply(ApiCall call) {
        if (captainsTeams(call).isEmpty()) {
            throw new ApiFailure(NOT_CAPTAIN, "你还不是任何球队的队长");
        }
        return null;
    }

    /**
     * The teams the signed-in player leads, with their size and their entry's state in "matchId"
     * (0 not entered).
     */
    private Object getOptionalTeam(ApiCall call) {
        Matches.Match m = view.match(call);
        JsonArray list = new JsonArray();
        for (Teams.Team t : captainsTeams(call)) {
            Matches.Entry e = m.entry(t.id);
            JsonObject o = new JsonObject();
            o.addProperty("matchId", String.valueOf(m.id));
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("teamName", t.name);
            o.addProperty("icon", server.url(t.icon));
            o.addProperty("teamDetail", t.slogan);
            o.addProperty("peopleNumber", t.members.size());
            o.addProperty("teamStatus", e == null ? 0 : e.status());
            list.add(o);
        }
        return list;
    }

    /**
     * Enters "teamId" (which the signed-in player leads) in "matchId" with no players yet.
     */
    private Object joinMatch(ApiCall call) {
        Matches.Match m = view.match(call);
        Teams.Team t = ledTeam(call, call.required("teamId"));
        Matches.Entry e = enter(m, t, new ArrayList<>());
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(m.id));
        o.addProperty("teamId", String.valueOf(t.id));
        o.addProperty("teamName", t.name);
        o.addProperty("icon", server.url(t.icon));
        o.addProperty("peopleNumber", t.members.size());
        o.addProperty("teamStatus", e.status());
        return o;
    }

    /**
     * The players of "teamId" for "matchId": "type" 1 those it put forward, 2 all its members.
     */
    private Object getMatchTeamList(ApiCall call) {
        Matches.Match m = view.match(call);
        Teams.Team t = team(call.required("teamId"));
        int type = call.intParam("type", ENTERED);
        List<Long> ids = new ArrayList<>();
        if (type == MEMBERS) {
            for (Teams.Member member : t.members) {
                ids.add(member.playerId);
            }
        } else if (type == ENTERED) {
            Matches.Entry e = m.entry(t.id);
            if (e != null) {
                ids.addAll(e.players());
            }
        } else {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        JsonArray list = new JsonArray();
        for (long id : ids) {
            list.add(playerJson(t, id));
        }
        return list;
    }

    /**
     * Puts forward the players of "tbMatchTeamListDtoJson" ([{playerId, teamId, matchId}]): the
     * team's entry, waiting for the organiser (an accepted entry only changes its players).
     */
    private Object sumbitMatchTeamList(ApiCall call) {
        JsonArray rows = jsonArray(call.required("tbMatchTeamListDtoJson"), "tbMatchTeamListDtoJson");
        if (rows.size() == 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "请选择参赛球员");
        }
        JsonObject first = rows.get(0).getAsJsonObject();
        Matches.Match m = matches.match(text(first, "matchId"));
        if (m == null) {
            throw new ApiFailure(NO_MATCH, "赛事不存在");
        }
        Teams.Team t = ledTeam(call, text(first, "teamId"));
        List<Long> ids = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            Long id = number(text(o, "playerId"));
            if (!String.valueOf(t.id).equals(text(o, "teamId")) || !String.valueOf(m.id).equals(text(o, "matchId"))
                    || id == null || teams.member(t, id) == null) {
                throw new ApiFailure(Codes.BAD_PARAM, "参赛球员须为本队球员");
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.size() < m.peopleSystem()) {
            throw new ApiFailure(Codes.BAD_PARAM, "参赛名单至少" + m.peopleSystem() + "人");
        }
        enter(m, t, ids);
        JsonArray list = new JsonArray();
        for (long id : ids) {
            list.add(playerJson(t, id));
        }
        return list;
    }

    // ---- my competitions ----

    /**
     * The entries of the teams the signed-in player leads or plays for in them (MyMatchBean),
     * latest competition first; paged.
     */
    private Object getMyMatchs(ApiCall call) {
        Store.Player me = store.playerOf(call.user());
        List<JsonObject> rows = new ArrayList<>();
        for (Matches.Match m : matches.all()) {
            for (Matches.Entry e : m.entries) {
                Teams.Team t = teams.team(e.teamId);
                if (me == null || t == null || (!teams.isCaptain(t, me.id) && !e.players().contains(me.id))) {
                    continue;
                }
                JsonObject match = view.matchJson(m);
                JsonObject o = new JsonObject();
                for (String field : Arrays.asList("matchId", "matchTitle", "matchType", "signEndTime", "province",
                        "cityName")) {
                    o.add(field, match.get(field));
                }
                o.addProperty("peopleSystem", String.valueOf(m.peopleSystem()));
                o.addProperty("teamName", t.name);
                o.addProperty("teamStatus", e.status());
                rows.add(o);
            }
        }
        JsonArray list = new JsonArray();
        MatchApi.page(rows, call).forEach(list::add);
        return list;
    }

    /**
     * The competitions the signed-in user set up or helps run (MatchBean), latest first; paged.
     */
    private Object getMyManageMatchs(ApiCall call) {
        JsonArray list = new JsonArray();
        for (Matches.Match m : MatchApi.page(matches.managedBy(call.user().id), call)) {
            list.add(view.matchJson(m));
        }
        return list;
    }

    // ---- reviewing entries ----

    /**
     * The entries of "matchId" waiting for review (MatchTeamCheckBean).
     */
    private Object findApplyMatchTeams(ApiCall call) {
        Matches.Match m = managed(call, Right.REVIEW);
        JsonArray list = new JsonArray();
        for (Matches.Entry e : m.entries) {
            if (e.status() != Matches.ENTRY_PENDING) {
                continue;
            }
            Teams.Team t = teams.team(e.teamId);
            JsonObject o = new JsonObject();
            o.addProperty("matchId", String.valueOf(m.id));
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("teamName", t.name);
            o.addProperty("icon", server.url(t.icon));
            o.addProperty("peopleNumber", String.valueOf(e.players().size()));
            o.addProperty("province", t.provinceName);
            o.addProperty("cityName", t.cityName);
            list.add(o);
        }
        return list;
    }

    /**
     * Accepts ("type" 1) or refuses (2) the pending entry of "teamId" in "matchId"; a full
     * competition takes no more.
     */
    private Object auditApplyTeam(ApiCall call) {
        Matches.Match m = managed(call, Right.REVIEW);
        Matches.Entry e = m.entry(team(call.required("teamId")).id);
        if (e == null || e.status() != Matches.ENTRY_PENDING) {
            throw new ApiFailure(Codes.BAD_PARAM, "该球队不在待审核名单中");
        }
        String type = call.required("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        if (type.equals("1") && m.accepted().size() >= m.teamNumber()) {
            throw new ApiFailure(FULL, "参赛球队已满" + m.teamNumber() + "支");
        }
        matches.review(e, type.equals("1"));
        return null;
    }

    // ---- schedule and results ----

    /**
     * The games of "matchId" by day (ProcessDetailBean), for those who manage its schedule.
     */
    private Object getMatchProcessManage(ApiCall call) {
        Matches.Match m = managed(call, Right.SCHEDULE);
        return view.byDay(m, view.games(m));
    }

    /**
     * Sets a game's time, end, ground and address from "processDtoJson"
     * (UpdateMatchProcessRequest, times "yyyy.MM.dd HH:mm").
     */
    private Object updateMatchProcess(ApiCall call) {
        JsonObject dto = jsonObject(call.required("processDtoJson"), "processDtoJson");
        Teams.Game g = game(text(dto, "processId"));
        scheduled(call, g);
        if (g.status() == Teams.ENDED) {
            throw new ApiFailure(Codes.BAD_PARAM, "已结束的比赛不能修改");
        }
        LocalDateTime start = time(text(dto, "matchTime"), "请选择赛程开始时间");
        LocalDateTime end = time(text(dto, "matchEndTime"), "请选择赛程结束时间");
        if (!end.isAfter(start)) {
            throw new ApiFailure(Codes.BAD_PARAM, "赛程开始时间需小于赛程结束时间");
        }
        String address = text(dto, "matchAddress");
        g.setTimeAndPlace(start.format(STORED), address);
        matches.setPlan(matches.plan(g), end.format(STORED), address == null ? null : text(dto, "placeDetail"));
        return null;
    }

    /**
     * Takes a game not played yet off the schedule.
     */
    private Object deleteMatchProcess(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        scheduled(call, g);
        if (g.status() == Teams.ENDED) {
            throw new ApiFailure(Codes.BAD_PARAM, "已结束的比赛不能删除");
        }
        teams.removeGame(g);
        matches.forgetPlan(g);
        return null;
    }

    /**
     * Ends "processId" with "masterTeamScore":"guestTeamScore" and the players' figures of
     * "playerData" ([{playerId, teamId, goal, assists, foul, yellowCard, redCard}]); the players
     * each team put forward played in it. A knockout stage whose games all have a winner brings
     * on the next.
     */
    private Object submitMatchScore(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        Matches.Match m = scheduled(call, g);
        if (!String.valueOf(g.masterTeamId).equals(call.param("masterTeamId"))
                || !String.valueOf(g.guestTeamId).equals(call.param("guestTeamId"))) {
            throw new ApiFailure(Codes.BAD_PARAM, "比赛球队不正确");
        }
        int masterScore = call.intParam("masterTeamScore", -1);
        int guestScore = call.intParam("guestTeamScore", -1);
        if (masterScore < 0 || guestScore < 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "请输入比分");
        }
        JsonArray rows = jsonArray(call.param("playerData") == null ? "[]" : call.param("playerData"), "playerData");
        g.lines.clear();
        Matches.Plan plan = matches.plan(g);
        plan.fouls.clear();
        for (long teamId : new long[]{g.masterTeamId, g.guestTeamId}) {
            Matches.Entry e = m.entry(teamId);
            for (long playerId : e == null ? new ArrayList<Long>() : e.players()) {
                g.line(teamId, playerId).started = true;
            }
        }
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            Long teamId = number(text(o, "teamId"));
            Long playerId = number(text(o, "playerId"));
            if (teamId == null || playerId == null || (teamId != g.masterTeamId && teamId != g.guestTeamId)
                    || teams.member(teams.team(teamId), playerId) == null) {
                throw new ApiFailure(Codes.BAD_PARAM, "球员数据不正确");
            }
            Teams.Line l = g.line(teamId, playerId);
            l.goals = count(o, "goal");
            l.assists = count(o, "assists");
            l.yellowCards = count(o, "yellowCard");
            l.redCards = count(o, "redCard");
            matches.setFouls(plan, playerId, count(o, "foul"));
        }
        g.end(masterScore, guestScore);
        matches.advance(m, teams, g, view.games(m));
        return null;
    }

    /**
     * Where a cup's group stage stands: 1 games to play, 2 all played, 3 knockout teams
     * published.
     */
    private Object getPublishOutLineTeamStatus(ApiCall call) {
        Matches.Match m = managed(call, Right.SCHEDULE);
        if (matches.outLinePublished(m)) {
            return new JsonPrimitive(OUT_LINE_PUBLISHED);
        }
        boolean any = false;
        for (Teams.Game g : view.games(m)) {
            if (g.processGroup != null && !Arrays.asList(Matches.KNOCKOUT_STAGES).contains(g.processGroup)) {
                any = true;
                if (g.status() != Teams.ENDED) {
                    return new JsonPrimitive(GROUPS_PLAYING);
                }
            }
        }
        return new JsonPrimitive(any ? GROUPS_OVER : GROUPS_PLAYING);
    }

    /**
     * Publishes ("type" 1: exactly the competition's number, drawing the knockout) or holds (2)
     * the teams going through, from "releaseOutLineTeamJson" ([{matchId, teamId, ranking}]).
     */
    private Object releaseOutLineTeam(ApiCall call) {
        JsonArray rows = jsonArray(call.required("releaseOutLineTeamJson"), "releaseOutLineTeamJson");
        if (rows.size() == 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "请选择出线球队");
        }
        Matches.Match m = matches.match(text(rows.get(0).getAsJsonObject(), "matchId"));
        if (m == null) {
            throw new ApiFailure(NO_MATCH, "赛事不存在");
        }
        require(call, m, Right.SCHEDULE);
        if (matches.outLinePublished(m)) {
            throw new ApiFailure(Codes.BAD_PARAM, "出线球队已发布");
        }
        List<Long> through = new ArrayList<>();
        List<String> rankings = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            Teams.Team t = team(text(o, "teamId"));
            Matches.Entry e = m.entry(t.id);
            if (e == null || e.status() != Matches.ENTRY_ACCEPTED || e.group() == null) {
                throw new ApiFailure(Codes.BAD_PARAM, t.name + "不在小组赛中");
            }
            through.add(t.id);
            rankings.add(text(o, "ranking") == null ? "1" : text(o, "ranking"));
        }
        boolean publish = call.intParam("type", 2) == 1;
        if (publish) {
            if (through.size() != m.knockoutNumber) {
                throw new ApiFailure(Codes.BAD_PARAM, "请选择" + m.knockoutNumber + "支出线球队");
            }
            // Winners of every group first, then the runners-up, ... as the bracket pairs them; in
            // World Cup mode group by group, its winner first.
            List<Long> picked = new ArrayList<>(through);
            Comparator<Long> byRanking = Comparator.comparing((Long id) -> rankings.get(picked.indexOf(id)));
            through.sort(m.isWorldCupModel != 1 ? byRanking
                    : Comparator.comparing((Long id) -> m.entry(id).group()).thenComparing(byRanking));
        }
        matches.releaseOutLine(m, teams, through, publish);
        return null;
    }

    // ---- awards ----

    /** The awards of "matchId" (MatchAwardsBean) and whom they went to. */
    private Object queryAllHonor(ApiCall call) {
        Matches.Match m = view.match(call);
        JsonArray list = new JsonArray();
        for (Matches.Award a : matches.awards(m)) {
            list.add(awardJson(a));
        }
        return list;
    }

    /**
     * Whom an award of "type" (1 team, 2 player) may go to: the teams in "matchId" and their
     * players (AwardsObjectBean), none before a game is scheduled.
     */
    private Object honorAward(ApiCall call) {
        Matches.Match m = managed(call, Right.AWARDS);
        int type = call.intParam("type", TEAM_AWARD);
        JsonArray list = new JsonArray();
        if (view.games(m).isEmpty()) {
            return list;
        }
        for (Matches.Entry e : m.accepted()) {
            Teams.Team t = teams.team(e.teamId);
            JsonObject o = new JsonObject();
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("teamName", t.name);
            if (type == PLAYER_AWARD) {
                JsonArray players = new JsonArray();
                for (long id : e.players()) {
                    JsonObject p = new JsonObject();
                    p.addProperty("playerId", String.valueOf(id));
                    p.addProperty("playerName", playerById(id).name());
                    players.add(p);
                }
                o.add("awardPlayerDtos", players);
            }
            list.add(o);
        }
        return list;
    }

    /**
     * Adds an award to "matchId" ("honorName", "honorType", "honorPhoto"), or changes award
     * "id" (whose type stays once given).
     */
    private Object honorAdd(ApiCall call) {
        Matches.Match m = managed(call, Right.AWARDS);
        String name = call.required("honorName");
        int type = call.intParam("honorType", 0);
        if (type != TEAM_AWARD && type != PLAYER_AWARD) {
            throw new ApiFailure(Codes.BAD_PARAM, "请选择奖项类型");
        }
        String photo = call.required("honorPhoto");
        Matches.Award a;
        if (call.param("id") != null) {
            a = award(call.param("id"));
            if (matches.matchOf(a) != m) {
                throw new ApiFailure(NO_AWARD, "奖项不存在");
            }
            if (a.teamId() != null && a.type() != type) {
                throw new ApiFailure(Codes.BAD_PARAM, "该奖项已授出，不可修改类型");
            }
        } else {
            a = matches.addAward(m);
        }
        matches.setAward(a, type, name, photo);
        return null;
    }

    /**
     * Gives award "id" to "teamId" (and its player "playerId" for a player's award), which makes
     * it an honour of the team (or the player) in place of the one it made before.
     */
    private Object honorUpdate(ApiCall call) {
        Matches.Award a = award(call.required("id"));
        Matches.Match m = matches.matchOf(a);
        require(call, m, Right.AWARDS);
        Teams.Team t = team(call.required("teamId"));
        Matches.Entry e = m.entry(t.id);
        if (e == null || e.status() != Matches.ENTRY_ACCEPTED) {
            throw new ApiFailure(Codes.BAD_PARAM, "该球队未参加本赛事");
        }
        Long playerId = null;
        if (a.type() == PLAYER_AWARD) {
            playerId = number(call.required("playerId"));
            if (playerId == null || !e.players().contains(playerId)) {
                throw new ApiFailure(Codes.BAD_PARAM, "该球员不在参赛名单中");
            }
        }
        matches.give(a, t.id, playerId);
        teams.removeHonour(a.honour);
        a.honour = teams.addHonour(playerId == null ? Teams.TEAM_HONOUR : Teams.PLAYER_HONOUR,
                playerId == null ? t.id : playerId, a.name(), a.photo, Store.now());
        return null;
    }

    private Object honorDelete(ApiCall call) {
        Matches.Award a = award(call.required("id"));
        require(call, matches.matchOf(a), Right.AWARDS);
        teams.removeHonour(a.honour);
        matches.deleteAward(a);
        return null;
    }

    /** Stores the multipart image "file" and answers its URL as honorPhoto. */
    private Object honoruploadImg(ApiCall call) {
        call.user();
        Multipart.Part file = Multipart.parts(call).get("file");
        if (file == null || !Images.contentType(file.bytes).startsWith("image/")) {
            throw new ApiFailure(Codes.BAD_PARAM, "请上传奖项图片");
        }
        JsonObject o = new JsonObject();
        o.addProperty("honorPhoto", server.url(store.addFile("honor", file.bytes)));
        return o;
    }

    // ---- administrators ----

    /** The administrators of "matchId" with their rights, for its organiser. */
    private Object getMatchManageUserList(ApiCall call) {
        Matches.Match m = organised(call);
        JsonArray list = new JsonArray();
        for (Matches.Admin a : matches.admins(m)) {
            JsonObject o = userJson(store.userById(a.userId));
            o.addProperty("ssqxQdsh", a.reviewsEntries() ? "1" : "0");
            o.addProperty("ssqxScgl", a.managesSchedule() ? "1" : "0");
            o.addProperty("ssqxJxgl", a.managesAwards() ? "1" : "0");
            list.add(o);
        }
        return list;
    }

    /**
     * Gives "authUserId" the rights of "ruleCode" (SSQX_QDSH, SSQX_SCGL, SSQX_JXGL, comma
     * separated) in "matchId".
     */
    private Object addOrChangeMatchManagementUserRule(ApiCall call) {
        Matches.Match m = organised(call);
        Store.User user = authUser(call, m);
        List<String> rules = Arrays.asList(call.required("ruleCode").split(","));
        for (String rule : rules) {
            if (!Arrays.asList("SSQX_QDSH", "SSQX_SCGL", "SSQX_JXGL").contains(rule.trim())) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数ruleCode不正确");
            }
        }
        matches.setAdmin(m, user.id, rules.contains("SSQX_QDSH"), rules.contains("SSQX_SCGL"),
                rules.contains("SSQX_JXGL"));
        return null;
    }

    private Object deleteMatchAuthUser(ApiCall call) {
        Matches.Match m = organised(call);
        Store.User user = authUser(call, m);
        if (matches.admin(m, user.id) == null) {
            throw new ApiFailure(Codes.NO_SUCH_USER, "该用户不是管理员");
        }
        matches.removeAdmin(m, user.id);
        return null;
    }

    /**
     * The players whose name or phone holds "nameOrPhone", other than the organiser and the
     * administrators of "matchId".
     */
    private Object getMatchNotAuthUserList(ApiCall call) {
        Matches.Match m = organised(call);
        String text = call.required("nameOrPhone");
        JsonArray list = new JsonArray();
        for (Store.Player p : store.players()) {
            Store.User u = store.userById(p.userId);
            if (u.id == m.creatorUserId || matches.admin(m, u.id) != null) {
                continue;
            }
            if (u.phone.contains(text) || (p.name() != null && p.name().contains(text))) {
                list.add(userJson(u));
            }
        }
        return list;
    }

    // ---- one game ----

    /** ProcessBean of "processId". */
    private Object getProcessDetail(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        return view.processJson(competitionOf(g), g);
    }

    /** MatchLiveInfoBean of "processId": its teams, where it stands and its score. */
    private Object selectLiveInfo(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        Matches.Match m = competitionOf(g);
        Teams.Team master = teams.team(g.masterTeamId);
        Teams.Team guest = teams.team(g.guestTeamId);
        JsonObject o = new JsonObject();
        o.addProperty("processId", String.valueOf(g.id));
        o.addProperty("matchId", String.valueOf(m.id));
        o.addProperty("matchName", m.name());
        o.addProperty("season", m.season());
        o.addProperty("matchType", m.type() == Matches.LEAGUE ? "联赛" : "杯赛");
        o.addProperty("matchAddress", g.address);
        o.addProperty("processGroup", g.processGroup);
        o.addProperty("rotationId", g.rotationId);
        o.addProperty("liveDate", g.startTime);
        o.addProperty("liveStatus", view.status(g));
        o.addProperty("masterTeamId", String.valueOf(master.id));
        o.addProperty("masterTeamName", master.name);
        o.addProperty("masterTeamLogo", server.url(master.icon));
        o.addProperty("guestTeamId", String.valueOf(guest.id));
        o.addProperty("guestTeamName", guest.name);
        o.addProperty("guestTeamLogo", server.url(guest.icon));
        if (g.status() == Teams.ENDED) {
            o.addProperty("masterScore", g.masterScore);
            o.addProperty("guestScore", g.guestScore);
            o.addProperty("score", g.masterScore + ":" + g.guestScore);
        }
        return o;
    }

    /**
     * The line-up of "teamId" in "processId" (TeamPlayerInfoBean): the players it put forward
     * for the competition; isCaptain 1 when the caller leads the team.
     */
    private Object getLineUp(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        Matches.Match m = competitionOf(g);
        Teams.Team t = team(call.required("teamId"));
        if (t.id != g.masterTeamId && t.id != g.guestTeamId) {
            throw new ApiFailure(Codes.BAD_PARAM, "该球队不在本场比赛中");
        }
        Store.User user = call.userOrNull();
        Store.Player me = user == null ? null : store.playerOf(user);
        Matches.Entry e = m.entry(t.id);
        JsonArray players = new JsonArray();
        for (long id : e == null ? new ArrayList<Long>() : e.players()) {
            players.add(playerJson(t, id));
        }
        JsonObject o = new JsonObject();
        o.addProperty("teamId", String.valueOf(t.id));
        o.addProperty("isCaptain", me != null && teams.isCaptain(t, me.id) ? 1 : 0);
        o.add("playerInfoBeans", players);
        return o;
    }

    /**
     * Both teams' figures in "processId" (MatchRecordBean): goals, assists, fouls and cards.
     */
    private Object queryRecordByTeamId(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        Matches.Match m = competitionOf(g);
        JsonObject o = new JsonObject();
        o.addProperty("place", g.address);
        o.addProperty("time", g.startTime);
        o.addProperty("format", m.peopleSystem() + "人制");
        o.addProperty("match", m.title());
        o.addProperty("masterTeamId", String.valueOf(g.masterTeamId));
        o.addProperty("guestTeamId", String.valueOf(g.guestTeamId));
        for (String side : new String[]{"master", "guest"}) {
            Teams.Team t = teams.team(side.equals("master") ? g.masterTeamId : g.guestTeamId);
            int[] sum = new int[5];
            for (Teams.Line l : g.lines) {
                if (l.teamId == t.id) {
                    sum[0] += l.goals;
                    sum[1] += l.assists;
                    sum[2] += matches.fouls(g, l.playerId);
                    sum[3] += l.yellowCards;
                    sum[4] += l.redCards;
                }
            }
            o.addProperty(side + "teamName", t.name);
            o.addProperty(side + "photo", server.url(t.icon));
            o.addProperty(side + "goal", String.valueOf(sum[0]));
            o.addProperty(side + "assists", String.valueOf(sum[1]));
            o.addProperty(side + "foul", String.valueOf(sum[2]));
            o.addProperty(side + "yellowCard", String.valueOf(sum[3]));
            o.addProperty(side + "redCard", String.valueOf(sum[4]));
        }
        return o;
    }

    /**
     * Each team's form over its last "sessionNum" ended games (MatchAnalyseBean, master team
     * first): totals, results in percent and its top scorer there.
     */
    private Object teamMatchAnalyze(ApiCall call) {
        Teams.Game game = game(call.required("processId"));
        int sessions = call.intParam("sessionNum", 5);
        JsonArray list = new JsonArray();
        for (long teamId : new long[]{game.masterTeamId, game.guestTeamId}) {
            Teams.Team t = teams.team(teamId);
            List<Teams.Game> played = new ArrayList<>();
            for (Teams.Game g : teams.gamesOf(t)) {
                if (g.status() == Teams.ENDED && played.size() < sessions) {
                    played.add(g);
                }
            }
            int goals = 0;
            int lost = 0;
            int won = 0;
            int drawn = 0;
            int assists = 0;
            int yellow = 0;
            int red = 0;
            Map<Long, int[]> scorers = new LinkedHashMap<>();
            for (Teams.Game g : played) {
                goals += g.scoreOf(t.id);
                lost += g.scoreAgainst(t.id);
                won += g.scoreOf(t.id) > g.scoreAgainst(t.id) ? 1 : 0;
                drawn += g.scoreOf(t.id).equals(g.scoreAgainst(t.id)) ? 1 : 0;
                for (Teams.Line l : g.lines) {
                    if (l.teamId == t.id) {
                        assists += l.assists;
                        yellow += l.yellowCards;
                        red += l.redCards;
                        int[] s = scorers.computeIfAbsent(l.playerId, k -> new int[5]);
                        s[0] += l.goals;
                        s[1] += l.assists;
                        s[2] += l.yellowCards;
                        s[3] += l.redCards;
                        s[4]++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalNumber", played.size());
            data.addProperty("goal", goals);
            data.addProperty("lostBalls", lost);
            data.addProperty("netVictoryNums", goals - lost);
            data.addProperty("assists", assists);
            data.addProperty("yellowCard", yellow);
            data.addProperty("redCard", red);
            int n = Math.max(1, played.size());
            data.addProperty("winRatio", String.valueOf(Math.round(100f * won / n)));
            data.addProperty("flatRatio", String.valueOf(Math.round(100f * drawn / n)));
            data.addProperty("failRatio", played.isEmpty() ? "0"
                    : String.valueOf(Math.round(100f * (played.size() - won - drawn) / n)));
            JsonObject o = new JsonObject();
            o.addProperty("teamId", t.id);
            o.add("tbTeamDataDto", data);
            Long best = null;
            for (Map.Entry<Long, int[]> e : scorers.entrySet()) {
                if (e.getValue()[0] > 0 && (best == null || e.getValue()[0] > scorers.get(best)[0])) {
                    best = e.getKey();
                }
            }
            if (best != null) {
                Store.Player p = playerById(best);
                Teams.Member member = teams.member(t, best);
                int[] s = scorers.get(best);
                JsonObject b = new JsonObject();
                b.addProperty("playerId", String.valueOf(best));
                b.addProperty("playerName", p.name());
                b.addProperty("playerPhoto", PeopleApi.photo(server, store.userById(p.userId), p));
                b.addProperty("site", p.site());
                b.addProperty("clothesNum", member == null ? null : member.clothesNum());
                b.addProperty("teamName", t.name);
                b.addProperty("goal", String.valueOf(s[0]));
                b.addProperty("assists", String.valueOf(s[1]));
                b.addProperty("yellowCard", String.valueOf(s[2]));
                b.addProperty("redCard", String.valueOf(s[3]));
                b.addProperty("gandaNums", String.valueOf(s[4]));
                b.addProperty("totalFieldNums", String.valueOf(s[4]));
                o.add("tbPlayerListDto", b);
            }
            list.add(o);
        }
        return list;
    }

    /**
     * What happened in "processId" (MatchEventBean): kick-off once it started, each goal of each
     * scorer (teamType 1 master, 2 guest), the final whistle once it ended.
     */
    private Object findMatchEventList(ApiCall call) {
        Teams.Game g = game(call.required("processId"));
        JsonArray list = new JsonArray();
        if (view.status(g) != Teams.NOT_STARTED) {
            list.add(event(KICK_OFF, 0, null, null));
            for (Teams.Line l : g.lines) {
                Teams.Member member = teams.member(teams.team(l.teamId), l.playerId);
                for (int i = 0; i < l.goals; i++) {
                    list.add(event(GOAL, l.teamId == g.masterTeamId ? 1 : 2,
                            member == null ? null : member.clothesNum(), playerById(l.playerId).name()));
                }
            }
        }
        if (g.status() == Teams.ENDED) {
            list.add(event(FULL_TIME, 0, null, null));
        }
        return list;
    }

    // ---- helpers ----

    private enum Right { REVIEW, SCHEDULE, AWARDS }

    private static JsonObject event(int type, int teamType, String clothesNumber, String playerName) {
        JsonObject o = new JsonObject();
        o.addProperty("eventType", type);
        o.addProperty("teamType", teamType);
        o.addProperty("clothesNumber", clothesNumber);
        o.addProperty("playerName", playerName);
        return o;
    }

    /** The competition "matchId" when the signed-in user has the right in it. */
    private Matches.Match managed(ApiCall call, Right right) {
        Matches.Match m = view.match(call);
        require(call, m, right);
        return m;
    }

    private void require(ApiCall call, Matches.Match m, Right right) {
        Store.User user = call.user();
        if (m == null) {
            throw new ApiFailure(NO_MATCH, "赛事不存在");
        }
        if (user.id == m.creatorUserId) {
            return;
        }
        Matches.Admin a = matches.admin(m, user.id);
        boolean allowed = a != null && (right == Right.REVIEW ? a.reviewsEntries()
                : right == Right.SCHEDULE ? a.managesSchedule() : a.managesAwards());
        if (!allowed) {
            throw new ApiFailure(NO_RIGHT, "没有该赛事的管理权限");
        }
    }

    /** The competition "matchId" when the signed-in user set it up. */
    private Matches.Match organised(ApiCall call) {
        Matches.Match m = view.match(call);
        if (call.user().id != m.creatorUserId) {
            throw new ApiFailure(NO_RIGHT, "只有赛事创建者可以授权管理员");
        }
        return m;
    }

    /** The user "authUserId", other than the competition's organiser. */
    private Store.User authUser(ApiCall call, Matches.Match m) {
        Long id = number(call.required("authUserId"));
        Store.User user = id == null ? null : store.userById(id);
        if (user == null || user.id == m.creatorUserId) {
            throw new ApiFailure(Codes.NO_SUCH_USER, Codes.NO_SUCH_USER_MSG);
        }
        return user;
    }

    /** The competition of a game whose schedule the signed-in user manages. */
    private Matches.Match scheduled(ApiCall call, Teams.Game g) {
        Matches.Match m = competitionOf(g);
        require(call, m, Right.SCHEDULE);
        return m;
    }

    private Matches.Match competitionOf(Teams.Game g) {
        Matches.Match m = matches.match(g.matchId);
        if (m == null) {
            throw new ApiFailure(NO_GAME, "该比赛不属于任何赛事");
        }
        return m;
    }

    private Teams.Game game(String id) {
        Long n = number(id);
        Teams.Game g = n == null ? null : teams.game(n);
        if (g == null) {
            throw new ApiFailure(NO_GAME, "比赛不存在");
        }
        return g;
    }

    private Teams.Team team(String id) {
        Teams.Team t = teams.team(id);
        if (t == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "球队不存在");
        }
        return t;
    }

    private Matches.Award award(String id) {
        Matches.Award a = matches.award(id);
        if (a == null) {
            throw new ApiFailure(NO_AWARD, "奖项不存在");
        }
        return a;
    }

    /** The active teams the signed-in player leads. */
    private List<Teams.Team> captainsTeams(ApiCall call) {
        Store.Player me = store.playerOf(call.user());
        List<Teams.Team> list = new ArrayList<>();
        for (Teams.Team t : teams.active()) {
            if (me != null && teams.isCaptain(t, me.id)) {
                list.add(t);
            }
        }
        return list;
    }

    /** The active team of the id that the signed-in player leads. */
    private Teams.Team ledTeam(ApiCall call, String id) {
        Teams.Team t = team(id);
        if (!captainsTeams(call).contains(t)) {
            throw new ApiFailure(NOT_CAPTAIN, "只有队长可以报名");
        }
        return t;
    }

    /** The team's entry with the players, while sign-up runs and the competition has room. */
    private Matches.Entry enter(Matches.Match m, Teams.Team t, List<Long> players) {
        Matches.Entry e = m.entry(t.id);
        if (e == null || e.status() != Matches.ENTRY_ACCEPTED) {
            if (m.status(LocalDate.now()) != Matches.SIGNING_UP) {
                throw new ApiFailure(NOT_SIGNING_UP, "不在报名时间内");
            }
            if (m.accepted().size() >= m.teamNumber()) {
                throw new ApiFailure(FULL, "参赛球队已满" + m.teamNumber() + "支");
            }
        }
        return matches.enter(m, t.id, players);
    }

    /** PlayerInfoBean of a player of the team, with his shirt number and whether he leads it. */
    private JsonObject playerJson(Teams.Team t, long playerId) {
        JsonObject o = PeopleApi.playerJson(server, playerById(playerId));
        Teams.Member member = teams.member(t, playerId);
        o.addProperty("clothesNum", member == null ? null : member.clothesNum());
        o.addProperty("isCaptain", teams.isCaptain(t, playerId) ? "1" : "0");
        o.addProperty("teamId", String.valueOf(t.id));
        return o;
    }

    /** MatchManagePermissionBean of a user (without rights). */
    private JsonObject userJson(Store.User u) {
        Store.Player p = store.playerOf(u);
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(u.id));
        o.addProperty("name", PeopleApi.name(u, p));
        o.addProperty("phone", u.phone);
        o.addProperty("photo", PeopleApi.photo(server, u, p));
        StaticData.City city = p == null ? null : server.data().city(p.cityId());
        o.addProperty("provinceName", city == null ? null : city.province.name);
        o.addProperty("cityName", city == null ? null : city.name);
        return o;
    }

    /** MatchAwardsBean of an award; photo is the winner's (team logo or player photo). */
    private JsonObject awardJson(Matches.Award a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("honorType", a.type());
        o.addProperty("honorName", a.name());
        o.addProperty("honorPhoto", server.url(a.photo));
        if (a.teamId() != null) {
            Teams.Team t = teams.team(a.teamId());
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("teamName", t.name);
            o.addProperty("photo", server.url(t.icon));
        }
        if (a.playerId() != null) {
            Store.Player p = playerById(a.playerId());
            o.addProperty("playerId", String.valueOf(p.id));
            o.addProperty("playerName", p.name());
            o.addProperty("photo", PeopleApi.photo(server, store.userById(p.userId), p));
        }
        return o;
    }

    private Store.Player playerById(long id) {
        Store.Player p = store.playerById(id);
        if (p == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "球员不存在");
        }
        return p;
    }

    private static LocalDateTime time(String text, String missing) {
        if (text == null) {
            throw new ApiFailure(Codes.BAD_PARAM, missing);
        }
        try {
            return LocalDateTime.parse(text, SHOWN);
        } catch (DateTimeParseException e) {
            throw new ApiFailure(Codes.BAD_PARAM, missing);
        }
    }

    private static JsonArray jsonArray(String json, String name) {
        try {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonArray()) {
                for (JsonElement row : e.getAsJsonArray()) {
                    if (!row.isJsonObject()) {
                        throw new ApiFailure(Codes.BAD_PARAM, "参数" + name + "不正确");
                    }
                }
                return e.getAsJsonArray();
            }
        } catch (JsonSyntaxException e) {
            // falls through to the failure
        }
        throw new ApiFailure(Codes.BAD_PARAM, "参数" + name + "不正确");
    }

    private static JsonObject jsonObject(String json, String name) {
        try {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonSyntaxException e) {
            // falls through to the failure
        }
        throw new ApiFailure(Codes.BAD_PARAM, "参数" + name + "不正确");
    }

    /** The JSON field's text, trimmed; null when absent or blank. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return null;
        }
        String v = e.getAsString().trim();
        return v.isEmpty() ? null : v;
    }

    /** The JSON field as a count (0 when absent); a BAD_PARAM failure when negative or no number. */
    private static int count(JsonObject o, String name) {
        String v = text(o, name);
        try {
            int n = v == null ? 0 : Integer.parseInt(v);
            if (n >= 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new ApiFailure(Codes.BAD_PARAM, "球员数据不正确");
    }

    private static Long number(String text) {
        try {
            return text == null ? null : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

// Part of the stand-in for the app's API server: the calls of the competition jobs (event square,
// setting up a competition, a competition's detail: information, schedule, tables, bracket).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Handlers of the competition calls. Answers use the field names of the app's beans: MatchBean,
 * MatchConfigData, EventDetailBean, MatchInformationDetailBean, MatchDetailProcess,
 * CupMatchProcessBean, ProcessBean, WorldCupMatchBean, CupMathTeamRankDot, TeamRankingBean,
 * PlayerRankingBean and MatchDetailRuleBean. A competition's type and league rule go out as the
 * app shows them ("联赛", "双循环"); the create form sends their codes.
 */
final class MatchApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    /** As the app checks a phone (StringUtil.isMobile). */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int NAME_MAX = 30;
    private static final int TEAMS_MIN = 2;
    private static final int TEAMS_MAX = 99;
    /** How many rows of each table the detail page previews. */
    private static final int PREVIEW = 3;

    private static final String NO_MATCH = "M001";
    private static final String SEASON_TAKEN = "M002";

    /** The create form's choices: code and label. */
    private static final String[][] RULES = {{"1", "单循环"}, {"2", "双循环"}};
    private static final String[][] PEOPLE = {{"5", "5人制"}, {"7", "7人制"}, {"8", "8人制"}, {"11", "11人制"}};
    private static final String[][] TYPES = {{"2", "联赛"}, {"1", "杯赛"}};

    /** Player tables (queryPlayerDataByMatchId's type): goals, assists, yellow, red, all cards. */
    private static final int BY_GOALS = 1;
    private static final int BY_ASSISTS = 2;
    private static final int BY_YELLOW = 3;
    private static final int BY_RED = 4;
    private static final int BY_CARDS = 5;

    private final ApiServer server;
    private final Store store;
    private final Matches matches;

    MatchApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.matches = store.matches;
    }

    static void register(ApiServer server) {
        MatchApi api = new MatchApi(server);
        server.route(PREFIX + "match/a1/getAllMatchs.do", api::getAllMatchs);
        server.route(PREFIX + "match/a2/appCheckLogin/getMatchsByCityName.do", api::getMatchs);
        server.route(PREFIX + "match/a3/searchMatchs.do", api::searchMatchs);
        server.route(PREFIX + "match/a21/appCheckLogin/initCreateMatchPage.do", api::getMatchConfigData);
        server.route(PREFIX + "match/a18/appCheckLogin/createMatch.do", api::createMatch);
        server.route(PREFIX + "match/a19/appCheckLogin/findHistoryMatchs.do", api::searchHistoryMatch);
        server.route(PREFIX + "user/15/appCheckLogin/userEnterSys.do", api::userEnterSys);
        server.route(PREFIX + "match/a4/getMatchDetail.do", api::getMatchDetail);
        server.route(PREFIX + "match/c1/appCheckLogin/getMatchInfo.do", api::getMatchInfo);
        server.route(PREFIX + "matchManagement/c02/getMatchManagementUserRule.do", api::getMatchManagementUserRule);
        server.route(PREFIX + "match/a36/appCheckLogin/getMatchDetailProcessDto.do", api::getMatchDetailProcessDto);
        server.route(PREFIX + "match/a27/appCheckLogin/getGupMatchs.do", api::getGupMatchs);
        server.route(PREFIX + "match/a30/appCheckLogin/getGupGroupMatchsByTime.do", api::getGupGroupMatchsByTime);
        server.route(PREFIX + "match/a28/appCheckLogin/getGupMatchMaps.do", api::getGupMatchMaps);
        server.route(PREFIX + "teamData/a2/queryTeamListByMatchId.do", api::queryTeamListByMatchId);
        server.route(PREFIX + "teamData/a7/queryCupMatchTeamList.do", api::queryCupMatchTeamList);
        server.route(PREFIX + "playerData/a3/queryPlayerDataByMatchId.do", api::queryPlayerRankByTeamId);
    }

    // ---- event square ----

    /**
     * Every competition, the latest first; page "pageNo" of "pageSize".
     */
    private Object getAllMatchs(ApiCall call) {
        return matchList(page(matches.all(), call));
    }

    /**
     * The competitions held in the city named "cityName", the latest first; paged.
     */
    private Object getMatchs(ApiCall call) {
        String cityName = call.required("cityName");
        List<Matches.Match> list = new ArrayList<>();
        for (Matches.Match m : matches.all()) {
            StaticData.City city = server.data().city(m.cityId);
            if (city != null && city.name.equals(cityName)) {
                list.add(m);
            }
        }
        return matchList(page(list, call));
    }

    /**
     * The competitions whose name or title holds "matchName", the latest first; paged.
     */
    private Object searchMatchs(ApiCall call) {
        String text = call.param("matchName");
        List<Matches.Match> list = new ArrayList<>();
        for (Matches.Match m : matches.all()) {
            if (text == null || m.name.contains(text) || m.title().contains(text)) {
                list.add(m);
            }
        }
        return matchList(page(list, call));
    }

    // ---- setting up a competition ----

    /**
     * The create form's choices: rules, seasons (this year and the next), types and players a
     * side.
     */
    private Object getMatchConfigData(ApiCall call) {
        call.user();
        JsonObject o = new JsonObject();
        o.add("matchRuleList", choices(RULES));
        o.add("peopleSystemList", choices(PEOPLE));
        o.add("matchTypeList", choices(TYPES));
        JsonArray seasons = new JsonArray();
        for (String season : seasons()) {
            JsonObject s = new JsonObject();
            s.addProperty("seasonName", season);
            seasons.add(s);
        }
        o.add("seasonList", seasons);
        return o;
    }

    /**
     * Sets up a competition from "matchDtoJson" (CreateMatchRequest): the signed-in user's,
     * taking sign-ups from its sign-up start. A name the user used before makes it a new season
     * of that competition.
     */
    private Object createMatch(ApiCall call) {
        Store.User user = call.user();
        JsonObject dto;
        try {
            JsonElement e = new JsonParser().parse(call.required("matchDtoJson"));
            if (!e.isJsonObject()) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数matchDtoJson不正确");
            }
            dto = e.getAsJsonObject();
        } catch (JsonSyntaxException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数matchDtoJson不正确");
        }
        int type = code(dto, "matchType", new int[]{Matches.CUP, Matches.LEAGUE}, "赛事类型");
        String name = text(dto, "matchName");
        if (name == null || name.length() > NAME_MAX) {
            throw new ApiFailure(Codes.BAD_PARAM, "请填写赛事名称(最多" + NAME_MAX + "字)");
        }
        String season = text(dto, "season");
        if (!seasons().contains(season)) {
            throw new ApiFailure(Codes.BAD_PARAM, "请选择新赛季");
        }
        for (Matches.Match m : matches.createdBy(user.id)) {
            if (m.type == type && m.name.equals(name) && m.season.equals(season)) {
                throw new ApiFailure(SEASON_TAKEN, "该赛事已有" + season + "赛季");
            }
        }
        String sponsor = text(dto, "sponsor");
        if (sponsor == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "请填写主办方");
        }
        String hostContact = text(dto, "hostContact");
        if (hostContact == null || !MOBILE.matcher(hostContact).matches()) {
            throw new ApiFailure(Codes.BAD_PARAM, "联系电话格式不正确");
        }
        StaticData.City city = server.data().city(text(dto, "cityId"));
        if (city == null || !city.province.id.equals(text(dto, "provinceId"))) {
            throw new ApiFailure(Codes.BAD_CITY, Codes.BAD_CITY_MSG);
        }
        byte[] logo;
        try {
            String base64 = text(dto, "seasonLogo");
            logo = base64 == null ? null : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            logo = null;
        }
        if (logo == null || !Images.contentType(logo).startsWith("image/")) {
            throw new ApiFailure(Codes.BAD_PARAM, "请上传赛事海报");
        }
        String rule = null;
        int groupType = 0;
        int weedOutType = 0;
        if (type == Matches.LEAGUE) {
            rule = String.valueOf(code(dto, "matchRule", new int[]{1, 2}, "比赛赛制"));
        } else {
            groupType = text(dto, "groupType") == null ? 0 : code(dto, "groupType", new int[]{1, 2}, "小组赛赛制");
            weedOutType = code(dto, "weedOutType", new int[]{1, 2}, "淘汰赛赛制");
        }
        int peopleSystem = code(dto, "peopleSystem", codes(PEOPLE), "比赛人制");
        int teamNumber;
        try {
            teamNumber = Integer.parseInt(String.valueOf(text(dto, "teamNumber")));
        } catch (NumberFormatException e) {
            teamNumber = 0;
        }
        if (teamNumber < TEAMS_MIN || teamNumber > TEAMS_MAX) {
            throw new ApiFailure(Codes.BAD_PARAM, "球队数量" + TEAMS_MIN + "-" + TEAMS_MAX + "支");
        }
        LocalDate signBegin = date(dto, "signBeginTime", "报名开始时间");
        LocalDate signEnd = date(dto, "signEndTime", "报名结束时间");
        LocalDate matchBegin = date(dto, "matchBeginTime", "比赛开始时间");
        LocalDate matchEnd = date(dto, "matchEndTime", "比赛结束时间");
        if (signEnd.isBefore(signBegin)) {
            throw new ApiFailure(Codes.BAD_PARAM, "报名开始时间需小于报名结束时间");
        }
        if (!matchBegin.isAfter(signEnd)) {
            throw new ApiFailure(Codes.BAD_PARAM, "比赛开始时间需大于报名时间");
        }
        if (matchEnd.isBefore(matchBegin)) {
            throw new ApiFailure(Codes.BAD_PARAM, "比赛开始时间需小于比赛结束时间");
        }
        Matches.Match m = matches.create(user.id);
        matches.setInfo(m, type, name, season, store.addFile("match", logo), sponsor, hostContact,
                city.province.id, city.id);
        matches.setRules(m, rule, groupType, weedOutType, peopleSystem, teamNumber, text(dto, "matchDetail"));
        matches.setDates(m, signBegin.toString(), signEnd.toString(), matchBegin.toString(), matchEnd.toString());
        return matchJson(m);
    }

    /**
     * The signed-in user's competitions of "type" (1 cup, 2 league) to take a new season of:
     * the latest season of each, those whose name holds "matchName"; paged.
     */
    private Object searchHistoryMatch(ApiCall call) {
        Store.User user = call.user();
        int type = call.intParam("type", Matches.LEAGUE);
        String text = call.param("matchName");
        List<Matches.Match> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Matches.Match m : matches.createdBy(user.id)) {
            if (m.type == type && !names.contains(m.name) && (text == null || m.name.contains(text))) {
                names.add(m.name);
                list.add(m);
            }
        }
        return matchList(page(list, call));
    }

    /**
     * Keeps the signed-in user's application to run competitions here: the organiser's name
     * ("sponsor"), contact phone and e-mail.
     */
    private Object userEnterSys(ApiCall call) {
        Store.User user = call.user();
        String sponsor = call.required("sponsor");
        String phone = call.required("phone");
        String email = call.required("email");
        if (!MOBILE.matcher(phone).matches()) {
            throw new ApiFailure(Codes.BAD_PARAM, "联系电话格式不正确");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiFailure(Codes.BAD_PARAM, "联系邮箱格式不正确");
        }
        matches.apply(user.id, sponsor, phone, email);
        return null;
    }

    // ---- a competition's detail ----

    /**
     * EventDetailBean of "matchId": the competition, its teams, the game to look at (the next
     * one not over, else the last), the tops of its tables and its other seasons.
     */
    private Object getMatchDetail(ApiCall call) {
        Matches.Match m = match(call);
        List<Teams.Game> games = games(m);
        JsonObject o = new JsonObject();
        o.add("matchDto", matchJson(m));
        Teams.Game featured = null;
        for (Teams.Game g : games) {
            featured = g;
            if (g.status != Teams.ENDED) {
                break;
            }
        }
        if (featured != null) {
            o.add("processDto", processJson(m, featured));
        }
        JsonArray teams = new JsonArray();
        for (Matches.Entry e : m.accepted()) {
            Teams.Team t = store.teams.team(e.teamId);
            JsonObject to = new JsonObject();
            to.addProperty("matchId", String.valueOf(m.id));
            to.addProperty("teamId", String.valueOf(t.id));
            to.addProperty("teamName", t.name);
            to.addProperty("icon", t.icon);
            to.addProperty("teamDetail", t.slogan);
            to.addProperty("peopleNumber", e.players.size());
            to.addProperty("teamStatus", e.status);
            teams.add(to);
        }
        o.add("matchTeamDtoList", teams);
        if (m.type == Matches.LEAGUE) {
            o.add("tbTeamRankingDtoList", first(table(m, teamIds(m.accepted()), games, null), PREVIEW));
        } else {
            o.add("cupScoreDtoList", groupTables(m, games));
        }
        o.add("tbPlayerListDtoList", first(playerTable(m, games, BY_GOALS), PREVIEW));
        o.add("historyMatchDtoList", matchList(matches.seasonsOf(m)));
        return o;
    }

    /**
     * MatchInformationDetailBean of "matchId": the signed-in player's record in its games
     * (tbPersonalDataDto, absent before his first game).
     */
    private Object getMatchInfo(ApiCall call) {
        Store.User user = call.user();
        Matches.Match m = match(call);
        Store.Player player = store.playerOf(user);
        int games = 0;
        int starts = 0;
        int goals = 0;
        int assists = 0;
        int red = 0;
        int yellow = 0;
        for (Teams.Game g : games(m)) {
            for (Teams.Line l : g.lines) {
                if (player != null && l.playerId == player.id) {
                    games++;
                    starts += l.started ? 1 : 0;
                    goals += l.goals;
                    assists += l.assists;
                    red += l.redCards;
                    yellow += l.yellowCards;
                }
            }
        }
        JsonObject o = new JsonObject();
        if (games > 0) {
            JsonObject d = new JsonObject();
            d.addProperty("firstStartNums", starts);
            d.addProperty("substitutesNums", games - starts);
            d.addProperty("goal", goals);
            d.addProperty("assists", assists);
            d.addProperty("redCard", red);
            d.addProperty("yellowCard", yellow);
            d.addProperty("avgGoal", average(goals, games));
            d.addProperty("avgAssists", average(assists, games));
            d.addProperty("avgRedCard", average(red, games));
            d.addProperty("avgYellowCard", average(yellow, games));
            d.addProperty("totalFieldNums", games);
            o.add("tbPersonalDataDto", d);
        }
        return o;
    }

    /**
     * What the caller may do on "matchId"'s page (MatchDetailRuleBean, "1" allowed): anyone may
     * share it; its organiser has every right (review entries, manage the schedule and awards,
     * appoint administrators), an administrator those he was given.
     */
    private Object getMatchManagementUserRule(ApiCall call) {
        Matches.Match m = match(call);
        Store.User user = call.userOrNull();
        String own = user != null && user.id == m.creatorUserId ? "1" : "0";
        Matches.Admin admin = user == null ? null : matches.admin(m, user.id);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(m.id));
        o.addProperty("ssqxFx", "1");
        o.addProperty("ssqxQdsh", admin != null && admin.reviewsEntries() ? "1" : own);
        o.addProperty("ssqxScgl", admin != null && admin.managesSchedule() ? "1" : own);
        o.addProperty("ssqxJxgl", admin != null && admin.managesAwards() ? "1" : own);
        o.addProperty("ssqxGlysq", own);
        o.addProperty("ssqxQxsc", own);
        return o;
    }

    /**
     * MatchDetailProcess of "matchId": its rounds (league) or groups and knockout stages (cup),
     * the one asked for ("group") or else the first with a game not over, and that one's games
     * by day, of "teamId" and over ("isOver" 1) or not (2) when asked; paged.
     */
    private Object getMatchDetailProcessDto(ApiCall call) {
        Matches.Match m = match(call);
        List<Teams.Game> games = games(m);
        List<String> groups = new ArrayList<>();
        for (Teams.Game g : games) {
            String group = scheduleGroup(m, g);
            if (group != null && !groups.contains(group)) {
                groups.add(group);
            }
        }
        groups.sort(Comparator.comparing(this::groupOrder));
        String current = call.param("group");
        if (current == null || !groups.contains(current)) {
            current = groups.isEmpty() ? null : groups.get(groups.size() - 1);
            for (String group : groups) {
                if (games.stream().anyMatch(g -> group.equals(scheduleGroup(m, g)) && g.status != Teams.ENDED)) {
                    current = group;
                    break;
                }
            }
        }
        String teamId = call.param("teamId");
        int isOver = call.intParam("isOver", 0);
        List<Teams.Game> shown = new ArrayList<>();
        for (Teams.Game g : games) {
            if (current != null && !current.equals(scheduleGroup(m, g))) {
                continue;
            }
            if (teamId != null && !teamId.equals(String.valueOf(g.masterTeamId))
                    && !teamId.equals(String.valueOf(g.guestTeamId))) {
                continue;
            }
            if ((isOver == 1 && g.status != Teams.ENDED) || (isOver == 2 && g.status == Teams.ENDED)) {
                continue;
            }
            shown.add(g);
        }
        JsonObject o = new JsonObject();
        o.addProperty("curGroup", current);
        o.addProperty("judgeAllProcessOver", games.stream().anyMatch(g -> g.status != Teams.ENDED) ? 2 : 1);
        JsonArray groupList = new JsonArray();
        groups.forEach(groupList::add);
        o.add("groupList", groupList);
        o.add("matchProcessDtoList", byDay(m, page(shown, call)));
        JsonArray teams = new JsonArray();
        for (Matches.Entry e : m.accepted()) {
            Teams.Team t = store.teams.team(e.teamId);
            JsonObject to = new JsonObject();
            to.addProperty("matchId", String.valueOf(m.id));
            to.addProperty("teamId", String.valueOf(t.id));
            to.addProperty("teamName", t.name);
            to.addProperty("icon", t.icon);
            to.addProperty("peopleNumber", String.valueOf(e.players.size()));
            to.addProperty("province", t.provinceName);
            to.addProperty("cityName", t.cityName);
            teams.add(to);
        }
        o.add("matchTeamDtoList", teams);
        return o;
    }

    /**
     * A cup's games of "type" 1 (group stage, by group) or 2 (knockout, by stage), each part's
     * games by day, as CupMatchProcessBean {cupType, matchProcessDtoList}.
     */
    private Object getGupMatchs(ApiCall call) {
        Matches.Match m = match(call);
        boolean knockout = call.intParam("type", 1) == 2;
        Map<String, List<Teams.Game>> parts = new LinkedHashMap<>();
        for (Teams.Game g : games(m)) {
            if ((stage(g) >= 0) == knockout) {
                parts.computeIfAbsent(g.processGroup, k -> new ArrayList<>()).add(g);
            }
        }
        List<String> names = new ArrayList<>(parts.keySet());
        names.sort(Comparator.comparing(this::groupOrder));
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("cupType", name);
            o.add("matchProcessDtoList", byDay(m, parts.get(name)));
            list.add(o);
        }
        return list;
    }

    /**
     * A cup's group games by day, as CupMatchProcessBean {matchDate, processDtoList}.
     */
    private Object getGupGroupMatchsByTime(ApiCall call) {
        Matches.Match m = match(call);
        List<Teams.Game> list = new ArrayList<>();
        for (Teams.Game g : games(m)) {
            if (stage(g) < 0) {
                list.add(g);
            }
        }
        return byDay(m, list);
    }

    /**
     * A cup's knockout bracket (WorldCupMatchBean): the games of each stage in order, empty
     * until drawn.
     */
    private Object getGupMatchMaps(ApiCall call) {
        Matches.Match m = match(call);
        JsonArray[] stages = new JsonArray[Matches.KNOCKOUT_STAGES.length];
        for (int i = 0; i < stages.length; i++) {
            stages[i] = new JsonArray();
        }
        for (Teams.Game g : games(m)) {
            if (stage(g) >= 0) {
                stages[stage(g)].add(processJson(m, g));
            }
        }
        JsonObject o = new JsonObject();
        o.add("eighthProcessDtoList", stages[0]);
        o.add("quarterProcessDtoList", stages[1]);
        o.add("semifinalProcessDtoList", stages[2]);
        if (stages[3].size() > 0) {
            o.add("thirdProcessDto", stages[3].get(0));
        }
        if (stages[4].size() > 0) {
            o.add("finalsProcessDto", stages[4].get(0));
        }
        return o;
    }

    // ---- tables ----

    /**
     * A league's table (TeamRankingBean) over its ended games; paged.
     */
    private Object queryTeamListByMatchId(ApiCall call) {
        Matches.Match m = match(call);
        JsonArray list = new JsonArray();
        page(table(m, teamIds(m.accepted()), games(m), null), call).forEach(list::add);
        return list;
    }

    /**
     * A cup's group tables, as CupMathTeamRankDot {groupName, list}.
     */
    private Object queryCupMatchTeamList(ApiCall call) {
        Matches.Match m = match(call);
        return groupTables(m, games(m));
    }

    /**
     * The players of "matchId" by "type" (1 goals, 2 assists, 3 yellow cards, 4 red cards, 5 all
     * cards), those with any, as PlayerRankingBean; paged.
     */
    private Object queryPlayerRankByTeamId(ApiCall call) {
        Matches.Match m = match(call);
        int type = call.intParam("type", BY_GOALS);
        if (type < BY_GOALS || type > BY_CARDS) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        JsonArray list = new JsonArray();
        page(playerTable(m, games(m), type), call).forEach(list::add);
        return list;
    }

    // ---- answers ----

    private JsonArray matchList(List<Matches.Match> list) {
        JsonArray array = new JsonArray();
        for (Matches.Match m : list) {
            array.add(matchJson(m));
        }
        return array;
    }

    /**
     * MatchBean of a competition, its status as of today.
     */
    JsonObject matchJson(Matches.Match m) {
        StaticData.City city = server.data().city(m.cityId);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(m.id));
        o.addProperty("creatorId", String.valueOf(m.creatorUserId));
        o.addProperty("matchName", m.name);
        o.addProperty("matchTitle", m.title());
        o.addProperty("season", m.season);
        o.addProperty("seasonLogo", server.url(m.logo));
        o.addProperty("matchType", label(TYPES, String.valueOf(m.type)));
        o.addProperty("matchRule", m.rule == null ? null : label(RULES, m.rule));
        o.addProperty("groupType", m.groupType);
        o.addProperty("weedOutType", m.weedOutType);
        o.addProperty("isWorldCupModel", m.isWorldCupModel);
        o.addProperty("knockoutNumber", m.knockoutNumber);
        o.addProperty("peopleSystem", m.peopleSystem);
        o.addProperty("teamNumber", m.teamNumber);
        o.addProperty("sponsor", m.sponsor);
        o.addProperty("hostContact", m.hostContact);
        o.addProperty("provinceId", m.provinceId);
        o.addProperty("province", city == null ? null : city.province.name);
        o.addProperty("cityId", m.cityId);
        o.addProperty("cityName", city == null ? null : city.name);
        o.addProperty("signBeginTime", m.signBeginTime);
        o.addProperty("signEndTime", m.signEndTime);
        o.addProperty("matchBeginTime", m.matchBeginTime);
        o.addProperty("matchEndTime", m.matchEndTime);
        o.addProperty("matchDetail", m.detail);
        o.addProperty("matchStatus", m.status(LocalDate.now()));
        return o;
    }

    /**
     * ProcessBean of a competition's game; the score "master:guest" once it ended.
     */
    JsonObject processJson(Matches.Match m, Teams.Game g) {
        Teams.Team master = store.teams.team(g.masterTeamId);
        Teams.Team guest = store.teams.team(g.guestTeamId);
        JsonObject o = new JsonObject();
        o.addProperty("processId", String.valueOf(g.id));
        o.addProperty("matchId", String.valueOf(m.id));
        o.addProperty("matchName", m.name);
        o.addProperty("matchTitle", m.title());
        o.addProperty("matchType", label(TYPES, String.valueOf(m.type)));
        o.addProperty("isWorldCupModel", m.isWorldCupModel);
        o.addProperty("processGroup", g.processGroup);
        o.addProperty("processNum", g.processNum);
        o.addProperty("rotationId", g.rotationId);
        o.addProperty("masterTeamId", String.valueOf(master.id));
        o.addProperty("masterTeamName", master.name);
        o.addProperty("masterTeamIcon", master.icon);
        o.addProperty("guestTeamId", String.valueOf(guest.id));
        o.addProperty("guestTeamName", guest.name);
        o.addProperty("guestTeamIcon", guest.icon);
        o.addProperty("score", g.status == Teams.ENDED ? g.masterScore + ":" + g.guestScore : null);
        // A game not timed yet has an empty date.
        o.addProperty("matchStartDate", g.startTime == null ? "" : day(g));
        o.addProperty("matchStartTime", g.startTime);
        o.addProperty("matchAddress", g.address);
        o.addProperty("gameStatus", status(g));
        Matches.Plan plan = matches.plan(g);
        o.addProperty("matchTime", g.startTime);
        o.addProperty("matchEndTime", plan.endTime());
        o.addProperty("placeDetail", plan.placeDetail());
        o.addProperty("season", m.season);
        o.addProperty("sponsor", m.sponsor);
        o.addProperty("matchRule", m.rule == null ? null : label(RULES, m.rule));
        o.addProperty("matchDetail", m.detail);
        o.addProperty("peopleSystem", String.valueOf(m.peopleSystem));
        o.addProperty("groupType", m.groupType);
        o.addProperty("weedOutType", m.weedOutType);
        o.addProperty("matchStatus", m.status(LocalDate.now()));
        return o;
    }

    /**
     * Where a game stands: as stored once it has a score, else by the clock between its start and
     * its scheduled end (over with no score yet until the result is entered).
     */
    int status(Teams.Game g) {
        LocalDateTime start = parseTime(g.startTime);
        LocalDateTime end = parseTime(matches.plan(g).endTime());
        if (g.status != Teams.NOT_STARTED || start == null || end == null) {
            return g.status;
        }
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(start) ? Teams.NOT_STARTED : now.isBefore(end) ? Teams.PLAYING : Teams.ENDED;
    }

    private static LocalDateTime parseTime(String text) {
        try {
            return text == null ? null : LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Games by the day they start on ({matchDate, processDtoList}), "待定" for those not set. */
    JsonArray byDay(Matches.Match m, List<Teams.Game> games) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (Teams.Game g : games) {
            String day = day(g) == null ? "待定" : day(g);
            days.computeIfAbsent(day, k -> new JsonArray()).add(processJson(m, g));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("matchDate", e.getKey());
            o.add("processDtoList", e.getValue());
            list.add(o);
        }
        return list;
    }

    /** Each drawn group's table of a cup ({groupName, list}), in group order. */
    private JsonArray groupTables(Matches.Match m, List<Teams.Game> games) {
        TreeSet<String> groups = new TreeSet<>();
        for (Matches.Entry e : m.accepted()) {
            if (e.group != null) {
                groups.add(e.group);
            }
        }
        JsonArray list = new JsonArray();
        for (String group : groups) {
            List<Matches.Entry> entries = new ArrayList<>();
            for (Matches.Entry e : m.accepted()) {
                if (group.equals(e.group)) {
                    entries.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("groupName", group);
            JsonArray rows = new JsonArray();
            table(m, teamIds(entries), games, group).forEach(rows::add);
            o.add("list", rows);
            list.add(o);
        }
        return list;
    }

    /**
     * The teams' table (TeamRankingBean) over the ended games between them (of the group when
     * one is named): 3 points a win, 1 a draw; by points, goal difference, goals.
     */
    private List<JsonObject> table(Matches.Match m, List<Long> teamIds, List<Teams.Game> games, String group) {
        List<int[]> counts = new ArrayList<>();
        for (Long ignored : teamIds) {
            // played, won, drawn, lost, goals, conceded, most goals in a game
            counts.add(new int[7]);
        }
        for (Teams.Game g : games) {
            if (g.status != Teams.ENDED || (group != null && !group.equals(g.processGroup))) {
                continue;
            }
            for (int side = 0; side < 2; side++) {
                long teamId = side == 0 ? g.masterTeamId : g.guestTeamId;
                int i = teamIds.indexOf(teamId);
                if (i < 0) {
                    continue;
                }
                int own = g.scoreOf(teamId);
                int against = g.scoreAgainst(teamId);
                int[] c = counts.get(i);
                c[0]++;
                c[own > against ? 1 : own == against ? 2 : 3]++;
                c[4] += own;
                c[5] += against;
                c[6] = Math.max(c[6], own);
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < teamIds.size(); i++) {
            order.add(i);
        }
        order.sort(Comparator.comparingInt((Integer i) -> -(counts.get(i)[1] * 3 + counts.get(i)[2]))
                .thenComparingInt(i -> -(counts.get(i)[4] - counts.get(i)[5]))
                .thenComparingInt(i -> -counts.get(i)[4]));
        List<JsonObject> rows = new ArrayList<>();
        for (int i : order) {
            Teams.Team t = store.teams.team(teamIds.get(i));
            Matches.Entry e = m.entry(t.id);
            int[] c = counts.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("teamName", t.name);
            o.addProperty("photo", t.icon);
            o.addProperty("groupName", group);
            o.addProperty("field", String.valueOf(c[0]));
            o.addProperty("winNums", String.valueOf(c[1]));
            o.addProperty("flatNums", String.valueOf(c[2]));
            o.addProperty("failNums", String.valueOf(c[3]));
            o.addProperty("goal", String.valueOf(c[4]));
            o.addProperty("lostBalls", String.valueOf(c[5]));
            o.addProperty("netVictoryNums", String.valueOf(c[4] - c[5]));
            o.addProperty("score", String.valueOf(c[1] * 3 + c[2]));
            o.addProperty("location", String.valueOf(c[6]));
            o.addProperty("isStorage", e != null && e.out ? "0" : "1");
            rows.add(o);
        }
        return rows;
    }

    /**
     * The players' totals over the competition's games (PlayerRankingBean), those with any of
     * what the type counts, most first.
     */
    private List<JsonObject> playerTable(Matches.Match m, List<Teams.Game> games, int type) {
        Map<String, int[]> totals = new LinkedHashMap<>();
        for (Teams.Game g : games) {
            for (Teams.Line l : g.lines) {
                int[] t = totals.computeIfAbsent(l.teamId + ":" + l.playerId, k -> new int[4]);
                t[0] += l.goals;
                t[1] += l.assists;
                t[2] += l.yellowCards;
                t[3] += l.redCards;
            }
        }
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, int[]> e : totals.entrySet()) {
            if (count(e.getValue(), type) > 0) {
                keys.add(e.getKey());
            }
        }
        keys.sort(Comparator.comparingInt((String k) -> -count(totals.get(k), type))
                .thenComparingInt(k -> -totals.get(k)[3]));
        List<JsonObject> rows = new ArrayList<>();
        for (String key : keys) {
            int[] t = totals.get(key);
            long teamId = Long.parseLong(key.substring(0, key.indexOf(':')));
            long playerId = Long.parseLong(key.substring(key.indexOf(':') + 1));
            Store.Player p = store.playerById(playerId);
            JsonObject o = new JsonObject();
            o.addProperty("playerId", String.valueOf(playerId));
            o.addProperty("playerName", p == null ? null : p.name);
            o.addProperty("playerPhoto", p == null ? null : server.url(p.photo));
            o.addProperty("teamName", store.teams.team(teamId).name);
            o.addProperty("goal", String.valueOf(t[0]));
            o.addProperty("assists", String.valueOf(t[1]));
            o.addProperty("yellowCard", String.valueOf(t[2]));
            o.addProperty("redCard", String.valueOf(t[3]));
            rows.add(o);
        }
        return rows;
    }

    // ---- helpers ----

    /** The competition "matchId", or a NO_MATCH failure. */
    Matches.Match match(ApiCall call) {
        Matches.Match m = matches.match(call.required("matchId"));
        if (m == null) {
            throw new ApiFailure(NO_MATCH, "赛事不存在");
        }
        return m;
    }

    /**
     * The competition's games (those of its entered teams that it scheduled), by start time,
     * those not timed last.
     */
    List<Teams.Game> games(Matches.Match m) {
        matches.drawIfDue(m, store.teams, LocalDate.now());
        Map<Long, Teams.Game> found = new LinkedHashMap<>();
        for (Matches.Entry e : m.entries) {
            Teams.Team t = store.teams.team(e.teamId);
            for (Teams.Game g : t == null ? new ArrayList<Teams.Game>() : store.teams.gamesOf(t)) {
                if (String.valueOf(m.id).equals(g.matchId)) {
                    found.put(g.id, g);
                }
            }
        }
        List<Teams.Game> list = new ArrayList<>(found.values());
        list.sort(Comparator.comparing((Teams.Game g) -> g.startTime == null ? "~" : g.startTime)
                .thenComparingLong(g -> g.id));
        return list;
    }

    /** The part of the schedule a game belongs to: its round (league) or group or stage (cup). */
    private static String scheduleGroup(Matches.Match m, Teams.Game g) {
        return m.type == Matches.LEAGUE ? g.rotationId : g.processGroup;
    }

    /** Sorts rounds by number, groups by name, and knockout stages after them in playing order. */
    private String groupOrder(String group) {
        int stage = Arrays.asList(Matches.KNOCKOUT_STAGES).indexOf(group);
        if (stage >= 0) {
            return "2" + stage;
        }
        return group.matches("\\d+") ? String.format("1%09d", Integer.parseInt(group)) : "1" + group;
    }

    /** The knockout stage of a cup's game (index in KNOCKOUT_STAGES), -1 for a group game. */
    private static int stage(Teams.Game g) {
        return Arrays.asList(Matches.KNOCKOUT_STAGES).indexOf(g.processGroup);
    }

    private static String day(Teams.Game g) {
        return g.startTime == null ? null : g.startTime.substring(0, Math.min(10, g.startTime.length()));
    }

    private static List<Long> teamIds(List<Matches.Entry> entries) {
        List<Long> ids = new ArrayList<>();
        for (Matches.Entry e : entries) {
            ids.add(e.teamId);
        }
        return ids;
    }

    private static int count(int[] totals, int type) {
        switch (type) {
            case BY_GOALS:
                return totals[0];
            case BY_ASSISTS:
                return totals[1];
            case BY_YELLOW:
                return totals[2];
            case BY_RED:
                return totals[3];
            default:
                return totals[2] + totals[3];
        }
    }

    /** This year and the next, the seasons a new competition may take. */
    private static List<String> seasons() {
        int year = LocalDate.now().getYear();
        return Arrays.asList(String.valueOf(year), String.valueOf(year + 1));
    }

    private static JsonArray choices(String[][] choices) {
        JsonArray list = new JsonArray();
        for (String[] c : choices) {
            JsonObject o = new JsonObject();
            o.addProperty("code", c[0]);
            o.addProperty("value", c[1]);
            list.add(o);
        }
        return list;
    }

    private static int[] codes(String[][] choices) {
        int[] codes = new int[choices.length];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = Integer.parseInt(choices[i][0]);
        }
        return codes;
    }

    private static String label(String[][] choices, String code) {
        for (String[] c : choices) {
            if (c[0].equals(code)) {
                return c[1];
            }
        }
        return null;
    }

    /** The request's text field, trimmed; null when absent or blank. */
    private static String text(JsonObject dto, String name) {
        JsonElement e = dto.get(name);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return null;
        }
        String v = e.getAsString().trim();
        return v.isEmpty() ? null : v;
    }

    /** The request's field as one of the codes, or a BAD_PARAM failure naming what it is. */
    private static int code(JsonObject dto, String name, int[] codes, String what) {
        String v = text(dto, name);
        for (int c : codes) {
            if (String.valueOf(c).equals(v)) {
                return c;
            }
        }
        throw new ApiFailure(Codes.BAD_PARAM, "请选择" + what);
    }

    private static LocalDate date(JsonObject dto, String name, String what) {
        LocalDate d = Matches.parseDate(text(dto, name));
        if (d == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "请设置" + what);
        }
        return d;
    }

    private static JsonArray first(List<JsonObject> rows, int n) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size() && i < n; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    /** Page "pageNo" (from 1) of "pageSize" (10 unless sent) items. */
    static <T> List<T> page(List<T> list, ApiCall call) {
        int pageNo = call.intParam("pageNo", 1);
        int pageSize = call.intParam("pageSize", 10);
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiFailure(Codes.BAD_PARAM, "分页参数不正确");
        }
        int from = (int) Math.min((long) (pageNo - 1) * pageSize, list.size());
        return list.subList(from, Math.min(from + pageSize, list.size()));
    }

    /** n / of with one decimal at most ("1.5", "2"). */
    private static String average(int n, int of) {
        return BigDecimal.valueOf(n).divide(BigDecimal.valueOf(of), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}

// Part of the stand-in for the app's API server: the calls of the team jobs (create and edit a
// team, find and join one, its detail, members, shirt numbers, honours, data and games, leaving
// and disbanding, the player's own teams and their order, formations) and file uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Handlers of the team calls, over {@link Teams}. Answers use the field names of the app's beans:
 * TeamBean, MineTeamBean (with TbTeamDataDtoBean), NearOrHotTeamBean, JoinedTeamBean,
 * PlayerInfoBean, PlayerDataBean, PlayerClothesNumBean, HonnorBean, ProcessBean,
 * TeamMatchAllBean and TeamFormationBean.
 */
final class TeamApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    /** The app's share page for a team's QR code; the scanner reads the id after "?teamid=". */
    private static final String QR_CODE_PAGE = "/footBallProject/view/qrcode.html?teamid=";
    private static final int SHIRT_MAX = 99;
    private static final Pattern SHIRT = Pattern.compile("^[1-9]\\d?$");
    private static final Pattern FORMATION = Pattern.compile("^\\d(-\\d){2,3}$");

    /** Codes the app answers itself: confirm leaving (main team / another team), confirm disbanding. */
    private static final String CONFIRM_LEAVE_MAIN = "L018";
    private static final String CONFIRM_LEAVE = "L019";
    private static final String CONFIRM_DISBAND = "L020";
    /** This server's own codes. */
    private static final String NO_TEAM = "T001";
    private static final String NOT_CAPTAIN = "T002";
    private static final String NOT_MEMBER = "T003";
    private static final String NO_PLAYER = "T004";
    private static final String NAME_TAKEN = "T005";
    private static final String DISBANDED = "T006";
    private static final String ALREADY_MEMBER = "T007";
    private static final String ALREADY_ASKED = "T008";
    private static final String NUMBER_TAKEN = "T009";
    private static final String CAPTAIN_STAYS = "T010";
    private static final String NO_FORMATION = "T011";
    private static final String BAD_FILE = "T012";

    /** centerOfPlayerOperate's operateType. */
    private static final String APPLY = "1";
    private static final String LEAVE = "2";
    private static final String REMOVE = "3";
    private static final String HAND_OVER = "4";

    private final ApiServer server;
    private final Store store;
    private final Teams teams;

    TeamApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.teams = store.teams;
    }

    static void register(ApiServer server) {
        TeamApi api = new TeamApi(server);
        server.route("/wefootballapp/v2/app/common/a2/uploadFile.do", api::uploadFile);
        server.route(PREFIX + "team/a2/appCheckLogin/createOrUpdateTeam.do", api::createOrUpdateTeam);
        server.route(PREFIX + "team/a3/appCheckLogin/showTeamInfo.do", api::showTeamInfo);
        server.route(PREFIX + "team/a7/teamDetails.do", api::queryTeamDetails);
        server.route(PREFIX + "team/a4/sameCityTeamList.do", api::sameCityTeamList);
        server.route(PREFIX + "team/b8/appCheckLogin/isCaptain.do", api::isCaptain);
        server.route(PREFIX + "team/b2/appCheckLogin/centerOfPlayerOperate.do", api::centerOfPlayerOperate);
        server.route(PREFIX + "team/b5/appCheckLogin/sureLeaveTeam.do", api::sureLeaveTeam);
        server.route(PREFIX + "team/b1/appCheckLogin/disbandTeam.do", api::disbandTeam);
        server.route(PREFIX + "team/b6/appCheckLogin/sureDisbandTeam.do", api::sureDisbandTeam);
        server.route(PREFIX + "team/b7/appCheckLogin/showClotchesNum.do", api::showClotchesNum);
        server.route(PREFIX + "team/a9/appCheckLogin/editClothesNum.do", api::editClothesNum);
        server.route(PREFIX + "team/a5/appCheckLogin/teamPlayerList.do", api::teamPlayerList);
        server.route(PREFIX + "playerData/a1/appCheckLogin/queryPlayerDataByTeamId.do", api::queryPlayerDataByTeamId);
        server.route("/wefootballapp/v7/app/honor/a1/queryHonorListByType.do", api::getHonourData);
        server.route(PREFIX + "teamData/a1/queryTeamDataByTeamId.do", api::queryTeamDataByTeamId);
        server.route(PREFIX + "match/a34/appCheckLogin/getTeamProcessList.do", api::queryTeamDataList);
        server.route(PREFIX + "match/a35/appCheckLogin/getTeamMatchList.do", api::getTeamMatchAllList);
        server.route(PREFIX + "user/f6/findMyTeams.do", api::getJoinedTeamList);
        server.route(PREFIX + "team/a1/appCheckLogin/mineTeamList.do", api::queryMineTeamList);
        server.route(PREFIX + "team/a8/appCheckLogin/setMineTeam.do", api::setMineTeam);
        server.route(PREFIX + "team/b9/appCheckLogin/mineTeamSort.do", api::mineTeamSort);
        server.route(PREFIX + "formation/a1/appCheckLogin/teamFormationList.do", api::teamFormationList);
        server.route(PREFIX + "formation/a2/appCheckLogin/teamFormationDetail.do", api::teamFormationDetail);
        server.route(PREFIX + "formation/a3/appCheckLogin/saveTeamFormationDetail.do", api::saveTeamFormationDetail);
        server.route(PREFIX + "formation/a4/appCheckLogin/deleteTeamFormation.do", api::deleteTeamFormation);
    }

    // ---- uploads ----

    /**
     * Stores the multipart "file" ("fileType" 1 an image, 2 a video) and answers its URL.
     */
    private Object uploadFile(ApiCall call) {
        Map<String, Multipart.Part> parts = Multipart.parts(call);
        Multipart.Part type = parts.get("fileType");
        Multipart.Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) {
            throw new ApiFailure(Codes.BAD_PARAM, "缺少参数file");
        }
        String fileType = type == null ? "" : type.text();
        if (fileType.equals("1")) {
            if (!Images.contentType(file.bytes).startsWith("image/")) {
                throw new ApiFailure(BAD_FILE, "请上传图片");
            }
            return server.url(store.addFile("image", file.bytes));
        } else if (fileType.equals("2")) {
            return server.url(store.addFile("video", file.bytes));
        }
        throw new ApiFailure(Codes.BAD_PARAM, "参数fileType不正确");
    }

    // ---- creating, editing and finding teams ----

    /**
     * Creates a team led by the signed-in player, or (with "teamId") changes the captain's team:
     * name, provinceName and cityName, usuallyName, slogan, icon (an upload's URL).
     */
    private Object createOrUpdateTeam(ApiCall call) {
        Store.Player me = me(call);
        String name = call.param("name");
        if (name == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "请输入球队名称");
        }
        String provinceName = call.param("provinceName");
        String cityName = call.param("cityName");
        if (!knownCity(provinceName, cityName)) {
            throw new ApiFailure(Codes.BAD_CITY, Codes.BAD_CITY_MSG);
        }
        Teams.Team team = call.param("teamId") == null ? null : captainsTeam(call, me);
        Teams.Team same = teams.byName(name);
        if (same != null && same != team) {
            throw new ApiFailure(NAME_TAKEN, "球队名称已存在");
        }
        if (team == null) {
            team = teams.create(me.id, name, provinceName, cityName);
        }
        team.setInfo(name, provinceName, cityName, call.param("usuallyName"), call.param("slogan"), call.param("icon"));
        return teamJson(team, me);
    }

    private Object showTeamInfo(ApiCall call) {
        return teamJson(team(call), store.playerOf(call.user()));
    }

    /**
     * MineTeamBean of "teamId" as the caller (who may be signed out) sees it; an empty one when
     * there is no such team.
     */
    private Object queryTeamDetails(ApiCall call) {
        Teams.Team team = teams.team(call.required("teamId"));
        if (team == null) {
            return new JsonObject();
        }
        return mineTeamJson(team, call.userOrNull() == null ? null : store.playerOf(call.userOrNull()));
    }

    /**
     * Active teams, "type" 1 nearby (newest first), 2 hot (most players first), 3 those whose
     * name holds "teamName", 4 those as 3 but "teamId" (opponents for a challenge); in
     * "cityName" when sent; page "pn" of "count".
     */
    private Object sameCityTeamList(ApiCall call) {
        int type = call.intParam("type", 0);
        if (type < 1 || type > 4) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        String cityName = call.param("cityName");
        String teamName = type >= 3 ? call.required("teamName") : null;
        String except = type == 4 ? call.param("teamId") : null;
        List<Teams.Team> list = new ArrayList<>();
        for (Teams.Team t : teams.active()) {
            if ((cityName == null || cityName.equals(t.cityName)) && (teamName == null || t.name.contains(teamName))
                    && !String.valueOf(t.id).equals(except)) {
                list.add(0, t);
            }
        }
        if (type == 2) {
            list.sort(Comparator.comparingInt((Teams.Team t) -> t.members.size()).reversed());
        }
        JsonArray out = new JsonArray();
        for (Teams.Team t : page(list, call.intParam("pn", 1), call.intParam("count", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(t.id));
            o.addProperty("name", t.name);
            o.addProperty("icon", server.url(t.icon));
            o.addProperty("provinceName", t.provinceName);
            o.addProperty("cityName", t.cityName);
            o.addProperty("peopleNumber", String.valueOf(t.members.size()));
            out.add(o);
        }
        return out;
    }

    /**
     * "1" when the caller leads "teamId" (or, without it, any active team), else "0".
     */
    private Object isCaptain(ApiCall call) {
        Store.Player me = store.playerOf(call.user());
        if (me == null) {
            return "0";
        }
        if (call.param("teamId") != null) {
            return teams.isCaptain(team(call), me.id) ? "1" : "0";
        }
        return captainOfAny(me) ? "1" : "0";
    }

    // ---- joining, leaving, members ----

    /**
     * On "teamId" for "playerId", "operateType" 1 asks to join, 2 asks to leave (answered with a
     * confirmation code, see sureLeaveTeam), 3 takes a member out and 4 hands the captaincy over
     * (both the captain's).
     */
    private Object centerOfPlayerOperate(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = activeTeam(call);
        String operateType = call.required("operateType");
        long playerId = player(call).id;
        if (operateType.equals(APPLY) || operateType.equals(LEAVE)) {
            if (playerId != me.id) {
                throw new ApiFailure(Codes.BAD_PARAM, "参数playerId不正确");
            }
            if (operateType.equals(APPLY)) {
                if (teams.member(team, me.id) != null) {
                    throw new ApiFailure(ALREADY_MEMBER, "您已是该球队成员");
                }
                if (teams.pending(team, me.id, Teams.JOIN) != null) {
                    throw new ApiFailure(ALREADY_ASKED, "您已提交申请，请等待队长审核");
                }
                teams.addBehavior(team, me.id, Teams.JOIN);
                return "申请已提交";
            }
            Teams.Member m = leaving(team, me);
            if (m.isMain()) {
                throw new ApiFailure(CONFIRM_LEAVE_MAIN, "“" + team.name + "”是您的主队，退出后将切换至新主队，确定要退出吗？");
            }
            throw new ApiFailure(CONFIRM_LEAVE, "确定要退出“" + team.name + "”吗？");
        }
        if (!operateType.equals(REMOVE) && !operateType.equals(HAND_OVER)) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数operateType不正确");
        }
        captainOnly(team, me);
        if (playerId == me.id || teams.member(team, playerId) == null) {
            throw new ApiFailure(NOT_MEMBER, "请选择本队的其他球员");
        }
        if (operateType.equals(REMOVE)) {
            teams.removeMember(team, playerId);
            teams.addBehavior(team, playerId, Teams.REMOVED);
        } else {
            teams.setCaptain(team, playerId);
        }
        return "操作成功";
    }

    /**
     * The signed-in player's request to leave "teamId", for the captain to answer.
     */
    private Object sureLeaveTeam(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = activeTeam(call);
        if (player(call).id != me.id) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数playerId不正确");
        }
        leaving(team, me);
        teams.addBehavior(team, me.id, Teams.LEAVE);
        return "退出申请已提交";
    }

    /**
     * Always asks the captain to confirm (L020); sureDisbandTeam disbands.
     */
    private Object disbandTeam(ApiCall call) {
        Teams.Team team = captainsTeam(call, me(call));
        throw new ApiFailure(CONFIRM_DISBAND, "解散后“" + team.name + "”将无法恢复，确定要解散吗？");
    }

    private Object sureDisbandTeam(ApiCall call) {
        teams.disband(captainsTeam(call, me(call)));
        return "解散成功";
    }

    /**
     * Shirt numbers 1 to 99 of "teamId": numStatus 1 worn by a member, 2 free.
     */
    private Object showClotchesNum(ApiCall call) {
        Teams.Team team = team(call);
        JsonArray list = new JsonArray();
        for (int n = 1; n <= SHIRT_MAX; n++) {
            String num = String.valueOf(n);
            JsonObject o = new JsonObject();
            o.addProperty("clotchesNum", num);
            o.addProperty("numStatus", teams.numberTaken(team, num, -1) ? "1" : "2");
            list.add(o);
        }
        return list;
    }

    /**
     * Gives "playerId" of "teamId" the free number "clothesNum"; the captain's or the player's own
     * call.
     */
    private Object editClothesNum(ApiCall call) {
        Store.Player me = me(call);
        Teams.Team team = activeTeam(call);
        Store.Player player = player(call);
        Teams.Member member = teams.member(team, player.id);
        if (member == null) {
            throw new ApiFailure(NOT_MEMBER, "该球员不是本队成员");
        }
        if (player.id != me.id && !teams.isCaptain(team, me.id)) {
            throw new ApiFailure(NOT_CAPTAIN, "只有队长和球员本人可以修改号码");
        }
        String num = call.required("clothesNum");
        if (!SHIRT.matcher(num).matches()) {
            throw new ApiFailure(Codes.BAD_PARAM, "球衣号码为1~" + SHIRT_MAX);
        }
        if (teams.numberTaken(team, num, player.id)) {
            throw new ApiFailure(NUMBER_TAKEN, num + "号已被其他队员使用");
        }
        teams.setClothesNum(member, num);
        return "操作成功";
    }

    /**
     * The members of "teamId" (captain first) as PlayerInfoBean, page "pn" of "count".
     */
    private Object teamPlayerList(ApiCall call) {
        Teams.Team team = team(call);
        JsonArray list = new JsonArray();
        for (Teams.Member m : page(members(team), call.intParam("pn", 1), call.intParam("count", 10))) {
            list.add(memberPlayerJson(team, m));
        }
        return list;
    }

    /**
     * PlayerDataBean of "teamId": the caller's standing (identity 1 for its captain, isThisTeam 1
     * for a member) and each member's record from the team's ended games, "type" 1 captain first,
     * 2 by goals and assists, 3 by red and yellow cards.
     */
    private Object queryPlayerDataByTeamId(ApiCall call) {
        Teams.Team team = team(call);
        Store.Player me = store.playerOf(call.user());
        String type = call.required("type");
        List<JsonObject> rows = new ArrayList<>();
        for (Teams.Member m : members(team)) {
            rows.add(playerDataJson(team, m));
        }
        if (type.equals("2")) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> count(o, "goal"))
                    .thenComparingInt(o -> count(o, "assists")).reversed());
        } else if (type.equals("3")) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> count(o, "redCard"))
                    .thenComparingInt(o -> count(o, "yellowCard")).reversed());
        } else if (!type.equals("1")) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        JsonObject o = new JsonObject();
        o.addProperty("identity", me != null && teams.isCaptain(team, me.id) ? "1" : "0");
        o.addProperty("isThisTeam", me != null && teams.member(team, me.id) != null ? "1" : "0");
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        o.add("dataListDtos", list);
        return o;
    }

    // ---- honours, data, games ----

    /**
     * The honours of the team ("type" 1) or the player ("type" 2) "id", latest first.
     */
    private Object getHonourData(ApiCall call) {
        int type = call.intParam("type", 0);
        long holder;
        if (type == Teams.TEAM_HONOUR) {
            holder = team(call, "id").id;
        } else if (type == Teams.PLAYER_HONOUR) {
            holder = playerById(call.required("id")).id;
        } else {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        JsonArray list = new JsonArray();
        for (Teams.Honour h : teams.honoursOf(type, holder)) {
            list.add(honourJson(h));
        }
        return list;
    }

    private Object queryTeamDataByTeamId(ApiCall call) {
        return teamDataJson(team(call));
    }

    /**
     * The games of "teamId", latest first, as ProcessBean; page "pageNo" of "pageSize".
     */
    private Object queryTeamDataList(ApiCall call) {
        Teams.Team team = team(call);
        JsonArray list = new JsonArray();
        for (Teams.Game g : page(teams.gamesOf(team), call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            list.add(gameJson(g));
        }
        return list;
    }

    /**
     * The competitions "teamId" played games in (TeamMatchAllBean), latest first; page "pageNo"
     * of "pageSize".
     */
    private Object getTeamMatchAllList(ApiCall call) {
        Teams.Team team = team(call);
        Map<String, List<Teams.Game>> byMatch = new LinkedHashMap<>();
        for (Teams.Game g : teams.gamesOf(team)) {
            if (g.matchId != null) {
                byMatch.computeIfAbsent(g.matchId, k -> new ArrayList<>()).add(g);
            }
        }
        List<JsonObject> matches = new ArrayList<>();
        for (List<Teams.Game> games : byMatch.values()) {
            Teams.Game latest = games.get(0);
            Teams.Game first = games.get(games.size() - 1);
            boolean ended = games.stream().allMatch(g -> g.status == Teams.ENDED);
            boolean started = games.stream().anyMatch(g -> g.status == Teams.PLAYING || g.status == Teams.ENDED);
            JsonObject o = new JsonObject();
            o.addProperty("matchId", latest.matchId);
            o.addProperty("matchName", latest.matchName);
            o.addProperty("matchTitle", latest.matchName);
            o.addProperty("matchType", latest.matchType);
            o.addProperty("matchBeginTime", first.startTime);
            o.addProperty("matchEndTime", latest.startTime);
            // MatchDtoListBean.matchStatus: 3 not started, 6 under way, 7 ended.
            o.addProperty("matchStatus", ended ? 7 : started ? 6 : 3);
            matches.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("teamId", String.valueOf(team.id));
        o.addProperty("matchNum", String.valueOf(matches.size()));
        JsonArray list = new JsonArray();
        page(matches, call.intParam("pageNo", 1), call.intParam("pageSize", 10)).forEach(list::add);
        o.add("matchDtoList", list);
        return o;
    }

    // ---- the player's own teams ----

    /**
     * The active teams of "playerId" in his order, as JoinedTeamBean.
     */
    private Object getJoinedTeamList(ApiCall call) {
        Store.Player player = player(call);
        JsonArray list = new JsonArray();
        for (Teams.Member m : teams.membershipsOf(player.id)) {
            Teams.Team t = teams.team(m.teamId);
            JsonObject o = new JsonObject();
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("name", t.name);
            o.addProperty("icon", server.url(t.icon));
            o.addProperty("isCaptain", teams.isCaptain(t, player.id) ? "1" : "0");
            o.addProperty("playerNums", String.valueOf(t.members.size()));
            o.addProperty("provinceName", t.provinceName);
            o.addProperty("cityName", t.cityName);
            list.add(o);
        }
        return list;
    }

    /**
     * The signed-in player's active teams in his order, as TeamBean.
     */
    private Object queryMineTeamList(ApiCall call) {
        Store.Player me = me(call);
        JsonArray list = new JsonArray();
        for (Teams.Member m : teams.membershipsOf(me.id)) {
            list.add(teamJson(teams.team(m.teamId), me));
        }
        return list;
    }

    private Object setMineTeam(ApiCall call) {
        Store.Player me = me(call);
        teams.setMain(membership(activeTeam(call), me));
        return "设置成功";
    }

    /**
     * The signed-in player's order of his teams: a JSON body [{teamId, sort}], sort 1 first.
     */
    private Object mineTeamSort(ApiCall call) {
        Store.Player me = me(call);
        JsonArray sorts;
        try {
            sorts = new JsonParser().parse(new String(call.body, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "排序参数不正确");
        }
        List<Teams.Member> members = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (JsonElement e : sorts) {
            JsonObject o = e.getAsJsonObject();
            Teams.Team t = o.has("teamId") && !o.get("teamId").isJsonNull() ? teams.team(o.get("teamId").getAsString()) : null;
            if (t == null || !t.isActive() || !o.has("sort")) {
                throw new ApiFailure(Codes.BAD_PARAM, "排序参数不正确");
            }
            members.add(membership(t, me));
            order.add(o.get("sort").getAsInt());
        }
        for (int i = 0; i < members.size(); i++) {
            teams.setSort(members.get(i), order.get(i));
        }
        return null;
    }

    // ---- formations ----

    private Object teamFormationList(ApiCall call) {
        Teams.Team team = team(call);
        membership(team, me(call));
        JsonArray list = new JsonArray();
        for (Teams.Formation f : teams.formationsOf(team)) {
            list.add(formationJson(f, false));
        }
        return list;
    }

    private Object teamFormationDetail(ApiCall call) {
        Teams.Formation f = formation(call);
        membership(teams.team(f.teamId), me(call));
        return formationJson(f, true);
    }

    /**
     * The captain saves a new formation of "teamId", or (with "teamFormId") changes one: formName,
     * formationName ("4-4-2"), formationPeople ("11人制"), formationTag (1 attack, 2 defence, 3
     * balanced) and formDataList (a JSON array of the places, each with the member on it).
     */
    private Object saveTeamFormationDetail(ApiCall call) {
        Teams.Team team = captainsTeam(call, me(call));
        Teams.Formation f = null;
        if (call.param("teamFormId") != null) {
            f = formation(call);
            if (f.teamId != team.id) {
                throw new ApiFailure(NO_FORMATION, "阵型不存在");
            }
        }
        String formName = call.required("formName");
        String formationName = call.required("formationName");
        String formationPeople = call.required("formationPeople");
        int tag = call.intParam("formationTag", 0);
        if (!FORMATION.matcher(formationName).matches() || tag < 1 || tag > 3) {
            throw new ApiFailure(Codes.BAD_PARAM, "阵型不正确");
        }
        int places = 1;
        for (String line : formationName.split("-")) {
            places += Integer.parseInt(line);
        }
        JsonArray list;
        try {
            list = new JsonParser().parse(call.required("formDataList")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            list = null;
        }
        if (list == null || list.size() != places) {
            throw new ApiFailure(Codes.BAD_PARAM, "阵型站位不正确");
        }
        for (JsonElement e : list) {
            JsonElement id = e.getAsJsonObject().get("playerId");
            String playerId = id == null || id.isJsonNull() ? "" : id.getAsString();
            if (!playerId.isEmpty() && teams.member(team, playerById(playerId).id) == null) {
                throw new ApiFailure(NOT_MEMBER, "阵型中只能安排本队球员");
            }
        }
        if (f == null) {
            f = teams.addFormation(team);
        }
        teams.setFormation(f, formName, formationName, formationPeople, tag, list);
        return formationJson(f, true);
    }

    private Object deleteTeamFormation(ApiCall call) {
        Teams.Formation f = formation(call);
        captainOnly(teams.team(f.teamId), me(call));
        teams.deleteFormation(f);
        return "删除成功";
    }

    // ---- answers ----

    /**
     * TeamBean of a team; isCaptain 1 when the viewer leads it.
     */
    JsonObject teamJson(Teams.Team t, Store.Player viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.id));
        o.addProperty("name", t.name);
        o.addProperty("icon", server.url(t.icon));
        o.addProperty("slogan", t.slogan);
        o.addProperty("provinceName", t.provinceName);
        o.addProperty("cityName", t.cityName);
        o.addProperty("usuallyName", t.usuallyName);
        o.addProperty("qrCodeUrl", server.baseUrl() + QR_CODE_PAGE + t.id);
        o.addProperty("status", t.status);
        o.addProperty("disbandTime", t.disbandTime);
        o.addProperty("isCaptain", viewer != null && teams.isCaptain(t, viewer.id) ? 1 : 0);
        return o;
    }

    /**
     * MineTeamBean of a team as the viewer (null when signed out or without a player) sees it:
     * isCaptain and isInTeam "1" or "2", the team, its data, honours, members and games.
     */
    JsonObject mineTeamJson(Teams.Team t, Store.Player viewer) {
        JsonObject o = new JsonObject();
        o.add("teamDto", teamJson(t, viewer));
        o.addProperty("isCaptain", viewer != null && teams.isCaptain(t, viewer.id) ? "1" : "2");
        o.addProperty("isInTeam", viewer != null && teams.member(t, viewer.id) != null ? "1" : "2");
        o.addProperty("isCaptainOfAnyTeam", viewer != null && captainOfAny(viewer) ? "1" : "0");
        o.add("tbTeamDataDto", teamDataJson(t));
        JsonArray honours = new JsonArray();
        for (Teams.Honour h : teams.honoursOf(Teams.TEAM_HONOUR, t.id)) {
            honours.add(honourJson(h));
        }
        o.add("honnor", honours);
        JsonArray players = new JsonArray();
        for (Teams.Member m : members(t)) {
            players.add(memberPlayerJson(t, m));
        }
        o.add("playerList", players);
        JsonArray games = new JsonArray();
        for (Teams.Game g : teams.gamesOf(t)) {
            games.add(gameJson(g));
        }
        o.add("matchList", games);
        return o;
    }

    /**
     * TbTeamDataDtoBean: totals and per-game averages over the team's ended games; ratios are
     * whole percents, absent before the first game.
     */
    JsonObject teamDataJson(Teams.Team t) {
        int total = 0;
        int won = 0;
        int drawn = 0;
        int goals = 0;
        int lost = 0;
        int assists = 0;
        int red = 0;
        int yellow = 0;
        for (Teams.Game g : teams.gamesOf(t)) {
            if (g.status != Teams.ENDED) {
                continue;
            }
            total++;
            int own = g.scoreOf(t.id);
            int against = g.scoreAgainst(t.id);
            goals += own;
            lost += against;
            won += own > against ? 1 : 0;
            drawn += own == against ? 1 : 0;
            for (Teams.Line l : g.lines) {
                if (l.teamId == t.id) {
                    assists += l.assists;
                    red += l.redCards;
                    yellow += l.yellowCards;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalNumber", String.valueOf(total));
        o.addProperty("goal", String.valueOf(goals));
        o.addProperty("lostBalls", String.valueOf(lost));
        o.addProperty("netVictoryNums", String.valueOf(goals - lost));
        o.addProperty("assists", String.valueOf(assists));
        o.addProperty("redCard", String.valueOf(red));
        o.addProperty("yellowCard", String.valueOf(yellow));
        o.addProperty("avgGoal", average(goals, total));
        o.addProperty("avgAssists", average(assists, total));
        o.addProperty("avgRedCard", average(red, total));
        o.addProperty("avgYellowCard", average(yellow, total));
        if (total > 0) {
            o.addProperty("winRatio", String.valueOf(Math.round(100f * won / total)));
            o.addProperty("flatRatio", String.valueOf(Math.round(100f * drawn / total)));
            o.addProperty("failRatio", String.valueOf(Math.round(100f * (total - won - drawn) / total)));
        }
        return o;
    }

    /**
     * ProcessBean of a game; the score "master:guest" once it ended.
     */
    JsonObject gameJson(Teams.Game g) {
        Teams.Team master = teams.team(g.masterTeamId);
        Teams.Team guest = teams.team(g.guestTeamId);
        JsonObject o = new JsonObject();
        o.addProperty("processId", String.valueOf(g.id));
        o.addProperty("matchId", g.matchId);
        o.addProperty("matchName", g.matchName);
        o.addProperty("matchTitle", g.matchName);
        o.addProperty("matchType", g.matchType);
        o.addProperty("processGroup", g.processGroup);
        o.addProperty("processNum", g.processNum);
        o.addProperty("rotationId", g.rotationId);
        o.addProperty("masterTeamId", String.valueOf(master.id));
        o.addProperty("masterTeamName", master.name);
        o.addProperty("masterTeamIcon", server.url(master.icon));
        o.addProperty("guestTeamId", String.valueOf(guest.id));
        o.addProperty("guestTeamName", guest.name);
        o.addProperty("guestTeamIcon", server.url(guest.icon));
        o.addProperty("score", g.status == Teams.ENDED ? g.masterScore + ":" + g.guestScore : null);
        o.addProperty("matchStartDate", g.startTime == null ? null : g.startTime.substring(0, Math.min(10, g.startTime.length())));
        o.addProperty("matchStartTime", g.startTime);
        o.addProperty("matchAddress", g.address);
        o.addProperty("gameStatus", g.status);
        return o;
    }

    /**
     * PlayerInfoBean of a member, with his shirt number and whether he leads the team.
     */
    private JsonObject memberPlayerJson(Teams.Team t, Teams.Member m) {
        JsonObject o = PeopleApi.playerJson(server, store.playerById(m.playerId));
        o.addProperty("clothesNum", m.clothesNum);
        o.addProperty("isCaptain", teams.isCaptain(t, m.playerId) ? "1" : "0");
        o.addProperty("teamId", String.valueOf(t.id));
        return o;
    }

    /**
     * PlayerDataBean.DataListDtosBean of a member: his record in the team's ended games.
     */
    private JsonObject playerDataJson(Teams.Team t, Teams.Member m) {
        Store.Player p = store.playerById(m.playerId);
        int games = 0;
        int starts = 0;
        int goals = 0;
        int assists = 0;
        int red = 0;
        int yellow = 0;
        for (Teams.Game g : teams.gamesOf(t)) {
            for (Teams.Line l : g.lines) {
                if (g.status == Teams.ENDED && l.teamId == t.id && l.playerId == m.playerId) {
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
        o.addProperty("playerId", String.valueOf(p.id));
        o.addProperty("playerName", PeopleApi.name(store.userById(p.userId), p));
        o.addProperty("photo", PeopleApi.photo(server, store.userById(p.userId), p));
        o.addProperty("site", p.site);
        o.addProperty("clothesNum", m.clothesNum);
        o.addProperty("isCaptain", teams.isCaptain(t, p.id) ? "1" : "0");
        o.addProperty("gandaNums", String.valueOf(games));
        o.addProperty("randyNums", String.valueOf(starts));
        o.addProperty("goal", String.valueOf(goals));
        o.addProperty("assists", String.valueOf(assists));
        o.addProperty("redCard", String.valueOf(red));
        o.addProperty("yellowCard", String.valueOf(yellow));
        return o;
    }

    /** HonnorBean of an honour. */
    JsonObject honourJson(Teams.Honour h) {
        JsonObject o = new JsonObject();
        o.addProperty("honorName", h.name);
        o.addProperty("honorPhoto", server.url(h.photo));
        o.addProperty("winningTime", h.winningTime);
        return o;
    }

    private static JsonObject formationJson(Teams.Formation f, boolean withPlaces) {
        JsonObject o = new JsonObject();
        o.addProperty("teamFormId", String.valueOf(f.id));
        o.addProperty("teamId", String.valueOf(f.teamId));
        o.addProperty("formName", f.formName);
        o.addProperty("formationName", f.formationName);
        o.addProperty("formationPeople", f.formationPeople);
        o.addProperty("formationTag", String.valueOf(f.formationTag));
        if (withPlaces) {
            o.add("formDataList", f.places());
        }
        return o;
    }

    // ---- helpers ----

    /**
     * The signed-in user's player, or a NO_PLAYER failure.
     */
    private Store.Player me(ApiCall call) {
        return call.player(store, NO_PLAYER);
    }

    /**
     * The player of "playerId", or a NO_SUCH_USER failure.
     */
    private Store.Player player(ApiCall call) {
        return playerById(call.required("playerId"));
    }

    /**
     * The player whose id is the text, or a NO_SUCH_USER failure.
     */
    private Store.Player playerById(String id) {
        Store.Player p = null;
        try {
            p = store.playerById(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // not an id
        }
        if (p == null) {
            throw new ApiFailure(Codes.NO_SUCH_USER, "球员不存在");
        }
        return p;
    }

    private Teams.Team team(ApiCall call) {
        return team(call, "teamId");
    }

    private Teams.Team team(ApiCall call, String param) {
        Teams.Team t = teams.team(call.required(param));
        if (t == null) {
            throw new ApiFailure(NO_TEAM, "该球队不存在");
        }
        return t;
    }

    private Teams.Team activeTeam(ApiCall call) {
        Teams.Team t = team(call);
        if (!t.isActive()) {
            throw new ApiFailure(DISBANDED, "该球队已解散");
        }
        return t;
    }

    /**
     * The active team "teamId", when the player leads it.
     */
    private Teams.Team captainsTeam(ApiCall call, Store.Player p) {
        Teams.Team t = activeTeam(call);
        captainOnly(t, p);
        return t;
    }

    private void captainOnly(Teams.Team t, Store.Player p) {
        if (!teams.isCaptain(t, p.id)) {
            throw new ApiFailure(NOT_CAPTAIN, "只有队长可以操作");
        }
    }

    private Teams.Member membership(Teams.Team t, Store.Player p) {
        Teams.Member m = teams.member(t, p.id);
        if (m == null) {
            throw new ApiFailure(NOT_MEMBER, "只对本队成员开放");
        }
        return m;
    }

    /**
     * The player's place in the team when he may ask to leave it: a member, not its captain, not
     * asking already.
     */
    private Teams.Member leaving(Teams.Team t, Store.Player p) {
        Teams.Member m = membership(t, p);
        if (teams.isCaptain(t, p.id)) {
            throw new ApiFailure(CAPTAIN_STAYS, "队长不能退出球队，请先移交队长");
        }
        if (teams.pending(t, p.id, Teams.LEAVE) != null) {
            throw new ApiFailure(ALREADY_ASKED, "您已提交退出申请，请等待队长审核");
        }
        return m;
    }

    private Teams.Formation formation(ApiCall call) {
        Teams.Formation f = teams.formation(call.required("teamFormId"));
        if (f == null) {
            throw new ApiFailure(NO_FORMATION, "阵型不存在");
        }
        return f;
    }

    private boolean captainOfAny(Store.Player p) {
        for (Teams.Team t : teams.active()) {
            if (teams.isCaptain(t, p.id)) {
                return true;
            }
        }
        return false;
    }

    /** The team's members, its captain first, then as they joined. */
    private List<Teams.Member> members(Teams.Team t) {
        List<Teams.Member> list = t.members();
        list.sort(Comparator.comparing((Teams.Member m) -> !teams.isCaptain(t, m.playerId)));
        return list;
    }

    private boolean knownCity(String provinceName, String cityName) {
        for (StaticData.Province p : server.data().provinces()) {
            if (p.name.equals(provinceName)) {
                for (StaticData.City c : p.cities) {
                    if (c.name.equals(cityName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Page "pageNo" (from 1) of "pageSize" items. */
    private static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiFailure(Codes.BAD_PARAM, "分页参数不正确");
        }
        int from = (int) Math.min((long) (pageNo - 1) * pageSize, list.size());
        return list.subList(from, Math.min(from + pageSize, list.size()));
    }

    /** n / of with one decimal at most ("1.5", "2"); "0" before any game. */
    private static String average(int n, int of) {
        if (of == 0) {
            return "0";
        }
        return BigDecimal.valueOf(n).divide(BigDecimal.valueOf(of), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private static int count(JsonObject o, String field) {
        return Integer.parseInt(o.get(field).getAsString());
    }
}

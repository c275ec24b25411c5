// Part of the stand-in for the app's API server: teams, their members and captain, what happens in
// them (sign-ups, join and leave requests), their honours, formations and the games they play.
package stubserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The teams. A team has one captain among its members; a player may be in several teams, orders
 * them for himself and has one of them as his main team. Joining and leaving go through requests
 * that the captain answers. Ids are player ids (Store.Player.id) unless named otherwise. Callers
 * hold the store's monitor.
 */
public final class Teams {
    /** Team states (TeamBean.status). */
    public static final int ACTIVE = 1;
    public static final int DISBANDED = 2;

    /** What happened in a team (TeamBehaviorBean: behaviorType 1, actDesc). */
    public static final int CREATED = 1;
    public static final int JOIN = 2;
    public static final int LEAVE = 3;
    public static final int REMOVED = 4;

    /** The answer to a join or leave request (actResult). */
    public static final int PENDING = 0;
    public static final int ACCEPTED = 1;
    public static final int REFUSED = 2;

    /** Who holds an honour (getHonourData's type). */
    public static final int TEAM_HONOUR = 1;
    public static final int PLAYER_HONOUR = 2;

    /** Game states (ProcessBean.gameStatus). */
    public static final int NOT_STARTED = 1;
    public static final int PLAYING = 2;
    public static final int ENDED = 3;
    public static final int POSTPONED = 4;

    public static final class Team {
        public final long id;
        public final long creatorPlayerId;
        public final String createTime;
        String name;
        /** The logo: a URL as the app sent it (an upload's), a stored path ("/files/..."), or null. */
        String icon;
        String provinceName;
        String cityName;
        /** The usual home ground. */
        String usuallyName;
        String slogan;
        long captainPlayerId;
        int status = ACTIVE;
        String disbandTime;
        final List<Member> members = new ArrayList<>();

        Team(long id, long creatorPlayerId, String createTime) {
            this.id = id;
            this.creatorPlayerId = creatorPlayerId;
            this.createTime = createTime;
        }

        public String name() {
            return name;
        }

        public String icon() {
            return icon;
        }

        public String provinceName() {
            return provinceName;
        }

        public String cityName() {
            return cityName;
        }

        public String usuallyName() {
            return usuallyName;
        }

        public String slogan() {
            return slogan;
        }

        public long captainPlayerId() {
            return captainPlayerId;
        }

        public int status() {
            return status;
        }

        public boolean isActive() {
            return status == ACTIVE;
        }

        public void setInfo(String name, String provinceName, String cityName, String usuallyName, String slogan,
                            String icon) {
            this.name = name;
            this.provinceName = provinceName;
            this.cityName = cityName;
            this.usuallyName = usuallyName;
            this.slogan = slogan;
            this.icon = icon;
        }

        /** The members, in the order they joined. */
        public List<Member> members() {
            return new ArrayList<>(members);
        }
    }

    /** A player's place in a team. */
    public static final class Member {
        public final long teamId;
        public final long playerId;
        public final String joinTime;
        /** The shirt number, or null. */
        String clothesNum;
        /** Where the player puts this team among his own (1 first); 0 until he orders them. */
        int sort;
        /** Whether this is the player's main team. */
        boolean main;

        Member(long teamId, long playerId, String joinTime) {
            this.teamId = teamId;
            this.playerId = playerId;
            this.joinTime = joinTime;
        }

        public String clothesNum() {
            return clothesNum;
        }

        public int sort() {
            return sort;
        }

        public boolean isMain() {
            return main;
        }
    }

    /** Something that happened in a team; join and leave requests wait for the captain's answer. */
    public static final class Behavior {
        public final long id;
        public final long teamId;
        public final long playerId;
        public final int kind;
        public final String createTime;
        int result;
        String actTime;

        Behavior(long id, long teamId, long playerId, int kind, int result, String createTime) {
            this.id = id;
            this.teamId = teamId;
            this.playerId = playerId;
            this.kind = kind;
            this.result = result;
            this.createTime = createTime;
        }

        public int result() {
            return result;
        }

        public String actTime() {
            return actTime;
        }
    }

    /** An honour a team or a player won (HonnorBean). */
    public static final class Honour {
        /** TEAM_HONOUR (holder is a team id) or PLAYER_HONOUR (a player id). */
        public final int holderType;
        public final long holderId;
        public final String name;
        /** The picture: a URL, a stored path ("/files/..."), or null. */
        public final String photo;
        /** "yyyy-MM-dd HH:mm:ss". */
        public final String winningTime;

        Honour(int holderType, long holderId, String name, String photo, String winningTime) {
            this.holderType = holderType;
            this.holderId = holderId;
            this.name = name;
            this.photo = photo;
            this.winningTime = winningTime;
        }
    }

    /** A formation the captain set up: the rule ("4-4-2"), the people ("11人制") and who plays where. */
    public static final class Formation {
        public final long id;
        public final long teamId;
        String formName;
        String formationName;
        String formationPeople;
        /** 1 attack, 2 defence, 3 balanced. */
        int formationTag;
        /** The places as the app sent them (a JSON array of its Place objects). */
        JsonArray places;

        Formation(long id, long teamId) {
            this.id = id;
            this.teamId = teamId;
        }

        public String formName() {
            return formName;
        }

        public String formationName() {
            return formationName;
        }

        public String formationPeople() {
            return formationPeople;
        }

        public int formationTag() {
            return formationTag;
        }

        public JsonArray places() {
            return places.deepCopy();
        }
    }

    /**
     * A game between two teams, as a competition or a challenge schedules and scores it; the team
     * pages (data, matches, players' records) are computed from these.
     */
    public static final class Game {
        public final long id;
        public final long masterTeamId;
        public final long guestTeamId;
        /** The competition's id, name and type ("杯赛", "联赛"), or null for a game outside one. */
        String matchId;
        String matchName;
        String matchType;
        /** Where the game stands in its competition: group and number (cups) or round (leagues). */
        String processGroup;
        String processNum;
        String rotationId;
        /** "yyyy-MM-dd HH:mm". */
        String startTime;
        String address;
        int status = NOT_STARTED;
        Integer masterScore;
        Integer guestScore;
        final List<Line> lines = new ArrayList<>();

        Game(long id, long masterTeamId, long guestTeamId) {
            this.id = id;
            this.masterTeamId = masterTeamId;
            this.guestTeamId = guestTeamId;
        }

        public void setMatch(String matchId, String matchName, String matchType, String processGroup,
                             String processNum, String rotationId) {
            this.matchId = matchId;
            this.matchName = matchName;
            this.matchType = matchType;
            this.processGroup = processGroup;
            this.processNum = processNum;
            this.rotationId = rotationId;
        }

        public void setTimeAndPlace(String startTime, String address) {
            this.startTime = startTime;
            this.address = address;
        }

        /** Ends the game with its score. */
        public void end(int masterScore, int guestScore) {
            this.masterScore = masterScore;
            this.guestScore = guestScore;
            this.status = ENDED;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int status() {
            return status;
        }

        public String startTime() {
            return startTime;
        }

        public Integer masterScore() {
            return masterScore;
        }

        public Integer guestScore() {
            return guestScore;
        }

        /** The player's line in this game for his team, made on first use. */
        public Line line(long teamId, long playerId) {
            for (Line l : lines) {
                if (l.teamId == teamId && l.playerId == playerId) {
                    return l;
                }
            }
            Line l = new Line(teamId, playerId);
            lines.add(l);
            return l;
        }

        /** The team's own score, or null before the game ends. */
        Integer scoreOf(long teamId) {
            return teamId == masterTeamId ? masterScore : guestScore;
        }

        Integer scoreAgainst(long teamId) {
            return teamId == masterTeamId ? guestScore : masterScore;
        }
    }

    /** What one player did in one game for his team. */
    public static final class Line {
        public final long teamId;
        public final long playerId;
        public boolean started;
        public int goals;
        public int assists;
        public int yellowCards;
        public int redCards;

        Line(long teamId, long playerId) {
            this.teamId = teamId;
            this.playerId = playerId;
        }
    }

    private final Map<Long, Team> teams = new LinkedHashMap<>();
    private final List<Behavior> behaviors = new ArrayList<>();
    private final List<Honour> honours = new ArrayList<>();
    private final Map<Long, Formation> formations = new LinkedHashMap<>();
    private final Map<Long, Game> games = new LinkedHashMap<>();
    private long nextTeamId = 3001;
    private long nextBehaviorId = 1;
    private long nextFormationId = 1;
    private long nextGameId = 1;

    // ---- teams ----

    /**
     * A new active team led by its creator, who becomes its first member.
     */
    public Team create(long creatorPlayerId, String name, String provinceName, String cityName) {
        Team t = new Team(nextTeamId++, creatorPlayerId, Store.now());
        t.name = name;
        t.provinceName = provinceName;
        t.cityName = cityName;
        t.captainPlayerId = creatorPlayerId;
        teams.put(t.id, t);
        addMember(t, creatorPlayerId);
        addBehavior(t, creatorPlayerId, CREATED);
        return t;
    }

    public Team team(long id) {
        return teams.get(id);
    }

    /**
     * The team whose id is the text, or null (also for text that is no id).
     */
    public Team team(String id) {
        try {
            return id == null ? null : teams.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The active teams, oldest first. */
    public List<Team> active() {
        List<Team> list = new ArrayList<>();
        for (Team t : teams.values()) {
            if (t.isActive()) {
                list.add(t);
            }
        }
        return list;
    }

    /** The active team of the name, or null. */
    public Team byName(String name) {
        for (Team t : teams.values()) {
            if (t.isActive() && t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Disbands the team; its members keep their place in it, and those whose main team it was
     * get their next team as main.
     */
    public void disband(Team t) {
        t.status = DISBANDED;
        t.disbandTime = Store.now();
        for (Member m : t.members) {
            if (m.main) {
                m.main = false;
                pickMain(m.playerId);
            }
        }
    }

    // ---- members ----

    public Member member(Team t, long playerId) {
        for (Member m : t.members) {
            if (m.playerId == playerId) {
                return m;
            }
        }
        return null;
    }

    public boolean isCaptain(Team t, long playerId) {
        return t.captainPlayerId == playerId;
    }

    /**
     * Adds the player to the team (his main team when he has none yet); a member stays as he is.
     */
    public Member addMember(Team t, long playerId) {
        Member m = member(t, playerId);
        if (m == null) {
            m = new Member(t.id, playerId, Store.now());
            t.members.add(m);
            if (t.isActive() && mainOf(playerId) == null) {
                m.main = true;
            }
        }
        return m;
    }

    /**
     * Takes the player out of the team; when it was his main team, his next team becomes main.
     */
    public void removeMember(Team t, long playerId) {
        Member m = member(t, playerId);
        if (m != null) {
            t.members.remove(m);
            if (m.main) {
                pickMain(playerId);
            }
        }
    }

    public void setCaptain(Team t, long playerId) {
        t.captainPlayerId = playerId;
    }

    /** Whether another member of the team wears the number. */
    public boolean numberTaken(Team t, String clothesNum, long playerId) {
        for (Member m : t.members) {
            if (m.playerId != playerId && clothesNum.equals(m.clothesNum)) {
                return true;
            }
        }
        return false;
    }

    public void setClothesNum(Member m, String clothesNum) {
        m.clothesNum = clothesNum;
    }

    /**
     * The player's places in active teams, in his order: those he sorted first (by sort), then
     * the others as he joined them.
     */
    public List<Member> membershipsOf(long playerId) {
        List<Member> list = new ArrayList<>();
        for (Team t : teams.values()) {
            Member m = t.isActive() ? member(t, playerId) : null;
            if (m != null) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingInt((Member m) -> m.sort == 0 ? Integer.MAX_VALUE : m.sort)
                .thenComparing(m -> m.joinTime));
        return list;
    }

    /** The player's main team's place, or null. */
    public Member mainOf(long playerId) {
        for (Member m : membershipsOf(playerId)) {
            if (m.main) {
                return m;
            }
        }
        return null;
    }

    public void setMain(Member main) {
        for (Member m : membershipsOf(main.playerId)) {
            m.main = m == main;
        }
    }

    public void setSort(Member m, int sort) {
        m.sort = sort;
    }

    private void pickMain(long playerId) {
        List<Member> list = membershipsOf(playerId);
        if (!list.isEmpty() && mainOf(playerId) == null) {
            list.get(0).main = true;
        }
    }

    // ---- requests and what happened ----

    /**
     * Records what happened; join and leave requests start pending, the rest are done.
     */
    public Behavior addBehavior(Team t, long playerId, int kind) {
        int result = kind == JOIN || kind == LEAVE ? PENDING : ACCEPTED;
        Behavior b = new Behavior(nextBehaviorId++, t.id, playerId, kind, result, Store.now());
        behaviors.add(b);
        return b;
    }

    public Behavior behavior(long id) {
        for (Behavior b : behaviors) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    /** What happened in the team, newest first. */
    public List<Behavior> behaviorsOf(Team t) {
        List<Behavior> list = new ArrayList<>();
        for (Behavior b : behaviors) {
            if (b.teamId == t.id) {
                list.add(0, b);
            }
        }
        return list;
    }

    /** The player's pending request of the kind to the team, or null. */
    public Behavior pending(Team t, long playerId, int kind) {
        for (Behavior b : behaviors) {
            if (b.teamId == t.id && b.playerId == playerId && b.kind == kind && b.result == PENDING) {
                return b;
            }
        }
        return null;
    }

    /**
     * The captain's answer to a pending join or leave request: accepting adds or removes the
     * player.
     */
    public void answer(Behavior b, boolean accept) {
        b.result = accept ? ACCEPTED : REFUSED;
        b.actTime = Store.now();
        if (accept) {
            Team t = teams.get(b.teamId);
            if (b.kind == JOIN) {
                addMember(t, b.playerId);
            } else if (b.kind == LEAVE) {
                removeMember(t, b.playerId);
            }
        }
    }

    // ---- honours ----

    public Honour addHonour(int holderType, long holderId, String name, String photo, String winningTime) {
        Honour h = new Honour(holderType, holderId, name, photo, winningTime);
        honours.add(h);
        return h;
    }

    public void removeHonour(Honour h) {
        honours.remove(h);
    }

    /** The honours of a team or a player, latest won first. */
    public List<Honour> honoursOf(int holderType, long holderId) {
        List<Honour> list = new ArrayList<>();
        for (Honour h : honours) {
            if (h.holderType == holderType && h.holderId == holderId) {
                list.add(h);
            }
        }
        list.sort(Comparator.comparing((Honour h) -> h.winningTime).reversed());
        return list;
    }

    // ---- formations ----

    public Formation addFormation(Team t) {
        Formation f = new Formation(nextFormationId++, t.id);
        formations.put(f.id, f);
        return f;
    }

    public void setFormation(Formation f, String formName, String formationName, String formationPeople,
                             int formationTag, JsonArray places) {
        f.formName = formName;
        f.formationName = formationName;
        f.formationPeople = formationPeople;
        f.formationTag = formationTag;
        f.places = places;
    }

    public Formation formation(String id) {
        try {
            return id == null ? null : formations.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The team's formations, oldest first. */
    public List<Formation> formationsOf(Team t) {
        List<Formation> list = new ArrayList<>();
        for (Formation f : formations.values()) {
            if (f.teamId == t.id) {
                list.add(f);
            }
        }
        return list;
    }

    public void deleteFormation(Formation f) {
        formations.remove(f.id);
    }

    // ---- games ----

    public Game addGame(Team master, Team guest) {
        Game g = new Game(nextGameId++, master.id, guest.id);
        games.put(g.id, g);
        return g;
    }

    public Game game(long id) {
        return games.get(id);
    }

    /** Takes the game off (a competition's schedule drops it). */
    public void removeGame(Game g) {
        games.remove(g.id);
    }

    /** The team's games, latest start first. */
    public List<Game> gamesOf(Team t) {
        List<Game> list = new ArrayList<>();
        for (Game g : games.values()) {
            if (g.masterTeamId == t.id || g.guestTeamId == t.id) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparing((Game g) -> g.startTime == null ? "" : g.startTime).reversed());
        return list;
    }
}

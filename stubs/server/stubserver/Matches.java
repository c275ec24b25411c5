// Part of the stand-in for the app's API server: the competitions (leagues and cups), their seasons
// and the teams entered in them.
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The competitions. A competition is one season of a named league or cup, set up by a user with
 * its rules, place and dates; where it stands (sign-up, under way, ended) follows from those dates.
 * Teams enter it through entries. Its games are Teams.Game records whose matchId is the
 * competition's id (a cup's group games carry the group name as processGroup, its knockout games
 * one of {@link #KNOCKOUT_STAGES}; a league's games their round as rotationId). Callers hold the
 * store's monitor.
 */
public final class Matches {
    /** Competition types (the create form's matchType). */
    public static final int CUP = 1;
    public static final int LEAGUE = 2;

    /** Where a competition stands (MatchBean.matchStatus). */
    public static final int NOT_STARTED = 3;
    public static final int SIGNING_UP = 4;
    public static final int SIGN_UP_ENDED = 5;
    public static final int UNDER_WAY = 6;
    public static final int ENDED = 7;

    /** The state of a team's entry (teamStatus). */
    public static final int ENTRY_PENDING = 1;
    public static final int ENTRY_ACCEPTED = 2;
    public static final int ENTRY_REFUSED = 3;

    /** A cup's knockout stages in playing order, as its games name them in processGroup. */
    public static final String[] KNOCKOUT_STAGES = {"1/8决赛", "1/4决赛", "半决赛", "季军赛", "决赛"};

    public static final class Match {
        public final long id;
        /** The user who set it up. */
        public final long creatorUserId;
        int type;
        String name;
        String season;
        /** A stored path ("/files/...") of the poster. */
        String logo;
        String sponsor;
        String hostContact;
        String provinceId;
        String cityId;
        /** A league's rule: "1" single round robin, "2" double. */
        String rule;
        /** A cup's group stage (0 none, 1 single games, 2 home and away) and knockout (1, 2). */
        int groupType;
        int weedOutType;
        int peopleSystem;
        int teamNumber;
        /** "yyyy-MM-dd". */
        String signBeginTime;
        String signEndTime;
        String matchBeginTime;
        String matchEndTime;
        String detail;
        /**
         * A cup's World Cup mode (1: set at the draw for an even number of groups, whose knockout
         * crosses neighbouring groups) and how many teams go through from the groups.
         */
        int isWorldCupModel;
        int knockoutNumber;
        final List<Entry> entries = new ArrayList<>();
        final List<Admin> admins = new ArrayList<>();
        final List<Award> awards = new ArrayList<>();
        /** Whether its games were drawn (when sign-up closed) and its knockout teams published. */
        boolean drawn;
        boolean outLinePublished;

        Match(long id, long creatorUserId) {
            this.id = id;
            this.creatorUserId = creatorUserId;
        }

        public int type() {
            return type;
        }

        public String name() {
            return name;
        }

        public String season() {
            return season;
        }

        public String logo() {
            return logo;
        }

        public String sponsor() {
            return sponsor;
        }

        public String hostContact() {
            return hostContact;
        }

        public String cityId() {
            return cityId;
        }

        public String rule() {
            return rule;
        }

        public int peopleSystem() {
            return peopleSystem;
        }

        public int teamNumber() {
            return teamNumber;
        }

        public String signBeginTime() {
            return signBeginTime;
        }

        public String signEndTime() {
            return signEndTime;
        }

        public String matchBeginTime() {
            return matchBeginTime;
        }

        public String matchEndTime() {
            return matchEndTime;
        }

        public String detail() {
            return detail;
        }

        /** The name with its season, as lists show it. */
        public String title() {
            return name + " " + season + "赛季";
        }

        /** Where the competition stands on the day. */
        public int status(LocalDate today) {
            if (today.isBefore(date(signBeginTime))) {
                return NOT_STARTED;
            }
            if (!today.isAfter(date(signEndTime))) {
                return SIGNING_UP;
            }
            if (today.isBefore(date(matchBeginTime))) {
                return SIGN_UP_ENDED;
            }
            return today.isAfter(date(matchEndTime)) ? ENDED : UNDER_WAY;
        }

        /** The team's entry, or null. */
        public Entry entry(long teamId) {
            for (Entry e : entries) {
                if (e.teamId == teamId) {
                    return e;
                }
            }
            return null;
        }

        /** The entries accepted, in the order the teams applied. */
        public List<Entry> accepted() {
            List<Entry> list = new ArrayList<>();
            for (Entry e : entries) {
                if (e.status == ENTRY_ACCEPTED) {
                    list.add(e);
                }
            }
            return list;
        }
    }

    /** A team's entry in a competition. */
    public static final class Entry {
        public final long teamId;
        int status = ENTRY_PENDING;
        /** The players (player ids) the team put forward. */
        final List<Long> players = new ArrayList<>();
        /** A cup's group the team was drawn in, or null. */
        String group;
        /** Whether the team is out of the cup. */
        boolean out;
        /** Whether the organiser picked it (held or published) to go through from its group. */
        boolean through;

        Entry(long teamId) {
            this.teamId = teamId;
        }

        public int status() {
            return status;
        }

        /** The players (player ids) put forward. */
        public List<Long> players() {
            return new ArrayList<>(players);
        }

        public String group() {
            return group;
        }

        public boolean isOut() {
            return out;
        }
    }

    /** A user the organiser lets help run the competition, with his rights. */
    public static final class Admin {
        public final long userId;
        /** Review entries (SSQX_QDSH), manage the schedule (SSQX_SCGL), manage awards (SSQX_JXGL). */
        boolean reviewEntries;
        boolean manageSchedule;
        boolean manageAwards;

        Admin(long userId) {
            this.userId = userId;
        }

        public boolean reviewsEntries() {
            return reviewEntries;
        }

        public boolean managesSchedule() {
            return manageSchedule;
        }

        public boolean managesAwards() {
            return manageAwards;
        }
    }

    /** An award of the competition (1 a team's, 2 a player's), and whom it went to once given. */
    public static final class Award {
        public final long id;
        int type;
        String name;
        /** A stored path ("/files/...") or a URL. */
        String photo;
        Long teamId;
        Long playerId;
        /** The honour it made its winner, once given. */
        Teams.Honour honour;

        Award(long id) {
            this.id = id;
        }

        public int type() {
            return type;
        }

        public String name() {
            return name;
        }

        public Long teamId() {
            return teamId;
        }

        public Long playerId() {
            return playerId;
        }
    }

    /** What the schedule adds to a competition's game: when it ends, the ground's address, fouls. */
    public static final class Plan {
        /** "yyyy-MM-dd HH:mm". */
        String endTime;
        String placeDetail;
        /** Fouls by player id. */
        final Map<Long, Integer> fouls = new LinkedHashMap<>();

        public String endTime() {
            return endTime;
        }

        public String placeDetail() {
            return placeDetail;
        }
    }

    /** A user's application to run competitions here (入驻申请), as he sent it. */
    public static final class Application {
        public final long userId;
        public final String sponsor;
        public final String phone;
        public final String email;

        Application(long userId, String sponsor, String phone, String email) {
            this.userId = userId;
            this.sponsor = sponsor;
            this.phone = phone;
            this.email = email;
        }
    }

    private final Map<Long, Match> matches = new LinkedHashMap<>();
    /** The applications by user; a new one replaces the user's earlier one. */
    private final Map<Long, Application> applications = new LinkedHashMap<>();
    private final Map<Long, Plan> plans = new LinkedHashMap<>();
    private long nextMatchId = 7001;
    private long nextAwardId = 1;

    /**
     * A new competition set up by the user; the caller fills in its settings.
     */
    public Match create(long creatorUserId) {
        Match m = new Match(nextMatchId++, creatorUserId);
        matches.put(m.id, m);
        return m;
    }

    /**
     * Sets what the create form sets (for a test's setup as well): type, name, season, poster
     * path, sponsor, contact phone, province and city ids.
     */
    public void setInfo(Match m, int type, String name, String season, String logo, String sponsor,
                        String hostContact, String provinceId, String cityId) {
        m.type = type;
        m.name = name;
        m.season = season;
        m.logo = logo;
        m.sponsor = sponsor;
        m.hostContact = hostContact;
        m.provinceId = provinceId;
        m.cityId = cityId;
    }

    /**
     * Sets the rules: a league's rule, or a cup's group and knockout types; players a side, the
     * most teams, and the optional charter.
     */
    public void setRules(Match m, String rule, int groupType, int weedOutType, int peopleSystem, int teamNumber,
                         String detail) {
        m.rule = rule;
        m.groupType = groupType;
        m.weedOutType = weedOutType;
        m.peopleSystem = peopleSystem;
        m.teamNumber = teamNumber;
        m.detail = detail;
    }

    /** Sets the sign-up and playing dates ("yyyy-MM-dd"). */
    public void setDates(Match m, String signBeginTime, String signEndTime, String matchBeginTime, String matchEndTime) {
        m.signBeginTime = signBeginTime;
        m.signEndTime = signEndTime;
        m.matchBeginTime = matchBeginTime;
        m.matchEndTime = matchEndTime;
    }

    /**
     * The competition whose id is the text, or null (also for text that is no id).
     */
    public Match match(String id) {
        try {
            return id == null ? null : matches.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Every competition, the latest set up first. */
    public List<Match> all() {
        List<Match> list = new ArrayList<>(matches.values());
        Collections.reverse(list);
        return list;
    }

    /** The user's own competitions, the latest set up first. */
    public List<Match> createdBy(long userId) {
        List<Match> list = new ArrayList<>();
        for (Match m : all()) {
            if (m.creatorUserId == userId) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The other seasons of the competition (same creator, name and type), the latest set up
     * first.
     */
    public List<Match> seasonsOf(Match m) {
        List<Match> list = new ArrayList<>();
        for (Match other : createdBy(m.creatorUserId)) {
            if (other != m && other.type == m.type && other.name.equals(m.name)) {
                list.add(other);
            }
        }
        return list;
    }

    // ---- applications to run competitions ----

    public void apply(long userId, String sponsor, String phone, String email) {
        applications.put(userId, new Application(userId, sponsor, phone, email));
    }

    public Application application(long userId) {
        return applications.get(userId);
    }

    // ---- entries ----

    /** The team's entry (pending) with the players it puts forward; a refused one applies again. */
    public Entry enter(Match m, long teamId, List<Long> playerIds) {
        Entry e = m.entry(teamId);
        if (e == null) {
            e = new Entry(teamId);
            m.entries.add(e);
        }
        if (e.status == ENTRY_REFUSED) {
            e.status = ENTRY_PENDING;
        }
        e.players.clear();
        e.players.addAll(playerIds);
        return e;
    }

    /** The organiser's answer to a pending entry. */
    public void review(Entry e, boolean accept) {
        e.status = accept ? ENTRY_ACCEPTED : ENTRY_REFUSED;
    }

    // ---- administrators ----

    public Admin admin(Match m, long userId) {
        for (Admin a : m.admins) {
            if (a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    public List<Admin> admins(Match m) {
        return new ArrayList<>(m.admins);
    }

    /** Gives the user (an administrator from now on) the rights. */
    public Admin setAdmin(Match m, long userId, boolean reviewEntries, boolean manageSchedule, boolean manageAwards) {
        Admin a = admin(m, userId);
        if (a == null) {
            a = new Admin(userId);
            m.admins.add(a);
        }
        a.reviewEntries = reviewEntries;
        a.manageSchedule = manageSchedule;
        a.manageAwards = manageAwards;
        return a;
    }

    public void removeAdmin(Match m, long userId) {
        m.admins.remove(admin(m, userId));
    }

    /** The competitions the user set up or helps run, the latest set up first. */
    public List<Match> managedBy(long userId) {
        List<Match> list = new ArrayList<>();
        for (Match m : all()) {
            if (m.creatorUserId == userId || admin(m, userId) != null) {
                list.add(m);
            }
        }
        return list;
    }

    // ---- awards ----

    public Award addAward(Match m) {
        Award a = new Award(nextAwardId++);
        m.awards.add(a);
        return a;
    }

    public void setAward(Award a, int type, String name, String photo) {
        a.type = type;
        a.name = name;
        a.photo = photo;
    }

    /** Gives the award to the team (and its player for a player's award). */
    public void give(Award a, long teamId, Long playerId) {
        a.teamId = teamId;
        a.playerId = playerId;
    }

    public List<Award> awards(Match m) {
        return new ArrayList<>(m.awards);
    }

    /** The award of the id (text), in whichever competition, or null. */
    public Award award(String id) {
        for (Match m : matches.values()) {
            for (Award a : m.awards) {
                if (String.valueOf(a.id).equals(id == null ? null : id.trim())) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The competition the award belongs to. */
    public Match matchOf(Award a) {
        for (Match m : matches.values()) {
            if (m.awards.contains(a)) {
                return m;
            }
        }
        return null;
    }

    public void deleteAward(Award a) {
        Match m = matchOf(a);
        if (m != null) {
            m.awards.remove(a);
        }
    }

    // ---- schedule ----

    /** The schedule's part of a game, made on first use. */
    public Plan plan(Teams.Game g) {
        return plans.computeIfAbsent(g.id, k -> new Plan());
    }

    public void setPlan(Plan p, String endTime, String placeDetail) {
        p.endTime = endTime;
        p.placeDetail = placeDetail;
    }

    public void setFouls(Plan p, long playerId, int fouls) {
        p.fouls.put(playerId, fouls);
    }

    public int fouls(Teams.Game g, long playerId) {
        Plan p = plans.get(g.id);
        Integer n = p == null ? null : p.fouls.get(playerId);
        return n == null ? 0 : n;
    }

    public void forgetPlan(Teams.Game g) {
        plans.remove(g.id);
    }

    /**
     * Draws the games once sign-up has closed (on the day given) and two teams or more were
     * accepted: a league's rounds (each pair once, or home and away for rule "2"); a cup's groups
     * of up to four (each pair once, or twice for group type 2; the first two of each group go
     * through; World Cup mode for an even number of groups, sixteen teams through at most) or,
     * without groups, its first knockout stage. Games start undated.
     */
    public void drawIfDue(Match m, Teams teams, LocalDate today) {
        List<Entry> accepted = m.accepted();
        if (m.drawn || accepted.size() < 2 || m.status(today) < SIGN_UP_ENDED) {
            return;
        }
        m.drawn = true;
        List<Long> ids = new ArrayList<>();
        for (Entry e : accepted) {
            ids.add(e.teamId);
        }
        if (m.type == LEAGUE) {
            roundRobin(m, teams, ids, "2".equals(m.rule), null);
        } else if (m.groupType > 0) {
            int groups = (ids.size() + 3) / 4;
            for (int i = 0; i < groups; i++) {
                String group = (char) ('A' + i) + "组";
                List<Long> members = new ArrayList<>();
                for (int j = i; j < ids.size(); j += groups) {
                    members.add(ids.get(j));
                    m.entry(ids.get(j)).group = group;
                }
                roundRobin(m, teams, members, m.groupType == 2, group);
            }
            m.knockoutNumber = 2 * groups;
            m.isWorldCupModel = groups % 2 == 0 && groups <= 8 ? 1 : 0;
        } else {
            knockout(m, teams, ids);
        }
    }

    /**
     * Publishes (or, unpublished, holds) the teams going through from the groups, in their
     * groups' order (winners first; in World Cup mode each group's winner and runner-up, group by
     * group); publishing puts the others out and draws the knockout.
     */
    public void releaseOutLine(Match m, Teams teams, List<Long> through, boolean publish) {
        for (Entry e : m.accepted()) {
            e.through = through.contains(e.teamId);
            if (publish) {
                e.out = !e.through;
            }
        }
        if (publish) {
            m.outLinePublished = true;
            knockout(m, teams, m.isWorldCupModel == 1 ? crossed(through) : through);
        }
    }

    /**
     * The World Cup order for knockout's pairing of the teams going through (A1, A2, B1, B2, ...):
     * A1 against B2, B1 against A2, C1 against D2, D1 against C2, ...
     */
    private static List<Long> crossed(List<Long> through) {
        int n = through.size();
        List<Long> order = new ArrayList<>(through);
        for (int i = 0; i < n / 2; i++) {
            order.set(i, through.get(2 * i));
            order.set(n - 1 - i, through.get(2 * (i ^ 1) + 1));
        }
        return order;
    }

    public boolean outLinePublished(Match m) {
        return m.outLinePublished;
    }

    /**
     * Once every game of the knockout stage that the ended game belongs to has a winner, and the
     * next stage is not drawn yet, draws it from the winners in game order; the semi-finals'
     * losers also meet for third place. The competition's games are given.
     */
    public void advance(Match m, Teams teams, Teams.Game ended, List<Teams.Game> games) {
        int stage = Arrays.asList(KNOCKOUT_STAGES).indexOf(ended.processGroup);
        if (stage < 0 || stage > 2) {
            return;
        }
        List<Teams.Game> played = new ArrayList<>();
        for (Teams.Game g : games) {
            int other = Arrays.asList(KNOCKOUT_STAGES).indexOf(g.processGroup);
            if (other > stage) {
                return;
            }
            if (other == stage) {
                if (g.status() != Teams.ENDED || g.masterScore.equals(g.guestScore)) {
                    return;
                }
                played.add(g);
            }
        }
        played.sort(Comparator.comparingInt((Teams.Game g) -> Integer.parseInt(g.processNum)));
        List<Long> winners = new ArrayList<>();
        List<Long> losers = new ArrayList<>();
        for (Teams.Game g : played) {
            boolean masterWon = g.masterScore > g.guestScore;
            winners.add(masterWon ? g.masterTeamId : g.guestTeamId);
            losers.add(masterWon ? g.guestTeamId : g.masterTeamId);
        }
        knockout(m, teams, winners);
        if (stage == 2 && losers.size() == 2) {
            pair(m, teams, losers, KNOCKOUT_STAGES[3]);
        }
    }

    /** Pairs the teams first against last, second against second last, ... in the stage they fill. */
    private void knockout(Match m, Teams teams, List<Long> ids) {
        int n = ids.size();
        pair(m, teams, ids, KNOCKOUT_STAGES[n > 8 ? 0 : n > 4 ? 1 : n > 2 ? 2 : 4]);
    }

    private void pair(Match m, Teams teams, List<Long> ids, String stage) {
        int n = ids.size();
        for (int i = 0; i < n / 2; i++) {
            Teams.Game g = teams.addGame(teams.team(ids.get(i)), teams.team(ids.get(n - 1 - i)));
            g.setMatch(String.valueOf(m.id), m.name, m.type == CUP ? "杯赛" : "联赛", stage, String.valueOf(i + 1), null);
        }
    }

    /** Each pair of the teams once (twice, home and away, when asked) in rounds (circle method). */
    private void roundRobin(Match m, Teams teams, List<Long> ids, boolean twice, String group) {
        List<Long> ring = new ArrayList<>(ids);
        if (ring.size() % 2 == 1) {
            ring.add(null);
        }
        int rounds = ring.size() - 1;
        int number = 1;
        for (int leg = 0; leg < (twice ? 2 : 1); leg++) {
            for (int r = 0; r < rounds; r++) {
                for (int i = 0; i < ring.size() / 2; i++) {
                    Long a = ring.get(i);
                    Long b = ring.get(ring.size() - 1 - i);
                    if (a == null || b == null) {
                        continue;
                    }
                    boolean swap = (r % 2 == 1) != (leg == 1);
                    Teams.Game g = teams.addGame(teams.team(swap ? b : a), teams.team(swap ? a : b));
                    g.setMatch(String.valueOf(m.id), m.name, m.type == CUP ? "杯赛" : "联赛", group,
                            String.valueOf(number++), group == null ? String.valueOf(leg * rounds + r + 1) : null);
                }
                // Keeps the first team in place and turns the others one step.
                ring.add(1, ring.remove(ring.size() - 1));
            }
        }
    }

    /** A date of the form "yyyy-MM-dd", or null when the text is none. */
    static LocalDate parseDate(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate date(String text) {
        LocalDate d = parseDate(text);
        return d == null ? LocalDate.MAX : d;
    }
}

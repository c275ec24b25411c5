// Part of the stand-in for the app's API server: what a team's captain sends to its members
// (notices) and puts on its schedule (activities and challenges to other teams, with their
// rosters and scores), and who has read them.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Team notices and schedules. Ids are player ids (Store.Player.id) unless named otherwise.
 * Callers hold the store's monitor.
 */
public final class TeamEvents {
    /** Schedule types (ScheduleListBean.scheduleType). */
    public static final int ACTIVITY = 1;
    public static final int WAR = 2;

    /** Schedule states (scheduleStatu): not started, cancelled, under way, over. */
    public static final int NOT_STARTED = 1;
    public static final int CANCELLED = 2;
    public static final int UNDER_WAY = 3;
    public static final int OVER = 4;

    /** Challenge states (warStatu): waiting for the opponent, accepted, refused, expired. */
    public static final int WAITING = 1;
    public static final int ACCEPTED = 2;
    public static final int REFUSED = 3;
    public static final int EXPIRED = 4;

    /** Roster places (playerPosition): not playing, starting, substitute. */
    public static final int OUT = 0;
    public static final int STARTER = 1;
    public static final int SUBSTITUTE = 2;

    /** A notice a captain sent to his team's members. */
    public static final class Notice {
        public final long id;
        public final long teamId;
        public final long authorPlayerId;
        public final String content;
        /** 1 by SMS, 2 in the app. */
        public final int notifyType;
        public final String createTime;
        /** The members when it was sent. */
        final List<Long> recipients;
        final Set<Long> readers = new HashSet<>();
        /** Those who took it out of their message centre. */
        final Set<Long> removedBy = new HashSet<>();

        Notice(long id, long teamId, long authorPlayerId, String content, int notifyType, String createTime,
               List<Long> recipients) {
            this.id = id;
            this.teamId = teamId;
            this.authorPlayerId = authorPlayerId;
            this.content = content;
            this.notifyType = notifyType;
            this.createTime = createTime;
            this.recipients = recipients;
        }

        public boolean isReadBy(long playerId) {
            return readers.contains(playerId);
        }
    }

    /** What one player did in a challenge. */
    public static final class Figure {
        public final long teamId;
        public final long playerId;
        public final int goals;
        public final int assists;
        public final int fouls;
        public final int yellowCards;
        public final int redCards;

        public Figure(long teamId, long playerId, int goals, int assists, int fouls, int yellowCards, int redCards) {
            this.teamId = teamId;
            this.playerId = playerId;
            this.goals = goals;
            this.assists = assists;
            this.fouls = fouls;
            this.yellowCards = yellowCards;
            this.redCards = redCards;
        }
    }

    /** An activity of a team, or a challenge from the home team to the visiting team. */
    public static final class Schedule {
        public final long id;
        public final int type;
        public final long homeTeamId;
        public final long authorPlayerId;
        public final String createTime;
        /** The challenged team (challenges only), else 0. */
        long visitTeamId;
        String title;
        /** "yyyy-MM-dd HH:mm:ss". */
        String startTime;
        String endTime;
        String place;
        String placeDetail;
        int notifyType;
        String clothExplain;
        String matters;
        String updateTime;
        boolean cancelled;
        /** The challenged captain's answer: Teams.PENDING, ACCEPTED or REFUSED. */
        int answer = Teams.PENDING;
        String answerTime;
        /** Players told of it (members of the home team, and of the visitors once they accept). */
        final List<Long> recipients = new ArrayList<>();
        final Set<Long> readers = new HashSet<>();
        /** Each team's roster: team id -> player id -> roster place. */
        final Map<Long, Map<Long, Integer>> rosters = new LinkedHashMap<>();
        Integer homeScore;
        Integer visitScore;
        final List<Figure> figures = new ArrayList<>();
        /** The game the score was recorded as (Teams.Game), or 0. */
        long gameId;

        Schedule(long id, int type, long homeTeamId, long authorPlayerId, String createTime) {
            this.id = id;
            this.type = type;
            this.homeTeamId = homeTeamId;
            this.authorPlayerId = authorPlayerId;
            this.createTime = createTime;
            this.updateTime = createTime;
        }

        public long visitTeamId() {
            return visitTeamId;
        }

        public String title() {
            return title;
        }

        public String startTime() {
            return startTime;
        }

        public String endTime() {
            return endTime;
        }

        public String place() {
            return place;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public int answer() {
            return answer;
        }

        public Integer homeScore() {
            return homeScore;
        }

        public Integer visitScore() {
            return visitScore;
        }

        public List<Figure> figures() {
            return new ArrayList<>(figures);
        }

        public boolean isReadBy(long playerId) {
            return readers.contains(playerId);
        }

        /** The team's roster place of the player (OUT when not on it). */
        public int rosterPlace(long teamId, long playerId) {
            Map<Long, Integer> roster = rosters.get(teamId);
            Integer place = roster == null ? null : roster.get(playerId);
            return place == null ? OUT : place;
        }

        public boolean hasRoster(long teamId) {
            return rosters.containsKey(teamId);
        }

        /** scheduleStatu now. */
        public int status() {
            if (cancelled) {
                return CANCELLED;
            }
            String now = now();
            if (now.compareTo(startTime) < 0) {
                return NOT_STARTED;
            }
            return now.compareTo(endTime) < 0 ? UNDER_WAY : OVER;
        }

        /** warStatu now; a challenge unanswered when it was to start has expired. */
        public int warStatus() {
            if (answer == Teams.ACCEPTED) {
                return ACCEPTED;
            }
            if (answer == Teams.REFUSED) {
                return REFUSED;
            }
            return now().compareTo(startTime) < 0 ? WAITING : EXPIRED;
        }

        public void setInfo(long visitTeamId, String title, String startTime, String endTime, String place,
                            String placeDetail, int notifyType, String clothExplain, String matters) {
            this.visitTeamId = visitTeamId;
            this.title = title;
            this.startTime = startTime;
            this.endTime = endTime;
            this.place = place;
            this.placeDetail = placeDetail;
            this.notifyType = notifyType;
            this.clothExplain = clothExplain;
            this.matters = matters;
            this.updateTime = now();
        }
    }

    private final Map<Long, Notice> notices = new LinkedHashMap<>();
    private final Map<Long, Schedule> schedules = new LinkedHashMap<>();
    /** Team messages (Teams.Behavior ids) each player has seen in his message centre. */
    private final Map<Long, Set<Long>> seenBehaviors = new LinkedHashMap<>();
    private long nextNoticeId = 1;
    private long nextScheduleId = 1;

    // ---- notices ----

    /**
     * A notice to the team's members of now; its author has read it.
     */
    public Notice addNotice(Teams.Team team, long authorPlayerId, String content, int notifyType) {
        List<Long> recipients = new ArrayList<>();
        for (Teams.Member m : team.members()) {
            recipients.add(m.playerId);
        }
        Notice n = new Notice(nextNoticeId++, team.id, authorPlayerId, content, notifyType, Store.now(), recipients);
        n.readers.add(authorPlayerId);
        notices.put(n.id, n);
        return n;
    }

    public Notice notice(String id) {
        try {
            return id == null ? null : notices.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The team's notices, newest first. */
    public List<Notice> noticesOf(long teamId) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices.values()) {
            if (n.teamId == teamId) {
                list.add(0, n);
            }
        }
        return list;
    }

    /** The notices sent to the player and not taken out of his message centre, newest first. */
    public List<Notice> inboxOf(long playerId) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices.values()) {
            if (n.recipients.contains(playerId) && !n.removedBy.contains(playerId)) {
                list.add(0, n);
            }
        }
        return list;
    }

    public void markRead(Notice n, long playerId) {
        if (n.recipients.contains(playerId)) {
            n.readers.add(playerId);
        }
    }

    public void remove(Notice n, long playerId) {
        n.removedBy.add(playerId);
    }

    /** The notice's recipients who have read it (read) or not. */
    public List<Long> recipients(Notice n, boolean read) {
        List<Long> list = new ArrayList<>();
        for (long id : n.recipients) {
            if (n.readers.contains(id) == read) {
                list.add(id);
            }
        }
        return list;
    }

    /** How many notices sent to the player he has not read. */
    public int unreadNotices(long playerId) {
        int count = 0;
        for (Notice n : inboxOf(playerId)) {
            count += n.readers.contains(playerId) ? 0 : 1;
        }
        return count;
    }

    // ---- schedules ----

    /**
     * A new activity or challenge of the home team, told to its members; its author has read it.
     */
    public Schedule addSchedule(int type, Teams.Team home, long authorPlayerId) {
        Schedule s = new Schedule(nextScheduleId++, type, home.id, authorPlayerId, Store.now());
        for (Teams.Member m : home.members()) {
            s.recipients.add(m.playerId);
        }
        s.readers.add(authorPlayerId);
        schedules.put(s.id, s);
        return s;
    }

    public Schedule schedule(String id) {
        try {
            return id == null ? null : schedules.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The schedules the team is in (home, or visitors of a challenge), latest start first. */
    public List<Schedule> schedulesOf(long teamId) {
        List<Schedule> list = new ArrayList<>();
        for (Schedule s : schedules.values()) {
            if (s.homeTeamId == teamId || s.visitTeamId == teamId) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing((Schedule s) -> s.startTime).reversed());
        return list;
    }

    /** Every challenge, newest first. */
    public List<Schedule> challenges() {
        List<Schedule> list = new ArrayList<>();
        for (Schedule s : schedules.values()) {
            if (s.type == WAR) {
                list.add(0, s);
            }
        }
        return list;
    }

    public void delete(Schedule s) {
        schedules.remove(s.id);
    }

    public void cancel(Schedule s) {
        s.cancelled = true;
        s.updateTime = Store.now();
    }

    /**
     * The challenged captain's answer; on accepting, the visitors' members are told of it too.
     */
    public void answer(Schedule s, boolean accept, Teams.Team visitors) {
        s.answer = accept ? Teams.ACCEPTED : Teams.REFUSED;
        s.answerTime = Store.now();
        if (accept) {
            for (Teams.Member m : visitors.members()) {
                if (!s.recipients.contains(m.playerId)) {
                    s.recipients.add(m.playerId);
                }
            }
        }
    }

    /**
     * The challenge goes to another team: unanswered again, told to the home team only, with no
     * rosters.
     */
    public void answerAnew(Schedule s, Teams.Team home) {
        s.answer = Teams.PENDING;
        s.answerTime = null;
        s.rosters.clear();
        s.recipients.removeIf(id -> home.members().stream().noneMatch(m -> m.playerId == id));
    }

    /** Tells the player of the schedule too (the challenged captain, who answers it). */
    public void tell(Schedule s, long playerId) {
        if (!s.recipients.contains(playerId)) {
            s.recipients.add(playerId);
        }
    }

    public void markRead(Schedule s, long playerId) {
        if (s.recipients.contains(playerId)) {
            s.readers.add(playerId);
        }
    }

    /** The schedule's recipients among the players who have read it (read) or not. */
    public List<Long> recipients(Schedule s, Set<Long> among, boolean read) {
        List<Long> list = new ArrayList<>();
        for (long id : s.recipients) {
            if (among.contains(id) && s.readers.contains(id) == read) {
                list.add(id);
            }
        }
        return list;
    }

    /** Sets the team's roster: player id -> roster place. */
    public void setRoster(Schedule s, long teamId, Map<Long, Integer> roster) {
        s.rosters.put(teamId, new LinkedHashMap<>(roster));
    }

    public void setScore(Schedule s, int homeScore, int visitScore, List<Figure> figures, long gameId) {
        s.homeScore = homeScore;
        s.visitScore = visitScore;
        s.figures.clear();
        s.figures.addAll(figures);
        s.gameId = gameId;
        s.updateTime = Store.now();
    }

    public long gameId(Schedule s) {
        return s.gameId;
    }

    // ---- team messages seen ----

    public boolean seen(long playerId, long behaviorId) {
        Set<Long> set = seenBehaviors.get(playerId);
        return set != null && set.contains(behaviorId);
    }

    public void see(long playerId, long behaviorId) {
        seenBehaviors.computeIfAbsent(playerId, k -> new HashSet<>()).add(behaviorId);
    }

    // ---- helpers ----

    static String now() {
        return Store.now();
    }

    /** "yyyy-MM-dd HH:mm:ss" text as a date, or null when it is not one. */
    static Date parse(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        try {
            return text == null ? null : f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

// Part of the stand-in for the app's API server: the transfer market (recruit posts and team
// invitations).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Recruit posts, either a team recruiting players (type 1) or a player looking for a team (type
 * 2), and invitations a team sends a player to join it. Callers hold the store's monitor.
 */
public final class Market {
    public static final int TEAM_RECRUITS = 1;
    public static final int PLAYER_SEEKS = 2;
    /** upFrame: shown in the market, or taken down by its owner. */
    public static final int SHOWN = 1;
    public static final int TAKEN_DOWN = 2;
    /** Invitation states. */
    public static final int PENDING = 0;
    public static final int AGREED = 1;
    public static final int IGNORED = 2;

    /** The positions a post may name: code -> name (the app's PlaceConfigBean code and value). */
    public static final Map<String, String> POSITIONS = new LinkedHashMap<>();

    static {
        String[][] positions = {{"GK", "守门员"}, {"CB", "中后卫"}, {"LB", "边后卫"}, {"RB", "边后卫"},
                {"CWP", "清道夫"}, {"DMF", "后腰"}, {"AMF", "前腰"}, {"CMF", "中前卫"}, {"LMF", "左前卫"},
                {"RMF", "右前卫"}, {"LWF", "左边锋"}, {"RWF", "右边锋"}, {"FM", "前锋"}, {"CF", "中锋"},
                {"SS", "影子前锋"}};
        for (String[] p : positions) {
            POSITIONS.put(p[0], p[1]);
        }
    }

    public static final class Recruit {
        public final long id;
        public final int recruitType;
        public final long userId;
        public final long playerId;
        /** The recruiting team (type 1), else null. */
        String teamId;
        /** Positions as the app shows them: code and name, joined with "、". */
        String position;
        String provinceId;
        String cityId;
        String introduce;
        String telephone;
        /** Photo URLs (or stored paths), in order. */
        final List<String> photos = new ArrayList<>();
        int upFrame = SHOWN;
        final String createTime;
        /** Orders the market: the latest published or refreshed first. */
        long refreshSeq;

        Recruit(long id, int recruitType, long userId, long playerId, String createTime) {
            this.id = id;
            this.recruitType = recruitType;
            this.userId = userId;
            this.playerId = playerId;
            this.createTime = createTime;
        }

        /**
         * Sets what its author wrote: the team (type 1), positions, province and city ids, text,
         * phone and photos.
         */
        public void setPost(String teamId, String position, String provinceId, String cityId, String introduce,
                            String telephone, List<String> photos) {
            this.teamId = teamId;
            this.position = position;
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.introduce = introduce;
            this.telephone = telephone;
            this.photos.clear();
            this.photos.addAll(photos);
        }

        public String teamId() {
            return teamId;
        }

        public String position() {
            return position;
        }

        public String cityId() {
            return cityId;
        }

        public String telephone() {
            return telephone;
        }

        public int upFrame() {
            return upFrame;
        }
    }

    public static final class Invite {
        public final long id;
        /** The inviting player and his user. */
        public final long inviterPlayerId;
        public final long inviterUserId;
        public final String teamId;
        /** The player invited. */
        public final long playerId;
        final String content;
        final String createTime;
        int status = PENDING;

        Invite(long id, long inviterPlayerId, long inviterUserId, String teamId, long playerId, String content,
               String createTime) {
            this.id = id;
            this.inviterPlayerId = inviterPlayerId;
            this.inviterUserId = inviterUserId;
            this.teamId = teamId;
            this.playerId = playerId;
            this.content = content;
            this.createTime = createTime;
        }

        public int status() {
            return status;
        }

        public String content() {
            return content;
        }
    }

    private final List<Recruit> recruits = new ArrayList<>();
    private final List<Invite> invites = new ArrayList<>();
    private long nextRecruitId = 1;
    private long nextInviteId = 1;
    private long seq = 1;

    // ---- recruit posts ----

    /**
     * A new post, shown at the top of the market; the caller fills in its fields.
     */
    public Recruit addRecruit(int recruitType, Store.User user, Store.Player player) {
        Recruit r = new Recruit(nextRecruitId++, recruitType, user.id, player.id, Store.now());
        r.refreshSeq = seq++;
        recruits.add(r);
        return r;
    }

    public Recruit recruit(long id) {
        for (Recruit r : recruits) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /**
     * The shown posts of one type, the latest published or refreshed first.
     */
    public List<Recruit> shown(int recruitType) {
        List<Recruit> list = new ArrayList<>();
        for (Recruit r : recruits) {
            if (r.recruitType == recruitType && r.upFrame == SHOWN) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.refreshSeq, a.refreshSeq));
        return list;
    }

    /**
     * The posts the user published, newest first.
     */
    public List<Recruit> recruitsOf(long userId) {
        List<Recruit> list = new ArrayList<>();
        for (Recruit r : recruits) {
            if (r.userId == userId) {
                list.add(0, r);
            }
        }
        return list;
    }

    /**
     * Moves the post to the top of the market.
     */
    public void refresh(Recruit r) {
        r.refreshSeq = seq++;
    }

    public void setShown(Recruit r, boolean shown) {
        r.upFrame = shown ? SHOWN : TAKEN_DOWN;
    }

    public void delete(Recruit r) {
        recruits.remove(r);
    }

    // ---- invitations ----

    public Invite addInvite(Store.Player inviter, String teamId, Store.Player player, String content) {
        Invite i = new Invite(nextInviteId++, inviter.id, inviter.userId, teamId, player.id, content, Store.now());
        invites.add(i);
        return i;
    }

    public Invite invite(long id) {
        for (Invite i : invites) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    /**
     * The invitations the player has not answered yet, newest first.
     */
    public List<Invite> pendingFor(long playerId) {
        List<Invite> list = new ArrayList<>();
        for (Invite i : invites) {
            if (i.playerId == playerId && i.status == PENDING) {
                list.add(0, i);
            }
        }
        return list;
    }

    /**
     * Every invitation the player got, newest first.
     */
    public List<Invite> invitesTo(long playerId) {
        List<Invite> list = new ArrayList<>();
        for (Invite i : invites) {
            if (i.playerId == playerId) {
                list.add(0, i);
            }
        }
        return list;
    }

    public void answer(Invite i, int status) {
        i.status = status;
    }
}

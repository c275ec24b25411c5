// Part of the stand-in for the app's API server: who follows whom, and players' ability models.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Follows between users (a follower and the user followed; "fans" are a user's followers), the
 * six-value ability model each player sets for himself, and which post notices (likes, comments
 * and replies others made to a user's posts and comments, kept in {@link Circle}) each user has
 * read or cleared. Callers hold the store's monitor.
 */
public final class People {
    /** The points the six abilities of one player may share (PlayerAbilityBean.maxNumber). */
    public static final int ABILITY_POINTS = 300;
    /** The most one ability may have (the app's seek bars run to 100). */
    public static final int ABILITY_MAX = 100;

    public static final class Follow {
        public final long id;
        /** The follower. */
        public final long userId;
        /** The user followed. */
        public final long concernUserId;
        final String createTime;
        /** Whether the followed user has seen this fan in the fan list. */
        boolean seen;

        Follow(long id, long userId, long concernUserId, String createTime) {
            this.id = id;
            this.userId = userId;
            this.concernUserId = concernUserId;
            this.createTime = createTime;
        }
    }

    /** Passing, defending, shooting, agility, physique, goalkeeping, as the app names them. */
    public static final class Ability {
        public final int passBall;
        public final int defend;
        public final int shoot;
        public final int agility;
        public final int constitution;
        public final int reflexes;

        public Ability(int passBall, int defend, int shoot, int agility, int constitution, int reflexes) {
            this.passBall = passBall;
            this.defend = defend;
            this.shoot = shoot;
            this.agility = agility;
            this.constitution = constitution;
            this.reflexes = reflexes;
        }

        public int total() {
            return passBall + defend + shoot + agility + constitution + reflexes;
        }
    }

    private final List<Follow> follows = new ArrayList<>();
    private final Map<Long, Ability> abilities = new HashMap<>();
    /** user id -> keys of the post notices he has read ("T" + like id, "C" + comment id). */
    private final Map<Long, Set<String>> readNotices = new HashMap<>();
    /** user id -> keys of the read notices he cleared. */
    private final Map<Long, Set<String>> clearedNotices = new HashMap<>();
    private long nextFollowId = 1;

    // ---- follows ----

    /**
     * u follows other; false when u already does.
     */
    public boolean follow(Store.User u, Store.User other) {
        if (isFollowing(u.id, other.id)) {
            return false;
        }
        follows.add(new Follow(nextFollowId++, u.id, other.id, Store.now()));
        return true;
    }

    /**
     * False when u did not follow the user.
     */
    public boolean unfollow(Store.User u, long otherId) {
        return follows.removeIf(f -> f.userId == u.id && f.concernUserId == otherId);
    }

    public boolean isFollowing(long userId, long otherId) {
        for (Follow f : follows) {
            if (f.userId == userId && f.concernUserId == otherId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The follows of the user, newest first.
     */
    public List<Follow> followsOf(long userId) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.userId == userId) {
                list.add(0, f);
            }
        }
        return list;
    }

    /**
     * The follows of the user's fans (who follow him), newest first.
     */
    public List<Follow> fansOf(long userId) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.concernUserId == userId) {
                list.add(0, f);
            }
        }
        return list;
    }

    /**
     * How many fans the user has not seen yet in his fan list.
     */
    public int newFans(long userId) {
        int n = 0;
        for (Follow f : fansOf(userId)) {
            if (!f.seen) {
                n++;
            }
        }
        return n;
    }

    /**
     * Marks the user's fans as seen.
     */
    public void seeFans(long userId) {
        for (Follow f : fansOf(userId)) {
            f.seen = true;
        }
    }

    // ---- abilities ----

    /**
     * The player's ability model, or null when he has set none.
     */
    public Ability ability(long playerId) {
        return abilities.get(playerId);
    }

    public void setAbility(long playerId, Ability ability) {
        abilities.put(playerId, ability);
    }

    // ---- post notices ----

    public boolean noticeRead(long userId, String key) {
        return readNotices.computeIfAbsent(userId, k -> new HashSet<>()).contains(key);
    }

    public void readNotice(long userId, String key) {
        readNotices.computeIfAbsent(userId, k -> new HashSet<>()).add(key);
    }

    public boolean noticeCleared(long userId, String key) {
        return clearedNotices.computeIfAbsent(userId, k -> new HashSet<>()).contains(key);
    }

    /**
     * Clears every notice the user has read.
     */
    public void clearReadNotices(long userId) {
        clearedNotices.computeIfAbsent(userId, k -> new HashSet<>())
                .addAll(readNotices.computeIfAbsent(userId, k -> new HashSet<>()));
    }
}

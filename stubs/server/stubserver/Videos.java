// Part of the stand-in for the app's API server: the videos of the home page's hot list and of
// competition games, with who played, liked and reported them.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Video records. Nothing the app sends adds one: they are the server's own (a test's setup adds
 * them, their files put in the store). A video without a game is on the hot list. Ids of users
 * are Store's. Callers hold the store's monitor.
 */
public final class Videos {
    /** A video's kind (VideoBean.type): a game's recording or a collection of highlights. */
    public static final int RECORDING = 1;
    public static final int COLLECTION = 2;

    /** The hot list's orders (sortType): newest, most liked, most played. */
    public static final int BY_TIME = 1;
    public static final int BY_LIKES = 2;
    public static final int BY_PLAYS = 3;

    public static final class Video {
        public final long id;
        public final String name;
        /** Stored paths ("/files/...") or full URLs. */
        public final String path;
        public final String firstPath;
        /** "mm:ss". */
        public final String duration;
        /** Megabytes, as text. */
        public final String size;
        public final int width;
        public final int height;
        public final int type;
        /** Who shared it, as the list names them. */
        public final String shareUser;
        public final String source;
        public final String originalUrl;
        /** The game (Teams.Game id) it shows, or null for a hot video. */
        public final Long gameId;
        final Set<Long> likers = new HashSet<>();
        final Set<Long> watchers = new HashSet<>();
        int plays;
        /** Reports: user id -> informType. */
        final Map<Long, Integer> reports = new LinkedHashMap<>();

        Video(long id, String name, String path, String firstPath, String duration, String size, int width,
              int height, int type, String shareUser, String source, String originalUrl, Long gameId) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.firstPath = firstPath;
            this.duration = duration;
            this.size = size;
            this.width = width;
            this.height = height;
            this.type = type;
            this.shareUser = shareUser;
            this.source = source;
            this.originalUrl = originalUrl;
            this.gameId = gameId;
        }

        public int likes() {
            return likers.size();
        }

        public boolean likedBy(long userId) {
            return likers.contains(userId);
        }

        public int plays() {
            return plays;
        }

        public boolean watchedBy(long userId) {
            return watchers.contains(userId);
        }

        /** The user's report's informType, or null. */
        public Integer reportOf(long userId) {
            return reports.get(userId);
        }
    }

    private final Map<Long, Video> videos = new LinkedHashMap<>();
    private long nextId = 1;

    /**
     * Adds a video (gameId null for the hot list).
     */
    public Video add(String name, String path, String firstPath, String duration, String size, int width,
                     int height, int type, String shareUser, String source, String originalUrl, Long gameId) {
        Video v = new Video(nextId++, name, path, firstPath, duration, size, width, height, type, shareUser,
                source, originalUrl, gameId);
        videos.put(v.id, v);
        return v;
    }

    public Video video(String id) {
        try {
            return videos.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The hot videos in the order (BY_TIME, BY_LIKES or BY_PLAYS, newest first among equals); with
     * unwatchedBy, only those that user has not played.
     */
    public List<Video> hot(int sort, Long unwatchedBy) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos.values()) {
            if (v.gameId == null && (unwatchedBy == null || !v.watchedBy(unwatchedBy))) {
                list.add(v);
            }
        }
        Comparator<Video> newest = Comparator.comparingLong((Video v) -> v.id).reversed();
        if (sort == BY_LIKES) {
            list.sort(Comparator.comparingInt(Video::likes).reversed().thenComparing(newest));
        } else if (sort == BY_PLAYS) {
            list.sort(Comparator.comparingInt(Video::plays).reversed().thenComparing(newest));
        } else {
            list.sort(newest);
        }
        return list;
    }

    /** The game's videos, newest first. */
    public List<Video> ofGame(long gameId) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos.values()) {
            if (v.gameId != null && v.gameId == gameId) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparingLong((Video v) -> v.id).reversed());
        return list;
    }

    /** One more play, by the user (null when not signed in). */
    public void play(Video v, Long userId) {
        v.plays++;
        if (userId != null) {
            v.watchers.add(userId);
        }
    }

    public void like(Video v, long userId) {
        v.likers.add(userId);
    }

    public void unlike(Video v, long userId) {
        v.likers.remove(userId);
    }

    /** Records the user's report; false when he reported the video before. */
    public boolean report(Video v, long userId, int informType) {
        return v.reports.putIfAbsent(userId, informType) == null;
    }
}

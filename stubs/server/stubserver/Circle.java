// Part of the stand-in for the app's API server: the player circle (posts with their photos or
// video, likes, comments, forwards and reports) and its topics.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts, what players do to them, and topics. A post is a text, photos or a video, or a forward of
 * another post; it may name the poster's city and team, a game of that team and topics. Deleting
 * marks a post or comment deleted (forwards of a deleted post still show that it was). Ids of
 * users and players are Store's. Callers hold the store's monitor.
 */
public final class Circle {
    /** A post's kind (newsType). */
    public static final int TEXT = 1;
    public static final int PHOTOS = 2;
    public static final int VIDEO = 3;

    /** An attachment's kind (attachType). */
    public static final int PHOTO = 1;
    public static final int MOVIE = 2;

    /** A comment's kind (commentType): on the post, or a reply to another comment. */
    public static final int COMMENT = 1;
    public static final int REPLY = 2;

    public static final class Attachment {
        public final int attachType;
        /** The upload's URL. */
        public final String attachUrl;
        public final String firstFrameUrl;
        /** Pixels of a photo, 0 when unknown. */
        final int width;
        final int height;

        public Attachment(int attachType, String attachUrl, String firstFrameUrl, int width, int height) {
            this.attachType = attachType;
            this.attachUrl = attachUrl;
            this.firstFrameUrl = firstFrameUrl;
            this.width = width;
            this.height = height;
        }
    }

    public static final class Post {
        public final long id;
        public final long userId;
        public final long playerId;
        public final long createdAt;
        final int newsType;
        final String content;
        final String province;
        final String city;
        /** The poster's team, or null. */
        final Long teamId;
        /** The linked game (Teams.Game id), or null. */
        final Long gameId;
        final List<Attachment> attachments = new ArrayList<>();
        final List<Long> topicIds = new ArrayList<>();
        /** The post this one forwards, or null. */
        final Long forwardOf;
        /** Whether others may comment (a forward may say no). */
        final boolean commentsAllowed;
        boolean deleted;

        Post(long id, long userId, long playerId, long createdAt, int newsType, String content, String province,
             String city, Long teamId, Long gameId, Long forwardOf, boolean commentsAllowed) {
            this.id = id;
            this.userId = userId;
            this.playerId = playerId;
            this.createdAt = createdAt;
            this.newsType = newsType;
            this.content = content;
            this.province = province;
            this.city = city;
            this.teamId = teamId;
            this.gameId = gameId;
            this.forwardOf = forwardOf;
            this.commentsAllowed = commentsAllowed;
        }

        public int newsType() {
            return newsType;
        }

        public String content() {
            return content;
        }

        public String province() {
            return province;
        }

        public String city() {
            return city;
        }

        public Long teamId() {
            return teamId;
        }

        public Long gameId() {
            return gameId;
        }

        public Long forwardOf() {
            return forwardOf;
        }

        public List<Attachment> attachments() {
            return new ArrayList<>(attachments);
        }

        public List<Long> topicIds() {
            return new ArrayList<>(topicIds);
        }

        public boolean isDeleted() {
            return deleted;
        }
    }

    public static final class Thumb {
        public final long id;
        public final long newsId;
        public final long userId;
        public final long createdAt;

        Thumb(long id, long newsId, long userId, long createdAt) {
            this.id = id;
            this.newsId = newsId;
            this.userId = userId;
            this.createdAt = createdAt;
        }
    }

    public static final class Comment {
        public final long id;
        public final long newsId;
        public final long userId;
        public final int commentType;
        /** The comment a reply answers, or null. */
        public final Long replyTo;
        public final String content;
        public final long createdAt;
        boolean deleted;

        Comment(long id, long newsId, long userId, int commentType, Long replyTo, String content, long createdAt) {
            this.id = id;
            this.newsId = newsId;
            this.userId = userId;
            this.commentType = commentType;
            this.replyTo = replyTo;
            this.content = content;
            this.createdAt = createdAt;
        }

        public boolean isDeleted() {
            return deleted;
        }
    }

    /** A user's report of a post (informType 1 to 5, the reasons the app offers). */
    public static final class Report {
        public final long newsId;
        public final long userId;
        public final int informType;
        public final long createdAt;

        Report(long newsId, long userId, int informType, long createdAt) {
            this.newsId = newsId;
            this.userId = userId;
            this.informType = informType;
            this.createdAt = createdAt;
        }
    }

    public static final class Topic {
        public final long id;
        public final String name;
        public final String introduction;
        public final long creatorUserId;
        public final long createdAt;
        int readCount;
        /** The post its creator put on top, or null. */
        Long stuckNewsId;

        Topic(long id, String name, String introduction, long creatorUserId, long createdAt) {
            this.id = id;
            this.name = name;
            this.introduction = introduction;
            this.creatorUserId = creatorUserId;
            this.createdAt = createdAt;
        }

        public int readCount() {
            return readCount;
        }

        public Long stuckNewsId() {
            return stuckNewsId;
        }
    }

    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final List<Thumb> thumbs = new ArrayList<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<Long, Topic> topics = new LinkedHashMap<>();
    private long nextPostId = 7001;
    private long nextThumbId = 1;
    private long nextCommentId = 1;
    private long nextTopicId = 801;
    /** Keeps creation times apart, so that "newest first" is an order even within a millisecond. */
    private long lastTime;

    // ---- posts ----

    public Post addPost(long userId, long playerId, int newsType, String content, String province, String city,
                        Long teamId, Long gameId, List<Attachment> attachments, List<Long> topicIds,
                        Long forwardOf, boolean commentsAllowed) {
        Post p = new Post(nextPostId++, userId, playerId, time(), newsType, content, province, city, teamId, gameId,
                forwardOf, commentsAllowed);
        p.attachments.addAll(attachments);
        p.topicIds.addAll(topicIds);
        posts.put(p.id, p);
        return p;
    }

    /** The post, deleted or not, or null. */
    public Post post(long id) {
        return posts.get(id);
    }

    /** The posts not deleted, newest first. */
    public List<Post> posts() {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (!p.deleted) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingLong((Post p) -> p.createdAt).reversed());
        return list;
    }

    /** Deletes the post; a topic it was on top of keeps no top post. */
    public void delete(Post p) {
        p.deleted = true;
        for (Topic t : topics.values()) {
            if (t.stuckNewsId != null && t.stuckNewsId == p.id) {
                t.stuckNewsId = null;
            }
        }
    }

    /** The forwards of the post that are not deleted, newest first. */
    public List<Post> forwardsOf(long newsId) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts()) {
            if (p.forwardOf != null && p.forwardOf == newsId) {
                list.add(p);
            }
        }
        return list;
    }

    // ---- likes ----

    public Thumb thumb(long newsId, long userId) {
        for (Thumb t : thumbs) {
            if (t.newsId == newsId && t.userId == userId) {
                return t;
            }
        }
        return null;
    }

    public Thumb addThumb(long newsId, long userId) {
        Thumb t = new Thumb(nextThumbId++, newsId, userId, time());
        thumbs.add(t);
        return t;
    }

    public void removeThumb(Thumb t) {
        thumbs.remove(t);
    }

    /** The likes of the post, newest first. */
    public List<Thumb> thumbsOf(long newsId) {
        List<Thumb> list = new ArrayList<>();
        for (Thumb t : thumbs) {
            if (t.newsId == newsId) {
                list.add(0, t);
            }
        }
        return list;
    }

    // ---- comments ----

    public Comment addComment(long newsId, long userId, int commentType, Long replyTo, String content) {
        Comment c = new Comment(nextCommentId++, newsId, userId, commentType, replyTo, content, time());
        comments.put(c.id, c);
        return c;
    }

    public Comment comment(long id) {
        return comments.get(id);
    }

    public void delete(Comment c) {
        c.deleted = true;
    }

    /** The comments of the post that are not deleted, newest first. */
    public List<Comment> commentsOf(long newsId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.newsId == newsId && !c.deleted) {
                list.add(0, c);
            }
        }
        return list;
    }

    // ---- reports ----

    /** Records the report; a user's second report of a post keeps the first. */
    public void report(long newsId, long userId, int informType) {
        for (Report r : reports) {
            if (r.newsId == newsId && r.userId == userId) {
                return;
            }
        }
        reports.add(new Report(newsId, userId, informType, time()));
    }

    public List<Report> reportsOf(long newsId) {
        List<Report> list = new ArrayList<>();
        for (Report r : reports) {
            if (r.newsId == newsId) {
                list.add(r);
            }
        }
        return list;
    }

    // ---- topics ----

    public Topic addTopic(String name, String introduction, long creatorUserId) {
        Topic t = new Topic(nextTopicId++, name, introduction, creatorUserId, time());
        topics.put(t.id, t);
        return t;
    }

    public Topic topic(long id) {
        return topics.get(id);
    }

    public Topic topicByName(String name) {
        for (Topic t : topics.values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        return null;
    }

    /** Every topic, newest first. */
    public List<Topic> topics() {
        List<Topic> list = new ArrayList<>(topics.values());
        list.sort(Comparator.comparingLong((Topic t) -> t.createdAt).reversed());
        return list;
    }

    /** The posts on the topic that are not deleted, newest first. */
    public List<Post> postsOn(Topic t) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts()) {
            if (p.topicIds.contains(t.id)) {
                list.add(p);
            }
        }
        return list;
    }

    public void read(Topic t) {
        t.readCount++;
    }

    /** Puts the post on top of the topic, or takes it off when it is on top already. */
    public void stick(Topic t, Post p) {
        t.stuckNewsId = t.stuckNewsId != null && t.stuckNewsId == p.id ? null : p.id;
    }

    private long time() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }
}

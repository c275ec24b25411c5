// Part of the stand-in for the app's API server: the calls of the player circle jobs (the feeds,
// likes, follows' marks, reports, publishing, a post's detail with comments and forwards, topics)
// and the team and player rankings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Handlers of the circle calls, over {@link Circle}, with follows from {@link People}, blocks from
 * {@link Store} and teams and games from {@link Teams}. Answers use the field names of the app's
 * beans: PlayerCircleNewsBean (with AttachListBean, ListBean, TbUnionMatchDtoBean), ThumbBean,
 * CommentBean, TopicBean, TopicDetailBean, UnionMatchBean, TeamBean and TeamDataBean. Flags are
 * the app's: isThumb "2" liked / "1" not, isFollow "2" followed / "1" not, isTop and isDelete "1".
 */
final class CircleApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";

    /** The code MovementDetailActivity closes on: the post is gone. */
    private static final String NO_POST = "L044";
    private static final String NO_POST_MSG = "该动态已被删除";
    /** This server's own codes. */
    private static final String NO_PLAYER = "C001";
    private static final String NO_TOPIC = "C002";
    private static final String TOPIC_TAKEN = "C003";
    private static final String NOT_YOURS = "C004";
    private static final String NO_COMMENTS = "C005";
    private static final String THUMB_STATE = "C006";
    private static final String BAD_ATTACHMENT = "C007";
    private static final String NOT_MEMBER = "C008";
    private static final String NOT_CREATOR = "C009";
    private static final String NO_TEAM = "C010";

    /** findDynamicList's dynamicListType. */
    private static final int LATEST = 1;
    private static final int SAME_CITY = 2;
    private static final int OF_PLAYER = 4;
    private static final int HOT = 5;
    private static final int FOLLOWED = 6;
    private static final int TOPIC_BY_COMMENTS = 7;
    private static final int TOPIC_BY_TIME = 8;

    private static final int MAX_PHOTOS = 3;
    private static final int CONTENT_MAX = 2000;
    private static final int COMMENT_MAX = 500;
    private static final int TOPIC_NAME_MAX = 20;
    private static final int TOPIC_INTRO_MAX = 200;
    /** A topic with this many posts is "hot" (tag 2); one younger than NEW_DAYS is "new" (tag 1). */
    private static final int HOT_DISCUSS = 10;
    private static final long NEW_DAYS = 3;
    private static final long MINUTE = 60_000L;
    private static final int RANK_MAX = 100;

    private final ApiServer server;
    private final Store store;
    private final Circle circle;

    CircleApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
        this.circle = store.circle;
    }

    static void register(ApiServer server) {
        CircleApi api = new CircleApi(server);
        server.route(PREFIX + "dynamic/c1/appCheckLogin/findDynamicList.do", api::findDynamicList);
        server.route(PREFIX + "dynamic/a2/appCheckLogin/findDynamicInfo.do", api::findDynamicInfo);
        server.route(PREFIX + "dynamic/a1/appCheckLogin/createDynamic.do", api::createDynamic);
        server.route(PREFIX + "dynamic/b2/appCheckLogin/addThumb.do", api::addThumb);
        server.route(PREFIX + "dynamic/b3/appCheckLogin/downThumb.do", api::downThumb);
        server.route(PREFIX + "user/g1/appCheckLogin/informNews.do", api::informNews);
        server.route(PREFIX + "dynamic/c3/appCheckLogin/myTeamList.do", api::queryMyTeamList);
        server.route(PREFIX + "dynamic/a5/appCheckLogin/findUnionMatch.do", api::findUnionMatch);
        server.route(PREFIX + "dynamic/b1/appCheckLogin/addComment.do", api::addComment);
        server.route(PREFIX + "dynamic/b4/appCheckLogin/commentDetail.do", api::commentDetail);
        server.route(PREFIX + "dynamic/d3/appCheckLogin/deleteNewsOrComment.do", api::deleteNewsOrComment);
        server.route(PREFIX + "topic/a2/appCheckLogin/createTopic.do", api::createTopic);
        server.route(PREFIX + "topic/a5/appCheckLogin/getTopicList.do", api::getTopicList);
        server.route(PREFIX + "topic/a4/appCheckLogin/getTopicDetail.do", api::getTopicDetail);
        server.route(PREFIX + "topic/a3/appCheckLogin/searchTopic.do", api::searchTopic);
        server.route(PREFIX + "topic/a1/appCheckLogin/getMyTopic.do", api::getMyTopic);
        server.route(PREFIX + "topic/a6/appCheckLogin/stickNews.do", api::stickNews);
        server.route(PREFIX + "teamData/a5/queryTeamData.do", api::queryTeamData);
        server.route(PREFIX + "playerData/a4/queryPlayerData.do", api::queryPlayerData);
    }

    // ---- feeds ----

    /**
     * One page ("pn" from 1, "count" posts) of a feed, by "dynamicListType": 1 latest, 2 the city
     * "cityName", 4 the posts of "playerId", 5 hot (most likes, comments and forwards), 6 of the
     * users the caller follows, 7 and 8 the topic "topicId" by comments or by time. Posts of users
     * the caller blocked are left out.
     */
    private Object findDynamicList(ApiCall call) {
        Store.User me = call.user();
        int listType = call.intParam("dynamicListType", LATEST);
        int pn = Math.max(1, call.intParam("pn", 1));
        int count = Math.max(1, call.intParam("count", 10));
        Set<Long> blocked = new HashSet<>();
        for (Store.Block b : store.blocksOf(me)) {
            blocked.add(b.blockedUserId);
        }
        Circle.Topic topic = null;
        List<Circle.Post> posts;
        if (listType == TOPIC_BY_COMMENTS || listType == TOPIC_BY_TIME || call.param("topicId") != null) {
            topic = topic(call, "topicId");
            posts = circle.postsOn(topic);
            if (listType == TOPIC_BY_COMMENTS) {
                posts.sort(Comparator.comparingInt((Circle.Post p) -> circle.commentsOf(p.id).size()).reversed());
            }
        } else {
            posts = circle.posts();
            if (listType == HOT) {
                posts.sort(Comparator.comparingInt(this::heat).reversed());
            }
        }
        Long playerId = listType == OF_PLAYER ? longValue(call.required("playerId")) : null;
        String city = listType == SAME_CITY ? call.required("cityName") : null;
        List<Circle.Post> shown = new ArrayList<>();
        for (Circle.Post p : posts) {
            boolean keep = !blocked.contains(p.userId);
            if (listType == SAME_CITY) {
                keep &= city.equals(p.city);
            } else if (listType == OF_PLAYER) {
                keep &= playerId != null && p.playerId == playerId;
            } else if (listType == FOLLOWED) {
                keep &= store.people.isFollowing(me.id, p.userId);
            }
            if (keep) {
                shown.add(p);
            }
        }
        JsonArray list = new JsonArray();
        for (Circle.Post p : page(shown, pn, count)) {
            list.add(postJson(p, me, topic));
        }
        return list;
    }

    /**
     * The post "dynamicId" with who liked it; L044 when it is gone.
     */
    private Object findDynamicInfo(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("dynamicId"));
        JsonObject o = postJson(p, me, null);
        JsonArray likers = new JsonArray();
        for (Circle.Thumb t : circle.thumbsOf(p.id)) {
            Store.User u = store.userById(t.userId);
            Store.Player player = store.playerOf(u);
            JsonObject l = new JsonObject();
            l.addProperty("playerName", name(u, player));
            l.addProperty("playerPhoto", photo(u, player));
            l.addProperty("createTimeFormat", timeText(t.createdAt));
            likers.add(l);
        }
        o.add("thumbList", likers);
        return o;
    }

    // ---- publishing ----

    /**
     * A new post of the caller's player: "newsType" 1 text, 2 photos, 3 a video, with "content",
     * "attachList" (JSON [{attachType, attachUrl, firstFrameUrl}] of this server's uploads),
     * "province" and "city", "teamId" (one of his teams), "matchProcessId" (a game of that team),
     * "topicArray" (topic ids joined by commas); "releaseType" 2 forwards "dynamicId" and
     * "isComment" 1 forbids comments on the forward.
     */
    private Object createDynamic(ApiCall call) {
        Store.User me = call.user();
        Store.Player player = me(call);
        int newsType = call.intParam("newsType", Circle.TEXT);
        String content = call.param("content");
        if (content != null && content.length() > CONTENT_MAX) {
            throw new ApiFailure(Codes.BAD_PARAM, "内容不能超过" + CONTENT_MAX + "字");
        }
        Circle.Post forwarded = null;
        if (call.intParam("releaseType", 1) == 2) {
            forwarded = livePost(call.required("dynamicId"));
        }
        List<Circle.Attachment> attachments = forwarded == null ? attachments(call, newsType) : new ArrayList<>();
        if (forwarded == null && newsType == Circle.TEXT && content == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "您一个字都没写呢~");
        }
        Teams.Team team = null;
        if (call.param("teamId") != null) {
            team = store.teams.team(call.param("teamId"));
            if (team == null || !team.isActive()) {
                throw new ApiFailure(NO_TEAM, "球队不存在");
            }
            if (store.teams.member(team, player.id) == null) {
                throw new ApiFailure(NOT_MEMBER, "您不是该球队的球员");
            }
        }
        Teams.Game game = null;
        if (call.param("matchProcessId") != null) {
            game = game(call.param("matchProcessId"));
            if (team == null || game == null || (game.masterTeamId != team.id && game.guestTeamId != team.id)) {
                throw new ApiFailure(Codes.BAD_PARAM, "请选择所在球队的比赛");
            }
        }
        List<Long> topicIds = new ArrayList<>();
        if (call.param("topicArray") != null) {
            for (String id : call.param("topicArray").split(",")) {
                Circle.Topic t = circle.topic(longOrZero(id));
                if (t == null) {
                    throw new ApiFailure(NO_TOPIC, "话题不存在");
                }
                if (!topicIds.contains(t.id)) {
                    topicIds.add(t.id);
                }
            }
        }
        Circle.Post p = circle.addPost(me.id, player.id, forwarded == null ? newsType : Circle.TEXT,
                content == null ? "" : content, call.param("province"), call.param("city"),
                team == null ? null : team.id, game == null ? null : game.id, attachments, topicIds,
                forwarded == null ? null : forwarded.id, !"1".equals(call.param("isComment")));
        return String.valueOf(p.id);
    }

    /**
     * The attachments a post of the type carries: 1 to 3 photos, or one video.
     */
    private List<Circle.Attachment> attachments(ApiCall call, int newsType) {
        List<Circle.Attachment> list = new ArrayList<>();
        if (newsType == Circle.TEXT) {
            return list;
        }
        if (newsType != Circle.PHOTOS && newsType != Circle.VIDEO) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数newsType不正确");
        }
        JsonArray array;
        try {
            JsonElement e = new JsonParser().parse(call.required("attachList"));
            array = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数attachList不正确");
        }
        int want = newsType == Circle.PHOTOS ? Circle.PHOTO : Circle.MOVIE;
        for (JsonElement e : array) {
            JsonObject a = e.getAsJsonObject();
            int type = a.has("attachType") ? a.get("attachType").getAsInt() : 0;
            String url = string(a, "attachUrl");
            Store.StoredFile file = storedFile(url);
            if (type != want || file == null) {
                throw new ApiFailure(BAD_ATTACHMENT, newsType == Circle.PHOTOS ? "图片上传失败" : "视频上传失败");
            }
            int[] size = type == Circle.PHOTO ? imageSize(file.bytes) : new int[2];
            list.add(new Circle.Attachment(type, url, string(a, "firstFrameUrl"), size[0], size[1]));
        }
        if (list.isEmpty() || (newsType == Circle.PHOTOS && list.size() > MAX_PHOTOS)
                || (newsType == Circle.VIDEO && list.size() > 1)) {
            throw new ApiFailure(BAD_ATTACHMENT, newsType == Circle.PHOTOS ? "请上传1~" + MAX_PHOTOS + "张图片" : "请上传一个视频");
        }
        return list;
    }

    /**
     * The caller's active teams, as TeamBean.
     */
    private Object queryMyTeamList(ApiCall call) {
        Store.Player player = me(call);
        JsonArray list = new JsonArray();
        for (Teams.Member m : store.teams.membershipsOf(player.id)) {
            Teams.Team t = store.teams.team(m.teamId);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(t.id));
            o.addProperty("name", t.name());
            o.addProperty("icon", t.icon());
            o.addProperty("provinceName", t.provinceName());
            o.addProperty("cityName", t.cityName());
            o.addProperty("status", t.status());
            o.addProperty("isCaptain", store.teams.isCaptain(t, player.id) ? 1 : 0);
            list.add(o);
        }
        return list;
    }

    /**
     * One page ("pageNo", "pageSize") of the games of the team "teamId", latest first, as
     * UnionMatchBean: unionMatchType 1 cup, 2 league, 3 challenge.
     */
    private Object findUnionMatch(ApiCall call) {
        Teams.Team team = store.teams.team(call.required("teamId"));
        if (team == null) {
            throw new ApiFailure(NO_TEAM, "球队不存在");
        }
        JsonArray list = new JsonArray();
        for (Teams.Game g : page(store.teams.gamesOf(team), call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
            Teams.Team home = store.teams.team(g.masterTeamId);
            Teams.Team visit = store.teams.team(g.guestTeamId);
            JsonObject o = new JsonObject();
            o.addProperty("matchProcessId", String.valueOf(g.id));
            o.addProperty("unionMatchType", unionMatchType(g));
            o.addProperty("homeTeamName", home.name());
            o.addProperty("homeTeamIcon", home.icon());
            o.addProperty("homeTeamScore", score(g.masterScore));
            o.addProperty("visitTeamName", visit.name());
            o.addProperty("visitTeamIcon", visit.icon());
            o.addProperty("visitTeamScore", score(g.guestScore));
            o.addProperty("startTime", g.startTime);
            o.addProperty("place", g.address);
            list.add(o);
        }
        return list;
    }

    // ---- likes and reports ----

    /**
     * The caller likes "newsId": ThumbBean with the post's likes now.
     */
    private Object addThumb(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("newsId"));
        if (circle.thumb(p.id, me.id) != null) {
            throw new ApiFailure(THUMB_STATE, "您已点过赞");
        }
        Circle.Thumb t = circle.addThumb(p.id, me.id);
        JsonObject o = new JsonObject();
        o.addProperty("allThumbNum", String.valueOf(circle.thumbsOf(p.id).size()));
        o.addProperty("thumbId", String.valueOf(t.id));
        return o;
    }

    /**
     * The caller takes back his like of "newsId": the post's likes now.
     */
    private Object downThumb(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("newsId"));
        Circle.Thumb t = circle.thumb(p.id, me.id);
        if (t == null) {
            throw new ApiFailure(THUMB_STATE, "您还未点赞");
        }
        circle.removeThumb(t);
        return String.valueOf(circle.thumbsOf(p.id).size());
    }

    /**
     * The caller reports "newsId" for "informType" (1 to 5).
     */
    private Object informNews(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("newsId"));
        int type = call.intParam("informType", 0);
        if (type < 1 || type > 5) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数informType不正确");
        }
        circle.report(p.id, me.id, type);
        return null;
    }

    // ---- comments, forwards, deleting ----

    /**
     * The caller comments on "newsId" ("commentType" 1) or replies to its comment "commentId"
     * ("commentType" 2) with "commentContent".
     */
    private Object addComment(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("newsId"));
        String content = call.param("commentContent");
        if (content == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "评论不能为空");
        }
        if (content.length() > COMMENT_MAX) {
            throw new ApiFailure(Codes.BAD_PARAM, "评论不能超过" + COMMENT_MAX + "字");
        }
        if (!p.commentsAllowed) {
            throw new ApiFailure(NO_COMMENTS, "该动态不允许评论");
        }
        int type = call.intParam("commentType", Circle.COMMENT);
        Long replyTo = null;
        if (type == Circle.REPLY) {
            Circle.Comment c = circle.comment(longOrZero(call.required("commentId")));
            if (c == null || c.isDeleted() || c.newsId != p.id) {
                throw new ApiFailure(Codes.BAD_PARAM, "该评论已被删除");
            }
            replyTo = c.id;
        } else if (type != Circle.COMMENT) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数commentType不正确");
        }
        circle.addComment(p.id, me.id, type, replyTo, content);
        return "评论成功";
    }

    /**
     * The comments ("type" 1) or the forwards ("type" 2) of "newsId", newest first, as
     * CommentBean (sourceType 1 a comment, 2 a forward).
     */
    private Object commentDetail(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("newsId"));
        JsonArray list = new JsonArray();
        if (call.intParam("type", 1) == 2) {
            for (Circle.Post f : circle.forwardsOf(p.id)) {
                list.add(commentJson(f.id, f.userId, Circle.COMMENT, null, f.content, f.createdAt, "2",
                        f.userId == me.id));
            }
        } else {
            for (Circle.Comment c : circle.commentsOf(p.id)) {
                Circle.Comment to = c.replyTo == null ? null : circle.comment(c.replyTo);
                list.add(commentJson(c.id, c.userId, c.commentType, to, c.content, c.createdAt, "1",
                        c.userId == me.id || p.userId == me.id));
            }
        }
        return list;
    }

    /**
     * "type" 1 deletes the caller's post "newsId"; "type" 2 deletes its comment "commentId"
     * ("commentType" 1 or 2; its poster or the commenter may) or the caller's forward of it
     * ("commentType" 3).
     */
    private Object deleteNewsOrComment(ApiCall call) {
        Store.User me = call.user();
        Circle.Post p = livePost(call.required("newsId"));
        if (call.intParam("type", 0) == 1) {
            if (p.userId != me.id) {
                throw new ApiFailure(NOT_YOURS, "只能删除自己的动态");
            }
            circle.delete(p);
            return "删除成功";
        }
        if (call.intParam("type", 0) != 2) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数type不正确");
        }
        long id = longOrZero(call.required("commentId"));
        if (call.intParam("commentType", 1) == 3) {
            Circle.Post f = circle.post(id);
            if (f == null || f.isDeleted() || f.forwardOf == null || f.forwardOf != p.id) {
                throw new ApiFailure(NO_POST, "该转发已被删除");
            }
            if (f.userId != me.id) {
                throw new ApiFailure(NOT_YOURS, "只能删除自己的转发");
            }
            circle.delete(f);
            return "删除成功";
        }
        Circle.Comment c = circle.comment(id);
        if (c == null || c.isDeleted() || c.newsId != p.id) {
            throw new ApiFailure(Codes.BAD_PARAM, "该评论已被删除");
        }
        if (c.userId != me.id && p.userId != me.id) {
            throw new ApiFailure(NOT_YOURS, "只能删除自己的评论");
        }
        circle.delete(c);
        return "删除成功";
    }

    // ---- topics ----

    /**
     * A new topic of the caller: "name" (unique, up to 20) and "introduction" (up to 200).
     */
    private Object createTopic(ApiCall call) {
        Store.User me = call.user();
        String name = call.param("name");
        String introduction = call.param("introduction");
        if (name == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "请输入话题名称");
        }
        if (introduction == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "请输入话题介绍");
        }
        if (name.length() > TOPIC_NAME_MAX || name.contains("#")) {
            throw new ApiFailure(Codes.BAD_PARAM, "话题名称为" + TOPIC_NAME_MAX + "字以内且不含#");
        }
        if (introduction.length() > TOPIC_INTRO_MAX) {
            throw new ApiFailure(Codes.BAD_PARAM, "话题介绍不能超过" + TOPIC_INTRO_MAX + "字");
        }
        if (circle.topicByName(name) != null) {
            throw new ApiFailure(TOPIC_TAKEN, "该话题已存在");
        }
        return String.valueOf(circle.addTopic(name, introduction, me.id).id);
    }

    /**
     * One page ("pageNo", "pageSize") of every topic, the one with the latest post (or the newest)
     * first.
     */
    private Object getTopicList(ApiCall call) {
        Store.User me = call.user();
        List<Circle.Topic> topics = circle.topics();
        topics.sort(Comparator.comparingLong(this::lastActive).reversed());
        return topicsJson(page(topics, call.intParam("pageNo", 1), call.intParam("pageSize", 10)), me);
    }

    /**
     * The topics whose name holds "name", the most discussed first; all of them for a blank name.
     */
    private Object searchTopic(ApiCall call) {
        Store.User me = call.user();
        String name = call.param("name");
        List<Circle.Topic> found = new ArrayList<>();
        for (Circle.Topic t : circle.topics()) {
            if (name == null || t.name.contains(name)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparingInt((Circle.Topic t) -> circle.postsOn(t).size()).reversed());
        return topicsJson(found, me);
    }

    /**
     * One page ("pageNo", "pageSize") of the caller's topics, newest first.
     */
    private Object getMyTopic(ApiCall call) {
        Store.User me = call.user();
        List<Circle.Topic> mine = new ArrayList<>();
        for (Circle.Topic t : circle.topics()) {
            if (t.creatorUserId == me.id) {
                mine.add(t);
            }
        }
        return topicsJson(page(mine, call.intParam("pageNo", 1), call.intParam("pageSize", 10)), me);
    }

    /**
     * The topic "id", counted as read once more, with the post on top of it: TopicDetailBean.
     */
    private Object getTopicDetail(ApiCall call) {
        Store.User me = call.user();
        Circle.Topic t = topic(call, "id");
        circle.read(t);
        JsonObject o = new JsonObject();
        o.addProperty("showFlag", "0");
        o.add("tbTopicDto", topicJson(t, me, false));
        Circle.Post stuck = t.stuckNewsId == null ? null : circle.post(t.stuckNewsId);
        if (stuck != null) {
            JsonObject post = postJson(stuck, me, t);
            o.add("tbPlayNewsOutputDto", post);
            o.addProperty("url", firstPicture(stuck));
        }
        return o;
    }

    /**
     * The topic's creator puts "newsId" on top of "topicId", or takes it off when it is there.
     */
    private Object stickNews(ApiCall call) {
        Store.User me = call.user();
        Circle.Topic t = topic(call, "topicId");
        Circle.Post p = livePost(call.required("newsId"));
        if (t.creatorUserId != me.id) {
            throw new ApiFailure(NOT_CREATOR, "只有话题创建者可以置顶");
        }
        if (!p.topicIds.contains(t.id)) {
            throw new ApiFailure(Codes.BAD_PARAM, "该动态不属于此话题");
        }
        circle.stick(t, p);
        return null;
    }

    // ---- rankings ----

    /**
     * The teams that played ended games, by games ("type" 1) or by goals ("type" 2), as
     * TeamDataBean.
     */
    private Object queryTeamData(ApiCall call) {
        boolean byGoals = call.intParam("type", 1) == 2;
        List<long[]> rows = new ArrayList<>();
        for (Teams.Team t : store.teams.active()) {
            long games = 0;
            long goals = 0;
            for (Teams.Game g : store.teams.gamesOf(t)) {
                if (g.status() == Teams.ENDED) {
                    games++;
                    goals += g.scoreOf(t.id);
                }
            }
            if (games > 0) {
                rows.add(new long[]{t.id, games, goals});
            }
        }
        sortRanking(rows, byGoals);
        JsonArray list = new JsonArray();
        for (long[] row : rows) {
            Teams.Team t = store.teams.team(row[0]);
            JsonObject o = new JsonObject();
            o.addProperty("teamId", String.valueOf(t.id));
            o.addProperty("teamName", t.name());
            o.addProperty("photo", t.icon());
            o.addProperty("cityName", t.cityName());
            o.addProperty("totalFieldNums", String.valueOf(row[1]));
            o.addProperty("goal", String.valueOf(row[2]));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("goalOfTheGameDtos", list);
        return o;
    }

    /**
     * The players with a line in ended games, by games ("type" 1) or by goals ("type" 2), with
     * the place of the player "playerId": TeamDataBean.
     */
    private Object queryPlayerData(ApiCall call) {
        boolean byGoals = call.intParam("type", 1) == 2;
        Store.Player mine = store.playerById(longOrZero(call.required("playerId")));
        if (mine == null) {
            throw new ApiFailure(Codes.NO_SUCH_USER, Codes.NO_SUCH_USER_MSG);
        }
        Map<Long, long[]> byPlayer = new LinkedHashMap<>();
        Set<Long> seen = new HashSet<>();
        for (Teams.Team t : store.teams.active()) {
            for (Teams.Game g : store.teams.gamesOf(t)) {
                if (g.status() != Teams.ENDED || !seen.add(g.id)) {
                    continue;
                }
                Set<Long> counted = new HashSet<>();
                for (Teams.Line l : g.lines) {
                    long[] row = byPlayer.computeIfAbsent(l.playerId, id -> new long[]{id, 0, 0});
                    if (counted.add(l.playerId)) {
                        row[1]++;
                    }
                    row[2] += l.goals;
                }
            }
        }
        List<long[]> rows = new ArrayList<>(byPlayer.values());
        sortRanking(rows, byGoals);
        JsonArray list = new JsonArray();
        int place = 0;
        for (int i = 0; i < rows.size(); i++) {
            Store.Player p = store.playerById(rows.get(i)[0]);
            if (p == null) {
                continue;
            }
            if (p.id == mine.id) {
                place = i + 1;
            }
            if (i >= RANK_MAX) {
                continue;
            }
            Store.User u = store.userById(p.userId);
            StaticData.City city = server.data().city(p.cityId);
            JsonObject o = new JsonObject();
            o.addProperty("playerId", String.valueOf(p.id));
            o.addProperty("playerName", name(u, p));
            o.addProperty("photo", photo(u, p));
            o.addProperty("cityName", city == null ? null : city.name);
            o.addProperty("totalFieldNums", String.valueOf(rows.get(i)[1]));
            o.addProperty("goal", String.valueOf(rows.get(i)[2]));
            list.add(o);
        }
        long[] own = byPlayer.getOrDefault(mine.id, new long[]{mine.id, 0, 0});
        JsonObject o = new JsonObject();
        o.addProperty("myselfName", name(store.userById(mine.userId), mine));
        o.addProperty("myTotalFieldNums", byGoals ? own[2] + " 球" : own[1] + "场");
        o.addProperty("describe", place > 0 ? "第" + place + "名" : "暂未上榜");
        o.add("goalOfTheGameDtos", list);
        return o;
    }

    /** Rows {id, games, goals}: the chosen figure first, then the other, then the id. */
    private static void sortRanking(List<long[]> rows, boolean byGoals) {
        int first = byGoals ? 2 : 1;
        int second = byGoals ? 1 : 2;
        rows.sort(Comparator.comparingLong((long[] r) -> -r[first]).thenComparingLong(r -> -r[second])
                .thenComparingLong(r -> r[0]));
    }

    // ---- answers ----

    /**
     * PlayerCircleNewsBean of a post as the caller sees it; within a topic, isTop says whether it
     * is that topic's top post.
     */
    JsonObject postJson(Circle.Post p, Store.User me, Circle.Topic topic) {
        Store.User u = store.userById(p.userId);
        Store.Player player = store.playerById(p.playerId);
        Circle.Thumb mine = circle.thumb(p.id, me.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("userId", String.valueOf(p.userId));
        o.addProperty("playerId", String.valueOf(p.playerId));
        o.addProperty("playerName", name(u, player));
        o.addProperty("playerImg", photo(u, player));
        Teams.Team team = p.teamId == null ? null : store.teams.team(p.teamId);
        if (team != null) {
            o.addProperty("teamId", String.valueOf(team.id));
            o.addProperty("teamName", team.name());
        }
        o.addProperty("province", p.province);
        o.addProperty("city", p.city);
        o.addProperty("content", p.content);
        o.addProperty("createTimeFormat", timeText(p.createdAt));
        o.addProperty("newsType", p.newsType);
        o.addProperty("isThumb", mine == null ? "1" : "2");
        o.addProperty("thumbId", mine == null ? "" : String.valueOf(mine.id));
        o.addProperty("thumNumber", String.valueOf(circle.thumbsOf(p.id).size()));
        o.addProperty("commentNumber", String.valueOf(circle.commentsOf(p.id).size()));
        o.addProperty("transmitNum", String.valueOf(circle.forwardsOf(p.id).size()));
        o.addProperty("isFollow", store.people.isFollowing(me.id, p.userId) ? "2" : "1");
        o.addProperty("isTop", topic != null && topic.stuckNewsId != null && topic.stuckNewsId == p.id ? "1" : "0");
        o.addProperty("isDelete", p.userId == me.id ? "1" : "0");
        Teams.Game game = p.gameId == null ? null : store.teams.game(p.gameId);
        if (game != null) {
            o.addProperty("unionMatchType", unionMatchType(game));
            JsonObject m = new JsonObject();
            m.addProperty("matchProcessId", String.valueOf(game.id));
            m.addProperty("homeTeamName", store.teams.team(game.masterTeamId).name());
            m.addProperty("homeTeamScore", score(game.masterScore));
            m.addProperty("visitTeamName", store.teams.team(game.guestTeamId).name());
            m.addProperty("visitTeamScore", score(game.guestScore));
            o.add("tbUnionMatchDto", m);
        }
        JsonArray attachList = new JsonArray();
        for (Circle.Attachment a : p.attachments) {
            JsonObject ao = new JsonObject();
            ao.addProperty("attachType", a.attachType);
            ao.addProperty("attachUrl", a.attachUrl);
            ao.addProperty("protoUrl", a.attachUrl);
            ao.addProperty("firstFrameUrl", a.firstFrameUrl);
            ao.addProperty("width", a.width);
            ao.addProperty("height", a.height);
            attachList.add(ao);
        }
        o.add("attachList", attachList);
        // The text with its topics and, for a forward, the chain down to the original post.
        JsonArray chain = new JsonArray();
        if (p.forwardOf != null || !p.topicIds.isEmpty()) {
            chain.add(chainEntry(p));
            Set<Long> visited = new HashSet<>();
            for (Circle.Post f = forwarded(p); f != null && visited.add(f.id); f = forwarded(f)) {
                chain.add(chainEntry(f));
            }
        }
        o.add("list", chain);
        return o;
    }

    private Circle.Post forwarded(Circle.Post p) {
        return p.forwardOf == null ? null : circle.post(p.forwardOf);
    }

    /** ListBean of one post of a forwarding chain. */
    private JsonObject chainEntry(Circle.Post p) {
        Store.User u = store.userById(p.userId);
        JsonObject o = new JsonObject();
        o.addProperty("newsId", String.valueOf(p.id));
        o.addProperty("publisherId", String.valueOf(p.playerId));
        o.addProperty("name", name(u, store.playerById(p.playerId)));
        o.addProperty("content", p.content);
        o.addProperty("deleteFlag", p.isDeleted() ? "1" : "0");
        if (!p.attachments.isEmpty()) {
            Circle.Attachment a = p.attachments.get(0);
            o.addProperty("url", a.attachType == Circle.PHOTO ? a.attachUrl : a.firstFrameUrl);
            o.addProperty("urlType", String.valueOf(a.attachType));
        }
        JsonArray topics = new JsonArray();
        for (long id : p.topicIds) {
            Circle.Topic t = circle.topic(id);
            JsonObject to = new JsonObject();
            to.addProperty("topicId", String.valueOf(t.id));
            to.addProperty("topicName", t.name);
            to.addProperty("topicCreater", String.valueOf(t.creatorUserId));
            topics.add(to);
        }
        o.add("topicLit", topics);
        return o;
    }

    /** CommentBean of a comment or a forward. */
    private JsonObject commentJson(long id, long userId, int commentType, Circle.Comment replyTo, String content,
                                   long createdAt, String sourceType, boolean deletable) {
        Store.User u = store.userById(userId);
        Store.Player player = store.playerOf(u);
        JsonObject o = new JsonObject();
        o.addProperty("commentId", String.valueOf(id));
        o.addProperty("commentName", name(u, player));
        o.addProperty("commentPhoto", photo(u, player));
        o.addProperty("commentType", String.valueOf(commentType));
        o.addProperty("commentContent", content);
        if (replyTo != null) {
            Store.User to = store.userById(replyTo.userId);
            o.addProperty("commentToComentName", name(to, store.playerOf(to)));
        }
        o.addProperty("createTimeFormat", timeText(createdAt));
        o.addProperty("isCanDeleteComment", deletable ? "1" : "0");
        o.addProperty("sourceType", sourceType);
        return o;
    }

    private JsonArray topicsJson(List<Circle.Topic> topics, Store.User me) {
        JsonArray list = new JsonArray();
        for (Circle.Topic t : topics) {
            list.add(topicJson(t, me, true));
        }
        return list;
    }

    /** TopicBean; with a post, the one on top of it or else its latest. */
    private JsonObject topicJson(Circle.Topic t, Store.User me, boolean withPost) {
        List<Circle.Post> posts = circle.postsOn(t);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.id));
        o.addProperty("name", t.name);
        o.addProperty("creatorId", String.valueOf(t.creatorUserId));
        o.addProperty("introduction", t.introduction);
        o.addProperty("tag", posts.size() >= HOT_DISCUSS ? "2"
                : System.currentTimeMillis() - t.createdAt < NEW_DAYS * 24 * 60 * MINUTE ? "1" : "0");
        o.addProperty("readCount", String.valueOf(t.readCount()));
        o.addProperty("discussCount", String.valueOf(posts.size()));
        if (withPost) {
            Circle.Post shown = t.stuckNewsId != null ? circle.post(t.stuckNewsId) : posts.isEmpty() ? null : posts.get(0);
            if (shown != null) {
                o.add("tbPlayNewsOutputDto", postJson(shown, me, t));
            }
        }
        return o;
    }

    // ---- helpers ----

    private Store.Player me(ApiCall call) {
        return call.player(store, NO_PLAYER);
    }

    /** The post that is not deleted, or L044. */
    private Circle.Post livePost(String id) {
        Circle.Post p = circle.post(longOrZero(id));
        if (p == null || p.isDeleted()) {
            throw new ApiFailure(NO_POST, NO_POST_MSG);
        }
        return p;
    }

    private Circle.Topic topic(ApiCall call, String param) {
        Circle.Topic t = circle.topic(longOrZero(call.required(param)));
        if (t == null) {
            throw new ApiFailure(NO_TOPIC, "话题不存在");
        }
        return t;
    }

    private Teams.Game game(String id) {
        long n = longOrZero(id);
        return n == 0 ? null : store.teams.game(n);
    }

    /** When the topic last had a new post, or its creation. */
    private long lastActive(Circle.Topic t) {
        List<Circle.Post> posts = circle.postsOn(t);
        return posts.isEmpty() ? t.createdAt : Math.max(t.createdAt, posts.get(0).createdAt);
    }

    private int heat(Circle.Post p) {
        return circle.thumbsOf(p.id).size() + circle.commentsOf(p.id).size() + circle.forwardsOf(p.id).size();
    }

    private static int unionMatchType(Teams.Game g) {
        if (g.matchId == null) {
            return 3;
        }
        return "杯赛".equals(g.matchType) ? 1 : 2;
    }

    private static String score(Integer score) {
        return score == null ? null : String.valueOf(score);
    }

    private String firstPicture(Circle.Post p) {
        if (p.attachments.isEmpty()) {
            return null;
        }
        Circle.Attachment a = p.attachments.get(0);
        return a.attachType == Circle.PHOTO ? a.attachUrl : a.firstFrameUrl;
    }

    /** The stored file a URL of this server names, or null. */
    private Store.StoredFile storedFile(String url) {
        String base = server.baseUrl();
        if (url == null || !url.startsWith(base + "/files/")) {
            return null;
        }
        return store.file(url.substring(base.length()));
    }

    /** {width, height} of image bytes, zeros when they cannot be read. */
    private static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? new int[2] : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[2];
        }
    }

    private String name(Store.User user, Store.Player player) {
        if (player != null && player.name != null) {
            return player.name;
        }
        if (user.nickname != null) {
            return user.nickname;
        }
        return user.phone.substring(0, 3) + "****" + user.phone.substring(7);
    }

    private String photo(Store.User user, Store.Player player) {
        if (player != null && player.photo != null) {
            return server.url(player.photo);
        }
        return user.headImgUrl;
    }

    /** "刚刚", "N分钟前", "N小时前" within a day, else the date and time. */
    private static String timeText(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < 60 * MINUTE) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < 24 * 60 * MINUTE) {
            return ago / (60 * MINUTE) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = (Math.max(1, pageNo) - 1) * Math.max(1, pageSize);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, pageSize))));
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long longValue(String s) {
        long n = longOrZero(s);
        return n == 0 ? null : n;
    }

    private static long longOrZero(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

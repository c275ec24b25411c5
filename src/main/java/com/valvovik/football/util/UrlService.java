/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, plus the string constants
 * used to build in-app page paths, shareable web page links and the version-check address.
 * Retrofit builds the implementation from the annotations: each method's path is resolved against
 * the client's base URL, its parameters become form fields, a multipart part, a raw body or a full
 * URL, and the declared return type picks the response handling. Most methods return an RxJava 1
 * Observable of BaseEntity, so the request only goes out when something subscribes, and each
 * subscription sends it again. The interface enforces no order of calls and holds no mutable
 * state; the only shared values are the constants, fixed once when the interface is initialized.
 */
package com.valvovik.football.util;

import com.example.skn.framework.http.Api;
import com.example.skn.framework.http.BaseEntity;
import com.valvovik.football.adapter.PersonInfoBean;
import com.valvovik.football.bean.AnnounceMessageBean;
import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.bean.AwardsObjectBean;
import com.valvovik.football.bean.BannerBean;
import com.valvovik.football.bean.ChatUserInfoBean;
import com.valvovik.football.bean.CityBean;
import com.valvovik.football.bean.CommentBean;
import com.valvovik.football.bean.CupMatchProcessBean;
import com.valvovik.football.bean.CupMathTeamRankDot;
import com.valvovik.football.bean.DynamicMassageBean;
import com.valvovik.football.bean.EventDetailBean;
import com.valvovik.football.bean.FansBean;
import com.valvovik.football.bean.HomeIndexDot;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.bean.InviteInfoBean;
import com.valvovik.football.bean.JoinedTeamBean;
import com.valvovik.football.bean.LiveBean;
import com.valvovik.football.bean.LivePublishBean;
import com.valvovik.football.bean.LoginBean;
import com.valvovik.football.bean.MatchAnalyseBean;
import com.valvovik.football.bean.MatchAwardsBean;
import com.valvovik.football.bean.MatchBean;
import com.valvovik.football.bean.MatchConfigData;
import com.valvovik.football.bean.MatchDetailProcess;
import com.valvovik.football.bean.MatchDetailRuleBean;
import com.valvovik.football.bean.MatchEventBean;
import com.valvovik.football.bean.MatchInformationDetailBean;
import com.valvovik.football.bean.MatchLiveInfoBean;
import com.valvovik.football.bean.MatchManagePermissionBean;
import com.valvovik.football.bean.MatchRecordBean;
import com.valvovik.football.bean.MatchTeamCheckBean;
import com.valvovik.football.bean.MessageReceivePlayerBean;
import com.valvovik.football.bean.MineTeamBean;
import com.valvovik.football.bean.MyCenterBean;
import com.valvovik.football.bean.MyMatchBean;
import com.valvovik.football.bean.NearOrHotTeamBean;
import com.valvovik.football.bean.NoticeBean;
import com.valvovik.football.bean.PersonGameBean;
import com.valvovik.football.bean.PersonHomeBean;
import com.valvovik.football.bean.PlaceConfigBean;
import com.valvovik.football.bean.PlayerAbilityBean;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.PlayerClothesNumBean;
import com.valvovik.football.bean.PlayerDataBean;
import com.valvovik.football.bean.PlayerDataListBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.PlayerRankingBean;
import com.valvovik.football.bean.ProcessBean;
import com.valvovik.football.bean.ProcessDetailBean;
import com.valvovik.football.bean.RecruitBean;
import com.valvovik.football.bean.ScheduleListBean;
import com.valvovik.football.bean.TeamBean;
import com.valvovik.football.bean.TeamBehaviorBean;
import com.valvovik.football.bean.TeamDataBean;
import com.valvovik.football.bean.TeamFormationBean;
import com.valvovik.football.bean.TeamMatchAllBean;
import com.valvovik.football.bean.TeamNoticeBean;
import com.valvovik.football.bean.TeamPlayerInfoBean;
import com.valvovik.football.bean.TeamRankingBean;
import com.valvovik.football.bean.TeamSortBean;
import com.valvovik.football.bean.ThumbBean;
import com.valvovik.football.bean.TopicBean;
import com.valvovik.football.bean.TopicDetailBean;
import com.valvovik.football.bean.UnionMatchBean;
import com.valvovik.football.bean.VideoBean;
import com.valvovik.football.bean.WarRankBean;
import com.valvovik.football.bean.WorldCupMatchBean;
import com.valvovik.football.bean.XMPPUserInfoBean;
import com.valvovik.football.ble.bean.GoSportsBean;
import com.valvovik.football.ble.bean.HardwareVerBean;
import com.valvovik.football.ble.bean.SportsPlaceBean;
import com.valvovik.football.ble.bean.SportsReportInfoBean;
import com.valvovik.football.model.City;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The only state here is the interface's constant fields, which are implicitly public, static and
 * final. For every method, the response is parsed into the BaseEntity type argument or, for the
 * raw methods, handed over as an unparsed ResponseBody. Methods that take no fields carry no
 * FormUrlEncoded annotation, because Retrofit rejects a form-encoded method that has no Field or
 * FieldMap parameter. With FieldMap, a null key or a null value makes Retrofit throw when the
 * request is built. A single Field whose argument is null is left out of the form.
 */
public interface UrlService {

    /* 小程序页面路径 */
    String CompetitionLivePath = "/pages/playByPlay/main?processId=";
    /**
     * Ends with an equals sign, so the caller appends the dynamic's id directly, e.g. DynamicPath
     * + "42" gives "/pages/update/updateDetail/main?dynamicId=42". Being a literal, it is a
     * compile-time constant, so reading it does not initialize the interface or run any of the
     * Api-based constants below.
     */
    String DynamicPath = "/pages/update/updateDetail/main?dynamicId=";
    /**
     * Used like the other paths here: append the match id to the trailing "matchId=", so an id of
     * 7 yields "/pages/CompetitionDetail/main?matchId=7". It is a compile-time constant copied
     * into calling classes, so changing it requires recompiling those callers.
     */
    String MatchPath = "/pages/CompetitionDetail/main?matchId=";
    /**
     * Unlike its neighbours, this path carries no query string, so it is used as is. Anything a
     * caller appends must begin its own query with a question mark rather than continuing a
     * parameter.
     */
    String MatchResultPath = "/pages/result/main";
    /**
     * The caller appends a player id after "playerId=". No encoding is applied here, so an id
     * containing characters such as ampersand or space would need escaping by the caller before
     * concatenation.
     */
    String PlayerPath = "/pages/playerinfo/main?playerId=";
    /**
     * The caller appends a team id after "teamId=" to get the full page path, e.g. team id 12
     * gives "/pages/teaminfo/main?teamId=12". Like the other literal paths it is inlined at
     * compile time.
     */
    String TeamPath = "/pages/teaminfo/main?teamId=";
    /**
     * The query key here is the generic "id", not a topic-specific name, so the caller appends the
     * topic id directly after "id=".
     */
    String TopicPath = "/pages/topic/topicDetail/main?id=";

    /* 分享页面地址 */
    String SharePlayerUrl = Api.getShareUrl() + "/footBallProject/view/playerinfo.html?playerid=";
    /**
     * This and the following Share constants are not compile-time constants, because they call
     * Api.getShareUrl(). The JVM evaluates them once, in textual order, when the interface is
     * first initialized, i.e. on the first read of any such field. Api.getShareUrl() must already
     * return its final value by then, since a later change is never seen. A null host would be
     * concatenated as the text "null". The caller appends a player id after "playerid=".
     */
    String ShareMatchUrl = Api.getShareUrl() + "/footBallProject/view/game.html?matchid=";
    /**
     * The caller appends a match id after "matchid=". The resulting page is the same game.html
     * page that ShareAgainstUrl points to.
     */
    String ShareAgainstUrl = Api.getShareUrl() + "/footBallProject/view/game.html?matchid=";
    /**
     * The text is character for character the same as ShareMatchUrl's, so both produce identical
     * links for the same id. Callers pick one by meaning only, and editing one does not change the
     * other.
     */
    String ShareTeamUrl = Api.getShareUrl() + "/footBallProject/view/teaminfo.html?teamid=";
    /**
     * The caller appends a team id, e.g. id 5 gives host +
     * "/footBallProject/view/teaminfo.html?teamid=5". The prefix comes from the share host
     * captured at interface initialization.
     */
    String ShareTeamInfoUrl = Api.getShareUrl() + "/footBallProject/view/playerList.html?teamid=";
    /**
     * Also keyed by "teamid=", but it points at the playerList page, so the same team id opens a
     * different page than ShareTeamUrl.
     */
    String ShareTeamQrCodeUrl = Api.getShareUrl() + "/footBallProject/view/qrcode.html?teamid=";
    /**
     * The caller appends a team id after "teamid=" to reach the qrcode page for that team.
     */
    String ShareMatchResultUrl = Api.getShareUrl() + "/footBallProject/view/result.html";
    /**
     * It has no trailing parameter, so it is a complete link on its own. Any extra query must
     * start with a question mark.
     */
    String ShareCompetitionLiveUrl = Api.getShareUrl() + "/footBallProject/view/detail.html?processId=";
    /**
     * The caller appends a process id after "processId=". Note the camel-case key here, unlike the
     * lower-case "matchid" and "teamid" keys of the other share links.
     */
    String ShareSportReportUrl = Api.getShareUrl() + "/footBallProject/view/report.html?sportid=";
    /**
     * The caller appends a sport id after "sportid=". The value is computed with the other share
     * constants at interface initialization.
     */
    String ShareMatchInformationUrl = Api.getShareUrl() + "/footBallProject/view/consultDetail.html?id=";
    /**
     * The caller appends an id after the generic "id=" key to reach the consultDetail page.
     */
    String ShareAppUrl = Api.getShareUrl() + "/footBallProject/view/down.html";
    /**
     * It is a complete page link with no parameter, usable as is.
     */
    String ShareDynamicUrl = Api.getShareUrl() + "/footBallProject/view/dynamicDetail.html?dynamicId=";
    /**
     * The caller appends a dynamic id after "dynamicId=". The key's casing matches DynamicPath's,
     * so the same id string fits both the in-app path and the share link.
     */
    String ShareTopicUrl = Api.getShareUrl() + "/footBallProject/view/ChapterDetail.html?id=";
    /**
     * The caller appends a topic id after "id=". It pairs with TopicPath, which uses the same key.
     */
    String PrivacyPolicyUrl = Api.getShareUrl() + "/footBallProject/view/AccordMudslinging.html";
    /**
     * It is a complete page link with no parameter. It is read like the other share constants, so
     * it too is fixed at the first read of any of them.
     */
    String UserAgreementUrl = Api.getShareUrl() + "/footBallProject/view/Accordsteaminfo.html";
    /**
     * It is a complete page link with no parameter, built from the same share host as the privacy
     * page.
     */
    String DeviceInstructions = Api.getShareUrl() + "/footBallProject/view/cause.html";
    /**
     * It is a complete page link with no parameter, pointing at the cause page under the share
     * host.
     */
    String IvPersonBg = Api.getShareUrl() + "/bg_img/personal_bg.png";
    /**
     * It points at a PNG under the share host rather than an HTML page. Callers load it as an
     * image address, and nothing is appended. Unlike all the Share constants, it is built from
     * Api.getBaseUrl(), so it follows the API host. It is a full absolute address rather than a
     * relative Retrofit path, because no method here is annotated with it. It is evaluated at
     * interface initialization together with the Share constants.
     */
    String VERSION_URL = Api.getBaseUrl() + "/wefootballapp/v1/app/user/10/appVersionQuery.do";

    /* 创建动态 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a1/appCheckLogin/createDynamic.do")
    Observable<BaseEntity<Object>> createDynamic(@FieldMap Map<String, Object> map);

    /* 点赞 newsId为动态的Id */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b2/appCheckLogin/addThumb.do")
    Observable<BaseEntity<ThumbBean>> addThumb(@Field("newsId") String newsId);

    /* 取消点赞 newsId为动态的Id */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b3/appCheckLogin/downThumb.do")
    Observable<BaseEntity<String>> downThumb(@Field("newsId") String newsId);

    /* 获取足球社区动态列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/c1/appCheckLogin/findDynamicList.do")
    Observable<BaseEntity<List<PlayerCircleNewsBean>>> findDynamicList(@FieldMap Map<String, Object> map);

    /* 获取我的动态列表 playerId为球员id */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/c2/appCheckLogin/findMyDynamicList.do")
    Observable<BaseEntity<List<PlayerCircleNewsBean>>> findMyDynamicList(@Field("playerId") String playerId);

    /* 获取我的球队列表 */
    @POST("/wefootballapp/v1/app/dynamic/c3/appCheckLogin/myTeamList.do")
    Observable<BaseEntity<List<TeamBean>>> queryMyTeamList();

    /* 根据动态id获取动态详情 dynamicId为动态id */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a2/appCheckLogin/findDynamicInfo.do")
    Observable<BaseEntity<PlayerCircleNewsBean>> findDynamicInfo(@Field("dynamicId") String dynamicId);

    /* 获取联赛 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a5/appCheckLogin/findUnionMatch.do")
    Observable<BaseEntity<List<UnionMatchBean>>> findUnionMatch(@FieldMap Map<String, Object> map);

    /* 创建或修改招募信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a6/appCheckLogin/createOrUpdateRecruit.do")
    Observable<BaseEntity<String>> createOrUpdateRecruit(@FieldMap Map<String, Object> map);

    /* 查找招募球员和球队 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a8/appCheckLogin/findRecruitPlayerAndTeam.do")
    Observable<BaseEntity<List<RecruitBean>>> findRecruitPlayerAndTeam(@FieldMap Map<String, Object> map);

    /* 邀请加入 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a9/appCheckLogin/invitationToJoin.do")
    Observable<BaseEntity<String>> invitationToJoin(@FieldMap Map<String, Object> map);

    /* 添加评论 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b1/appCheckLogin/addComment.do")
    Observable<BaseEntity<String>> addComment(@FieldMap Map<String, Object> map);

    /* 查看评论详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b4/appCheckLogin/commentDetail.do")
    Observable<BaseEntity<List<CommentBean>>> commentDetail(@FieldMap Map<String, Object> map);

    /* 获取我发布的招募列表 */
    @POST("/wefootballapp/v1/app/dynamic/b5/appCheckLogin/mineIssue.do")
    Observable<BaseEntity<List<RecruitBean>>> mineIssue();

    /* 操作招募 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b6/appCheckLogin/opreateRecruit.do")
    Observable<BaseEntity<String>> opreateRecruit(@FieldMap Map<String, Object> map);

    /* 获取邀请我的列表 */
    @POST("/wefootballapp/v1/app/dynamic/b7/appCheckLogin/inviteMe.do")
    Observable<BaseEntity<List<InviteInfoBean>>> inviteMe();

    /* 同意申请 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b9/appCheckLogin/agreeInvite.do")
    Observable<BaseEntity<String>> agreeInvite(@FieldMap Map<String, Object> map);

    /* 忽略申请 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/b8/appCheckLogin/ignoreInvite.do")
    Observable<BaseEntity<String>> ignoreInvite(@FieldMap Map<String, Object> map);

    /* 最新消息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/d1/appCheckLogin/newNews.do")
    Observable<BaseEntity<List<DynamicMassageBean>>> newNews(@FieldMap Map<String, Object> map);

    /* 清空所有消息 */
    @POST("/wefootballapp/v1/app/dynamic/d2/appCheckLogin/cleanAllNews.do")
    Observable<BaseEntity<Object>> cleanAllNews();

    /* 删除动态或评论 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/d3/appCheckLogin/deleteNewsOrComment.do")
    Observable<BaseEntity<String>> deleteNewsOrComment(@FieldMap Map<String, Object> map);

    /* 返回球员位置信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/dynamic/a7/appCheckLogin/findPlayerPosition.do")
    Observable<BaseEntity<String>> findPlayerPosition(@FieldMap Map<String, Object> map);

    /* 返回球员位置信息 */
    @POST("/wefootballapp/v1/app/dynamic/a7/findPlayerPosition.do")
    Observable<BaseEntity<List<PlaceConfigBean>>> getPlayerPlaceList();

    /* 上传视频、图片(该方法要有返回值) */
    @Streaming
    @POST("/wefootballapp/v2/app/common/a2/uploadFile.do")
    Observable<BaseEntity<String>> uploadFile(@Body RequestBody requestBody);

    /* 上传荣誉图片 */
    @Multipart
    @POST("/wefootballapp/v7/app/honor/a7/honoruploadImg.do")
    Observable<BaseEntity<MatchAwardsBean>> honoruploadImg(@Part MultipartBody.Part file);

    /**
     * Sends operationType as an int form field, written as its decimal text, along with the video
     * id. The response payload is typed as a String inside BaseEntity.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/manage/video/a3/appCheckLogin/addVideoOperation.do")
    Observable<BaseEntity<String>> addVideoOperation(@Field("operationType") int operationType, @Field("videoId") String videoId);

    /**
     * Mirrors addVideoOperation but posts informType instead of operationType. The int is sent as
     * decimal text and the video id as given; a null videoId is simply omitted from the form.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/manage/video/a2/appCheckLogin/addVideoInform.do")
    Observable<BaseEntity<String>> addVideoInform(@Field("informType") int informType, @Field("videoId") String videoId);

    /**
     * Returns a plain Retrofit Call rather than an Observable, so the caller chooses execute or
     * enqueue. The Url parameter supplies the whole address, and an absolute URL overrides the
     * base URL. Because of Streaming, the body is not read into memory first; the caller reads it
     * from the stream and must close the ResponseBody, or the connection is held. No BaseEntity
     * parsing happens, so the caller receives the raw bytes.
     */
    @GET
    @Streaming
    Call<ResponseBody> downBinfile(@Url String url);

    /**
     * Its annotations and signature are the same as downBinfile's, so both send identical GET
     * requests for the same URL. The name only tells callers which use it serves. The same duty to
     * close the streamed ResponseBody applies.
     */
    @GET
    @Streaming
    Call<ResponseBody> downImagefile(@Url String url);

    /* 获取视频列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/manage/video/b1/queryVideoList.do")
    Observable<BaseEntity<List<VideoBean>>> queryVideoList(@FieldMap Map<String, Object> map);

    /* 创建赛事日程 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a1/appCheckLogin/createTeamSchedule.do")
    Observable<BaseEntity<Object>> createTeamSchedule(@FieldMap Map<String, Object> map);

    /* 取消或删除赛程日程 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a9/appCheckLogin/cancelOrDeleteSchedule.do")
    Observable<BaseEntity<String>> cancelOrDeleteSchedule(@FieldMap Map<String, Object> map);

    /* 日程列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a3/appCheckLogin/queryTeamScheduleList.do")
    Observable<BaseEntity<List<ScheduleListBean>>> queryTeamScheduleList(@FieldMap Map<String, Object> map);

    /* 赛程详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a2/appCheckLogin/queryTeamScheduleInfo.do")
    Observable<BaseEntity<ScheduleListBean>> queryTeamScheduleInfo(@FieldMap Map<String, Object> map);

    /* _*
     * 获取管理的球队 */
    @POST("/wefootballapp/v1/app/teamSchedule/b3/appCheckLogin/mineTeamList.do")
    Observable<BaseEntity<List<TeamBean>>> getMyLeadTeamList();

    /* 战绩排行榜 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/b2/appCheckLogin/warRankingList.do")
    Observable<BaseEntity<WarRankBean>> queryWarRankingList(@FieldMap Map<String, Object> map);

    /* 关闭战报信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/b1/appCheckLogin/closeWarMsg.do")
    Observable<BaseEntity<String>> closeWarMsg(@Field("teamId") String teamId);

    /* 录入战报比分 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a7/appCheckLogin/submitWarScore.do")
    Observable<BaseEntity<Object>> submitWarScore(@FieldMap Map<String, Object> map);

    /* 赛事名单 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a8/appCheckLogin/queryWarRosterList.do")
    Observable<BaseEntity<List<PlayerInfoBean>>> queryWarRosterList(@FieldMap Map<String, Object> map);

    /* 提交赛事名单 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamSchedule/a6/appCheckLogin/submitWarRoster.do")
    Observable<BaseEntity<String>> submitWarRoster(@FieldMap Map<String, Object> map);

    /* 添加或修改球队信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a2/appCheckLogin/createOrUpdateTeam.do")
    Observable<BaseEntity<Object>> createOrUpdateTeam(@FieldMap Map<String, Object> map);

    /* 显示球队详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a3/appCheckLogin/showTeamInfo.do")
    Observable<BaseEntity<TeamBean>> showTeamInfo(@Field("teamId") String teamId);

    /* _*
     * 获取球队详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a7/teamDetails.do")
    Observable<BaseEntity<MineTeamBean>> queryTeamDetails(@Field("teamId") String teamId);

    /* _*
     * 获取用户名下的球队列表 */
    @POST("/wefootballapp/v1/app/team/a1/appCheckLogin/mineTeamList.do")
    Observable<BaseEntity<List<TeamBean>>> queryMineTeamList();

    /* _*
     * 获取我的球队 */
    @POST("/wefootballapp/v1/app/team/a8/appCheckLogin/mineTeam.do")
    Observable<BaseEntity<MineTeamBean>> queryMineTeam();

    /* _*
     * 设置我的球队 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a8/appCheckLogin/setMineTeam.do")
    Observable<BaseEntity<String>> setMineTeam(@Field("teamId") String teamId);

    /* _*
     * 我的球队排序 */
    @POST("/wefootballapp/v1/app/team/b9/appCheckLogin/mineTeamSort.do")
    Observable<BaseEntity<Object>> mineTeamSort(@Body List<TeamSortBean> teamSortList);

    /* _*
     * 同城球队列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a4/sameCityTeamList.do")
    Observable<BaseEntity<List<NearOrHotTeamBean>>> sameCityTeamList(@FieldMap Map<String, Object> map);

    /* _*
     * 解散球队 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b1/appCheckLogin/disbandTeam.do")
    Observable<BaseEntity<String>> disbandTeam(@Field("teamId") String teamId);

    /* _*
     * 判断球员是否为球队队长 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b8/appCheckLogin/isCaptain.do")
    Observable<BaseEntity<String>> isCaptain(@Field("teamId") String teamId);

    /* _*
     * 判断当前用户是否是任一球队的队长 */
    @POST("/wefootballapp/v1/app/team/b8/appCheckLogin/isCaptain.do")
    Observable<BaseEntity<String>> isCaptainOfAnyTeam();

    /**
     * Has no parameters and so no FormUrlEncoded annotation, since Retrofit would reject a
     * form-encoded method without fields. The POST goes out with no form fields. The payload is
     * parsed as MyCenterBean.
     */
    @POST("/wefootballapp/v1/app/user/f5/findAllNums.do")
    Observable<BaseEntity<MyCenterBean>> myCenter();

    /* _*
     * 修改用户关注状态 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/f1/addFollow.do")
    Observable<BaseEntity<Object>> addFollow(@Field("concernUserId") String concernUserId);

    /* _*
     * 取消关注 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/f2/delFollow.do")
    Observable<BaseEntity<Object>> unFollow(@Field("concernUserId") String concernUserId);

    /* _*
     * 加入黑名单 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/f7/addPullBlack.do")
    Observable<BaseEntity<Object>> pullBlack(@Field("concernUserId") String concernUserId);

    /* _*
     * 删除黑名单 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/f8/delPullBlack.do")
    Observable<BaseEntity<Object>> relieve(@Field("concernUserId") String concernUserId);

    /* _*
     * 获取关注用户列表 */
    @POST("/wefootballapp/v1/app/user/f3/myIdol.do")
    Observable<BaseEntity<List<AttentionBean>>> getAttention();

    /* _*
     * 获取小黑屋用户列表 */
    @POST("/wefootballapp/v1/app/user/f9/myBlackList.do")
    Observable<BaseEntity<List<AttentionBean>>> getBlackList();

    /* _*
     * 获取用户粉丝列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/f4/myFans.do")
    Observable<BaseEntity<FansBean>> getFans(@Field("concernUserId") String concernUserId);

    /* _*
     * 根据条件查找球员列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/player/a6/appCheckLogin/findPlayer.do")
    Observable<BaseEntity<List<PlayerInfoBean>>> findPlayer(@FieldMap Map<String, Object> map);

    /* _*
     * 添加球员资料 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/player/a2/appCheckLogin/playerAdd.do")
    Observable<BaseEntity<PlayerInfoBean>> playerAdd(@FieldMap Map<String, Object> map);

    /* _*
     * 获取球员详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/player/a1/playerDetails.do")
    Observable<BaseEntity<PersonInfoBean>> playerDetails(@Field("playerId") String playerId);

    /* _*
     * 展示球员资料 */
    @POST("/wefootballapp/v1/app/player/a3/appCheckLogin/showPlayerInfo.do")
    Observable<BaseEntity<PlayerInfoBean>> showPlayerInfo();

    /* _*
     * 展示球员能力 */
    @POST("/wefootballapp/v1/app/player/a5/appCheckLogin/showPlayerAbility.do")
    Observable<BaseEntity<PlayerAbilityBean>> showPlayerAbility();

    /* _*
     * 查询球队行为列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/c1/appCheckLogin/queryBehaviorList.do")
    Observable<BaseEntity<List<TeamBehaviorBean>>> queryBehaviorList(@FieldMap Map<String, Object> map);

    /* _*
     * 获取球队成员列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a5/appCheckLogin/teamPlayerList.do")
    Observable<BaseEntity<List<PlayerInfoBean>>> teamPlayerList(@FieldMap Map<String, Object> map);

    /* _*
     * 获取隶属球队列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/f6/findMyTeams.do")
    Observable<BaseEntity<List<JoinedTeamBean>>> getJoinedTeamList(@Field("playerId") String playerId);

    /* _*
     * 转移球队球员 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b2/appCheckLogin/centerOfPlayerOperate.do")
    Observable<BaseEntity<String>> centerOfPlayerOperate(@FieldMap Map<String, Object> map);

    /* _*
     * 增加或修改球员能力 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/player/a4/appCheckLogin/playerAbilityAddOrUpdate.do")
    Observable<BaseEntity<Object>> playerAbilityAddOrUpdate(@FieldMap Map<String, Object> map);

    /* _*
     * 删除战报 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a12/appCheckLogin/delMsg.do")
    Observable<BaseEntity<Object>> delMsg(@Field("msgId") String msgId);

    /* _*
     * 获取战报信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a6/appCheckLogin/teamMsgCenter.do")
    Observable<BaseEntity<List<NoticeBean>>> teamMsgCenter(@FieldMap Map<String, Object> map);

    /* _*
     * 球队行为操作 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b4/appCheckLogin/teamBehaviorOperation.do")
    Observable<BaseEntity<String>> teamBehaviorOperation(@FieldMap Map<String, Object> map);

    /* _*
     * 编辑更改球员号码 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/a9/appCheckLogin/editClothesNum.do")
    Observable<BaseEntity<String>> editClothesNum(@FieldMap Map<String, Object> map);

    /* _*
     * 展示球衣号码列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b7/appCheckLogin/showClotchesNum.do")
    Observable<BaseEntity<List<PlayerClothesNumBean>>> showClotchesNum(@Field("teamId") String teamId);

    /* _*
     * 球队解散后确认 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b6/appCheckLogin/sureDisbandTeam.do")
    Observable<BaseEntity<String>> sureDisbandTeam(@Field("teamId") String teamId);

    /* _*
     * 球员离队后确认 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/team/b5/appCheckLogin/sureLeaveTeam.do")
    Observable<BaseEntity<String>> sureLeaveTeam(@FieldMap Map<String, Object> map);

    /* _*
     * 球队阵型列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/formation/a1/appCheckLogin/teamFormationList.do")
    Observable<BaseEntity<List<TeamFormationBean>>> teamFormationList(@Field("teamId") String teamId);

    /* _*
     * 球队阵型详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/formation/a2/appCheckLogin/teamFormationDetail.do")
    Observable<BaseEntity<TeamFormationBean>> teamFormationDetail(@Field("teamFormId") String teamFormId);

    /* _*
     * 保存球队阵型 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/formation/a3/appCheckLogin/saveTeamFormationDetail.do")
    Observable<BaseEntity<Object>> saveTeamFormationDetail(@FieldMap Map<String, Object> map);

    /* _*
     * 删除球队阵型 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/formation/a4/appCheckLogin/deleteTeamFormation.do")
    Observable<BaseEntity<String>> deleteTeamFormation(@Field("teamFormId") String teamFormId);

    /* _*
     * 获取可选球队 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a6/appCheckLogin/getOptionalTeam.do")
    Observable<BaseEntity<List<EventDetailBean.MatchTeamDtoListBean>>> getOptionalTeam(@Field("matchId") String matchId);

    /**
     * The Java parameter is named awardFlag, but it is sent under the form key "type" as decimal
     * text, alongside the match id. The result is a list of AwardsObjectBean.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v7/app/honor/a3/honorAward.do")
    Observable<BaseEntity<List<AwardsObjectBean>>> honorAward(@Field("matchId") String matchId,
                                                              @Field("type") int awardFlag);

    /**
     * Posts the caller's map as form fields. Every key and value must be non-null, or Retrofit
     * throws while building the request. Each value is sent as its string form, so nested objects
     * need to be serialized into strings beforehand.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v7/app/honor/a5/honorAdd.do")
    Observable<BaseEntity<Object>> honorAdd(@FieldMap Map<String, Object> map);

    /**
     * Takes the same map shape as honorAdd; only the endpoint path differs. The same non-null rule
     * for FieldMap keys and values applies.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v7/app/honor/a4/honorUpdate.do")
    Observable<BaseEntity<Object>> honorUpdate(@FieldMap Map<String, Object> map);

    /* _*
     * 获取赛事所有荣誉 */
    @FormUrlEncoded
    @POST("/wefootballapp/v7/app/honor/a2/queryAllHonor.do")
    Observable<BaseEntity<List<MatchAwardsBean>>> queryAllHonor(@Field("matchId") String matchId);

    /* _*
     * 获取获奖情况 */
    @FormUrlEncoded
    @POST("/wefootballapp/v7/app/honor/a1/queryHonorListByType.do")
    Observable<BaseEntity<List<HonnorBean>>> getHonourData(@Field("id") String id, @Field("type") String
            type);

    /* _*
     * 删除荣誉墙 */
    @FormUrlEncoded
    @POST("/wefootballapp/v7/app/honor/a6/honorDelete.do")
    Observable<BaseEntity<Object>> honorDelete(@Field("id") String id);

    /* _*
     * 球队数据排行 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a2/queryTeamListByMatchId.do")
    Observable<BaseEntity<List<TeamRankingBean>>> queryTeamListByMatchId(@FieldMap Map<String, Object> map);

    /* _*
     * 球员数据排行 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/playerData/a3/queryPlayerDataByMatchId.do")
    Observable<BaseEntity<List<PlayerRankingBean>>> queryPlayerRankByTeamId(@FieldMap Map<String, Object> map);

    /* _*
     * 获取球队战绩数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a3/queryRecordByTeamId.do")
    Observable<BaseEntity<MatchRecordBean>> queryRecordByTeamId(@FieldMap Map<String, Object> map);

    /* _*
     * 获取球员参与的比赛 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a4/myGame.do")
    Observable<BaseEntity<List<PersonGameBean>>> myGame(@Field("playerId") String playerId);

    /* _*
     * 查询球队数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a5/queryTeamData.do")
    Observable<BaseEntity<TeamDataBean>> queryTeamData(@FieldMap Map<String, Object> map);

    /* _*
     * 查询杯赛球队排名 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a7/queryCupMatchTeamList.do")
    Observable<BaseEntity<List<CupMathTeamRankDot>>> queryCupMatchTeamList(@FieldMap Map<String, Object> map);

    /* _*
     * 查询球员数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/playerData/a4/queryPlayerData.do")
    Observable<BaseEntity<TeamDataBean>> queryPlayerData(@FieldMap Map<String, Object> map);

    /* _*
     * 根据球员id查询球员数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/playerData/a2/queryPlayerDataByPlayerId.do")
    Observable<BaseEntity<PlayerDataListBean>> queryPlayerDataByPlayerId(@Field("playerId") String playerId);

    /* _*
     * 球队成员的数据全 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/playerData/a1/appCheckLogin/queryPlayerDataByTeamId.do")
    Observable<BaseEntity<PlayerDataBean>> queryPlayerDataByTeamId(@FieldMap Map<String, Object> map);

    /* _*
     * 根据球队id查询球队数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a1/queryTeamDataByTeamId.do")
    Observable<BaseEntity<MineTeamBean.TbTeamDataDtoBean>> queryTeamDataByTeamId(@Field("teamId") String teamId);

    /* _*
     * 我参与的赛事 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a11/appCheckLogin/getMyMatchs.do")
    Observable<BaseEntity<List<MyMatchBean>>> getMyMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * *********赛事相关网络请求接口********** */
    /* _*
     * 获取赛事详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a4/getMatchDetail.do")
    Observable<BaseEntity<EventDetailBean>> getMatchDetail(@Field("matchId") String matchId);

    /**
     * Sends the match id as the only form field and parses the reply as
     * MatchInformationDetailBean. This is a different payload type from getMatchDetail's
     * EventDetailBean, although both take the same single matchId argument.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/c1/appCheckLogin/getMatchInfo.do")
    Observable<BaseEntity<MatchInformationDetailBean>> getMatchInfo(@Field("matchId") String matchId);

    /**
     * Posts the match id and parses a list of MatchManagePermissionBean. This is the same element
     * type that getMatchNotAuthUserList returns, so both lists can be handled by one adapter or
     * renderer.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/matchManagement/c01/appCheckLogin/getMatchManageUserList.do")
    Observable<BaseEntity<List<MatchManagePermissionBean>>> getMatchManageUserList(@Field("matchId") String matchId);

    /* _*
     * 获取通过用户名,手机号查找赛事管理人员列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/matchManagement/c04/getMatchNotAuthUserList.do")
    Observable<BaseEntity<List<MatchManagePermissionBean>>> getMatchNotAuthUserList(@FieldMap Map<String, Object>
                                                                                            map);

    /* _*
     * 获取赛事管理用户权限 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/matchManagement/c02/getMatchManagementUserRule.do")
    Observable<BaseEntity<MatchDetailRuleBean>> getMatchManagementUserRule(@Field("matchId") String matchId);

    /* _*
     * 添加或修改赛事管理者权限 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/matchManagement/c03/appCheckLogin/saveMatchManagementUserRule.do")
    Observable<BaseEntity<Object>> addOrChangeMatchManagementUserRule(@FieldMap Map<String, Object> map);

    /* _*
     * 删除赛事管理者 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/matchManagement/c05/deleteMatchAuthUser.do")
    Observable<BaseEntity<Object>> deleteMatchAuthUser(@FieldMap Map<String, Object> map);

    /* _*
     * 根据条件查询详细赛事列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a2/appCheckLogin/getMatchsByCityName.do")
    Observable<BaseEntity<List<MatchBean>>> getMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * 查询用户可管理的赛事列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a20/appCheckLogin/findMyManageMatchs.do")
    Observable<BaseEntity<List<MatchBean>>> getMyManageMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * 获取所有的赛事列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a1/getAllMatchs.do")
    Observable<BaseEntity<List<MatchBean>>> getAllMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * 获取历史赛事列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a19/appCheckLogin/findHistoryMatchs.do")
    Observable<BaseEntity<List<MatchBean>>> searchHistoryMatch(@FieldMap Map<String, Object> map);

    /* _*
     * 查找赛事列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a3/searchMatchs.do")
    Observable<BaseEntity<List<MatchBean>>> searchMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * 获取赛事小组赛比赛过程信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a27/appCheckLogin/getGupMatchs.do")
    Observable<BaseEntity<List<CupMatchProcessBean>>> getGupMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * 获取赛事16强，8强，半决赛，决赛，季军赛过程信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a28/appCheckLogin/getGupMatchMaps.do")
    Observable<BaseEntity<WorldCupMatchBean>> getGupMatchMaps(@FieldMap Map<String, Object> map);

    /* _*
     * 获取小组对应的日期时间 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a30/appCheckLogin/getGupGroupMatchsByTime.do")
    Observable<BaseEntity<List<CupMatchProcessBean>>> getGupGroupMatchsByTime(@FieldMap Map<String, Object> map);

    /* _*
     * 创建赛事 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a18/appCheckLogin/createMatch.do")
    Observable<BaseEntity<Object>> createMatch(@FieldMap Map<String, Object> map);

    /* _*
     * 是否允许报名赛事 */
    @POST("/wefootballapp/v1/app/match/a12/appCheckLogin/judgeCaptain.do")
    Observable<BaseEntity<Object>> canApply();

    /* _*
     * 初始化创建赛事页面 */
    @POST("/wefootballapp/v1/app/match/a21/appCheckLogin/initCreateMatchPage.do")
    Observable<BaseEntity<MatchConfigData>> getMatchConfigData();

    /* _*
     * 获取我的所有赛事 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a35/appCheckLogin/getTeamMatchList.do")
    Observable<BaseEntity<TeamMatchAllBean>> getTeamMatchAllList(@FieldMap Map<String, Object> map);

    /**
     * Sends matchId and teamId as two separate form fields. The reply is a single
     * EventDetailBean.MatchTeamDtoListBean, the same nested type that getOptionalTeam returns as a
     * list.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a7/appCheckLogin/joinMatch.do")
    Observable<BaseEntity<EventDetailBean.MatchTeamDtoListBean>> joinMatch(@Field("matchId") String matchId, @Field("teamId") String
            teamId);

    /* _*
     * 校验球队 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a22/appCheckLogin/findApplyMatchTeams.do")
    Observable<BaseEntity<List<MatchTeamCheckBean>>> findApplyMatchTeams(@Field("matchId") String matchId);

    /* _*
     * 审核球队 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a23/appCheckLogin/auditApplyTeam.do")
    Observable<BaseEntity<Object>> auditApplyTeam(@Field("matchId") String matchId, @Field("teamId") String teamId,
                                                  @Field("type") String type);

    /* _*
     * 获取赛事过程信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a33/getProcessDetail.do")
    Observable<BaseEntity<ProcessBean>> getProcessDetail(@Field("processId") String processId);

    /* _*
     * 获取某球队某场次赛事的名单列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a16/appCheckLogin/getMatchTeamList.do")
    Observable<BaseEntity<List<PlayerInfoBean>>> getMatchTeamList(@FieldMap Map<String, Object> map);

    /* _*
     * 提交赛事名单 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a17/appCheckLogin/sumbitMatchTeamList.do")
    Observable<BaseEntity<List<PlayerInfoBean>>> sumbitMatchTeamList(@FieldMap Map<String, Object> map);

    /* _*
     * 编辑赛事过程 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a25/appCheckLogin/updateMatchProcess.do")
    Observable<BaseEntity<Object>> updateMatchProcess(@Field("processDtoJson") String processDtoJson);

    /* _*
     * 删除赛事过程 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a26/appCheckLogin/deleteMatchProcess.do")
    Observable<BaseEntity<Object>> deleteMatchProcess(@Field("processId") String processId);

    /* _*
     * 查询赛事过程管理列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a24/appCheckLogin/findProcessManage.do")
    Observable<BaseEntity<List<ProcessDetailBean>>> getMatchProcessManage(@FieldMap Map<String, Object> map);

    /* _*
     * 单场赛事比赛过程信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a8/getMatchProcessDetail.do")
    Observable<BaseEntity<List<ProcessDetailBean>>> getMatchProcessDetail(@FieldMap Map<String, Object> map);

    /* _*
     * 获取某球队参与的赛事 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a9/appCheckLogin/getTeamMatchs.do")
    Observable<BaseEntity<List<ProcessDetailBean>>> getTeamMatchs(@FieldMap Map<String, Object> map);

    /* _*
     * 球队赛事过程信息查询 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a13/appCheckLogin/getTeamMatchProcess.do")
    Observable<BaseEntity<List<ProcessBean>>> getTeamMatchProcess(@FieldMap Map<String, Object> map);

    /* _*
     * 获取球队赛事过程列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a34/appCheckLogin/getTeamProcessList.do")
    Observable<BaseEntity<List<ProcessBean>>> queryTeamDataList(@FieldMap Map<String, Object> map);

    /* _*
     * 获取某场次赛事的阵容 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a14/getLineUp.do")
    Observable<BaseEntity<TeamPlayerInfoBean>> getLineUp(@FieldMap Map<String, Object> map);

    /* _*
     * 调换某场次赛事球员阵容 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a15/appCheckLogin/changeLineUp.do")
    Observable<BaseEntity<String>> changeLineUp(@FieldMap Map<String, Object> map);

    /* _*
     * 提交比赛比分 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/teamData/a6/submitScore.do")
    Observable<BaseEntity<Object>> submitMatchScore(@FieldMap Map<String, Object> map);

    /* _*
     * 单场赛事数据分析 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a32/teamMatchAnalyze.do")
    Observable<BaseEntity<List<MatchAnalyseBean>>> teamMatchAnalyze(@FieldMap Map<String, Object> map);

    /* _*
     * 释放赛事争议队伍 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a29/appCheckLogin/releaseOutLineTeam.do")
    Observable<BaseEntity<Object>> releaseOutLineTeam(@FieldMap Map<String, Object> map);

    /* _*
     * 判断小组赛是否结束 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a31/appCheckLogin/judgeGroupGameOver.do")
    Observable<BaseEntity<Integer>> getPublishOutLineTeamStatus(@Field("matchId") String matchId);

    /* _*
     * 获取赛事详情过程信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/match/a36/appCheckLogin/getMatchDetailProcessDto.do")
    Observable<BaseEntity<MatchDetailProcess>> getMatchDetailProcessDto(@FieldMap Map<String, Object> map);
    /* _* *************************赛事相关网络请求接口结束********************************** */

    /* _*
     * ************************消息中心********************** */
    /* _*
     * 发送系统消息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/message/a1/appCheckLogin/releaseMessage.do")
    Observable<BaseEntity<Object>> releaseMessage(@FieldMap Map<String, Object> map);

    /* _*
     * 获取系统公告列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/message/a3/appCheckLogin/notifyCenterMessageList.do")
    Observable<BaseEntity<List<AnnounceMessageBean>>> notifyCenterMessageList(@FieldMap Map<String, Object> map);

    /* _*
     * 获取接收球队公告列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/message/a2/appCheckLogin/messageList.do")
    Observable<BaseEntity<List<TeamNoticeBean>>> queryTeamNoticeList(@FieldMap Map<String, Object> map);

    /* _*
     * 是否接收球队公告 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/message/a4/appCheckLogin/messageReceiveStatus.do")
    Observable<BaseEntity<List<MessageReceivePlayerBean>>> messageReceiveStatus(@FieldMap Map<String, Object> map);
    /* _* **********************消息中心结束******************************** */

    /* _**
     * 直播相关接口 */
    /* _*
     * 保存或更新实况 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a3/appCheckLogin/saveOrUpdateLiveInfo.do")
    Observable<BaseEntity<MatchLiveInfoBean>> saveOrUpdateLiveInfo(@FieldMap Map<String, Object> map);

    /* _*
     * 保存或修改比赛事件 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a1/appCheckLogin/matchEventSaveOrUpdate.do")
    Observable<BaseEntity<Object>> matchEventSaveOrUpdate(@FieldMap Map<String, Object> map);

    /* _*
     * 获取实况信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a4/selectLiveInfo.do")
    Observable<BaseEntity<MatchLiveInfoBean>> selectLiveInfo(@Field("processId") String processId);

    /* _*
     * 现场直播页面 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a5/getLiveInfoList.do")
    Observable<BaseEntity<List<LiveBean>>> getLiveInfoList(@FieldMap Map<String, Object> map);

    /* _*
     * 查询首末时间 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a7/selectFirstAndLastTime.do")
    Observable<BaseEntity<MatchLiveInfoBean>> selectFirstAndLastTime(@FieldMap Map<String, Object> map);

    /* _*
     * 根据赛事获取事件 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a2/findMatchEventList.do")
    Observable<BaseEntity<List<MatchEventBean>>> findMatchEventList(@Field("processId") String processId);

    /**
     * Posts a caller-built map as form fields. The payload is typed as Object, so callers get no
     * structured result beyond what BaseEntity itself carries.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/live/a6/appCheckLogin/saveBarrage.do")
    Observable<BaseEntity<Object>> saveBarrage(@FieldMap Map<String, Object> map);

    /* _*
     * 获取推流数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/qiniuyun/a1/appCheckLogin/getPublishInfo.do")
    Observable<BaseEntity<LivePublishBean>> getPublishInfo(@Field("processId") String processId);

    /* _*
     * 获取七牛云推流数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/qiniuyun/a1/appCheckLogin/getQiniuyunDto.do")
    Observable<BaseEntity<LivePublishBean>> getQiniuyunDto(@Field("processId") String processId);
    /* _* **********直播相关接口结束***************************** */
    /* _* **********************用户相关网络请求接口***********/
    /* _*
     * 注册 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/01/regist.do")
    Observable<BaseEntity<LoginBean>> regist(@FieldMap Map<String, Object> map);

    /* _*
     * 账号密码登录 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/02/login.do")
    Observable<BaseEntity<LoginBean>> login(@FieldMap Map<String, Object> map);

    /* _*
     * 调取图形验证码 /wefootballapp/v1/app/user/03/getVerifyCode.do */
    @POST("/wefootballapp/v1/app/user/03/getVerifyCode.do")
    @Streaming
    Observable<ResponseBody> getVerifyCode();

    /* _*
     * 根据图形验证码短信 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/04/sendMessageVerifyCodeImage.do")
    Observable<BaseEntity<String>> sendSmsByImg(@FieldMap Map<String, Object> map);

    /* _*
     * 快速注册 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/06/fastRegist.do")
    Observable<BaseEntity<LoginBean>> fastRegist(@FieldMap Map<String, Object> map);

    /* _*
     * 登出 */
    @POST("/wefootballapp/v1/app/user/08/appCheckLogin/loginOut.do")
    Observable<BaseEntity<String>> loginOut();

    /**
     * Takes no arguments and so carries no FormUrlEncoded annotation. The reply is parsed into a
     * list of CityBean.
     */
    @POST("/wefootballapp/v1/app/user/09/provinceCityQuery.do")
    Observable<BaseEntity<List<CityBean>>> provinceCityQuery();

    /* /wefootballapp/v1/app/user/12/myHomePage.do 个人主页 */
    @POST("/wefootballapp/v1/app/user/12/myHomePage.do")
    Observable<BaseEntity<PersonHomeBean>> myHomePage();

    /* _*
     * 重置密码 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/07/resetPassword.do")
    Observable<BaseEntity<LoginBean>> resetPwd(@FieldMap Map<String, Object> map);

    /* _*
     * 快速登录 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/05/fastLogin.do")
    Observable<BaseEntity<LoginBean>> fastLogin(@FieldMap Map<String, Object> map);

    /* _*
     * 手机端启动成功接口 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/15/appCheckLogin/userEnterSys.do")
    Observable<BaseEntity<Object>> userEnterSys(@Field("sponsor") String sponsor,
                                                @Field("phone") String phone,
                                                @Field("email") String email);

    /* _*
     * 举报动态 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/g1/appCheckLogin/informNews.do")
    Observable<BaseEntity<Object>> informNews(@FieldMap HashMap<String, Object> stringObjectHashMap);

    /* _*
     * 修改用户密码 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/user/13/appCheckLogin/updatePassword.do")
    Observable<BaseEntity<LoginBean>> updatePassword(@FieldMap Map<String, Object> map);

    /**
     * Returns com.valvovik.football.model.City, not the bean.CityBean that provinceCityQuery
     * uses. The two lists are not interchangeable.
     */
    @POST("/wefootballapp/v1/app/user/14/getCityList.do")
    Observable<BaseEntity<List<City>>> getCityList();

    /* _* ******************用户相关网络请求接口结束***************** */
    /* _* ************** 主界面首页底部四个角标 **************** */
    @POST("/wefootballapp/v1/app/index/i/appCheckLogin/getMatchManageUserList.do")
    Observable<BaseEntity<HomeIndexDot>> getHomeIndexInfo();
    /* _* ************** 主界面首页底部四个角标结束 ************** */
    /* _* ************************ 主题 ********************** */
    /* 创建主题 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/topic/a2/appCheckLogin/createTopic.do")
    Observable<BaseEntity<Object>> createTopic(@FieldMap Map<String, Object> map);

    /* 获取更新主题列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/topic/a5/appCheckLogin/getTopicList.do")
    Observable<BaseEntity<List<TopicBean>>> getTopicList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /* 获取主题详情 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/topic/a4/appCheckLogin/getTopicDetail.do")
    Observable<BaseEntity<TopicDetailBean>> getTopicDetail(@Field("id") String id);

    /* 根据主题名称获取主题列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/topic/a3/appCheckLogin/searchTopic.do")
    Observable<BaseEntity<List<TopicBean>>> searchTopic(@Field("name") String name);

    /* 创建者获取主题列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/topic/a1/appCheckLogin/getMyTopic.do")
    Observable<BaseEntity<List<TopicBean>>> getMyTopic(@FieldMap Map<String, Object> map);

    /* 置顶发表和取消置顶发表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/topic/a6/appCheckLogin/stickNews.do")
    Observable<BaseEntity<Object>> stickNews(@FieldMap Map<String, Object> map);

    /* ******************* 聊天用户信息 ******************** */
    /* 发送透传信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/webSocketManage/w2/sendMessage.do")
    Observable<BaseEntity<Object>> sendMessage(@Field("sendJson") String sendJson);

    /* 获取 Openfire 聊天用户信息 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/webSocketManage/w7/appCheckLogin/getOpenfireUserInfo")
    Observable<BaseEntity<XMPPUserInfoBean>> getOpenfireUserInfo(@Field("phone") String phone);

    /* 聊天用户信息获取 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/webSocketManage/w6/appCheckLogin/getUserInfo")
    Observable<BaseEntity<ChatUserInfoBean>> getChatUserInfo(@Field("receiverUserId") String
                                                                     aimsUsId);

    /* 获取聊天消息列表 */
    @POST("/wefootballapp/v1/app/webSocketManage/w1/appCheckLogin/getChatMessageList.do")
    Observable<BaseEntity<List<Object>>> getChatMessageList();

    /* 聊天时屏蔽用户 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/webSocketManage/w2/appCheckLogin/shieldUser.do")
    Observable<BaseEntity<Object>> shieldUser(@Field("shieldUserId") String shieldPlayerId,
                                              @Field("isShield") int type);

    /* 获取广告 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/banner/a1/getboardBannerList.do")
    Observable<BaseEntity<List<BannerBean>>> getboardBannerList(@Field("type") int type);

    /* ************************** 运动相关接口 ************************ */

    /* 查询硬件版本号 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a3/appCheckLogin/getVersionNo.do")
    Observable<BaseEntity<HardwareVerBean>> upgradeHardware(@Field("device") String device);

    /* 查询运动数据列表 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a5/appCheckLogin/getStartSportList.do")
    Observable<BaseEntity<List<GoSportsBean>>> getSportsData(@FieldMap Map<String, Object> map);

    /**
     * The index is sent as a string form field named "index". The reply is a single GoSportsBean,
     * the same type whose list getSportsData returns, so one record and a list entry share a
     * shape.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a8/appCheckLogin/endSportInfo.do")
    Observable<BaseEntity<GoSportsBean>> getSportsRunningData(@Field("index") String index);

    /**
     * Posts the caller's map as form fields and types the payload as Object. All map keys and
     * values must be non-null when the request is built.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/c1/addSportsGround.do")
    Observable<BaseEntity<Object>> createSportsPlace(@FieldMap Map<String, Object> map);

    /**
     * Has no parameters, so no form encoding is declared. The reply is parsed as a list of
     * SportsPlaceBean.
     */
    @POST("/wefootballapp/v1/app/sport/c2/appCheckLogin/findSportsGround.do")
    Observable<BaseEntity<List<SportsPlaceBean>>> findSportsPlace();

    /**
     * Sends the place id as an int form field, written as decimal text. The declared reply is a
     * list of SportsPlaceBean, the same type findSportsPlace returns, so the response can be
     * handled by the same list code.
     */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/c3/delSportsGround.do")
    Observable<BaseEntity<List<SportsPlaceBean>>> delSportsPlace(@Field("id") int id);

    /* 保存运动数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a1/appCheckLogin/saveSportsData.do")
    Observable<BaseEntity<String>> saveSportsData(@Field("sportsData") String datas, @Field("startSportId") String
            startSportId);

    /* 删除单条运动数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a6/appCheckLogin/delStartSport.do")
    Observable<BaseEntity<Object>> delStartSport(@Field("id") String startSportId);

    /* 获取运动报告 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a7/appCheckLogin/getSportInfo.do")
    Observable<BaseEntity<SportsReportInfoBean>> getSportReportBaseInfo(@Field("id") int sportId);

    /* 保存运动查询数据 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a2/appCheckLogin/saveDataFile.do")
    Observable<BaseEntity<String>> saveQueryData(@Field("data") String datas);

    /* 开始运动 */
    @FormUrlEncoded
    @POST("/wefootballapp/v1/app/sport/a4/appCheckLogin/startSport.do")
    Observable<BaseEntity<Object>> startSport(@FieldMap Map<String, Object> map);
}

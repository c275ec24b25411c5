/*
 * Drives the transfer-market screens end to end under Robolectric against a stub API server, whose
 * in-memory store the tests seed and inspect directly. Each test creates users with Steps.player
 * and puts teams, posts and invites into server.store() while holding its monitor. It then logs
 * one user in, taps views, and waits with host.runUntil or runUntilShown for a screen, a text or a
 * store record to appear. Two tests follow the successful paths, one for a player and one for a
 * captain. The other two tap each refused action, expect its toast, and check that the store is
 * unchanged. The page helper finds the list of a pager tab by fragment class and its type
 * argument.
 */
package com.valvovik.football.market;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.R;
import com.valvovik.football.activity.ConscribePlayerActivity;
import com.valvovik.football.activity.ConscribeSearchTeamActivity;
import com.valvovik.football.activity.ConscribeSelectPlaceActivity;
import com.valvovik.football.activity.ConscribeSelectTeamActivity;
import com.valvovik.football.activity.FindPlayerActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.MyMarketActivity;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.activity.TransferMarketActivity;
import com.valvovik.football.fragment.InviteTeamFragment;
import com.valvovik.football.fragment.MyPublishFragment;
import com.valvovik.football.fragment.TransferMarketFragment;
import com.valvovik.football.me.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;
import stubserver.Market;
import stubserver.Store;
import stubserver.Teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transfer market. A captain finds players, publishes that his team recruits and invites
 * a player who looks for a team; a player without a team applies to a recruiting team, publishes
 * that he looks for a team, takes his post down in "my market", and answers the invitations he
 * got.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferMarketTest {

    /**
     * Taken from AppHost.server() in setUp; the tests read its store both to seed data and to
     * check what the app sent.
     */
    private ApiServer server;
    private AppHost host;

    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        // Set before each test and ahead of any login, so every test starts with the same firstUse
        // preference.
        SpUtil.setData("firstUse", true);
    }

    @Test
    public void playerAppliesPublishesTakesDownAndAnswersInvitations() {
        // Three users are made: the first two will captain teams, and the third, who has no team,
        // is the one who logs in.
        Store.User captain = Steps.player(server, "13900028001", "张队", 1, "CB");
        Store.User otherCaptain = Steps.player(server, "13900028002", "吴队", 1, "GK");
        Store.User user = Steps.player(server, "13900028003", "郑宇", 1, "CF");
        Store.Player player = Steps.playerOf(server, user);
        Teams teams = server.store().teams;
        Market market = server.store().market;
        Teams.Team lions;
        // All seeding and every later store check hold the store's monitor, so these reads and
        // writes don't interleave with other code synchronizing on that same object.
        synchronized (server.store()) {
            Store.Player captainPlayer = Steps.playerOf(server, captain);
            Store.Player otherPlayer = Steps.playerOf(server, otherCaptain);
            lions = teams.create(captainPlayer.id, "南京雄狮", "江苏省", "南京市");
            Teams.Team tigers = teams.create(otherPlayer.id, "苏州猛虎", "江苏省", "苏州市");
            // The lions recruit post names its team by id as a string; its text is what the first
            // page is waited on below.
            market.addRecruit(Market.TEAM_RECRUITS, captain, captainPlayer).setPost(String.valueOf(lions.id),
                    "CF中锋", "320000", "320100", "招前锋，周末训练", captain.phone, Collections.emptyList());
            // Two invites to the player from different teams; the invitations page later expects a
            // count of 2, then 1 after one is ignored.
            market.addInvite(captainPlayer, String.valueOf(lions.id), player, "来我们队吧");
            market.addInvite(otherPlayer, String.valueOf(tigers.id), player, "一起踢球");
        }
        MainActivity main = Steps.logIn(host, "13900028003");
        main.findViewById(R.id.tv_market).performClick();
        TransferMarketActivity marketScreen = host.runUntilShown(TransferMarketActivity.class, 3000);

        // Index 0 selects the fragment whose type argument is 1, the page where the lions recruit
        // post is listed.
        View teamPosts = page(marketScreen, TransferMarketFragment.class, 0);
        host.runUntil(() -> Steps.texts(teamPosts).contains("招前锋，周末训练"), 3000);
        assertTrue(Steps.texts(teamPosts).containsAll(
                Arrays.asList("#招募球员#", "南京雄狮", "CF中锋", "江苏省 南京市")));
        // Steps.row finds the list row holding that text, so the join button tapped is the one in
        // the lions post.
        Steps.row(teamPosts, "招前锋，周末训练").findViewById(R.id.tv_join).performClick();
        View apply = Steps.popup(marketScreen);
        assertTrue(Steps.texts(apply).contains("您正在申请加入南京雄狮球队"));
        apply.findViewById(R.id.tv_sure).performClick();
        host.runUntil(() -> ShadowToast.showedToast("您已提交申请，待队长同意"), 3000);
        synchronized (server.store()) {
            // A pending JOIN record for the player in lions proves the application reached the
            // server, not only that a toast was shown.
            assertNotNull(teams.pending(lions, player.id, Teams.JOIN));
        }

        // iv_show is tapped before the tv_find_team entry, which opens the player's publish form.
        marketScreen.findViewById(R.id.iv_show).performClick();
        marketScreen.findViewById(R.id.tv_find_team).performClick();
        ConscribeSearchTeamActivity publish = host.runUntilShown(ConscribeSearchTeamActivity.class, 3000);
        // The publish form starts with the logged-in user's phone already filled in.
        assertEquals("13900028003", Steps.text(publish, R.id.et_phone));
        publish.findViewById(R.id.ll_place).performClick();
        ConscribeSelectPlaceActivity places = host.runUntilShown(ConscribeSelectPlaceActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(places, "CB 中后卫") != null, 3000);
        // Two positions are picked in order; the form then shows them joined with 、 and with the
        // space inside each label removed, so GK 守门员 becomes GK守门员.
        Steps.tapRow(places, "GK 守门员");
        Steps.tapRow(places, "CB 中后卫");
        places.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(ConscribeSearchTeamActivity.class, 3000);
        assertEquals("GK守门员、CB中后卫", Steps.text(publish, R.id.tv_place));
        publish.findViewById(R.id.ll_team_area).performClick();
        // The area picker is opened and confirmed without a choice; run(100) lets it appear before
        // tv_sure is tapped, and the stored post then holds city id 110100.
        host.run(100);
        publish.findViewById(R.id.tv_sure).performClick();
        ((EditText) publish.findViewById(R.id.et_intro)).setText("速度快，能踢边路");
        publish.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(TransferMarketActivity.class, 3000);
        assertTrue(ShadowToast.showedToast("发布成功"));
        Market.Recruit post;
        synchronized (server.store()) {
            // Exactly one post exists for the user, so get(0) is the one just published; it is
            // kept to check its state after it is taken down.
            List<Market.Recruit> mine = market.recruitsOf(user.id);
            assertEquals(1, mine.size());
            post = mine.get(0);
            assertEquals("GK守门员、CB中后卫", post.position());
            assertEquals("110100", post.cityId());
            assertEquals("13900028003", post.telephone());
        }
        // Index 1 means type 2, the page where the new post must appear with the user's name.
        View playerPosts = page(marketScreen, TransferMarketFragment.class, 1);
        host.runUntil(() -> Steps.texts(playerPosts).contains("速度快，能踢边路"), 3000);
        assertTrue(Steps.texts(playerPosts).containsAll(Arrays.asList("#寻找球队#", "郑宇", "北京市")));

        marketScreen.findViewById(R.id.tv_my_market).performClick();
        MyMarketActivity mine = host.runUntilShown(MyMarketActivity.class, 3000);
        // Index -1 skips the type check and takes any MyPublishFragment on screen.
        View published = page(mine, MyPublishFragment.class, -1);
        host.runUntil(() -> Steps.texts(published).contains("展示中"), 3000);
        // tv_down_or_up switches the post's state: the row's label must change, and the store's
        // upFrame must become Market.TAKEN_DOWN.
        Steps.row(published, "速度快，能踢边路").findViewById(R.id.tv_down_or_up).performClick();
        host.runUntil(() -> Steps.texts(published).contains("已下架"), 3000);
        synchronized (server.store()) {
            assertEquals(Market.TAKEN_DOWN, post.upFrame());
        }

        ((View) AppHost.withText(mine, "球队邀请").getParent()).performClick();
        View invites = page(mine, InviteTeamFragment.class, -1);
        host.runUntil(() -> Steps.texts(invites).contains("邀请信息(2)"), 3000);
        assertTrue(Steps.texts(invites).containsAll(
                Arrays.asList("张队", "南京雄狮", "来我们队吧", "吴队", "苏州猛虎")));
        // Ignoring the tigers invite drops the header count from 2 to 1 before the lions invite is
        // agreed.
        Steps.row(invites, "一起踢球").findViewById(R.id.tv_ignore).performClick();
        host.runUntil(() -> Steps.texts(invites).contains("邀请信息(1)"), 3000);
        Steps.row(invites, "来我们队吧").findViewById(R.id.tv_agree).performClick();
        // Agreeing opens a confirmation dialog; the answer is checked only after its positive
        // button is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> !Steps.texts(invites).contains("来我们队吧"), 3000);
        synchronized (server.store()) {
            // After agreeing, the player is a lions member with nothing pending, and both invites
            // are still listed with their new statuses.
            assertNotNull(teams.member(lions, player.id));
            assertTrue(market.pendingFor(player.id).isEmpty());
            assertEquals(Market.IGNORED, market.invitesTo(player.id).get(0).status());
            assertEquals(Market.AGREED, market.invitesTo(player.id).get(1).status());
        }
    }

    @Test
    public void captainFindsPlayersRecruitsAndInvites() {
        // The seeker has no team and a player-seeks post; the captain creates eagles below and is
        // the one who logs in.
        Store.User captain = Steps.player(server, "13900028011", "钱队", 1, "CB");
        Store.User seeker = Steps.player(server, "13900028012", "冯锐", 1, "LWF");
        Store.Player seekerPlayer = Steps.playerOf(server, seeker);
        Teams teams = server.store().teams;
        Market market = server.store().market;
        Teams.Team eagles;
        synchronized (server.store()) {
            eagles = teams.create(Steps.playerOf(server, captain).id, "南京飞鹰", "江苏省", "南京市");
            // A player-seeks post carries no team id, hence null.
            market.addRecruit(Market.PLAYER_SEEKS, seeker, seekerPlayer).setPost(null, "LWF左边锋", "320000",
                    "320100", "左脚将，找周末球队", seeker.phone, Collections.emptyList());
        }
        MainActivity main = Steps.logIn(host, "13900028011");

        main.findViewById(R.id.tv_find_player).performClick();
        FindPlayerActivity find = host.runUntilShown(FindPlayerActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(find, "冯锐") != null, 3000);
        EditText search = find.findViewById(R.id.inputView);
        search.setText("冯锐");
        // The search is fired through the editor action IME_ACTION_SEARCH rather than a button
        // tap.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = find.findViewById(R.id.search_rv_view);
        host.runUntil(() -> Steps.texts(results).contains("冯锐"), 3000);
        Steps.row(results, "冯锐").performClick();
        PlayerInfoActivity page = host.runUntilShown(PlayerInfoActivity.class, 3000);
        host.runUntil(() -> AppHost.texts(page).contains("冯锐"), 3000);
        // Backing out twice returns to MainActivity, whose market button is used next.
        page.onBackPressed();
        host.runUntilShown(FindPlayerActivity.class, 3000).onBackPressed();
        host.runUntilShown(MainActivity.class, 3000);

        main.findViewById(R.id.tv_market).performClick();
        TransferMarketActivity marketScreen = host.runUntilShown(TransferMarketActivity.class, 3000);
        marketScreen.findViewById(R.id.iv_show).performClick();
        marketScreen.findViewById(R.id.tv_find_player).performClick();
        ConscribePlayerActivity publish = host.runUntilShown(ConscribePlayerActivity.class, 3000);
        publish.findViewById(R.id.rl_team).performClick();
        ConscribeSelectTeamActivity pickTeam = host.runUntilShown(ConscribeSelectTeamActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(pickTeam, "南京飞鹰") != null, 3000);
        Steps.tapRow(pickTeam, "南京飞鹰");
        // The team picker is confirmed through its menu item R.id.sure, clicked via the
        // Robolectric shadow.
        shadowOf(pickTeam).clickMenuItem(R.id.sure);
        host.runUntilShown(ConscribePlayerActivity.class, 3000);
        assertEquals("南京飞鹰", Steps.text(publish, R.id.tv_team));
        publish.findViewById(R.id.ll_place).performClick();
        ConscribeSelectPlaceActivity places = host.runUntilShown(ConscribeSelectPlaceActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(places, "GK 守门员") != null, 3000);
        Steps.tapRow(places, "GK 守门员");
        places.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(ConscribePlayerActivity.class, 3000);
        publish.findViewById(R.id.ll_team_area).performClick();
        host.run(100);
        publish.findViewById(R.id.tv_sure).performClick();
        ((EditText) publish.findViewById(R.id.et_request)).setText("招门将，每周六下午");
        publish.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(TransferMarketActivity.class, 3000);
        assertTrue(ShadowToast.showedToast("发布成功"));
        synchronized (server.store()) {
            Market.Recruit post = market.recruitsOf(captain.id).get(0);
            // The post carries the chosen team's id as a string, the single picked position and
            // the captain's own phone.
            assertEquals(String.valueOf(eagles.id), post.teamId());
            assertEquals("GK守门员", post.position());
            assertEquals("13900028011", post.telephone());
        }
        View teamPosts = page(marketScreen, TransferMarketFragment.class, 0);
        host.runUntil(() -> Steps.texts(teamPosts).contains("招门将，每周六下午"), 3000);
        // The team page shows the team name, a player count and the position; eagles has only its
        // captain as a member.
        assertTrue(Steps.texts(teamPosts).containsAll(Arrays.asList("南京飞鹰", "1个球员", "GK守门员")));

        ((View) AppHost.withText(marketScreen, "寻找球队").getParent()).performClick();
        View playerPosts = page(marketScreen, TransferMarketFragment.class, 1);
        host.runUntil(() -> Steps.texts(playerPosts).contains("左脚将，找周末球队"), 3000);
        host.run(300);
        Steps.row(playerPosts, "左脚将，找周末球队").findViewById(R.id.tv_invite_team).performClick();
        View invite = Steps.popup(marketScreen);
        assertTrue(Steps.texts(invite).contains("您正在邀请冯锐加入"));
        invite.findViewById(R.id.iv_drop_select_team).performClick();
        GridView grid = invite.findViewById(R.id.gridView);
        // The grid's first item view is built through its adapter and clicked, choosing the
        // captain's only team, eagles.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertTrue(Steps.texts(invite).contains("南京飞鹰"));
        ((EditText) invite.findViewById(R.id.et_invite_reason)).setText("来南京飞鹰踢左边锋");
        invite.findViewById(R.id.tv_sure).performClick();
        // Sending the invite is not waited on by the UI here, so the test polls the store, under
        // its lock, until a pending invite for the seeker appears.
        host.runUntil(() -> {
            synchronized (server.store()) {
                return !market.pendingFor(seekerPlayer.id).isEmpty();
            }
        }, 3000);
        synchronized (server.store()) {
            Market.Invite sent = market.pendingFor(seekerPlayer.id).get(0);
            assertEquals(String.valueOf(eagles.id), sent.teamId);
            assertEquals("来南京飞鹰踢左边锋", sent.content());
        }
    }

    /**
     * The logged-in user belongs to no team, so both publishing a recruit post and inviting a
     * player are refused with a toast.
     */
    @Test
    public void refusesRecruitingWithoutTeamAndIncompletePosts() {
        Store.User user = Steps.player(server, "13900028021", "何亮", 1, "CF");
        Store.User seeker = Steps.player(server, "13900028022", "曹杨", 1, "RB");
        Market market = server.store().market;
        synchronized (server.store()) {
            market.addRecruit(Market.PLAYER_SEEKS, seeker, Steps.playerOf(server, seeker)).setPost(null, "RB边后卫",
                    "320000", "320100", "右后卫找球队", seeker.phone, Collections.emptyList());
        }
        MainActivity main = Steps.logIn(host, "13900028021");
        main.findViewById(R.id.tv_market).performClick();
        TransferMarketActivity marketScreen = host.runUntilShown(TransferMarketActivity.class, 3000);
        marketScreen.findViewById(R.id.iv_show).performClick();
        assertEquals("您未加入球队，不能发布招募球员令",
                Steps.tapAndToast(host, marketScreen.findViewById(R.id.tv_find_player)));
        View playerPosts = page(marketScreen, TransferMarketFragment.class, 1);
        host.runUntil(() -> Steps.texts(playerPosts).contains("右后卫找球队"), 3000);
        View invite = Steps.row(playerPosts, "右后卫找球队").findViewById(R.id.tv_invite_team);
        assertEquals("您未加入球队，不能发出邀请", Steps.tapAndToast(host, invite));

        marketScreen.findViewById(R.id.iv_show).performClick();
        marketScreen.findViewById(R.id.tv_find_team).performClick();
        ConscribeSearchTeamActivity publish = host.runUntilShown(ConscribeSearchTeamActivity.class, 3000);
        View send = publish.findViewById(R.id.tv_right);
        // The form's checks run in a fixed order (position, area, phone, intro); each step fills
        // one more field so the next message appears.
        assertEquals("请选择擅长位置", Steps.tapAndToast(host, send));
        publish.findViewById(R.id.ll_place).performClick();
        ConscribeSelectPlaceActivity places = host.runUntilShown(ConscribeSelectPlaceActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(places, "RB 边后卫") != null, 3000);
        assertEquals("请选择位置", Steps.tapAndToast(host, places.findViewById(R.id.tv_right)));
        // Three positions are the limit: after GK, CB and LB, the fourth tap on RB is refused and
        // left out of the result.
        for (String place : Arrays.asList("GK 守门员", "CB 中后卫", "LB 边后卫")) {
            Steps.tapRow(places, place);
        }
        // Clearing the recorded toasts makes the next assertion see only a toast caused by the RB
        // tap, not an older one.
        ShadowToast.reset();
        Steps.tapRow(places, "RB 边后卫");
        assertEquals("最多选择3个位置", ShadowToast.getTextOfLatestToast());
        Steps.aSecondLater(host);
        places.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(ConscribeSearchTeamActivity.class, 3000);
        assertEquals("GK守门员、CB中后卫、LB边后卫", Steps.text(publish, R.id.tv_place));
        assertEquals("请选择活动区域", Steps.tapAndToast(host, send));
        publish.findViewById(R.id.ll_team_area).performClick();
        host.run(100);
        publish.findViewById(R.id.tv_sure).performClick();
        ((EditText) publish.findViewById(R.id.et_phone)).setText("1390002802");
        assertEquals("请输入正确的联系电话", Steps.tapAndToast(host, send));
        ((EditText) publish.findViewById(R.id.et_phone)).setText("13900028021");
        assertEquals("请填写个人介绍", Steps.tapAndToast(host, send));
        // Every refusal leaves the form open and the store without a post for the user.
        assertTrue(host.current() instanceof ConscribeSearchTeamActivity);
        synchronized (server.store()) {
            assertTrue(market.recruitsOf(user.id).isEmpty());
        }
    }

    @Test
    public void refusesApplyingAndInvitingWithinOwnTeamAndIncompleteRecruits() {
        // The member, not the captain, logs in; teammate is also in sharks, and invited has no
        // team but already holds a sharks invite from member.
        Store.User captain = Steps.player(server, "13900028031", "沈队", 1, "CB");
        Store.User member = Steps.player(server, "13900028032", "韩冰", 1, "CMF");
        Store.User teammate = Steps.player(server, "13900028033", "杨帆", 1, "LMF");
        Store.User invited = Steps.player(server, "13900028034", "朱峰", 1, "RMF");
        Teams teams = server.store().teams;
        Market market = server.store().market;
        synchronized (server.store()) {
            Store.Player captainPlayer = Steps.playerOf(server, captain);
            Teams.Team sharks = teams.create(captainPlayer.id, "南京鲨鱼", "江苏省", "南京市");
            teams.addMember(sharks, Steps.playerOf(server, member).id);
            teams.addMember(sharks, Steps.playerOf(server, teammate).id);
            market.addRecruit(Market.TEAM_RECRUITS, captain, captainPlayer).setPost(String.valueOf(sharks.id),
                    "GK守门员", "320000", "320100", "鲨鱼招门将", captain.phone, Collections.emptyList());
            market.addRecruit(Market.PLAYER_SEEKS, teammate, Steps.playerOf(server, teammate)).setPost(null,
                    "LMF左前卫", "320000", "320100", "想换个球队", teammate.phone, Collections.emptyList());
            market.addRecruit(Market.PLAYER_SEEKS, invited, Steps.playerOf(server, invited)).setPost(null,
                    "RMF右前卫", "320000", "320100", "右前卫求收留", invited.phone, Collections.emptyList());
            market.addInvite(Steps.playerOf(server, member), String.valueOf(sharks.id),
                    Steps.playerOf(server, invited), "来鲨鱼");
        }
        MainActivity main = Steps.logIn(host, "13900028032");
        main.findViewById(R.id.tv_market).performClick();
        TransferMarketActivity marketScreen = host.runUntilShown(TransferMarketActivity.class, 3000);
        View teamPosts = page(marketScreen, TransferMarketFragment.class, 0);
        host.runUntil(() -> Steps.texts(teamPosts).contains("鲨鱼招门将"), 3000);
        // Applying to a team one already belongs to is refused.
        assertEquals("您已经是球队成员了",
                Steps.tapAndToast(host, Steps.row(teamPosts, "鲨鱼招门将").findViewById(R.id.tv_join)));

        View playerPosts = page(marketScreen, TransferMarketFragment.class, 1);
        host.runUntil(() -> Steps.texts(playerPosts).contains("右前卫求收留"), 3000);
        // Inviting teammate is refused because he is already in a team, even though his post seeks
        // one.
        assertEquals("该球员已是球队成员",
                Steps.tapAndToast(host, Steps.row(playerPosts, "想换个球队").findViewById(R.id.tv_invite_team)));
        View inviteButton = Steps.row(playerPosts, "右前卫求收留").findViewById(R.id.tv_invite_team);
        inviteButton.performClick();
        View invite = Steps.popup(marketScreen);
        // Sending without picking a team is refused; the popup is opened again for the next try.
        assertEquals("请先选择一只球队", Steps.tapAndToast(host, invite.findViewById(R.id.tv_sure)));
        Steps.aSecondLater(host);
        inviteButton.performClick();
        View again = Steps.popup(marketScreen);
        again.findViewById(R.id.iv_drop_select_team).performClick();
        GridView grid = again.findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).performClick();
        // Picking sharks and sending again is refused because member's seeded invite to this
        // player is still pending, so invitesTo stays at 1.
        assertEquals("已邀请过该球员，请等待回复",
                Steps.tapAndToast(host, again.findViewById(R.id.tv_sure)));

        marketScreen.findViewById(R.id.iv_show).performClick();
        marketScreen.findViewById(R.id.tv_find_player).performClick();
        ConscribePlayerActivity publish = host.runUntilShown(ConscribePlayerActivity.class, 3000);
        View send = publish.findViewById(R.id.tv_right);
        // Recruit publishing checks team, position, area and requirement text in that order.
        assertEquals("请选择球队", Steps.tapAndToast(host, send));
        publish.findViewById(R.id.rl_team).performClick();
        ConscribeSelectTeamActivity pickTeam = host.runUntilShown(ConscribeSelectTeamActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(pickTeam, "南京鲨鱼") != null, 3000);
        Steps.tapRow(pickTeam, "南京鲨鱼");
        shadowOf(pickTeam).clickMenuItem(R.id.sure);
        host.runUntilShown(ConscribePlayerActivity.class, 3000);
        assertEquals("请设置需招募的位置", Steps.tapAndToast(host, send));
        publish.findViewById(R.id.ll_place).performClick();
        ConscribeSelectPlaceActivity places = host.runUntilShown(ConscribeSelectPlaceActivity.class, 3000);
        host.runUntil(() -> AppHost.withText(places, "GK 守门员") != null, 3000);
        Steps.tapRow(places, "GK 守门员");
        places.findViewById(R.id.tv_right).performClick();
        host.runUntilShown(ConscribePlayerActivity.class, 3000);
        assertEquals("请选择球队活动的地区", Steps.tapAndToast(host, send));
        publish.findViewById(R.id.ll_team_area).performClick();
        host.run(100);
        publish.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写招募要求", Steps.tapAndToast(host, send));
        synchronized (server.store()) {
            assertTrue(market.recruitsOf(member.id).isEmpty());
            assertEquals(1, market.invitesTo(Steps.playerOf(server, invited).id).size());
        }
    }

    /** The view of a pager page: the fragment of the class (with "type" arguments 1, 2 for index 0, 1). */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls, int index) {
        // Example: index 0 keeps a fragment whose arguments hold type 1; for index -1 the
        // short-circuit means getArguments is never read, so any fragment of cls matches.
        return Steps.page(activity, f -> cls.isInstance(f)
                && (index < 0 || f.getArguments().getInt("type") == index + 1));
    }

}

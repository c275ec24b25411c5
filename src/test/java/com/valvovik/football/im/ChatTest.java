package com.valvovik.football.im;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.skn.framework.util.SpUtil;
import com.valvovik.football.AppHost;
import com.valvovik.football.Application;
import com.valvovik.football.R;
import com.valvovik.football.activity.LoginActivity;
import com.valvovik.football.activity.MainActivity;
import com.valvovik.football.activity.PlayerInfoActivity;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.cache.XMPPMessage;
import com.valvovik.football.im.model.repository.DaoDbHelper;
import com.valvovik.football.im.model.repository.LocalRepository;
import com.valvovik.football.util.XMPPConnectionManager;
import com.valvovik.football.util.XMPPUtil;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.ApiServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one chat through the chat server stand-in. The user chats on the app; the peer is on
 * his own phone (a chat client of his own, as the app connects). Messages that come while the
 * user is away wait on the server until he logs in; the conversation list and the local store
 * keep them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static final String PASSWORD = "abc12345";

    private ApiServer server;
    private AppHost host;
    /** The peer's phone and what it received. */
    private XMPPConnection peerPhone;
    private final List<Message> peerReceived = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppHost.server();
        host = new AppHost();
        // A returning user: the first-launch guide was seen before.
        SpUtil.setData("firstUse", true);
        // The chat store's singletons hold the database of the application they were made with;
        // each test has its own application.
        for (Class<?> type : Arrays.asList(LocalRepository.class, DaoDbHelper.class)) {
            Field instance = type.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() throws InterruptedException {
        // Ends this test's chat sessions, so no later test meets them on the server. Smack's
        // disconnect can wait for the server to drop the connection (its writer thread may miss
        // the call to end), so it runs aside for a while at most.
        List<XMPPConnection> sessions = Arrays.asList(peerPhone, Application.xmppConnection);
        Thread end = new Thread(() -> {
            for (XMPPConnection connection : sessions) {
                if (connection != null && connection.isConnected()) {
                    connection.disconnect();
                }
            }
        });
        end.setDaemon(true);
        end.start();
        end.join(10000);
        Application.xmppConnection = null;
    }

    @Test
    public void chatsWithPeerFromHisPageAndShieldsHim() throws Exception {
        Store.User me = user("13900031001", "张明");
        Store.User peer = user("13900031002", "李强");
        connectPeerPhone(peer);
        MainActivity main = login(me);
        synchronized (server.store()) {
            // The app signed the user up on the chat server itself.
            assertTrue(server.store().hasChatAccount(me.phone));
        }

        IMChatActivity chat = openChat(main, peer);
        assertEquals("李强", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        send(chat, "明天踢球吗？");
        XMPPMessage sent = JSONObject.parseObject(peerGets("1").getBody(), XMPPMessage.class);
        assertEquals("明天踢球吗？", URLDecoder.decode(sent.getMsg(), "utf-8"));
        assertEquals(me.phone, sent.getPhone());
        assertEquals("张明", sent.getUserName());
        assertEquals(String.valueOf(me.id), sent.getUserId());

        peerSays(peer, me, "好的，八点见");
        host.runUntil(() -> AppHost.texts(chat).contains("好的，八点见"), 5000);
        assertTrue(AppHost.texts(chat).contains("明天踢球吗？"));
        assertEquals(Arrays.asList("明天踢球吗？", "好的，八点见"), storedTexts(peer));

        // The peer's chat settings: his profile, and shielding him.
        chat.findViewById(R.id.iv_chat_more).performClick();
        IMPlayerInfoActivity settings = host.runUntilShown(IMPlayerInfoActivity.class, 10000);
        host.runUntil(() -> AppHost.texts(settings).contains("李强"), 5000);
        assertTrue(AppHost.texts(settings).contains("180cm"));
        Switch shield = settings.findViewById(R.id.sw_msg);
        assertFalse(shield.isChecked());
        shield.performClick();
        XMPPMessage notice = JSONObject.parseObject(peerGets("10").getBody(), XMPPMessage.class);
        assertEquals(1, notice.getIsShield());
        assertEquals(me.phone, notice.getPhone());
        synchronized (server.store()) {
            assertTrue(server.store().chats.isShielding(me.id, peer.id));
        }

        // The conversation list, from the "me" tab.
        settings.onBackPressed();
        host.runUntilShown(IMChatActivity.class, 3000).onBackPressed();
        host.runUntilShown(PlayerInfoActivity.class, 3000).onBackPressed();
        host.runUntilShown(MainActivity.class, 10000);
        IMListActivity list = openConversations(main);
        host.runUntil(() -> AppHost.texts(list).contains("好的，八点见"), 10000);
        assertTrue(AppHost.texts(list).contains("李强"));
    }

    @Test
    public void messagesSentWhileAwayComeAtLogin() throws Exception {
        Store.User me = user("13900031003", "王磊");
        Store.User peer = user("13900031004", "赵刚");
        Store.User other = user("13900031008", "李强");
        synchronized (server.store()) {
            server.store().addChatAccount(me.phone);
        }
        connectPeerPhone(peer);
        peerSays(peer, me, "周六有比赛");
        peerSays(peer, me, "记得带球衣");
        host.runUntil(() -> offlineFor(me) == 2, 10000);
        connectPeerPhone(other);
        peerSays(other, me, "回个话");
        host.runUntil(() -> offlineFor(me) == 3, 10000);
        assertEquals(3, offlineFor(me));

        MainActivity main = login(me);
        host.runUntil(() -> storedTexts(peer).size() == 2 && storedTexts(other).size() == 1, 10000);
        assertEquals(Arrays.asList("周六有比赛", "记得带球衣"), storedTexts(peer));
        assertEquals(Arrays.asList("回个话"), storedTexts(other));
        assertEquals(0, offlineFor(me));

        // Each sender has his own conversation, with his last text and his count.
        IMListActivity list = openConversations(main);
        host.runUntil(() -> AppHost.texts(list).containsAll(Arrays.asList("记得带球衣", "回个话")), 10000);
        View peerRow = row(list, "赵刚");
        assertNotNull(AppHost.find(peerRow, "记得带球衣"));
        assertNotNull(AppHost.find(peerRow, "2"));
        View otherRow = row(list, "李强");
        assertNotNull(AppHost.find(otherRow, "回个话"));
        assertNotNull(AppHost.find(otherRow, "1"));
        tap(AppHost.withText(list, "赵刚"));
        IMChatActivity chat = host.runUntilShown(IMChatActivity.class, 10000);
        host.runUntil(() -> AppHost.texts(chat).contains("记得带球衣"), 10000);
        assertTrue(AppHost.texts(chat).contains("周六有比赛"));
    }

    @Test
    public void keepsBackWhatCannotGoAndOpensNoChatWithoutUser() throws Exception {
        Store.User me = user("13900031005", "陈晨");
        Store.User peer = user("13900031006", "周杰");
        synchronized (server.store()) {
            server.store().addChatAccount(peer.phone);
            server.store().chats.shield(peer.id, me.id, true);
        }
        MainActivity main = login(me);
        IMChatActivity chat = openChat(main, peer);
        host.runUntil(() -> (int) ReflectionHelpers.getField(chat, "isShield") == 1, 5000);

        // The peer shields the user: the message stays on this phone, marked.
        send(chat, "在吗");
        host.runUntil(() -> AppHost.texts(chat).contains("在吗"), 10000);
        assertTrue(AppHost.texts(chat).contains("已屏蔽"));
        host.run(500);
        assertEquals(0, offlineFor(peer));

        // No network: nothing is kept or sent, and the text stays in the box.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        EditText box = chat.findViewById(R.id.et_chat);
        box.setText("还在吗");
        host.run(1100);
        chat.findViewById(R.id.tv_send_msg).performClick();
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals("还在吗", box.getText().toString());
        assertEquals(Arrays.asList("在吗"), storedTexts(peer));
        chat.onBackPressed();
        host.runUntilShown(PlayerInfoActivity.class, 3000).onBackPressed();
        host.runUntilShown(MainActivity.class, 10000);

        // A message whose sender gave no user id: its conversation opens no chat.
        Store.User stranger = user("13900031007", "吴迪");
        connectPeerPhone(stranger);
        XMPPMessage bare = new XMPPMessage();
        bare.setType("1");
        bare.setMsg("hello");
        bare.setPhone(stranger.phone);
        bare.setUserName("吴迪");
        bare.setTime(now());
        XMPPUtil.sendMessage(peerPhone, JSONObject.toJSONString(bare), me.phone);
        IMListActivity list = openConversations(main);
        host.runUntil(() -> AppHost.texts(list).contains("吴迪"), 5000);
        ShadowToast.reset();
        tap(AppHost.withText(list, "吴迪"));
        host.run(300);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof IMListActivity);
    }

    /** A user with a password and a player profile. */
    private Store.User user(String phone, String name) {
        synchronized (server.store()) {
            Store.User user = server.store().addUser(phone);
            server.store().setPassword(user, PASSWORD);
            server.store().addPlayer(user).setProfile(name, 1, "320000", "320100", "180", "75", "前锋");
            return user;
        }
    }

    private String playerId(Store.User user) {
        synchronized (server.store()) {
            return String.valueOf(server.store().playerOf(user).id);
        }
    }

    private int offlineFor(Store.User user) {
        synchronized (server.store()) {
            return server.store().chats.offlineMessages(user.phone).size();
        }
    }

    /** From the app's start through the login to the main tabs, until the app is on the chat server. */
    private MainActivity login(Store.User user) {
        host.launch();
        LoginActivity login = host.runUntilShown(LoginActivity.class, 8000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(user.phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        AppHost.withText(login, "登录").performClick();
        MainActivity main = host.runUntilShown(MainActivity.class, 5000);
        // The chat login fetches the messages kept while away first (the client waits 5 s for more).
        host.runUntil(() -> Application.xmppConnection != null && Application.xmppConnection.isAuthenticated()
                && Application.xmppConnection.getUser().startsWith(user.phone + "@"), 45000);
        assertNotNull("no chat login", Application.xmppConnection);
        assertTrue(Application.xmppConnection.getUser().startsWith(user.phone + "@"));
        return main;
    }

    /** The peer's page, then its "私信" button. */
    private IMChatActivity openChat(MainActivity main, Store.User peer) {
        PlayerInfoActivity.startActivity(main, playerId(peer));
        PlayerInfoActivity page = host.runUntilShown(PlayerInfoActivity.class, 10000);
        View button = page.findViewById(R.id.tv_btn_chat);
        host.runUntil(button::isShown, 5000);
        button.performClick();
        return host.runUntilShown(IMChatActivity.class, 10000);
    }

    private IMListActivity openConversations(MainActivity main) {
        main.findViewById(R.id.rb_person_center).performClick();
        host.run(300);
        tap(AppHost.withText(main, "聊天消息"));
        return host.runUntilShown(IMListActivity.class, 10000);
    }

    private void send(IMChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat)).setText(text);
        host.run(1100);
        chat.findViewById(R.id.tv_send_msg).performClick();
    }

    /** Taps the row or button that holds the view. */
    private void tap(View view) {
        view = row(view);
        view.performClick();
        host.run(100);
    }

    /** The conversation row that shows the text. */
    private static View row(IMListActivity list, String text) {
        return row(AppHost.withText(list, text));
    }

    private static View row(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts of the messages with the peer that the app keeps, oldest first. */
    private static List<String> storedTexts(Store.User peer) {
        List<String> texts = new ArrayList<>();
        for (MessageBean m : LocalRepository.getInstance().getMessageList(peer.phone).toBlocking().single()) {
            texts.add(m.getMsgText());
        }
        return texts;
    }

    /** The peer's own phone: signed up on the chat server and online. */
    private void connectPeerPhone(Store.User peer) throws Exception {
        if (peerPhone != null) {
            peerPhone.disconnect();
        }
        peerPhone = XMPPConnectionManager.init();
        peerPhone.connect();
        assertEquals(1, XMPPUtil.register(peerPhone, peer.phone, peer.phone));
        peerPhone.login(peer.phone, peer.phone, "phone");
        peerPhone.addPacketListener(packet -> peerReceived.add((Message) packet), new PacketTypeFilter(Message.class));
        peerPhone.sendPacket(new Presence(Presence.Type.available));
    }

    /** The first message of the type (the JSON body's "type") that the peer's phone received. */
    private Message peerGets(String type) {
        host.runUntil(() -> find(type) != null, 5000);
        Message found = find(type);
        assertNotNull("no message of type " + type + " reached the peer", found);
        return found;
    }

    private Message find(String type) {
        for (Message m : peerReceived) {
            if (m.getBody() != null && type.equals(JSONObject.parseObject(m.getBody(), XMPPMessage.class).getType())) {
                return m;
            }
        }
        return null;
    }

    /** The peer writes to the user from his phone, as the app writes a message. */
    private void peerSays(Store.User peer, Store.User to, String text) throws Exception {
        XMPPMessage message = new XMPPMessage();
        message.setType("1");
        message.setMsg(URLEncoder.encode(text, "utf-8"));
        message.setPhone(peer.phone);
        message.setUserId(String.valueOf(peer.id));
        message.setPlayerId(playerId(peer));
        synchronized (server.store()) {
            message.setUserName(server.store().playerOf(peer).name());
        }
        message.setImage("");
        message.setTime(now());
        XMPPUtil.sendMessage(peerPhone, JSONObject.toJSONString(message), to.phone);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}

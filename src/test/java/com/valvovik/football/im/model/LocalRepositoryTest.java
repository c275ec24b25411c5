/*
 * Checks, under Robolectric, that LocalRepository keeps conversations and messages in SQLite and
 * can read them back. Before every test, both singletons are reset by reflection and the database
 * is wiped, so each test starts from empty tables. Every repository call returns an Rx stream, and
 * the test blocks on it with toBlocking().single(), which expects exactly one emitted item. After
 * each write, forgetCache clears the DAO session, so the next read must come from the database
 * rather than from entities still held in memory.
 */
package com.valvovik.football.im.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valvovik.football.cache.Conversation;
import com.valvovik.football.cache.MessageBean;
import com.valvovik.football.im.model.repository.DaoDbHelper;
import com.valvovik.football.im.model.repository.LocalRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat store: conversations and messages kept through LocalRepository and the DAOs in
 * the app's SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {

    private static final String PEER_A = "13800000001";
    private static final String PEER_B = "13800000002";

    private LocalRepository repository;

    @Before
    public void openFreshDatabase() throws Exception {
        // Both singletons keep the database of the application they were made with; each test
        // has its own application, so they are rebuilt here.
        clearSingleton(LocalRepository.class);
        // LocalRepository is cleared first and DaoDbHelper second, so the getInstance call below
        // builds both afresh; deleteDataBase then empties whatever tables the new helper opened.
        clearSingleton(DaoDbHelper.class);
        repository = LocalRepository.getInstance();
        repository.deleteDataBase();
    }

    private static void clearSingleton(Class<?> type) throws Exception {
        // Nulls the private static field sInstance; each class must declare a field under exactly
        // that name, or getDeclaredField throws NoSuchFieldException and setup fails.
        Field field = type.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Drops the session's cached entities, so the next read comes from the database.
     */
    private static void forgetCache() {
        DaoDbHelper.getInstance().getSession().clear();
    }

    /**
     * Builds an unsaved conversation for one peer; msgTime drives the list order checked below,
     * and nickName and userId are derived from the phone so that each read can be matched to what
     * was written.
     */
    private static Conversation conversation(String phone, String time, String text, int unread) {
        Conversation conversation = new Conversation();
        conversation.setMsgType("1");
        conversation.setMsgTime(time);
        conversation.setLastMsgText(text);
        conversation.setNewMessageCount(unread);
        conversation.setNickName("name " + phone);
        conversation.setImage("");
        conversation.setPhone(phone);
        conversation.setUserId("user-" + phone);
        return conversation;
    }

    /**
     * Builds an unsaved message in the chat with peer, sent from sender; every message gets the
     * same May 2024 time, which is what the month query below counts.
     */
    private static MessageBean message(String peer, String sender, String text) {
        MessageBean message = new MessageBean();
        message.setMsgType("1");
        message.setMsgTime("2024-05-01 10:00");
        message.setPhone(sender);
        message.setCommonPhone(peer);
        message.setNickName("name " + sender);
        message.setPlayerPhoto("");
        message.setPlayerId("player-" + sender);
        message.setUserId("user-" + sender);
        message.setMsgText(text);
        message.setIsShield(0);
        return message;
    }

    @Test
    public void conversationIsStoredFoundByPhoneUpdatedListedAndDeleted() {
        // An absent conversation comes back as a single null item rather than an empty stream, so
        // single() still succeeds here.
        assertNull(repository.getConversation(PEER_A).toBlocking().single());

        Conversation saved = repository.saveConversation(
                conversation(PEER_A, "2024-05-01 10:00", "hello", 1)).toBlocking().single();
        assertNotNull(saved.getId());
        forgetCache();

        Conversation found = repository.getConversation(PEER_A).toBlocking().single();
        assertEquals(saved.getId(), found.getId());
        assertEquals("hello", found.getLastMsgText());
        assertEquals(1, found.getNewMessageCount());
        assertEquals("name " + PEER_A, found.getNickName());
        assertEquals("user-" + PEER_A, found.getUserId());
        assertEquals("2024-05-01 10:00", found.getMsgTime());

        found.setNewMessageCount(found.getNewMessageCount() + 1);
        found.setLastMsgText("second");
        // The update is written through the same id, so once the cache is dropped the count reads
        // 2 (1 plus 1) and the text reads second.
        repository.updateConversation(found).toBlocking().single();
        forgetCache();
        Conversation updated = repository.getConversation(PEER_A).toBlocking().single();
        assertEquals(2, updated.getNewMessageCount());
        assertEquals("second", updated.getLastMsgText());
        assertNull(repository.getConversation(PEER_B).toBlocking().single());

        // The list shows the newest conversation first.
        repository.saveConversation(conversation(PEER_B, "2024-05-02 08:30", "later", 0)).toBlocking().single();
        forgetCache();
        List<Conversation> list = repository.getConversationList().toBlocking().single();
        assertEquals(2, list.size());
        // PEER_B's time 2024-05-02 08:30 is later than PEER_A's 2024-05-01 10:00, so PEER_B sorts
        // first.
        assertEquals(PEER_B, list.get(0).getPhone());
        assertEquals(PEER_A, list.get(1).getPhone());

        repository.deleteConversation(updated).toBlocking().single();
        forgetCache();
        assertNull(repository.getConversation(PEER_A).toBlocking().single());
        assertEquals(1, repository.getConversationList().toBlocking().single().size());
    }

    @Test
    public void messagesAreKeptPerPeerAndDeleted() {
        MessageBean first = repository.saveMessage(message(PEER_A, "13900000000", "hi A")).toBlocking().single();
        assertNotNull(first.getId());
        repository.saveMessage(message(PEER_A, PEER_A, "hi back")).toBlocking().single();
        List<MessageBean> batch = new ArrayList<>();
        batch.add(message(PEER_B, PEER_B, "offline 1"));
        batch.add(message(PEER_B, PEER_B, "offline 2"));
        repository.saveMessages(batch).toBlocking().single();
        forgetCache();

        // Both PEER_A messages match on commonPhone, even though one was sent from another number;
        // the list is per chat, not per sender.
        List<MessageBean> withA = repository.getMessageList(PEER_A).toBlocking().single();
        assertEquals(2, withA.size());
        List<String> texts = new ArrayList<>();
        for (MessageBean m : withA) {
            assertEquals(PEER_A, m.getCommonPhone());
            texts.add(m.getMsgText());
        }
        assertTrue(texts.contains("hi A"));
        assertTrue(texts.contains("hi back"));
        assertEquals(2, repository.getMessageList(PEER_B).toBlocking().single().size());
        // A peer with no messages yields an empty list rather than null.
        assertTrue(repository.getMessageList("13700000000").toBlocking().single().isEmpty());
        // A month's messages: all four are of May 2024.
        assertEquals(4, repository.getMessages("2024", "05").toBlocking().single().size());
        assertTrue(repository.getMessages("2024", "04").toBlocking().single().isEmpty());

        // Clearing one chat's history leaves the other chat alone.
        repository.deleteMessageByPhone(withA).toBlocking().single();
        forgetCache();
        assertTrue(repository.getMessageList(PEER_A).toBlocking().single().isEmpty());
        assertEquals(2, repository.getMessageList(PEER_B).toBlocking().single().size());

        // Logging out removes everything.
        repository.saveConversation(conversation(PEER_B, "2024-05-02 08:30", "offline 2", 2)).toBlocking().single();
        // deleteDataBase runs here with one conversation and two messages still stored, and both
        // tables are expected to be empty afterwards.
        repository.deleteDataBase();
        forgetCache();
        assertTrue(repository.getMessageList(PEER_B).toBlocking().single().isEmpty());
        assertTrue(repository.getConversationList().toBlocking().single().isEmpty());
    }
}

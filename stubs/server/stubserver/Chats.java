// Part of the stand-in for the app's servers: the chat records, kept in memory (messages held
// for chat accounts that were offline, and who shields whom in chat).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Offline messages of the chat server stand-in ({@link XmppServer}) by account name, and the chat
 * shields of the API's users. The chat accounts themselves are in {@link Store}. Callers hold the
 * store's monitor.
 */
public final class Chats {

    /**
     * A message that came for an account with no available session.
     */
    public static final class OfflineMessage {
        /** XEP-0013's node of the message. */
        final String node;
        /** When it came, as XEP-0082 UTC time. */
        final String stamp;
        /** The stanza as routed (its "from" is the sender's full address). */
        final Xml.Element stanza;

        OfflineMessage(String node, String stamp, Xml.Element stanza) {
            this.node = node;
            this.stamp = stamp;
            this.stanza = stanza;
        }

        public String body() {
            return stanza.childText("body");
        }

        public String from() {
            return stanza.attr("from");
        }
    }

    private final Map<String, List<OfflineMessage>> offline = new HashMap<>();
    /** user id -> the ids of the users he shields. */
    private final Map<Long, Set<Long>> shields = new HashMap<>();
    private long nextNode = 1;

    // ---- offline messages ----

    void keepOffline(String account, String stamp, Xml.Element stanza) {
        offline.computeIfAbsent(account, k -> new ArrayList<>())
                .add(new OfflineMessage(String.valueOf(nextNode++), stamp, stanza.copy()));
    }

    /**
     * The messages held for the account, oldest first.
     */
    public List<OfflineMessage> offlineMessages(String account) {
        List<OfflineMessage> list = offline.get(account);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    void dropOffline(String account) {
        offline.remove(account);
    }

    // ---- shields ----

    /**
     * Sets whether user shields other in chat.
     */
    public void shield(long userId, long otherId, boolean on) {
        if (on) {
            shields.computeIfAbsent(userId, k -> new HashSet<>()).add(otherId);
        } else if (shields.containsKey(userId)) {
            shields.get(userId).remove(otherId);
        }
    }

    public boolean isShielding(long userId, long otherId) {
        Set<Long> set = shields.get(userId);
        return set != null && set.contains(otherId);
    }
}

// Stand-in for the app's chat server (an XMPP server; the app's code calls it Openfire), with
// what the app's Smack 3.2.1 client uses of it: the client stream on a plain socket (no TLS, no
// SASL), in-band registration (XEP-0077), non-SASL login (XEP-0078), the roster query, presence,
// one-to-one messages, offline storage with flexible offline retrieval (XEP-0013) and ping
// (XEP-0199). Runs on 127.0.0.1 only; JDK sockets.
package stubserver;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat server stand-in. Accounts are the store's chat accounts ({@link Store#addChatAccount}),
 * so an account registered here is the one the API's getOpenfireUserInfo reports; messages for an
 * account with no available session are kept in {@link Chats} until its owner fetches them. The
 * domain is the app's xmpp_host setting. Users keep no contact lists here, so rosters are empty
 * and presence goes to nobody.
 */
public final class XmppServer {
    /** The port of the app's chat connection (ConstantUtil.XMPP_PORT), XMPP's client port. */
    public static final int PORT = 5222;

    private static final String SETTINGS_FILE = "src/main/res/values/settings.xml";
    private static final String NS_STREAMS = "http://etherx.jabber.org/streams";
    private static final String NS_STREAM_ERRORS = "urn:ietf:params:xml:ns:xmpp-streams";
    private static final String NS_STANZA_ERRORS = "urn:ietf:params:xml:ns:xmpp-stanzas";
    private static final String NS_REGISTER = "jabber:iq:register";
    private static final String NS_AUTH = "jabber:iq:auth";
    private static final String NS_ROSTER = "jabber:iq:roster";
    private static final String NS_OFFLINE = "http://jabber.org/protocol/offline";
    private static final String NS_PING = "urn:xmpp:ping";
    private static final String NS_DELAY = "urn:xmpp:delay";
    /** An account name: an XMPP localpart without the characters it may not hold. */
    /**
     * A client that sends nothing for this long is gone (the server's idle timeout); Smack's
     * keep-alive writes a space every 30 s.
     */
    private static final int IDLE_MS = 60_000;
    private static final Pattern ACCOUNT = Pattern.compile("[^\\s@/\"&'<>:]{1,64}");

    private final Store store;
    private final String domain;
    private final ServerSocket listener;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private volatile boolean stopped;

    private XmppServer(Store store, String domain, int port) throws IOException {
        this.store = store;
        this.domain = domain;
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
    }

    /**
     * Starts a chat server over the store on 127.0.0.1:port (0 picks a free port), for the domain
     * of the app's xmpp_host setting.
     */
    public static XmppServer start(Store store, int port) {
        try {
            XmppServer server = new XmppServer(store, settingsHost(), port);
            Thread accept = new Thread(server::acceptLoop, "stub-xmpp-accept");
            accept.setDaemon(true);
            accept.start();
            log("listening on 127.0.0.1:" + server.port() + " for " + server.domain);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stub XMPP server cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        stopped = true;
        try {
            listener.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Session s : sessions) {
            s.close();
        }
        log("stopped");
    }

    public int port() {
        return listener.getLocalPort();
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = listener.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread t = new Thread(session, "stub-xmpp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!stopped) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    /**
     * One client connection: its stream, and once logged in its account, resource and presence.
     */
    private final class Session implements Runnable {
        private final Socket socket;
        private final String streamId = Store.randomHex(8);
        private Writer out;
        private volatile String account;
        private volatile String resource;
        private volatile boolean available;
        private volatile int priority;
        /** The client asked for its offline messages itself (XEP-0013), so presence does not bring them. */
        private boolean offlineRetrieval;
        private boolean closed;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            boolean clientClosed = false;
            try {
                socket.setTcpNoDelay(true);
                socket.setSoTimeout(IDLE_MS);
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                Xml.StreamReader in = new Xml.StreamReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                Xml.Element open = in.readOpen();
                send("<?xml version='1.0' encoding='UTF-8'?>" + new Xml.Element("stream:stream")
                        .attr("xmlns:stream", NS_STREAMS).attr("xmlns", "jabber:client")
                        .attr("from", domain).attr("id", streamId).attr("xml:lang", "en")
                        .attr("version", "1.0").openTag());
                if (!open.localName().equals("stream") || !NS_STREAMS.equals(open.attr("xmlns:stream"))) {
                    streamError("invalid-namespace");
                    return;
                }
                if ("1.0".equals(open.attr("version"))) {
                    Xml.Element features = new Xml.Element("stream:features");
                    features.child("auth", "http://jabber.org/features/iq-auth");
                    features.child("register", "http://jabber.org/features/iq-register");
                    send(features.toXml());
                }
                Xml.Element stanza;
                while ((stanza = in.next()) != null) {
                    handle(stanza);
                }
                clientClosed = true;
            } catch (EOFException | SocketException e) {
                // the connection is gone
            } catch (SocketTimeoutException e) {
                streamError("connection-timeout");
            } catch (IOException e) {
                log("bad stream from " + who() + ": " + e.getMessage());
                streamError("not-well-formed");
            } finally {
                end(clientClosed);
            }
        }

        private void handle(Xml.Element stanza) {
            switch (stanza.localName()) {
                case "iq":
                    iq(stanza);
                    break;
                case "message":
                    message(stanza);
                    break;
                case "presence":
                    presence(stanza);
                    break;
                default:
                    streamError("unsupported-stanza-type");
            }
        }

        // ---- iq ----

        private void iq(Xml.Element iq) {
            String type = iq.attr("type");
            if (!"get".equals(type) && !"set".equals(type)) {
                // Results and errors for the server: it asks the clients nothing.
                return;
            }
            Xml.Element payload = iq.firstChild();
            if (iq.attr("id") == null || payload == null) {
                iqError(iq, 400, "modify", "bad-request");
                return;
            }
            String to = iq.attr("to");
            if (to != null && !to.equals(domain) && !(account != null && to.equals(bareJid()))) {
                // Queries to other users: nothing in the app sends them.
                iqError(iq, 503, "cancel", "service-unavailable");
                return;
            }
            String ns = payload.attr("xmlns");
            if (NS_REGISTER.equals(ns)) {
                register(iq, payload);
            } else if (NS_AUTH.equals(ns)) {
                auth(iq, payload);
            } else if (account == null) {
                iqError(iq, 401, "auth", "not-authorized");
            } else if (NS_ROSTER.equals(ns) && "get".equals(type)) {
                iqResult(iq, new Xml.Element("query").attr("xmlns", NS_ROSTER));
            } else if (NS_OFFLINE.equals(ns)) {
                offline(iq, payload);
            } else if (NS_PING.equals(ns) && "get".equals(type)) {
                iqResult(iq, null);
            } else {
                iqError(iq, 503, "cancel", "service-unavailable");
            }
        }

        /**
         * XEP-0077: the form (username and password), and a new account from it.
         */
        private void register(Xml.Element iq, Xml.Element query) {
            if ("get".equals(iq.attr("type"))) {
                Xml.Element form = new Xml.Element("query").attr("xmlns", NS_REGISTER);
                if (account != null) {
                    form.child("registered", null);
                    form.child("username", null).add(account);
                } else {
                    form.child("instructions", null).add("Choose a username and password.");
                    form.child("username", null);
                }
                form.child("password", null);
                iqResult(iq, form);
                return;
            }
            if (account != null) {
                // Changing the password or removing the account: the app does neither.
                iqError(iq, 405, "cancel", "not-allowed");
                return;
            }
            String name = query.childText("username");
            String password = query.childText("password");
            if (name == null || password == null || password.isEmpty() || !ACCOUNT.matcher(name).matches()) {
                iqError(iq, 406, "modify", "not-acceptable");
                return;
            }
            name = name.toLowerCase(Locale.ROOT);
            boolean added;
            synchronized (store) {
                added = store.addChatAccount(name, password);
            }
            if (!added) {
                iqError(iq, 409, "cancel", "conflict");
                return;
            }
            log("registered " + name);
            iqResult(iq, null);
        }

        /**
         * XEP-0078: the fields a login may use (plain or digest password), and the login. A second
         * login of the same account and resource ends the first (stream error "conflict").
         */
        private void auth(Xml.Element iq, Xml.Element query) {
            if (account != null) {
                iqError(iq, 400, "modify", "bad-request");
                return;
            }
            String name = query.childText("username");
            if ("get".equals(iq.attr("type"))) {
                Xml.Element fields = new Xml.Element("query").attr("xmlns", NS_AUTH);
                fields.child("username", null).add(name == null ? "" : name);
                fields.child("password", null);
                fields.child("digest", null);
                fields.child("resource", null);
                iqResult(iq, fields);
                return;
            }
            String res = query.childText("resource");
            String password = query.childText("password");
            String digest = query.childText("digest");
            if (name == null || res == null || res.isEmpty() || (password == null && digest == null)) {
                iqError(iq, 406, "modify", "not-acceptable");
                return;
            }
            name = name.toLowerCase(Locale.ROOT);
            boolean ok;
            synchronized (store) {
                String stored = store.chatPassword(name);
                ok = stored != null && (digest != null
                        ? digest.equalsIgnoreCase(sha1Hex(streamId + stored)) : password.equals(stored));
            }
            if (!ok) {
                log("login refused for " + name);
                iqError(iq, 401, "auth", "not-authorized");
                return;
            }
            for (Session other : sessions) {
                if (other != this && name.equals(other.account) && res.equals(other.resource)) {
                    other.streamError("conflict");
                }
            }
            account = name;
            resource = res;
            log(fullJid() + " logged in");
            iqResult(iq, null);
        }

        /**
         * XEP-0013: "fetch" sends the messages held for the account (each marked with its node),
         * then the result; "purge" drops them.
         */
        private void offline(Xml.Element iq, Xml.Element request) {
            if (request.find("fetch") != null) {
                offlineRetrieval = true;
                List<Chats.OfflineMessage> held;
                synchronized (store) {
                    held = store.chats.offlineMessages(account);
                }
                for (Chats.OfflineMessage m : held) {
                    send(delivered(m, true).toXml());
                }
                log("sent " + held.size() + " offline message(s) to " + fullJid());
                iqResult(iq, null);
            } else if (request.find("purge") != null) {
                offlineRetrieval = true;
                synchronized (store) {
                    store.chats.dropOffline(account);
                }
                iqResult(iq, null);
            } else {
                iqError(iq, 501, "cancel", "feature-not-implemented");
            }
        }

        private void iqResult(Xml.Element iq, Xml.Element payload) {
            Xml.Element result = new Xml.Element("iq").attr("type", "result").attr("id", iq.attr("id"))
                    .attr("from", iq.attr("to")).attr("to", account == null ? null : fullJid());
            if (payload != null) {
                result.add(payload);
            }
            send(result.toXml());
        }

        private void iqError(Xml.Element iq, int code, String type, String condition) {
            Xml.Element error = new Xml.Element("iq").attr("type", "error").attr("id", iq.attr("id"))
                    .attr("from", iq.attr("to")).attr("to", account == null ? null : fullJid());
            error.add(stanzaError(code, type, condition));
            send(error.toXml());
        }

        // ---- message ----

        /**
         * Routes a message to the available sessions of the account it is for, or keeps it for
         * that account while it has none.
         */
        private void message(Xml.Element msg) {
            if (account == null) {
                streamError("not-authorized");
                return;
            }
            String type = msg.attr("type") == null ? "normal" : msg.attr("type");
            String to = msg.attr("to");
            msg.attr("from", fullJid());
            if (to == null) {
                return;
            }
            int at = to.indexOf('@');
            int slash = to.indexOf('/', at + 1);
            String node = at < 0 ? null : to.substring(0, at).toLowerCase(Locale.ROOT);
            String host = to.substring(at + 1, slash < 0 ? to.length() : slash);
            String res = slash < 0 ? null : to.substring(slash + 1);
            if (!host.equalsIgnoreCase(domain)) {
                bounce(msg, 404, "remote-server-not-found");
                return;
            }
            if (node == null) {
                // To the server itself: no service of it takes messages.
                return;
            }
            boolean known;
            synchronized (store) {
                known = store.hasChatAccount(node);
            }
            if (!known) {
                bounce(msg, 503, "service-unavailable");
                return;
            }
            List<Session> targets = targets(node, res);
            if (!targets.isEmpty()) {
                String xml = msg.toXml();
                for (Session target : targets) {
                    target.send(xml);
                }
                log(fullJid() + " -> " + to + " (" + type + ")");
            } else if ("chat".equals(type) || "normal".equals(type)) {
                synchronized (store) {
                    store.chats.keepOffline(node, utcNow(), msg);
                }
                log(fullJid() + " -> " + to + " kept offline");
            }
        }

        /**
         * An error answer for a message that can't be delivered (not for errors and group chat).
         */
        private void bounce(Xml.Element msg, int code, String condition) {
            String type = msg.attr("type");
            if ("error".equals(type) || "groupchat".equals(type)) {
                return;
            }
            Xml.Element error = new Xml.Element("message").attr("type", "error").attr("id", msg.attr("id"))
                    .attr("from", msg.attr("to")).attr("to", fullJid());
            error.add(stanzaError(code, "cancel", condition));
            send(error.toXml());
        }

        // ---- presence ----

        /**
         * Available and unavailable presence of this session. The first available presence
         * brings the held messages, unless the client fetched them through XEP-0013.
         */
        private void presence(Xml.Element p) {
            if (account == null) {
                // Smack's disconnect sends its unavailable presence logged in or not.
                return;
            }
            if (p.attr("to") != null) {
                // Directed presence and subscriptions: there are no contact lists here.
                return;
            }
            String type = p.attr("type");
            if (type == null) {
                try {
                    String value = p.childText("priority");
                    priority = value == null ? 0 : Integer.parseInt(value.trim());
                } catch (NumberFormatException e) {
                    priority = 0;
                }
                boolean first = !available;
                available = true;
                log(fullJid() + " available");
                if (first && !offlineRetrieval && priority >= 0) {
                    List<Chats.OfflineMessage> held;
                    synchronized (store) {
                        held = store.chats.offlineMessages(account);
                        store.chats.dropOffline(account);
                    }
                    for (Chats.OfflineMessage m : held) {
                        send(delivered(m, false).toXml());
                    }
                }
            } else if ("unavailable".equals(type)) {
                available = false;
                log(fullJid() + " unavailable");
            }
        }

        // ---- helpers ----

        /**
         * A held message as sent to this session: with its time of arrival (XEP-0203) and, for a
         * fetch, its offline node.
         */
        private Xml.Element delivered(Chats.OfflineMessage m, boolean withNode) {
            Xml.Element e = m.stanza.copy().attr("to", fullJid());
            e.child("delay", NS_DELAY).attr("from", domain).attr("stamp", m.stamp);
            if (withNode) {
                e.child("offline", NS_OFFLINE).child("item", null).attr("node", m.node);
            }
            return e;
        }

        private String bareJid() {
            return account + "@" + domain;
        }

        private String fullJid() {
            return bareJid() + "/" + resource;
        }

        private String who() {
            return account == null ? socket.getRemoteSocketAddress().toString() : fullJid();
        }

        synchronized void send(String xml) {
            if (closed) {
                return;
            }
            try {
                out.write(xml);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        /**
         * Ends the stream with an error (RFC 6120 4.9) and closes the connection.
         */
        void streamError(String condition) {
            Xml.Element error = new Xml.Element("stream:error");
            error.child(condition, NS_STREAM_ERRORS);
            send(error.toXml() + "</stream:stream>");
            if (account != null) {
                log(fullJid() + " ended: " + condition);
            }
            close();
        }

        private void end(boolean clientClosed) {
            sessions.remove(this);
            if (clientClosed) {
                send("</stream:stream>");
            }
            close();
            if (account != null) {
                log(fullJid() + " left");
            }
        }

        synchronized void close() {
            closed = true;
            available = false;
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    /**
     * The available sessions a message for the account goes to: the one of the resource named, or
     * else those of the highest non-negative priority.
     */
    private List<Session> targets(String account, String resource) {
        List<Session> available = new ArrayList<>();
        for (Session s : sessions) {
            if (account.equals(s.account) && s.available) {
                if (resource != null && resource.equals(s.resource)) {
                    List<Session> one = new ArrayList<>();
                    one.add(s);
                    return one;
                }
                available.add(s);
            }
        }
        int best = Integer.MIN_VALUE;
        for (Session s : available) {
            best = Math.max(best, s.priority);
        }
        List<Session> targets = new ArrayList<>();
        for (Session s : available) {
            if (s.priority == best && best >= 0) {
                targets.add(s);
            }
        }
        return targets;
    }

    private static Xml.Element stanzaError(int code, String type, String condition) {
        Xml.Element error = new Xml.Element("error").attr("code", String.valueOf(code)).attr("type", type);
        error.child(condition, NS_STANZA_ERRORS);
        return error;
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String sha1Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println("[stub-xmpp] " + line);
    }

    /**
     * The app's xmpp_host setting, read from settings.xml under the working directory.
     */
    static String settingsHost() throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get(SETTINGS_FILE)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string name=\"xmpp_host\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IOException("no xmpp_host in " + SETTINGS_FILE);
        }
        return m.group(1).trim();
    }
}

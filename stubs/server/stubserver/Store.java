// Part of the stand-in for the app's API server: its database, kept in memory.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, their logins, players, block lists, chat accounts and stored files. Callers hold the
 * store's monitor (ApiServer does so around every call).
 */
public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class User {
        public final long id;
        public final String phone;
        String passwordSalt;
        String passwordHash;
        /** The device of the last login (the app's "mobileSeq"). */
        String mobileSeq;
        /** From a third-party sign-up: nickname, avatar URL and gender as that platform gave them. */
        String nickname;
        String headImgUrl;
        String gender;
        /** Third-party accounts bound to this user: userType ("2" WeChat, "3" Weibo) -> openid. */
        final Map<String, String> thirdParty = new HashMap<>();

        User(long id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    public static final class Player {
        public final long id;
        public final long userId;
        String name;
        /** A stored path ("/files/...") or a full URL. */
        String photo;
        int sex;
        String height;
        String weight;
        String site;
        String provinceId;
        String cityId;

        Player(long id, long userId) {
            this.id = id;
            this.userId = userId;
        }

        public String name() {
            return name;
        }

        public int sex() {
            return sex;
        }

        public String provinceId() {
            return provinceId;
        }

        public String cityId() {
            return cityId;
        }

        public String height() {
            return height;
        }

        public String weight() {
            return weight;
        }

        public String site() {
            return site;
        }

        /**
         * Sets what the profile form sets (for a test's setup): name, sex (1 male, 2 female),
         * province and city ids, height (cm), weight (kg) and position.
         */
        public void setProfile(String name, int sex, String provinceId, String cityId, String height,
                               String weight, String site) {
            this.name = name;
            this.sex = sex;
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.height = height;
            this.weight = weight;
            this.site = site;
        }
    }

    public static final class Block {
        final long id;
        final long userId;
        final long blockedUserId;
        final String createTime;

        Block(long id, long userId, long blockedUserId, String createTime) {
            this.id = id;
            this.userId = userId;
            this.blockedUserId = blockedUserId;
            this.createTime = createTime;
        }
    }

    /** A released version of the app, as the update check describes it. */
    public static final class AppVersion {
        final int code;
        final String name;
        /** The download: a stored path ("/files/...") or a full URL. */
        final String path;
        final String text;

        AppVersion(int code, String name, String path, String text) {
            this.code = code;
            this.name = name;
            this.path = path;
            this.text = text;
        }
    }

    public static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    /** token -> user id; a user may hold several (one per login). */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Player> playersByUser = new LinkedHashMap<>();
    private final List<Block> blocks = new ArrayList<>();
    /** Chat (XMPP) accounts: name (the user's phone) -> password. */
    private final Map<String, String> chatAccounts = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    /** The latest released app version; null until one is released (the manifest's then). */
    private AppVersion appVersion;
    private long nextUserId = 1001;
    private long nextPlayerId = 5001;
    private long nextBlockId = 1;
    private long nextFileId = 1;
    public final Chats chats = new Chats();
    public final People people = new People();
    public final Market market = new Market();
    public final Band band = new Band();
    public final Teams teams = new Teams();
    public final Matches matches = new Matches();
    public final Circle circle = new Circle();
    public final TeamEvents teamEvents = new TeamEvents();
    public final Videos videos = new Videos();

    // ---- app versions ----

    /**
     * Releases a version of the app; it replaces the one released before.
     */
    public void releaseApp(int code, String name, String path, String text) {
        appVersion = new AppVersion(code, name, path, text);
    }

    /**
     * The latest released version, or null when none was released.
     */
    public AppVersion appVersion() {
        return appVersion;
    }

    // ---- users and logins ----

    public User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    public User userById(long id) {
        return users.get(id);
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public User userByThirdParty(String userType, String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.thirdParty.get(userType))) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String phone) {
        User u = new User(nextUserId++, phone);
        users.put(u.id, u);
        usersByPhone.put(phone, u);
        return u;
    }

    public void setPassword(User u, String password) {
        u.passwordSalt = randomHex(8);
        u.passwordHash = hash(u.passwordSalt, password);
    }

    /**
     * False also for a user who has no password (signed up through a third party).
     */
    public boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null
                && MessageDigest.isEqual(u.passwordHash.getBytes(StandardCharsets.UTF_8),
                hash(u.passwordSalt, password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A new token for the user.
     */
    public String issueToken(User u) {
        String token = randomHex(16);
        tokens.put(token, u.id);
        return token;
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    /**
     * Ends every login of the user.
     */
    public void dropTokens(User u) {
        tokens.values().removeIf(id -> id == u.id);
    }

    // ---- players ----

    public Player playerOf(User u) {
        return playersByUser.get(u.id);
    }

    public Player playerOfUserId(long userId) {
        return playersByUser.get(userId);
    }

    /**
     * Every player, oldest first.
     */
    public List<Player> players() {
        return new ArrayList<>(playersByUser.values());
    }

    /**
     * The player of the id, or null.
     */
    public Player playerById(long id) {
        for (Player p : playersByUser.values()) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Player addPlayer(User u) {
        Player p = new Player(nextPlayerId++, u.id);
        playersByUser.put(u.id, p);
        return p;
    }

    // ---- block list ----

    /**
     * The users u has blocked, oldest first.
     */
    public List<Block> blocksOf(User u) {
        List<Block> list = new ArrayList<>();
        for (Block b : blocks) {
            if (b.userId == u.id) {
                list.add(b);
            }
        }
        return list;
    }

    /**
     * Blocks other for u; blocking twice keeps the first entry.
     */
    public void block(User u, User other) {
        for (Block b : blocks) {
            if (b.userId == u.id && b.blockedUserId == other.id) {
                return;
            }
        }
        blocks.add(new Block(nextBlockId++, u.id, other.id, now()));
    }

    /**
     * False when other was not blocked by u.
     */
    public boolean unblock(User u, long otherId) {
        return blocks.removeIf(b -> b.userId == u.id && b.blockedUserId == otherId);
    }

    // ---- chat accounts ----

    /**
     * Records that the chat server holds an account named phone, with the password the app gives
     * its chat accounts (XMPPUtil.register: the phone).
     */
    public void addChatAccount(String phone) {
        addChatAccount(phone, phone);
    }

    /**
     * Records a chat account (the chat server stand-in's registration); false when one of that
     * name exists.
     */
    public boolean addChatAccount(String phone, String password) {
        return chatAccounts.putIfAbsent(phone, password) == null;
    }

    public boolean hasChatAccount(String phone) {
        return chatAccounts.containsKey(phone);
    }

    /**
     * The password of the chat account, or null when there is none.
     */
    public String chatPassword(String phone) {
        return chatAccounts.get(phone);
    }

    // ---- files ----

    public void putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new StoredFile(contentType, bytes));
    }

    /**
     * Stores bytes under /files/folder/ with a fresh name and the extension of their image
     * type; returns the path.
     */
    public String addFile(String folder, byte[] bytes) {
        String type = Images.contentType(bytes);
        String ext = type.equals("image/png") ? ".png" : type.equals("image/jpeg") ? ".jpg"
                : type.equals("image/gif") ? ".gif" : type.equals("image/webp") ? ".webp" : ".bin";
        String path = "/files/" + folder + "/" + (nextFileId++) + "_" + randomHex(4) + ext;
        putFile(path, type, bytes);
        return path;
    }

    public StoredFile file(String path) {
        return files.get(path);
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Part of the stand-in for the app's API server: one incoming call (form parameters, caller).
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of one call (query string and url-encoded form, decoded as UTF-8) and the user
 * its token identifies.
 */
public final class ApiCall {
    /** Parameters not printed in the log as they are. */
    private static final Set<String> SECRET = new HashSet<>(Arrays.asList(
            "password", "oldPassword", "newPassword"));
    private static final int LOG_VALUE_MAX = 40;

    final String path;
    private final Map<String, String> params;
    private final Store.User user;
    /** The "token" header, as sent. */
    final String token;
    /** The caller's address, standing for its session (the app keeps no cookies). */
    final String client;
    /** The request body as sent (for calls that are not url-encoded forms, e.g. uploads). */
    final String contentType;
    final byte[] body;

    ApiCall(String path, Map<String, String> params, String token, Store.User user, String client,
            String contentType, byte[] body) {
        this.path = path;
        this.params = params;
        this.token = token;
        this.user = user;
        this.client = client;
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * The parameter, trimmed; null when absent or blank.
     */
    public String param(String name) {
        String v = params.get(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    /**
     * The parameter, or a BAD_PARAM failure when it is absent or blank.
     */
    public String required(String name) {
        String v = param(name);
        if (v == null) {
            throw new ApiFailure(Codes.BAD_PARAM, "缺少参数" + name);
        }
        return v;
    }

    /**
     * The integer parameter, or def when absent; a BAD_PARAM failure when not a number.
     */
    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数" + name + "不正确");
        }
    }

    /**
     * The signed-in user, or a NOT_LOGGED_IN failure.
     */
    public Store.User user() {
        if (user == null) {
            throw new ApiFailure(Codes.NOT_LOGGED_IN, Codes.NOT_LOGGED_IN_MSG);
        }
        return user;
    }

    /**
     * The signed-in user's player, or a failure with the API's code when he has not completed his
     * player profile yet.
     */
    public Store.Player player(Store store, String noPlayerCode) {
        Store.Player p = store.playerOf(user());
        if (p == null) {
            throw new ApiFailure(noPlayerCode, "请先完善球员资料");
        }
        return p;
    }

    public Store.User userOrNull() {
        return user;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * The parameters for the log: secrets masked, long values cut.
     */
    static String describe(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            String v = e.getValue();
            if (SECRET.contains(e.getKey())) {
                v = "***";
            } else if (v != null && v.length() > LOG_VALUE_MAX) {
                v = v.substring(0, LOG_VALUE_MAX) + "...(" + v.length() + " chars)";
            }
            sb.append(e.getKey()).append('=').append(v);
        }
        return sb.append('}').toString();
    }
}

// Stand-in for the SMS gateway and the image-code (captcha) service behind the app's API server:
// codes are made here, printed on the console and told to tests through /stub/sms and
// /stub/captcha instead of being sent to a phone.
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * SMS codes by phone and purpose (sendSmsByImg's "type": 1 sign-up, 2 password reset, 3 binding
 * a phone to a third-party account), and image codes by caller (the app keeps no session cookie,
 * so the caller's address stands for its session). Both expire; a code is used up when it is
 * accepted.
 */
final class SmsGateway {
    static final long SMS_TTL_MS = 5 * 60 * 1000;
    static final long CAPTCHA_TTL_MS = 5 * 60 * 1000;
    /** Image-code characters, without the look-alikes 0/O, 1/I. */
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int CAPTCHA_LENGTH = 4;

    private static final class Code {
        final String text;
        final long expires;

        Code(String text, long expires) {
            this.text = text;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** "phone/type" -> code */
    private final Map<String, Code> smsCodes = new HashMap<>();
    /** phone -> the last code sent to it, of any type */
    private final Map<String, String> lastSms = new HashMap<>();
    /** client address -> its current image code */
    private final Map<String, Code> captchas = new HashMap<>();
    private String lastCaptcha;

    /**
     * Makes and "sends" a 6-digit code for phone and type.
     */
    String sendSms(String phone, int type) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(random.nextInt(10));
        }
        String text = sb.toString();
        smsCodes.put(phone + "/" + type, new Code(text, System.currentTimeMillis() + SMS_TTL_MS));
        lastSms.put(phone, text);
        lastSms.put(phone + "/" + type, text);
        ApiServer.log("SMS to " + phone + ": 验证码 " + text + " (type " + type + ")");
        return text;
    }

    /**
     * Whether code is the live SMS code for phone and type; an accepted code is used up.
     */
    boolean useSms(String phone, int type, String code) {
        String key = phone + "/" + type;
        Code c = smsCodes.get(key);
        if (c == null || code == null || System.currentTimeMillis() > c.expires || !c.text.equals(code)) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    /**
     * The last code sent to phone (of the given type, when type is not null), or null.
     */
    String lastCode(String phone, String type) {
        if (phone == null) {
            return null;
        }
        return lastSms.get(type == null ? phone : phone + "/" + type);
    }

    /**
     * A new image code for the client, replacing its earlier one.
     */
    String newCaptcha(String client) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CAPTCHA_LENGTH; i++) {
            sb.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        String text = sb.toString();
        captchas.put(client, new Code(text, System.currentTimeMillis() + CAPTCHA_TTL_MS));
        lastCaptcha = text;
        ApiServer.log("image code for " + client + ": " + text);
        return text;
    }

    /**
     * Whether code (any letter case) is the client's live image code.
     */
    boolean checkCaptcha(String client, String code) {
        Code c = captchas.get(client);
        return c != null && code != null && System.currentTimeMillis() <= c.expires && c.text.equalsIgnoreCase(code);
    }

    /**
     * Uses up the client's image code.
     */
    void dropCaptcha(String client) {
        captchas.remove(client);
    }

    String lastCaptcha() {
        return lastCaptcha;
    }
}

// Part of the stand-in for the app's API server: the parts of a multipart body (uploads).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The named parts of a multipart call (form-data, or mixed with form-data parts, as okhttp's
 * MultipartBody.Builder sends by default): text fields and files.
 */
final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    static final class Part {
        /** The file's name, or null for a text field. */
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8).trim();
        }
    }

    private Multipart() {
    }

    /**
     * The call's parts by name, or a BAD_PARAM failure when the call is not multipart.
     */
    static Map<String, Part> parts(ApiCall call) {
        Matcher m = call.contentType == null ? null : BOUNDARY.matcher(call.contentType);
        if (m == null || !call.contentType.startsWith("multipart/") || !m.find()) {
            throw new ApiFailure(Codes.BAD_PARAM, "请以multipart上传");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, from);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, from, headersEnd - from, StandardCharsets.UTF_8);
            // The content ends before the CRLF that precedes the next delimiter.
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher filename = FILENAME.matcher(headers);
                parts.put(name.group(1), new Part(filename.find() ? filename.group(1) : null, content));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

// Part of the stand-in for the app's chat (XMPP) server: the XML of an XMPP stream, read one
// stanza at a time from a socket and written back. JDK only.
package stubserver;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * XML elements of an XMPP stream and the reader of the stream. The stream is one document that
 * never ends while the connection lives, so it is read element by element as the bytes come.
 */
final class Xml {
    /** Stanzas (or the stream's opening tag) bigger than this are refused. */
    private static final int MAX_CHARS = 1 << 20;

    private Xml() {
    }

    /**
     * An element: its qualified name as written, its attributes (xmlns among them) and its
     * content, Elements and text Strings in document order.
     */
    static final class Element {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Object> content = new ArrayList<>();

        Element(String name) {
            this.name = name;
        }

        /**
         * The name without its prefix ("stream:features" gives "features").
         */
        String localName() {
            int colon = name.indexOf(':');
            return colon < 0 ? name : name.substring(colon + 1);
        }

        String attr(String key) {
            return attrs.get(key);
        }

        Element attr(String key, String value) {
            if (value == null) {
                attrs.remove(key);
            } else {
                attrs.put(key, value);
            }
            return this;
        }

        Element add(Object node) {
            content.add(node);
            return this;
        }

        /**
         * Adds and returns a new child element with the namespace, if one is given.
         */
        Element child(String childName, String xmlns) {
            Element e = new Element(childName);
            if (xmlns != null) {
                e.attr("xmlns", xmlns);
            }
            content.add(e);
            return e;
        }

        /**
         * The first child element with this local name, or null.
         */
        Element find(String localName) {
            for (Object o : content) {
                if (o instanceof Element && ((Element) o).localName().equals(localName)) {
                    return (Element) o;
                }
            }
            return null;
        }

        /**
         * The first child element, or null.
         */
        Element firstChild() {
            for (Object o : content) {
                if (o instanceof Element) {
                    return (Element) o;
                }
            }
            return null;
        }

        /**
         * The text of this element (its direct text content).
         */
        String text() {
            StringBuilder sb = new StringBuilder();
            for (Object o : content) {
                if (o instanceof String) {
                    sb.append((String) o);
                }
            }
            return sb.toString();
        }

        /**
         * The text of the child element with this local name, or null when there is no such child.
         */
        String childText(String localName) {
            Element e = find(localName);
            return e == null ? null : e.text();
        }

        Element copy() {
            Element e = new Element(name);
            e.attrs.putAll(attrs);
            for (Object o : content) {
                e.content.add(o instanceof Element ? ((Element) o).copy() : o);
            }
            return e;
        }

        String toXml() {
            StringBuilder sb = new StringBuilder();
            write(sb);
            return sb.toString();
        }

        private void write(StringBuilder sb) {
            sb.append('<').append(name);
            writeAttrs(sb);
            if (content.isEmpty()) {
                sb.append("/>");
                return;
            }
            sb.append('>');
            for (Object o : content) {
                if (o instanceof Element) {
                    ((Element) o).write(sb);
                } else {
                    sb.append(escape((String) o, false));
                }
            }
            sb.append("</").append(name).append('>');
        }

        /**
         * The opening tag only (for the stream's header, whose end comes when the stream closes).
         */
        String openTag() {
            StringBuilder sb = new StringBuilder("<").append(name);
            writeAttrs(sb);
            return sb.append('>').toString();
        }

        private void writeAttrs(StringBuilder sb) {
            for (Map.Entry<String, String> a : attrs.entrySet()) {
                sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue(), true)).append('"');
            }
        }
    }

    static String escape(String s, boolean attribute) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&') {
                sb.append("&amp;");
            } else if (c == '<') {
                sb.append("&lt;");
            } else if (c == '>') {
                sb.append("&gt;");
            } else if (attribute && c == '"') {
                sb.append("&quot;");
            } else if (attribute && c == '\'') {
                sb.append("&apos;");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Reads an XMPP stream: first the stream's opening tag, then one top-level element at a time.
     * Whitespace between stanzas (the clients' keep-alives) is skipped.
     */
    static final class StreamReader {
        private final Reader in;
        private int pushedBack = -1;
        private int count;

        StreamReader(Reader in) {
            this.in = in;
        }

        /**
         * The stream's opening tag (after an optional XML declaration), without content.
         */
        Element readOpen() throws IOException {
            count = 0;
            while (true) {
                skipWhitespace();
                expect('<');
                int c = read();
                if (c == '?') {
                    skipPast("?>");
                    continue;
                }
                Element open = new Element(readName(c));
                if (readAttributes(open)) {
                    throw new IOException("the stream's opening tag closes itself");
                }
                return open;
            }
        }

        /**
         * The next stanza, or null when the peer closes the stream.
         */
        Element next() throws IOException {
            count = 0;
            while (true) {
                skipWhitespace();
                expect('<');
                int c = read();
                if (c == '/') {
                    readName(read());
                    skipWhitespace();
                    expect('>');
                    return null;
                } else if (c == '?') {
                    skipPast("?>");
                } else if (c == '!') {
                    throw new IOException("comments and declarations are not allowed in an XMPP stream");
                } else {
                    return readElement(c);
                }
            }
        }

        /**
         * An element whose '<' and first name character have been read.
         */
        private Element readElement(int first) throws IOException {
            Element e = new Element(readName(first));
            if (readAttributes(e)) {
                return e;
            }
            StringBuilder text = new StringBuilder();
            while (true) {
                int c = read();
                if (c != '<') {
                    text.append((char) c);
                    continue;
                }
                if (text.length() > 0) {
                    e.content.add(unescape(text.toString()));
                    text.setLength(0);
                }
                c = read();
                if (c == '/') {
                    String end = readName(read());
                    skipWhitespace();
                    expect('>');
                    if (!end.equals(e.name)) {
                        throw new IOException("</" + end + "> closes <" + e.name + ">");
                    }
                    return e;
                } else if (c == '!') {
                    readSpecial(text);
                } else if (c == '?') {
                    skipPast("?>");
                } else {
                    e.content.add(readElement(c));
                }
            }
        }

        /**
         * After "<!" inside an element: a CDATA section (its text goes to text) or a comment.
         */
        private void readSpecial(StringBuilder text) throws IOException {
            int c = read();
            if (c == '-') {
                expect('-');
                skipPast("-->");
            } else if (c == '[') {
                for (char k : "CDATA[".toCharArray()) {
                    expect(k);
                }
                StringBuilder raw = new StringBuilder();
                while (raw.length() < 3 || !raw.substring(raw.length() - 3).equals("]]>")) {
                    raw.append((char) read());
                }
                // Kept escaped, as unescape runs over the text it joins.
                text.append(escape(raw.substring(0, raw.length() - 3), false));
            } else {
                throw new IOException("declarations are not allowed in an XMPP stream");
            }
        }

        /**
         * Reads attributes up to the tag's end; true when the tag closes itself ("/>").
         */
        private boolean readAttributes(Element e) throws IOException {
            while (true) {
                skipWhitespace();
                int c = read();
                if (c == '>') {
                    return false;
                }
                if (c == '/') {
                    expect('>');
                    return true;
                }
                String key = readName(c);
                skipWhitespace();
                expect('=');
                skipWhitespace();
                int quote = read();
                if (quote != '"' && quote != '\'') {
                    throw new IOException("attribute " + key + " has no quoted value");
                }
                StringBuilder value = new StringBuilder();
                while ((c = read()) != quote) {
                    value.append((char) c);
                }
                e.attrs.put(key, unescape(value.toString()));
            }
        }

        private String readName(int first) throws IOException {
            StringBuilder sb = new StringBuilder();
            int c = first;
            while (!Character.isWhitespace(c) && c != '>' && c != '/' && c != '=') {
                sb.append((char) c);
                c = read();
            }
            pushedBack = c;
            if (sb.length() == 0) {
                throw new IOException("a name was expected");
            }
            return sb.toString();
        }

        private void skipWhitespace() throws IOException {
            int c;
            do {
                c = read();
            } while (Character.isWhitespace(c));
            pushedBack = c;
        }

        private void skipPast(String end) throws IOException {
            StringBuilder sb = new StringBuilder();
            while (sb.length() < end.length() || !sb.substring(sb.length() - end.length()).equals(end)) {
                sb.append((char) read());
            }
        }

        private void expect(int wanted) throws IOException {
            int c = read();
            if (c != wanted) {
                throw new IOException("'" + (char) wanted + "' expected, '" + (char) c + "' found");
            }
        }

        private int read() throws IOException {
            if (pushedBack >= 0) {
                int c = pushedBack;
                pushedBack = -1;
                return c;
            }
            int c = in.read();
            if (c < 0) {
                throw new EOFException("the stream ended");
            }
            if (++count > MAX_CHARS) {
                throw new IOException("stanza too big");
            }
            return c;
        }
    }

    static String unescape(String s) throws IOException {
        if (s.indexOf('&') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c != '&') {
                sb.append(c);
                i++;
                continue;
            }
            int semi = s.indexOf(';', i);
            if (semi < 0) {
                throw new IOException("unfinished entity");
            }
            String entity = s.substring(i + 1, semi);
            switch (entity) {
                case "lt":
                    sb.append('<');
                    break;
                case "gt":
                    sb.append('>');
                    break;
                case "amp":
                    sb.append('&');
                    break;
                case "quot":
                    sb.append('"');
                    break;
                case "apos":
                    sb.append('\'');
                    break;
                default:
                    try {
                        int code = entity.startsWith("#x") ? Integer.parseInt(entity.substring(2), 16)
                                : entity.startsWith("#") ? Integer.parseInt(entity.substring(1)) : -1;
                        if (code < 0) {
                            throw new IOException("unknown entity &" + entity + ";");
                        }
                        sb.appendCodePoint(code);
                    } catch (IllegalArgumentException e) {
                        throw new IOException("bad character reference &" + entity + ";");
                    }
            }
            i = semi + 1;
        }
        return sb.toString();
    }
}

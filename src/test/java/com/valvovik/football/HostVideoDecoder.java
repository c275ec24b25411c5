package com.valvovik.football;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The host's video decoder, a plain stand-in (src/test/resources/robolectric.properties names it
 * for every test): Robolectric's MediaMetadataRetriever decodes nothing, so a video has no frame.
 * This one reads the start of the video that the app names, a file or a URL, and when it is an
 * MP4 file (an "ftyp" box first) gives a plain grey frame for any time. Other sources give no
 * frame; the rest (metadata, frames that a test registers) is Robolectric's.
 */
@Implements(MediaMetadataRetriever.class)
public class HostVideoDecoder extends ShadowMediaMetadataRetriever {

    private String source;

    @Override
    @Implementation
    protected void setDataSource(String path) {
        super.setDataSource(path);
        source = path;
    }

    @Override
    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        super.setDataSource(uri, headers);
        source = uri;
    }

    @Override
    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap frame = super.getFrameAtTime(timeUs, option);
        if (frame != null || source == null || !isMp4(source)) {
            return frame;
        }
        frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }

    private static boolean isMp4(String source) {
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        try (InputStream in = remote ? new URL(source).openStream() : new FileInputStream(source)) {
            byte[] head = in.readNBytes(8);
            return head.length == 8 && new String(head, 4, 4, StandardCharsets.US_ASCII).equals("ftyp");
        } catch (IOException e) {
            return false;
        }
    }
}

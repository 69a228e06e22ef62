package com.pelsarix.onemodeconsole.data;

import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a "data:[<mediatype>][;base64],<data>" URI (RFC 2397) into its bytes and a file name for
 * saving it.
 */
public class DataURIParser {
    private final String dataUri;
    private byte[] imagedata = new byte[0];
    private String extension = "bin";

    public DataURIParser(String dataUri) {
        this.dataUri = dataUri == null ? "" : dataUri;
        try {
            parse(this.dataUri.trim());
        } catch (Exception e) {
            // A malformed URI keeps the empty data and the "bin" extension.
            imagedata = new byte[0];
        }
    }

    private void parse(String uri) {
        int comma = uri.indexOf(',');
        if (!uri.regionMatches(true, 0, "data:", 0, 5) || comma < 0) {
            return;
        }
        String[] header = uri.substring(5, comma).split(";");
        String mimeType = header[0].trim().toLowerCase(Locale.ROOT);
        boolean base64 = false;
        for (int i = 1; i < header.length; i++) {
            if (header[i].trim().equalsIgnoreCase("base64")) {
                base64 = true;
            }
        }
        if (mimeType.isEmpty()) {
            mimeType = "text/plain";
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (ext != null && !ext.isEmpty()) {
            extension = ext;
        }
        byte[] data = percentDecode(uri.substring(comma + 1));
        imagedata = base64 ? Base64.decode(data, Base64.DEFAULT) : data;
    }

    /** Turns each "%XX" into its byte and every other character into its UTF-8 bytes. */
    private static byte[] percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int high = i + 2 < s.length() ? Character.digit(s.charAt(i + 1), 16) : -1;
            int low = i + 2 < s.length() ? Character.digit(s.charAt(i + 2), 16) : -1;
            if (c == '%' && high >= 0 && low >= 0) {
                byte[] b = plain.toString().getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
                plain.setLength(0);
                out.write(high * 16 + low);
                i += 2;
            } else {
                plain.append(c);
            }
        }
        byte[] b = plain.toString().getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    /** The decoded bytes; empty, never null, when the URI is malformed. */
    public byte[] getImagedata() {
        return imagedata;
    }

    /** A dot-free time stamp name with the media type's extension, e.g. "data_2024-01-01_10-00-00.png". */
    public String getFilename() {
        String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        return "data_" + name + "." + extension;
    }

    /** The original data URI. */
    @Override
    public String toString() {
        return dataUri;
    }
}

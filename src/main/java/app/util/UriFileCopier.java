/*
 * Copies a content Uri into the app cache directory under the document's display name. It then
 * reads a file back as a single-line Base64 string. The two steps are separate, so a caller copies
 * first and encodes the returned file afterwards.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked document into the app's cache and reads it back as Base64 text for upload.
 */
public class UriFileCopier {

    public static File copyUriToFile(Context context, Uri uri) throws IOException {
        // Wrapping the name in File.getName keeps only its last segment, so the copy stays
        // directly inside the cache directory. A second document with the same name overwrites the
        // first.
        File file = new File(context.getCacheDir(), new File(UriPathHelper.displayName(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver is turned into an IOException.
            if (in == null) throw new IOException("cannot open " + uri);
            copy(in, out);
        }
        return file;
    }

    public static String encodeToBase64(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            copy(in, bytes);
        }
        // NO_WRAP keeps the whole encoding on one line without breaks.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Reads 8 KB at a time until read returns -1. The streams stay open here; the callers'
        // try-with-resources close them.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }
}

package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;

/**
 * Names, types and opening of the receipt files the user picks.
 */
public class UriPathHelper {

    /** The picked file's path below the app folder: "/" and its name. */
    public static String getFilePath(Context context, Uri uri) {
        return "/" + displayName(context, uri);
    }

    /** The file's extension without the dot, from its content type or else its name ("" when it has none). */
    public static String getFileExtension(Context context, Uri uri) {
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension != null) return extension;
        String name = displayName(context, uri);
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
    }

    /** Opens the file in another app; returns the intent it started, or null when no app could open it. */
    public static Object openFile(Context context, Uri uri, View anchor) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(context, uri));
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return intent;
        } catch (ActivityNotFoundException e) {
            return null;
        }
    }

    static String displayName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }
}

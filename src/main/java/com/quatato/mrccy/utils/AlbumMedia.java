/*
 * Writes an id into a shared text file through the MediaStore content resolver rather than a file
 * path. A refused insert becomes an IOException.
 */
package com.quatato.mrccy.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class AlbumMedia {
    private static final String FILE_NAME = "xlm_id.txt";

    /**
     * Writes id into a small text file in the shared Documents folder through MediaStore (Android Q
     * and later).
     */
    public static void insert2File(Context context, String id) throws IOException {
        // Every call inserts a new row. Nothing here looks for or reuses an earlier file of the
        // same name.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, FILE_NAME);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS);
        Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
        // insert returns null when no row is created. This is turned into an IOException, so
        // callers handle a single failure type.
        if (uri == null) {
            throw new IOException("MediaStore refused " + FILE_NAME);
        }
        // try-with-resources closes the stream even when write throws.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // The id is written as UTF-8 bytes with no line ending.
            out.write(id.getBytes(StandardCharsets.UTF_8));
        }
    }
}

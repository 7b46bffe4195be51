/*
 * Keeps string values as whole UTF-8 files in the app's private files directory, one file per key,
 * so the key is also the file name. readString, writeString and delete all reach the same path
 * through getFile.
 */
package com.appdata.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Named files in the app's private storage. A string value is a whole file, named by its key.
 */
public final class StorageHelper {

    public static File getFile(String name, Context context) {
        return new File(context.getFilesDir(), name);
    }

    /** Returns null when nothing is stored under the key. */
    public static String readString(String key, Context context) {
        final File file = getFile(key, context);
        // A missing file means no value, but an existing empty file gives an empty string rather
        // than null.
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            int len;
            // Copies the file in 1 KB chunks until read signals the end of the stream.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            // Decoding waits until every byte is gathered, so a multi-byte character split across
            // two chunks still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure looks the same to callers as a missing value.
            return null;
        }
    }

    public static void writeString(String value, String key, Context context) throws IOException {
        // FileOutputStream truncates an existing file, so the new value replaces the old one
        // entirely.
        try (OutputStream out = new FileOutputStream(getFile(key, context))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void delete(String name, Context context) {
        // The boolean result of File.delete is dropped, so a missing file or a failed delete goes
        // unreported.
        getFile(name, context).delete();
    }
}

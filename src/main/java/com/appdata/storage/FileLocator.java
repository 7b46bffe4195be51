/*
 * Builds the path of a named file inside the app's private "data" directory, which Context.getDir
 * creates when it is absent.
 */
package com.appdata.storage;

import android.content.Context;

import java.io.File;

/**
 * Where files were kept before they moved to StorageHelper's folder.
 */
public final class FileLocator {

    public static File getOldFile(String name, Context context) {
        return new File(context.getDir("data", Context.MODE_PRIVATE), name);
    }
}

/*
 * Checks on Robolectric's application context that a key reads as null before any write. A second
 * write must replace the first, the shorter "3" leaving nothing of "12", and delete must make the
 * key read as null again.
 */
package com.appdata.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageHelperTest {

    @Test
    public void stringsRoundTripUntilDeleted() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        assertNull(StorageHelper.readString("key", context));

        StorageHelper.writeString("12", "key", context);
        StorageHelper.writeString("3", "key", context);
        assertEquals("3", StorageHelper.readString("key", context));

        StorageHelper.delete("key", context);
        assertNull(StorageHelper.readString("key", context));
    }
}

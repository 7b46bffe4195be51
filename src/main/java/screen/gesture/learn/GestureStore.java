/*
 * Static storage for the user's gesture. It keeps the library and its stroke count in static
 * fields, and they are loaded lazily from files resolved by StorageHelper. Creation works on a
 * separate "gesture_temp" library that starts from a raw resource. saveGesture then moves that
 * file over the "gesture" file and stores the stroke count. Multi-stroke gestures are flattened to
 * one stroke before they are stored or recognized, and the stroke count is checked separately.
 */
package screen.gesture.learn;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.appdata.storage.FileLocator;
import com.appdata.storage.StorageHelper;
import screen.gesture.AnalyticsResources;

public final class GestureStore {
    /**
     * Cached count. A value of 0 or less means not loaded, so the next getSavedStrokeCount reads
     * storage again.
     */
    private static int strokeCount;
    private static GestureLibrary library;

    /**
     * On first use, moves a file from FileLocator's old location to StorageHelper's location. The
     * copy happens only if no new file exists yet. The old file is deleted after either outcome,
     * unless the copy throws, in which case it is kept. Loading happens after the migration, so
     * data from the old location is found.
     */
    public static GestureLibrary getLibrary(Context context) {
        if (library == null) {
            try {
                File oldFile = FileLocator.getOldFile("gesture", context);
                if (oldFile.exists()) {
                    File newFile = StorageHelper.getFile("gesture", context);
                    if (!newFile.exists()) {
                        StreamUtils.copyStream(new FileInputStream(oldFile), new FileOutputStream(newFile));
                    }
                    oldFile.delete();
                }
            } catch (IOException ignored) {
            }
            library = GestureLibraries.fromFile(StorageHelper.getFile("gesture", context));
            // The result of load() is ignored, so a missing or unreadable file gives an empty
            // library.
            library.load();
        }
        return library;
    }

    public static int getSavedStrokeCount(Context context) {
        // Example: a stored "3" gives 3 and is cached. A missing value (null) or unparsable text
        // such as "x" gives 1. A stored "0" parses to 0, which is not cached and is read again on
        // every call.
        if (strokeCount <= 0) {
            try {
                String stored = StorageHelper.readString("s0Tr6OKECNgjoEHMaZdb", context);
                strokeCount = stored == null ? 1 : Integer.parseInt(stored);
            } catch (Exception e) {
                strokeCount = 1;
            }
        }
        return strokeCount;
    }

    public static boolean isGestureMatch(GestureLibrary library, int savedStrokes, Gesture gesture) {
        // Stroke count is checked first, because flattening removes the stroke boundaries. A
        // two-stroke and a one-stroke drawing of the same shape would otherwise compare alike.
        if (savedStrokes != gesture.getStrokesCount()) {
            return false;
        }
        ArrayList<Prediction> predictions = library.recognize(toSingleStroke(gesture));
        if (predictions != null && !predictions.isEmpty()) {
            Prediction prediction = predictions.get(0);
            // A top prediction named "sl" never counts as a match. Any name other than "sl" or
            // "gesture" throws IllegalArgumentException.
            if ("sl".equals(prediction.name)) {
                return false;
            }
            if (!"gesture".equals(prediction.name)) {
                throw new IllegalArgumentException();
            } else if (prediction.score > 2.0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Order matters. The main file is deleted first so renameTo can put gesture_temp in its place.
     * The cache is then cleared, so getLibrary reloads from the renamed file instead of returning
     * the old library. The renamed file already holds the temp library's entries, and the gesture
     * passed in is added again under "gesture".
     */
    public static void saveGesture(Context context, Gesture gesture) {
        File oldFile = StorageHelper.getFile("gesture", context);
        oldFile.delete();
        StorageHelper.getFile("gesture_temp", context).renameTo(oldFile);
        library = null;
        addGesture(getLibrary(context), gesture);
        try {
            // The in-memory count is set before the write, so it stays updated for this process
            // even if writing throws.
            strokeCount = gesture.getStrokesCount();
            StorageHelper.writeString(Integer.toString(strokeCount), "s0Tr6OKECNgjoEHMaZdb", context);
        } catch (IOException ignored) {
        }
    }

    public static void addGesture(GestureLibrary library, Gesture gesture) {
        // Every stored gesture uses the single entry name "gesture", which isGestureMatch expects.
        // save() writes the whole library back to its file.
        library.addGesture("gesture", GestureStore.toSingleStroke(gesture));
        library.save();
    }

    /**
     * After this, getLibrary reloads from storage. Because the count is reset to 0,
     * getSavedStrokeCount reads again and falls back to 1 when the read gives null or throws.
     */
    public static void clearGestures(Context ctx) {
        StorageHelper.delete("gesture", ctx);
        library = null;
        StorageHelper.delete("s0Tr6OKECNgjoEHMaZdb", ctx);
        strokeCount = 0;
    }

    // Joins all strokes into a single stroke so multi-stroke gestures can be recognized.
    private static Gesture toSingleStroke(Gesture gesture) {
        // GestureStroke.points is a flat array of x,y pairs, so the loop steps by 2, and
        // timestamps are set to 0. Example: strokes of 3 and 2 points become one stroke of 5
        // points in drawing order. A one-stroke gesture is returned as the same object.
        if (gesture.getStrokesCount() > 1) {
            ArrayList<GesturePoint> points = new ArrayList<>();
            for (GestureStroke stroke : gesture.getStrokes()) {
                for (int i = 0; i < stroke.points.length; i += 2) {
                    points.add(new GesturePoint(stroke.points[i], stroke.points[i + 1], 0));
                }
            }
            gesture = new Gesture();
            gesture.addStroke(new GestureStroke(points));
        }
        return gesture;
    }

    public static GestureLibrary loadTempLibrary(Context context) {
        File tempFile = StorageHelper.getFile("gesture_temp", context);
        try {
            // Rewrites gesture_temp from the raw resource on every call. An IOException is
            // ignored, and the library then loads whatever the file holds.
            StreamUtils.copyStream(context.getResources().openRawResource(AnalyticsResources.sl), new FileOutputStream(tempFile));
        } catch (IOException e) {
        }
        GestureLibrary tempLibrary = GestureLibraries.fromFile(tempFile);
        tempLibrary.load();
        return tempLibrary;
    }

    public static void clearTempLibrary(Context context) {
        StorageHelper.delete("gesture_temp", context);
    }

    public static boolean isSingleStrokeMatch(GestureLibrary library, Gesture gesture) {
        // Only one-stroke gestures can match here, and the score must be strictly above 5.0. Empty
        // or null predictions count as no match.
        if (gesture.getStrokesCount() != 1) {
            return false;
        }
        ArrayList<Prediction> predictions = library.recognize(gesture);
        return predictions != null && !predictions.isEmpty() && predictions.get(0).score > 5.0;
    }
}

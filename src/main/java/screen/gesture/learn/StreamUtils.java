/*
 * Copies everything from an input stream to an output stream in 1024-byte chunks. Both streams are
 * closed in a finally block, so the method takes ownership of them even when a read or write
 * throws. Callers pass newly opened streams and keep no reference to them.
 */
package screen.gesture.learn;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    static void copyStream(InputStream in, OutputStream out) throws
            IOException {
        byte[] buffer = new byte[1024];
        try {
            int len;
            // A blocking read into a non-empty buffer returns at least one byte or -1 at end of
            // stream, so the loop stops only at the end.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

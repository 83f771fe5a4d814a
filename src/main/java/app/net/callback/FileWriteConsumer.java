/*
 * Writes a downloaded byte stream into a file starting at a given byte offset, so a ranged
 * response lands at its position. It creates missing parent directories, copies through a
 * RandomAccessFile in 4096-byte chunks, and closes the file and the stream whether the copy ends
 * normally or fails.
 */
package app.net.callback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileWriteConsumer implements io.reactivex.functions.Consumer {

    public final HttpClient httpClient;
    public final File file;
    /**
     * Byte position where writing begins; 0 overwrites from the start.
     */
    public final long offset;

    public FileWriteConsumer(HttpClient httpClient, File file, long offset) {
        this.httpClient = httpClient;
        this.file = file;
        this.offset = offset;
    }

    // Writes the received stream into the file, starting at the given offset.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) throws IOException {
        HttpClient httpClient = this.httpClient;
        File file = this.file;
        long offset = this.offset;
        InputStream inputStream = (InputStream) o;
        Objects.requireNonNull(httpClient);
        String parent = file.getParent();
        if (parent != null) {
            File parentDir = new File(parent);
            // exists() is checked first because mkdirs() returns false for a directory that is
            // already there.
            if (parentDir.exists() || parentDir.mkdirs()) {
                RandomAccessFile randomAccessFile = null;
                try {
                    byte[] buffer = new byte[4096];
                    // Mode rw creates the file if absent and keeps existing content. Example:
                    // offset 1000 with a 500-byte body fills bytes 1000 to 1499 and leaves later
                    // bytes as they were.
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    randomAccessFile.seek(offset);
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            randomAccessFile.close();
                            inputStream.close();
                            return;
                        }
                        randomAccessFile.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    inputStream.close();
                    // The failure is rethrown after both closes so the Rx chain sees it.
                    throw e;
                }
            }
        }
    }
}

/*
 * Persists one GPS record to a single file and reads it back; the record is a double value, a
 * float accuracy and a long time. save and load each rebuild the path first and do nothing when
 * storage is not ready. Both are synchronized on the store, so a save and a load on the same
 * instance never interleave. Each save replaces the previous record.
 */
package app.map.overlay;

import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class GpsInfoStore {
    public static GpsInfoStore instance;
    /**
     * Rebuilt on every save or load; while it is null or empty, no file is touched.
     */
    public String filePath = null;

    public synchronized void save(GpsInfo gpsInfo) {
        if (!StorageUtil.isStorageReady()) {
            return;
        }
        initFilePath();
        DataOutputStream dataOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (!TextUtils.isEmpty(this.filePath)) {
                File file = new File(this.filePath);
                if (file.exists()) {
                    file.delete();
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                dataOutputStream = new DataOutputStream(fileOutputStream);
                // Fields are written in the order load reads them, 8 + 4 + 8 = 20 bytes; changing
                // either order breaks files already saved.
                dataOutputStream.writeDouble(gpsInfo.value);
                dataOutputStream.writeFloat(gpsInfo.accuracy);
                dataOutputStream.writeLong(gpsInfo.time);
                dataOutputStream.flush();
            }
        } catch (Throwable th) {
            // Errors are only printed, so callers cannot tell whether the record was written.
            th.printStackTrace();
        } finally {
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Throwable th) {
            }
        }
    }

    public void initFilePath() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StorageUtil.getStorageDir());
            // The name is appended with no separator, so the directory string must end with one
            // for the file to land inside it.
            sb.append("a.dat");
            this.filePath = sb.toString();
            File file = new File(this.filePath);
            File parentFile = file.getParentFile();
            // Missing parent directories are created so the output stream can open the file.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            sb.delete(0, sb.length());
        } catch (Throwable th) {
            // Failures are logged, not thrown; filePath may already hold the new path if the
            // failure came after it was set.
            SdkErrorLog.log(th, "GPSInfoManager", "getFilePath");
        }
    }


    public synchronized GpsInfo load() {
        DataInputStream dataInputStream = null;
        FileInputStream fileInputStream = null;
        GpsInfo gpsInfo = null;
        if (!StorageUtil.isStorageReady())  {
            return null;
        }
        initFilePath();

        try {
            if (!TextUtils.isEmpty(this.filePath)) {
                File file = new File(this.filePath);
                if (!file.exists()) {
                    return null;
                }
                gpsInfo = new GpsInfo();
                fileInputStream = new FileInputStream(file);
                dataInputStream = new DataInputStream(fileInputStream);
                // If the file holds fewer than 20 bytes, a read throws and the error is printed.
                // The partly filled object is still returned, with zeros for unread fields.
                gpsInfo.value = dataInputStream.readDouble();
                gpsInfo.accuracy = dataInputStream.readFloat();
                gpsInfo.time = dataInputStream.readLong();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            try {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Throwable th) {
            }
        }
        return gpsInfo;
    }
}

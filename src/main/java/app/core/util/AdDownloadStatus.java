package app.core.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads ad files into external storage.
 */
public class AdDownloadStatus {
    public static final int OK = 0;
    public static final int FAILED = -1;

    /**
     * Downloads url into the file fileName of the folder dir in external storage. Gives OK, the
     * server's HTTP status when it answered with another one, or FAILED when the download or the
     * write failed; a failed download leaves no file.
     */
    public int downloadFile(String url, String dir, String fileName) {
        File file = new File(new File(Environment.getExternalStorageDirectory(), dir), fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return status;
            }
            file.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return OK;
        } catch (IOException e) {
            file.delete();
            return FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

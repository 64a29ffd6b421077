package com.quatadex.android.device;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The text after the file name's last dot, without the dot; empty when the name has none.
     */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}

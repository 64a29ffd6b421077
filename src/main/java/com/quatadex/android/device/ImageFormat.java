/*
 * Maps a file or file name to an image format and its MIME type by matching the extension,
 * ignoring case, against each format's extension set. Any dots are stripped from the extension
 * first, so ".jpg" and "JPG" both match JPEG; null or empty names, missing extensions and unlisted
 * ones give UNKNOWN, whose set is empty.
 */
package com.quatadex.android.device;

import android.text.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum  ImageFormat {
    PNG("image/png", "png"),
    JPEG("image/jpeg", "jpeg", "jpg"),
    GIF("image/gif", "gif"),
    UNKNOWN("application/octet-stream");

    String mimeType;
    /**
     * Filled once per constant by the constructor.
     */
    Set<String> extensions = new HashSet<String>();

    private ImageFormat(String mime, String ... extensions) {
        this.mimeType = mime;
        Collections.addAll(this.extensions, extensions);
    }

    public static ImageFormat fromFile(File file) {
        return file == null ? UNKNOWN : fromName(file.getName());
    }

    public static ImageFormat fromName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return UNKNOWN;
        }
        String extension = FileUtils.getExtension(fileName);
        if (TextUtils.isEmpty(extension)) {
            return UNKNOWN;
        }
        extension = extension.replace(".", "");
        for (ImageFormat format : values()) {
            if (format.hasExtension(extension)) {
                return format;
            }
        }
        return UNKNOWN;
    }

    private boolean hasExtension(String extension) {
        for (String ext : extensions) {
            if (ext.compareToIgnoreCase(extension) == 0) {
                return true;
            }
        }
        return false;
    }
}

package com.quatadex.android.attachment;

import java.io.File;

/**
 * A file attached to an issue: the original and, when there is one, its modified copy.
 */
public class FileAttachment {
    public final File original;
    public final File modified;

    public FileAttachment(File original, File modified) {
        this.original = original;
        this.modified = modified;
    }
}

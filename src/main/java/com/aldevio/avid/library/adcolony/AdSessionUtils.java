package com.aldevio.avid.library.adcolony;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The session script that is injected into an ad's web view, read once from avid.js beside this
 * class. Sessions inject only while it is loaded.
 */
public final class AdSessionUtils {
    private static final String injectionScript = loadScript();

    private AdSessionUtils() {
    }

    public static boolean isEnabled() {
        return injectionScript != null;
    }

    public static String getInjectionScript() {
        return injectionScript;
    }

    private static String loadScript() {
        InputStream in = AdSessionUtils.class.getResourceAsStream("avid.js");
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}

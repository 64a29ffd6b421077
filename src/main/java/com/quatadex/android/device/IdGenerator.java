package com.quatadex.android.device;

import java.util.UUID;

public final class IdGenerator {
    private IdGenerator() {
    }

    /**
     * A new random id, different on every call.
     */
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}

package com.quatadex.android;

public final class ServerEnvironment {
    /**
     * The server environments the SDK reports to; beta keys report to QA.
     */
    public enum Environment2 {
        QA
    }
}

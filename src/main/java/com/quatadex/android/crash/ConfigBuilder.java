/*
 * Fluent setters for a crash-reporting configuration, each returning the builder so calls chain,
 * with build() ending the chain and yielding the finished CrashConfig; CrashConfig.Builder
 * implements it.
 */
package com.quatadex.android.crash;

import com.quatadex.android.ServerEnvironment;

public interface ConfigBuilder {
    ConfigBuilder setApiKeyResource(int resourceId);
    ConfigBuilder setApiKey(String key);
    ConfigBuilder setEnabled(boolean enabled);
    ConfigBuilder setAppVersion(String version);
    ConfigBuilder setEnvironment(ServerEnvironment.Environment2 environment);
    ConfigBuilder setAutoReport(boolean autoReport);
    ConfigBuilder setUserId(String userId);
    ConfigBuilder setServerUrl(String url);
    ConfigBuilder setDebugMode(boolean debugMode);
    CrashConfig build();
}

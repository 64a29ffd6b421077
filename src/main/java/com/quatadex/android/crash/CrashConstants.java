/*
 * Fixed values shared by the crash SDK: timeouts and intervals in seconds, an upload size cap,
 * version and platform labels, base URLs and request paths. DEFAULT_SERVER_URL also seeds
 * CrashConfig.serverUrl and lets KeyFormatChecker tell whether a server URL was set.
 */
package com.quatadex.android.crash;

public final class CrashConstants {
	public static final String SOURCE_TAG = "YOUR_SOURCE_KEY";
	public static final boolean LOGGING_ENABLED = true;
	public static final int TIMEOUT_SECONDS = 60;
	/**
	 * 800 * 1024 is computed as an int, 819200, then widened to long.
	 */
	public static final long MAX_UPLOAD_BYTES = 800 * 1024;
	public static final String SDK_VERSION = "2.1.0";
	public static final String DEFAULT_SERVER_URL = "http://ent.pre.service.example";
	public static final long REPORT_INTERVAL_SECONDS = 60L;
	public static final String FILE_SERVER_URL = "http://fs.upload.example";
	public static final String CLIENT_KEY = "YOUR_CLIENT_KEY";
	public static final String PLATFORM_NAME = "sdk_android";
	public static final String ANONYMOUS_EMAIL = "anonymous@mail.example";

	public static final String MESSAGES_PATH = "/bug.php?ac=messages";
	public static final String IDENTIFY_PATH = "/bug.php?ac=identify";
	public static final String LOGIN_PATH = "/bug.php?ac=login";
	public static final String CPI_PATH = "/cpi/pre";

	public static final String FILE_UPLOAD_PATH = "/fs.action";
}

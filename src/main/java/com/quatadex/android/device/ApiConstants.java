/*
 * Groups the string keys and enum codes used to build and read API payloads, in nested holders for
 * common fields, reports, login, user data and server responses. LoginKeys and UserKeys both
 * extend BaseKeys, so its keys are reachable through either subclass. The enums that parse text,
 * LogLevel and ResponseCode, match the constant name case-insensitively and fall back to a fixed
 * default instead of throwing.
 */
package com.quatadex.android.device;

public final class ApiConstants {
    /**
     * Field names used across request and response bodies.
     */
    public static final class CommonKeys {
        public static final String STATUS = "status";
        public static final String SESSION_KEY = "session_key";
        public static final String NUMBER = "number";
        public static final String TIMESTAMP = "timestamp";
        public static final String NAME = "name";
    }

    /**
     * Field names for report payloads, with the enums that classify a report's level, type and
     * attachments.
     */
    public static final class ReportKeys {
        public static final String MESSAGES = "messages";
        public static final String PACKET_ID = "packet_id";

        /**
         * Log severities, ordered from most to least severe; each value string is the same as the
         * constant name.
         */
        public static enum LogLevel {
            FATAL("FATAL"),
            ERROR("ERROR"),
            WARNING("WARNING"),
            INFO("INFO"),
            VERBOSE("VERBOSE");

            public String value;

            LogLevel(String value) {
                this.value = value;
            }

            /**
             * Returns the constant whose name equals the argument ignoring case, so "warning"
             * gives WARNING; null or an unknown text such as "debug" gives INFO rather than an
             * exception.
             */
            public static LogLevel fromString(String logLevel) {
                LogLevel result = INFO;
                if (logLevel != null) {
                    for (LogLevel level: LogLevel.values()) {
                        if (logLevel.equalsIgnoreCase(level.name())) {
                            return level;
                        }
                    }
                }
                return result;
            }
        };

        /**
         * Kinds of report; value repeats the constant name and is visible only inside this
         * package.
         */
        public static enum ReportType {
            CRASH("CRASH"),
            PROBLEM("PROBLEM"),
            FEEDBACK("FEEDBACK"),
            DEBUG("DEBUG");

            String value;

            ReportType(String value) {
                this.value = value;
            }
        };

        public static final String RATING = "rating";
        public static final String MESSAGE = "message";
        public static final String ISSUE_ID = "issue_id";
        public static final String UT_TEST_CYCLE_ID = "ut_test_cycle_id";
        public static final String DEBUG_INFO = "debug_info";
        public static final String TAG = "tag";
        public static final String LEVEL = "level";

        /**
         * Tags for attachments; label mirrors the constant name.
         */
        public enum AttachmentType {
            ISSUE("ISSUE"),
            LOG("LOG"),
            CONDITION("CONDITION");

            public String label;

            AttachmentType(String label) {
                this.label = label;
            }
        }
        public static final String SCREENSHOT = "screenshot";
        public static final String OVERLAY = "overlay";
        public static final String OVERLAY_URLS = "overlay_urls";
        public static final String UPLOAD_URLS = "upload_urls";
        public static final String DATA = "data";
        public static final String TYPE = "type";
        public static final String GROUP = "group";
        public static final String NUM_ATTACHMENTS = "num_attachments";
    }

    /**
     * Keys shared by LoginKeys and UserKeys; the class itself is private, so callers reach these
     * constants through the two subclasses.
     */
    private static class BaseKeys {
        public static final String LIBRARY_VERSION = "library_version";
        public static final String FULL = "FULL";
        public static final String LINK = "link";
        public static final String PERMISSIONS = "permissions";
        public static final String LOG_EMULATOR = "log_emulator";
        public static final String APPLICATION_KEY = "application_key";
        public static final String CHANGELOG = "changelog";
        public static final String APPLICATION_VERSION = "application_version";
        public static final String BOOTSTRAP = "bootstrap";
        public static final String CONFIGURATION = "configuration";
        public static final String CONDITION_FILTER = "condition_filter";
        public static final String CURRENT_VERSION = "current_version";
        public static final String UPDATE = "update";
        public static final String MODE = "mode";
        public static final String SILENT_MODE = "SILENT_MODE";
        public static final String MARKET_MODE = "MARKET_MODE";
        public static final String DONT_LOG = "DONT_LOG";
        public static final String LOGGING_LEVEL = "logging_level";
        public static final String NONE = "NONE";
        public static final String QA_MODE = "QA_MODE";
    }

    /**
     * Login request and response keys, plus everything inherited from BaseKeys.
     */
    public static final class LoginKeys extends BaseKeys {
        public static final String UT_TEST_CYCLES = "ut_test_cycles";
        public static final String APP_PLATFORM_ID = "app_platform_id";
        public static final String INITIAL_CONDITION = "initial_condition";
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";

        /**
         * Private so the holder cannot be instantiated outside ApiConstants.
         */
        private LoginKeys() {
            super();
        }
    }

    /**
     * User and endpoint keys; NAME and EMAIL hold the same text as the like-named keys in
     * CommonKeys and LoginKeys.
     */
    public static final class UserKeys extends BaseKeys {
        public static final String CONTENT = "content";
        public static final String HASH = "hash";
        public static final String REGENERATE_PASSCODE_URL = "regenerate-passcode-url";
        public static final String USERS = "users";
        public static final String AVATAR = "avatar";
        public static final String MESSAGE = "message";
        public static final String ENDPOINTS = "endpoints";
        public static final String NAME = "name";
        public static final String EMAIL = "email";

        /**
         * As with LoginKeys, no instances are created outside ApiConstants.
         */
        private UserKeys() {
            super();
        }
    }

    public static final class Responses {
        /**
         * Status codes a server response can carry; getCode returns the same text as the constant
         * name.
         */
        public static enum ResponseCode {
            OK("OK"),
            BAD_REQUEST("BAD_REQUEST"),
            BAD_TIMESTAMP("BAD_TIMESTAMP"),
            INTERNAL_ERROR("INTERNAL_ERROR"),
            BAD_CREDENTIALS("BAD_CREDENTIALS"),
            BAD_APPLICATION("BAD_APPLICATION"),
            BAD_MODE("BAD_MODE"),
            BAD_LIBRARY("BAD_LIBRARY"),
            BAD_ENVIRONMENT("BAD_ENVIRONMENT"),
            TOO_MANY_DEVICES("TOO_MANY_DEVICES"),
            APPLICATION_INACTIVE("APPLICATION_INACTIVE"),
            BAD_CONDITION("BAD_CONDITION"),
            BAD_SESSION("BAD_SESSION");

            String code;

            private ResponseCode(String code) {
                this.code = code;
            }

            public String getCode() {
                return this.code;
            }

            /**
             * Maps a response status string to its constant by a case-insensitive name match, e.g.
             * "bad_session" gives BAD_SESSION; null or any unrecognised code is treated as
             * INTERNAL_ERROR.
             */
            public static ResponseCode fromString(String code) {
                ResponseCode responseCode = INTERNAL_ERROR;
                if (code != null) {
                    for (ResponseCode codeConst: ResponseCode.values()) {
                        if (code.equalsIgnoreCase(codeConst.name())) {
                            return codeConst;
                        }
                    }
                }
                return responseCode;
            }
        };
    }
}

/*
 * Accepts only version-1 keys whose mode and type codes are known and whose checksum matches, and
 * turns a beta key into settings on the config. isValid() must run before apply(), because only
 * isValid() stores the parsed mode and type; KeyChecker.create ensures that order. Each getter
 * splits the current apiKey again, so nothing but the mode and type is cached.
 */
package com.quatadex.android.crash.key;

import android.text.TextUtils;

import com.quatadex.android.ServerEnvironment;
import com.quatadex.android.crash.CrashConfig;
import com.quatadex.android.crash.CrashConstants;
import com.quatadex.android.logging.Logger;

/**
 * Verifies keys of the form "VERSION g SALT g TYPE g MODE g CHECKSUM", where the checksum is
 * the Adler-32 hex value of the key with the checksum removed.
 */
public class KeyFormatChecker extends KeyChecker {
    /**
     * Because keys are split on "g", no field may contain that letter; a salt holding one yields
     * more than five parts, and every getter falls back to its failure value.
     */
    final String separator = "g";
    KeyType keyType = KeyType.UNKNOWN;
    KeyMode keyMode = KeyMode.UNKNOWN;

    public KeyFormatChecker(CrashConfig key) {
        super(key);
    }

    /**
     * Returns -1 when the key does not have exactly five parts or its first part is not an
     * integer.
     */
    int getKeyVersion() {
        String[] parts = splitKey();
        if(parts.length == 5){
            try {
                return Integer.parseInt(parts[0]);
            }
            catch (NumberFormatException e){ }
        }
        return -1;
    }

    String getSalt() {
        String[] parts = splitKey();
        if(parts.length == 5) {
            return parts[1];
        }
        return null;
    }

    KeyType getKeyType() {
        String[] parts = splitKey();
        if(parts.length == 5) {
            return KeyType.parse(parts[2]);
        }
        return KeyType.UNKNOWN;
    }

    KeyMode getKeyMode(){
        String[] parts = splitKey();
        if(parts.length == 5) {
            return  KeyMode.parse(parts[3]);
        }
        return KeyMode.UNKNOWN;
    }

    String getChecksum() {
        String[] parts = splitKey();
        if(parts.length == 5) {
            return parts[4];
        }
        return null;
    }

    public String[] splitKey() {
        // String.split drops trailing empty strings, so a key ending in "g" with an empty checksum
        // has four parts and every getter fails.
        if(config.apiKey == null) return new String[]{};
        return config.apiKey.split(separator);
    }

    @Override
    public boolean isValid() {
        // Trace for "1gabcg0g2g" followed by a checksum C: the parts are 1, abc, 0, 2 and C, so
        // version 1, mode BETA and type SAAS pass, and C must equal the hex sum of "1gabcg0g2g".
        if( TextUtils.isEmpty(config.apiKey) ||
                getKeyVersion() != 1 ) return false;

        keyMode = getKeyMode();
        if(keyMode == KeyMode.UNKNOWN) return false;
        keyType = getKeyType();
        if(keyType == KeyType.UNKNOWN) return false;
        // An ON_PREMISE key is refused while serverUrl is still the default, so setServerUrl has
        // to be called before the checker is created.
        if(keyType == KeyType.ON_PREMISE && CrashConstants.DEFAULT_SERVER_URL.equals(config.serverUrl)) {
            Logger.warn("QuataDex", "ON_PREMISE key type requires setting server url");
            return false;
        }

        String key = getChecksum();//last part
        return verifyChecksum(config.apiKey, key);
    }

    boolean verifyChecksum(String rawApiKey, String text) {
        if(TextUtils.isEmpty(rawApiKey) || TextUtils.isEmpty(text)) return false;
        // replace removes every occurrence of the checksum text, not only the last field, before
        // the sum is taken; the comparison is case-sensitive, so the checksum must be in lowercase
        // hex.
        return text.equals(hexChecksum(rawApiKey.replace(text, "")));
    }

    @Override
    public void apply() {
        // Only BETA keys change anything: betaMode is set and the environment forced to QA, and a
        // SAAS beta key also gets a fixed server URL.
        if(keyMode == KeyMode.BETA) {
            if(keyType == KeyType.SAAS)
                config.serverUrl = "http://beta.portal.example";
            config.betaMode = true;
            config.environment = ServerEnvironment.Environment2.QA;
        }

    }
}

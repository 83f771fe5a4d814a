// Stand-in for the HiAnalytics SDK helper that ships obfuscated as com.huawei.hianalytics.f.g (Huawei analytics,
// not served by a registry; analytics is not rebuilt): a session's hash and a fresh request id.
package com.huawei.hianalytics.f.g;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class f_2 {
    private f_2() {
    }

    /** SHA-256 of the session id, in hex. */
    public static String a(String sessionId) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(sessionId.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** A new id for one upload request. */
    public static String b(String appId, String eventType, String extraInfo) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

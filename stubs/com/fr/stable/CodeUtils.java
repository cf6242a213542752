// Stand-in for the report server's CodeUtils: the host that loads this plug-in can't be had here.
package com.fr.stable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class CodeUtils {

    /**
     * Lowercase hex digest, by the named algorithm, of text followed by salt.
     */
    public static String md5Encode(String text, String salt, String algorithm) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance(algorithm).digest((text + salt).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(digest);
    }
}

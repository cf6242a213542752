/*
 * Encrypts text with an RSA public key supplied as a base64 string. The string is decoded and
 * parsed into a PublicKey. The text is turned into UTF-8 bytes and encrypted in fixed-size chunks
 * whose outputs are joined. The result is base64 encoded. Key parsing and byte encryption log
 * their failures and return null instead of throwing.
 */
package com.fr.plugin.mobile.push.pushcenter;

import com.fr.base.FRContext;
import com.fr.stable.ArrayUtils;
import com.fr.stable.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaUtil {

    /**
     * 此方法会对 data 按照 utf8 编码，然后再使用 rsa 公钥加密
     *
     * @param data      加密内容
     * @param publicKey 公钥
     * @return 通过base64编码后的字符串
     */
    public static String encrypt(String data, String publicKey) {
        // If the key cannot be parsed, string2PublicKey logs the problem and passes null on to the
        // Key overload.
        return encrypt(data, RsaUtil.string2PublicKey(publicKey));
    }


    /**
     * 此方法会对 data 按照 utf8 编码，然后再使用 rsa 公钥加密
     *
     * @param data      加密内容
     * @param publicKey 公钥
     * @return 通过base64编码后的字符串
     */
    public static String encrypt(String data, Key publicKey) {
        // Null or empty input is returned unchanged, without encrypting.
        if (StringUtils.isEmpty(data)) {
            return data;
        }
        try {
            return byte2Base64(encrypt(data.getBytes("UTF-8"), publicKey));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required by the Java platform, so this wrapper only converts the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 将base64编码后的公钥字符串转成PublicKey实例
     *
     * @param publicKey 公钥字符串
     * @return 公钥的PublicKey实例
     */
    public static PublicKey string2PublicKey(String publicKey) {
        try {
            byte[] keyBytes = base642Byte(publicKey);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (Exception e) {
            FRContext.getLogger().error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Null or empty arrays are returned unchanged; any cipher failure, including a null key, is
     * logged and gives null.
     */
    public static byte[] encrypt(byte[] data, Key publicKey) {
        if (ArrayUtils.isEmpty(data)) {
            return data;
        }
        try {
            // With only "RSA", the provider supplies the default mode and padding.
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return dealEncryptFragment(data, cipher);
        } catch (Exception e) {
            FRContext.getLogger().error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Rsa长度限制
     *
     * @param data         数据
     * @param cipher       加密
     */
    private static byte[] dealEncryptFragment(byte[] data, Cipher cipher)
            throws IllegalBlockSizeException, BadPaddingException {
        final int MAX_ENCRYPT_BLOCK = 245;
        byte[] encryptedBytes = new byte[0];
        int offSet = 0;
        for (int i = 0; offSet < data.length; i++) {
            byte[] cache = ArrayUtils.subarray(data, offSet, offSet + MAX_ENCRYPT_BLOCK);
            encryptedBytes = ArrayUtils.addAll(encryptedBytes, cipher.doFinal(cache));
            offSet = (i + 1) * MAX_ENCRYPT_BLOCK;
        }
        return encryptedBytes;
    }


    public static byte[] base642Byte(String base64Key) throws IOException {
        // The MIME decoder skips characters outside the base64 alphabet, so keys containing line
        // breaks still decode.
        return Base64.getMimeDecoder().decode(base64Key);
    }

    public static String byte2Base64(byte[] bytes) {
        // The MIME encoder breaks its output into lines of at most 76 characters, separated by
        // CRLF.
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
}

/*
 * Checks that RsaUtil encrypts long text in separate RSA blocks that the matching private key
 * decrypts, block by block, back to the original text. Also checks that empty text comes back
 * unchanged and a malformed key gives null.
 */
package com.fr.plugin.mobile.push.pushcenter;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RsaUtilTest {

    @Test
    public void encryptsInBlocksThatThePrivateKeyDecrypts() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String text = "消息".repeat(100);
        // Each of these characters is 3 UTF-8 bytes. A 256-byte PKCS#1 block carries at most 245
        // bytes, so 600 bytes need three blocks.
        assertEquals(600, text.getBytes(StandardCharsets.UTF_8).length);

        String data = RsaUtil.encrypt(text, Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));

        // The MIME decoder skips any line breaks in the Base64 text.
        byte[] encrypted = Base64.getMimeDecoder().decode(data);
        assertEquals(3 * 256, encrypted.length);
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each block was encrypted on its own, so each is decrypted on its own; joining the
        // results rebuilds the UTF-8 bytes.
        for (int offset = 0; offset < encrypted.length; offset += 256) {
            plain.write(cipher.doFinal(encrypted, offset, 256));
        }
        assertEquals(text, plain.toString(StandardCharsets.UTF_8));
    }

    @Test
    public void emptyTextStaysAndMalformedKeyGivesNull() {
        assertEquals("", RsaUtil.encrypt("", Constants.PUBLIC_KEY));
        assertNull(RsaUtil.string2PublicKey("not a key"));
    }
}

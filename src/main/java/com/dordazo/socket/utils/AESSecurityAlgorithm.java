/*
 * Encrypts and decrypts chat text with a symmetric cipher that the server shares. Both methods
 * build a new Cipher on each call, so no cipher state is shared between calls or threads. Failures
 * are logged and returned as null, so callers must check for null rather than catch exceptions.
 */
package com.dordazo.socket.utils;

import android.util.Base64;

import com.dordazo.Utils.Logger;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chat protocol's cipher: AES/CBC/PKCS5Padding with a fixed 128-bit key and IV, carried as
 * Base64 text of the UTF-8 bytes. The chat server uses the same key and IV.
 */
public class AESSecurityAlgorithm {

    private static final String TAG = AESSecurityAlgorithm.class.getSimpleName();
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Sixteen UTF-8 bytes make the 128-bit AES key. A text of any other byte length would make
     * init fail, and both methods would then return null.
     */
    private static final byte[] KEY = "ChatPacketKey016".getBytes(StandardCharsets.UTF_8);
    /**
     * The IV must be exactly 16 bytes, the AES block size.
     */
    private static final byte[] IV = "ChatPacketIv0016".getBytes(StandardCharsets.UTF_8);

    /**
     * Base64 text of the encrypted plainText, or null when it cannot be encrypted.
     */
    public static String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // Padding rounds the output up to whole 16-byte blocks: 5 bytes of text give 16 bytes
            // and 16 give 32, which Base64 turns into 24 and 44 characters. A null plainText
            // throws inside the try block, so the method also returns null in that case.
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line, with no trailing newline.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(TAG, "encrypt: " + e);
            return null;
        }
    }

    /**
     * The text that encrypt() turned into encryptedText, or null when encryptedText is not such a
     * text (bad Base64, wrong key or padding).
     */
    public static String decrypt(String encryptedText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // DEFAULT decoding accepts text with or without line breaks, so output from encrypt
            // decodes either way.
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.e(TAG, "decrypt: " + e);
            return null;
        }
    }
}

// Stand-in for the app maker's server, written for this project: the chat protocol's cipher on
// the server side, the same algorithm as the app's socket.utils.AESSecurityAlgorithm
// (AES/CBC/PKCS5Padding, fixed 128-bit key and IV, Base64 text of the UTF-8 bytes).
package portalstub;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ChatCrypto {
    private static final byte[] KEY = "ChatPacketKey016".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "ChatPacketIv0016".getBytes(StandardCharsets.UTF_8);

    static String encrypt(String plainText) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when encryptedText is not a packet of this cipher. */
    static String decrypt(String encryptedText) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encryptedText)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }
}

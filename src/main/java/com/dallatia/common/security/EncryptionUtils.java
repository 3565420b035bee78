/*
 * Keeps one lazily built AesCipher per process. getCipher reads the 32-byte key from private
 * preferences or, on the first call ever, generates and saves it, and every later encrypt and
 * decrypt uses that key. Each encrypt draws a new IV; decrypt splits the IV off the decoded bytes
 * again. generateRandomKey is separate, producing letter-and-digit texts from the same
 * SecureRandom.
 */
package com.dallatia.common.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dallatia.common.security.exception.AesException;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the app's stored secrets (device passwords, the database key). The AES key is
 * made once per installation and kept in the app's private preferences; texts are encrypted with
 * AES/CBC/PKCS7 under a fresh random IV and stored as Base64 of IV followed by cipher text.
 */
public final class EncryptionUtils {

    private static final String PREFS_NAME = "rs_security";
    private static final String KEY_AES = "aes_key";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Built once and kept for the process's lifetime, so the preferences are read only on the
     * first call.
     */
    private static AesCipher sCipher;

    private EncryptionUtils() {
    }

    /** A random text of the given length, of letters and digits. */
    public static String generateRandomKey(int length) {
        StringBuilder builder = new StringBuilder(length);
        // Each character is one of 62, drawn uniformly; a length of 0 gives an empty text, and a
        // negative one throws from the StringBuilder constructor.
        for (int i = 0; i < length; i++) {
            builder.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }

    /** The cipher under this installation's key, creating the key on first use. */
    public static synchronized AesCipher getCipher(Context context) {
        if (sCipher == null) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String stored = prefs.getString(KEY_AES, null);
            byte[] key;
            if (stored == null) {
                key = new byte[32];
                RANDOM.nextBytes(key);
                // commit writes synchronously, so the key is saved before any text encrypted under
                // it can be stored; a lost key would leave those texts undecryptable.
                prefs.edit().putString(KEY_AES, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
            } else {
                key = Base64.decode(stored, Base64.NO_WRAP);
            }
            sCipher = new AesCipher(key);
        }
        return sCipher;
    }

    public static final class AesCipher {
        private static final int IV_SIZE = 16;
        private final SecretKeySpec keySpec;

        AesCipher(byte[] key) {
            keySpec = new SecretKeySpec(key, "AES");
        }

        public String encrypt(String plainText) throws AesException {
            if (plainText == null) {
                throw new AesException("nothing to encrypt");
            }
            try {
                // A new IV on every call makes equal texts encrypt differently, and decrypt needs
                // no IV but the one stored in front.
                byte[] iv = new byte[IV_SIZE];
                RANDOM.nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
                byte[] encrypted = cipher.doFinal(plainText.getBytes(UTF8));
                // For example, a 5-byte text pads to one 16-byte block, giving 32 bytes with the
                // IV and 44 Base64 characters; a 16-byte text gets a full extra pad block, 48
                // bytes.
                byte[] out = new byte[IV_SIZE + encrypted.length];
                System.arraycopy(iv, 0, out, 0, IV_SIZE);
                System.arraycopy(encrypted, 0, out, IV_SIZE, encrypted.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new AesException("encrypt failed", e);
            }
        }

        public String decrypt(String encryptedText) throws AesException {
            if (encryptedText == null) {
                throw new AesException("nothing to decrypt");
            }
            try {
                byte[] data = Base64.decode(encryptedText, Base64.NO_WRAP);
                // The IV alone, or less, holds no cipher text. This AesException is not caught
                // below and leaves the method unchanged.
                if (data.length <= IV_SIZE) {
                    throw new AesException("not an encrypted text");
                }
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec,
                        new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_SIZE)));
                // A wrong key or altered data usually fails the padding check here and becomes
                // AesException; bad Base64 arrives as IllegalArgumentException from decode.
                return new String(cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE), UTF8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                throw new AesException("decrypt failed", e);
            }
        }
    }
}

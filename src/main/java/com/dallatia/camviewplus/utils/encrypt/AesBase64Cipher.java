/*
 * Encrypts text to Base64 and back with AES, adding and stripping the padding itself because the
 * cipher runs with NoPadding. encrypt pads the UTF-8 bytes, crypt runs AES under the key text's
 * bytes, and the result is Base64-encoded; decrypt undoes those steps and lets PKCS7Encoder strip
 * the padding. Failures from bad Base64 to a wrong key length surface as AesException.
 */
package com.dallatia.camviewplus.utils.encrypt;

import android.util.Base64;

import com.dallatia.camviewplus.exception.AesException;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#7 padding (PKCS7Encoder), the cipher text in Base64. The key is the
 * UTF-8 bytes of the given text (16, 24 or 32 of them); its first 16 bytes are the IV.
 */
public class AesBase64Cipher {

    private static final Charset CHARSET = Charset.forName("utf-8");

    public static String encrypt(String plainText, String key) throws AesException {
        byte[] plain = plainText.getBytes(CHARSET);
        // NoPadding accepts only whole AES blocks, so the pad from PKCS7Encoder fills the length
        // out before crypt sees it.
        byte[] pad = PKCS7Encoder.encode(plain.length);
        byte[] padded = Arrays.copyOf(plain, plain.length + pad.length);
        System.arraycopy(pad, 0, padded, plain.length, pad.length);
        return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, padded, key), Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText, String key) throws AesException {
        byte[] decrypted;
        try {
            decrypted = crypt(Cipher.DECRYPT_MODE, Base64.decode(cipherText, Base64.NO_WRAP), key);
        } catch (IllegalArgumentException e) {
            throw new AesException("not Base64: " + e.getMessage());
        }
        // An empty cipher text decrypts to no bytes and has no padding to strip, so it is rejected
        // before PKCS7Encoder.decode.
        if (decrypted.length == 0) {
            throw new AesException("empty cipher text");
        }
        return new String(PKCS7Encoder.decode(decrypted), CHARSET);
    }

    private static byte[] crypt(int mode, byte[] input, String key) throws AesException {
        try {
            // A key whose UTF-8 length is not 16, 24 or 32 bytes fails in init; for instance 16
            // characters with one accented letter make 17 bytes.
            byte[] keyBytes = key.getBytes(CHARSET);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(keyBytes, 0, 16)));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new AesException("AES failed: " + e.getMessage());
        }
    }
}

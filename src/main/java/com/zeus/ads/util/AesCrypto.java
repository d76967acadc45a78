/*
 * Wraps AES in CBC mode with PKCS5 padding for byte arrays and for Base64 strings. Cryptographic
 * failures are reported to ErrorReporter and turn into a null return instead of an exception.
 * decrypt takes its IV from the caller, while encrypt draws a fresh random IV from SecureRandom on
 * each call. decryptBase64 expects the IV in the first 16 decoded bytes and passes the rest to
 * decrypt. encryptBase64 encrypts the key followed by the text and Base64-encodes the result. Both
 * string methods turn the key string into bytes with the platform default charset, so the key must
 * encode to exactly 16 bytes to be accepted.
 */
package com.zeus.ads.util;

import android.util.Base64;

import com.zeus.ads.report.ErrorReporter;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    /**
     * Private, so the class is used only through its static methods.
     */
    private AesCrypto() {
    }

    /**
     * Decrypts with the given IV and a 16-byte key, which means AES-128. Null or empty data, or a
     * key of any other length, returns null before any cipher is created. A wrong key or damaged
     * data typically surfaces as BadPaddingException, which is reported and also yields null.
     */
    public static byte[] decrypt(byte[] iv, byte[] aBytes, byte[] keys) {
        byte[] result = null;
        if (aBytes == null || keys == null || aBytes.length <= 0 || keys.length != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(keys, "AES");
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParams);
            result = cipher.doFinal(aBytes);
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.getInstance().report(e);
        } catch (NoSuchPaddingException e) {
            ErrorReporter.getInstance().report(e);
        } catch (InvalidKeyException e) {
            ErrorReporter.getInstance().report(e);
        } catch (BadPaddingException e) {
            ErrorReporter.getInstance().report(e);
        } catch (IllegalBlockSizeException e) {
            ErrorReporter.getInstance().report(e);
        } catch (InvalidAlgorithmParameterException e) {
            ErrorReporter.getInstance().report(e);
        }
        return result;
    }

    public static byte[] encrypt(byte[] aBytes, byte[] keys) {
        byte[] result = null;
        if (aBytes == null || keys == null || aBytes.length <= 0 || keys.length != 16) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(keys, "AES");
            // The IV is one cipher block long, which is 16 bytes for AES. It is random on every
            // call, so the same input encrypts to different bytes each time.
            byte[] iv = new byte[cipher.getBlockSize()];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams);
            result = cipher.doFinal(aBytes);
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.getInstance().report(e);
        } catch (NoSuchPaddingException e) {
            ErrorReporter.getInstance().report(e);
        } catch (BadPaddingException e) {
            ErrorReporter.getInstance().report(e);
        } catch (InvalidKeyException e) {
            ErrorReporter.getInstance().report(e);
        } catch (IllegalBlockSizeException e) {
            ErrorReporter.getInstance().report(e);
        } catch (InvalidAlgorithmParameterException e) {
            ErrorReporter.getInstance().report(e);
        }
        return result;
    }

    public static String decryptBase64(String str, String key) {
        String result = "";
        try {
            // The first 16 bytes hold the IV, the rest is the cipher text.
            byte[] decoded = Base64.decode(str, Base64.NO_WRAP);
            byte[] iv = new byte[16];
            // A decoded input shorter than 16 bytes makes this length negative. The resulting
            // exception is swallowed by the catch below, and the method returns an empty string.
            byte[] cipherText = new byte[decoded.length - 16];
            System.arraycopy(decoded, 0, iv, 0, 16);
            System.arraycopy(decoded, 16, cipherText, 0, decoded.length - 16);
            // A key that does not encode to 16 bytes makes decrypt return null, which becomes an
            // empty string here.
            byte[] plain = AesCrypto.decrypt(iv, cipherText, key.getBytes());
            result = plain != null ? new String(plain) : "";
        } catch (Exception e) {
        }
        return result;
    }

    public static byte[] encryptBase64(String str, String key) {
        // The key string is prepended to the plaintext before encrypting, so key K and text "abc"
        // encrypt the bytes of K followed by "abc".
        byte[] b = AesCrypto.encrypt(key.concat(str).getBytes(), key.getBytes());
        return Base64.encode(b, Base64.NO_WRAP);
    }
}

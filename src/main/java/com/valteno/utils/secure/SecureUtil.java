package com.valteno.utils.secure;

import android.content.Context;
import android.util.Base64;

import com.valteno.utils.gps.base.GameHelperUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM under a key derived from the key text (SHA-256: one half for the cipher, the other for
 * the nonce). The nonce is an HMAC of the plain text, so the same text under the same key always
 * gives the same Base64 text, and text written under another key never decrypts.
 */
public class SecureUtil {

    private static final int NONCE_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SecretKeySpec mCipherKey;
    private final SecretKeySpec mNonceKey;

    public SecureUtil(String key) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        mCipherKey = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
        mNonceKey = new SecretKeySpec(Arrays.copyOfRange(digest, 16, 32), "HmacSHA256");
    }

    /**
     * @return Base64 of nonce and cipher text, or null for null input or when encryption fails
     */
    public String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(mNonceKey);
            byte[] nonce = Arrays.copyOf(mac.doFinal(data), NONCE_LENGTH);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, mCipherKey, new GCMParameterSpec(TAG_BITS, nonce));
            byte[] sealed = cipher.doFinal(data);

            byte[] out = Arrays.copyOf(nonce, NONCE_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, out, NONCE_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * @return the plain text, or null for null input
     * @throws GeneralSecurityException when the text was not written under this key
     * @throws IllegalArgumentException when the text is not Base64
     */
    public String decrypt(String encrypted) throws GeneralSecurityException {
        if (encrypted == null) {
            return null;
        }
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        if (in.length < NONCE_LENGTH) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, mCipherKey, new GCMParameterSpec(TAG_BITS, in, 0, NONCE_LENGTH));
        byte[] plain = cipher.doFinal(in, NONCE_LENGTH, in.length - NONCE_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * The signing certificate's SHA-1 as hex with no separators, or null when there is none.
     */
    public static String getSHA1Trim(Context context) {
        String fingerprint = GameHelperUtils.getSHA1CertFingerprint(context);
        return fingerprint == null ? null : fingerprint.replace(":", "");
    }
}

package com.valteno.utils.gps.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class GameHelperUtils {

    private GameHelperUtils() {
    }

    /**
     * SHA-1 of the app's first signing certificate as upper-case hex pairs joined by ':', or null
     * when the package has no certificate. SecureUtil.getSHA1Trim reads it through here too.
     */
    @SuppressWarnings("deprecation")
    public static String getSHA1CertFingerprint(Context ctx) {
        try {
            Signature[] sigs = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (sigs == null || sigs.length == 0) {
                return null;
            }
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(sigs[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < sha1.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", sha1[i]));
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}

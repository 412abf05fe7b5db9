package com.valteno.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images;

import java.io.OutputStream;

public final class CapturePhotoUtils {

    private CapturePhotoUtils() {
    }

    /**
     * Adds the bitmap to the device's image gallery as a JPEG with the given title and description.
     *
     * @return the new item's URI as text, or null when it can't be saved (a null bitmap included)
     */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        if (source == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(Images.Media.TITLE, title);
        values.put(Images.Media.DISPLAY_NAME, title);
        values.put(Images.Media.DESCRIPTION, description);
        values.put(Images.Media.MIME_TYPE, "image/jpeg");
        values.put(Images.Media.DATE_ADDED, now / 1000);
        values.put(Images.Media.DATE_TAKEN, now);

        Uri url = null;
        try {
            url = cr.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
            if (url == null) {
                return null;
            }
            OutputStream out = cr.openOutputStream(url);
            try {
                source.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return url.toString();
        } catch (Exception e) {
            if (url != null) {
                cr.delete(url, null, null);
            }
            return null;
        }
    }
}

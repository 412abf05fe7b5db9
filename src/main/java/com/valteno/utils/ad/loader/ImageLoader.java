/*
 * Fills image views from URLs without blocking the UI thread. DisplayImage records the URL each
 * view waits for, serves cache hits at once, and otherwise queues a download whose bitmap is
 * cached and then posted back through this instance's main-looper handler. The cache, the waiting
 * map and the pool are static and shared by every loader; only the handler belongs to an instance.
 */
package com.valteno.utils.ad.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.valteno.lib.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images from URLs: the placeholder at once, the image once it is downloaded off the UI
 * thread. Downloads are kept in a memory cache shared by all loaders.
 */
public class ImageLoader {

    /**
     * Keyed by URL text; written from pool threads and read on the UI thread, hence synchronized.
     */
    private static final Map<String, Bitmap> sMemoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    /** The URL each view waits for; a view reused for another URL drops the older download. */
    private static final Map<ImageView, String> sWaitingViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * Three threads serve all loaders together; further downloads wait in the queue.
     */
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);

    private final Handler mHandler;

    public ImageLoader(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public void DisplayImage(final String url, final ImageView imageView) {
        // Recorded before the cache check, so a download still pending for this view's previous
        // URL fails the check below when it lands.
        sWaitingViews.put(imageView, url);
        Bitmap cached = sMemoryCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageResource(R.drawable.stub);
        sExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    // the placeholder stays
                    return;
                }
                // Two requests for the same uncached URL each download, and the later put replaces
                // the earlier bitmap.
                sMemoryCache.put(url, bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(sWaitingViews.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null on any exception or when the body does not decode; the connect and read
     * timeouts are 30 seconds each.
     */
    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            InputStream is = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

/*
 * Bitmap cache whose budget and entry sizes are both counted in kilobytes, so LruCache evicts the
 * least recently used covers once their sum passes the cap.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory cover cache keyed by image URL, sized to an eighth of the heap the VM allows.
 */
public class PlayerImageCache {
    private final LruCache<String, Bitmap> memoryCache;

    public PlayerImageCache() {
        // E.g. a 256 MB heap limit gives 262144 KB and a cap of 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        memoryCache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A 1000x1000 ARGB_8888 bitmap holds 4000000 bytes and counts as 3906 KB.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public Bitmap getBitmapFromMemCache(String key) {
        if (key == null) {
            return null;
        }
        return memoryCache.get(key);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Nulls are dropped, since LruCache rejects null keys and values. An existing entry is
        // kept instead of replaced, and the get also marks it as recently used.
        if (key == null || bitmap == null || getBitmapFromMemCache(key) != null) {
            return;
        }
        memoryCache.put(key, bitmap);
    }
}

package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class BitmapCache extends LruCache {
	@Override
	protected final void entryRemoved(boolean evicted, Object key, Object oldValue,
			Object newValue) {
		// Keys that are not CacheKey or values that are not Bitmap make these casts throw.
		super.entryRemoved(evicted, (CacheKey) key, (Bitmap) oldValue, (Bitmap) newValue);
	}

	// Size of an entry is the byte count of the bitmap's pixel data.
	@Override
	protected final int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		// Row bytes include any row padding, so this can exceed width times bytes per pixel.
		return bitmap.getHeight() * bitmap.getRowBytes();
	}

	protected BitmapCache() {
		super(0);
	}
}

// Stands in for the key type of the image cache in Google Play services (play-services-base),
// whose real class is internal and not available under this name. BitmapCache only casts to it.
package com.google.android.gms.common.images;

final class CacheKey {
}

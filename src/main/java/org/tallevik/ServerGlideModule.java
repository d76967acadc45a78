/*
 * Plugs the redirect rule from RequestManagerProvider.toServer into Glide's URL loading. It does
 * this by replacing the GlideUrl-to-InputStream loader, so every image URL is rewritten before
 * HttpUrlFetcher opens it. No builder options are changed, so Glide's defaults stay in effect.
 */
package org.tallevik;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide's setup (named in the manifest): images of the app's hosts are fetched where
 * RequestManagerProvider.toServer sends them.
 */
public class ServerGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registering for GlideUrl and InputStream replaces the loader that Glide would otherwise
        // use for those types.
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new StreamModelLoader<GlideUrl>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
                        // width and height are not used; the full image at the rewritten URL is
                        // fetched. A URL that is not on a .example host, or any URL when the
                        // setting is unset, is fetched unchanged.
                        return new HttpUrlFetcher(new GlideUrl(RequestManagerProvider.toServer(url.toStringUrl())));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}

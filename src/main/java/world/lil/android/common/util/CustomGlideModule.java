/*
 * Configures Glide's disk cache to live in a lilworld folder on external storage with a size cap,
 * and registers no extra components.
 */
package world.lil.android.common.util;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public class CustomGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // 104857600 bytes is 100 × 1024 × 1024.
        int diskCacheSize = 104857600;  //100mb
        // The folder is created first, parents included, so the cache has a directory to write to.
        new File(Environment.getExternalStorageDirectory() + "/lilworld/").mkdirs();

        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(Environment.getExternalStorageDirectory() + "/lilworld/", diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}

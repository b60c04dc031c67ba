package world.lil.android.common.util;

import android.content.Context;
import android.os.Environment;

import com.a.a.l;
import com.a.a.m;

import java.io.File;

public class CustomGlideModule implements com.a.a.f.a_2 {
    @Override
    public void a(Context context, m builder) {

        // 104857600 bytes is 100 * 1024 * 1024, the 100 MB disk cache budget passed to the cache
        // factory.
        int diskCacheSize = 104857600;  //100mb
        // The directory is created first so the disk cache has an existing folder on external
        // storage; mkdirs does nothing if it already exists.
        new File(Environment.getExternalStorageDirectory() + "/lilworld/").mkdirs();

        builder.a(new com.a.a.d.b.b.d_2(Environment.getExternalStorageDirectory() + "/lilworld/", diskCacheSize));
    }

    @Override
    public void a(Context context, l glide) {
    }
}

// A small stand-in for GlideToVectorYou (com.github.twocoffeesoneteam.glidetovectoryou), which is
// not served here. The SVG work is done by AndroidSVG (com.caverock.androidsvg).
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an SVG from a URL into an ImageView: downloaded and parsed on a background thread,
 * rendered to a Picture and set on the main thread as a PictureDrawable. A failed load leaves the
 * view as it was and is logged.
 */
public class GlideToVectorYou {

    private static final String TAG = "GlideToVectorYou";
    private static final int TIMEOUT_MS = 15000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The last Uri asked for per view (touched on the main thread only), so a slow earlier load
     * cannot overwrite a later one in a recycled view.
     */
    private static final Map<ImageView, Uri> LATEST_REQUESTS = new WeakHashMap<>();

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    /**
     * The download needs no context (it does not go through Glide's request manager), so this
     * only keeps the call chain.
     */
    public GlideToVectorYou with(Context context) {
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        LATEST_REQUESTS.put(imageView, uri);
        EXECUTOR.execute(() -> {
            SVG svg;
            try {
                svg = fetch(uri);
            } catch (Exception e) {
                Log.w(TAG, "Could not load SVG " + uri, e);
                return;
            }
            MAIN_HANDLER.post(() -> {
                if (!uri.equals(LATEST_REQUESTS.get(imageView))) {
                    return;
                }
                LATEST_REQUESTS.remove(imageView);
                Picture picture = svg.renderToPicture();
                // A Picture is drawn in software; a hardware layer would not show it on every
                // Android version.
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                imageView.setImageDrawable(new PictureDrawable(picture));
            });
        });
    }

    private static SVG fetch(Uri uri) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
            try (InputStream inputStream = connection.getInputStream()) {
                return SVG.getFromInputStream(inputStream);
            }
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Loads images into ImageViews from http or https URLs, checking an in-memory soft-reference
 * cache, then a file in the cache directory named by the URL's hash, and otherwise showing a
 * default drawable while the URL is queued. A HandlerThread pops queued URLs newest first,
 * downloads each to a temporary file renamed into place, then posts to the main thread to call
 * setBitmapForUrl again for the waiting view. Three static synchronized maps, shared by every
 * instance, link URLs and views so a view reused for another URL keeps its newer image. stop quits
 * the worker and clears those maps.
 */
package sk.net.beldelix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;


public class LazyImageLoader {

    public interface OnErrorListener {
        void onError(String url);
    }
    
    private static final int TIMEOUT_IN_MILIS = 5000;
    
    private static final String TAG = "oSporte - " + LazyImageLoader.class.getName();
    
    /**
     * Keyed by URL hash, as setBitmapForUrl looks it up; soft references let bitmaps be reclaimed
     * under memory pressure.
     */
    private static Map<String, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    /**
     * Views waiting for a download, by URL; a cleared reference means the view was collected, and
     * the finished download is then reported as an error.
     */
    private static Map<String, SoftReference<ImageView>> cacheUrlToImageView = Collections.synchronizedMap(new HashMap<String, SoftReference<ImageView>>());
    /**
     * The latest URL requested for each view; the post-download callback compares against it to
     * skip views since rebound to another URL.
     */
    private static Map<ImageView, String> cacheImageViewToUrl = Collections.synchronizedMap(new HashMap<ImageView, String>());
    
    private File cacheDir = null;
    
    private int def_img_ref = -1;
    
    /**
     * LIFO, so the most recently requested image downloads first; each push is paired with one
     * message and each message pops one URL.
     */
    private Stack<String> toDownload = new Stack<String>();
    
    private Handler handler;
    private Context context;
    private Handler uiHandler;
    private HandlerThread handlerThread;
    private OnErrorListener errorListener = null;
    
    private BitmapFactory mFactory;
   
    public LazyImageLoader(Context ctx, int default_image, BitmapFactory factory) {
        this.context = ctx;
        
        mFactory = factory;
        
        def_img_ref = default_image;
        cacheDir = getCacheDir(ctx);
        // Results are delivered on the main thread, where ImageView may be touched.
        uiHandler = new Handler(ctx.getMainLooper());
        handlerThread = new HandlerThread(getClass().getSimpleName());
        // The thread must run before getLooper, which waits until its looper exists.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                try {
                    // The message carries no data and just triggers one pop; an empty stack is
                    // logged and ignored.
                    String urlToDownload = toDownload.pop();
                    downloadImageToFile(urlToDownload);
                } catch (EmptyStackException e) {
                    Log.d(TAG, "Stack to download is empty", e);
                }
            }
        };
        
    }
    
    public LazyImageLoader(Context ctx, int default_image) {
        this(ctx, default_image, new BitmapFactory());
    }
    
    public LazyImageLoader(Context ctx, int default_image, OnErrorListener listener) {
        this(ctx, default_image, new BitmapFactory());
        // Set after delegation because the constructor taking a BitmapFactory leaves the listener
        // null.
        errorListener = listener;
    }
    
    public void stop() {
       
        try {
            errorListener = null;
            handler.getLooper().quit();
            // These maps are static, so clearing them also drops entries belonging to every other
            // loader.
            cache.clear();
            cacheImageViewToUrl.clear();
            cacheUrlToImageView.clear();
        } catch (Exception e) {
            Log.d(TAG, "Error stopping handler", e);
        }
    }

    private static Bitmap getCachedBitmap(String url) {
        Bitmap b = null;
        
        if (cache.containsKey(url)) {
            SoftReference<Bitmap> back = cache.get(url);
            b = back.get();
        }
        
        return b;
    }
    
    private static void putCachedBitmap(String url, Bitmap bitmap) {
    }
    
    private static void removeCachedBitmap(String url) {
        cache.remove(url);
    }

    public void removeFromStorage(String url) {
        String hash = StringHelper.getHash(url);
        File f = new File(cacheDir, hash);
        if (f.exists()) {
            f.delete();
        }
    }

    public void setBitmapForUrl(final ImageView iv, String url) {

        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            iv.setImageBitmap(mFactory.fromResource(context, def_img_ref));
            return;
        }
        
        String hash = StringHelper.getHash(url);
        
        // Recorded before any lookup so a pending download for an earlier URL on this view is
        // recognised as stale.
        cacheImageViewToUrl.put(iv, url);
        
        try {
            if (hash != null && hash.length() > 0) {
                Bitmap bm = getCachedBitmap(hash);
                
                if (bm != null) {
                    iv.setImageBitmap(bm);
                    return;
                }
                
                File f = new File(cacheDir, hash);
                
                if (f.exists()) {
                    Bitmap fileBitmap = mFactory.decodeFile(f.getPath());
                    
                    if (fileBitmap == null) {
                        iv.setImageBitmap(mFactory.fromResource(context, def_img_ref));
                    } else {
                        iv.setImageBitmap(fileBitmap);
                        putCachedBitmap(hash, fileBitmap);
                    }
                    return;
                } else {
                    iv.setImageBitmap(mFactory.fromResource(context, def_img_ref));
                    cacheUrlToImageView.put(url, new SoftReference<ImageView>(iv));
                    
                    // Each URL is queued once; later views asking for it overwrite the
                    // pending-view entry, so only the last one gets the image.
                    if (!toDownload.contains(url)) {
                        toDownload.add(url);
                        handler.sendEmptyMessage(0);
                    }
                }
            }
            // Reached after queueing a download, or when the hash is null or empty; the default
            // stays shown.
            iv.setImageBitmap(mFactory.fromResource(context, def_img_ref));
        } catch (Exception e) {
            Log.d(TAG, "Error loading bitmap image " + hash, e);
        }
    }

    /**
     * Prefers external cache storage, falls back to internal when that is unavailable, and creates
     * the directory if absent.
     */
    public static File getCacheDir(Context ctx) {
        File cacheDir = ctx.getExternalCacheDir();
        
        if (cacheDir == null) {
            cacheDir = ctx.getCacheDir();
        }
        
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        
        return cacheDir;
    }

    private void downloadImageToFile(final String urlToDownload) {
        File tmp = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            String hashToDownload = StringHelper.getHash(urlToDownload);
            File f = new File(getCacheDir(context), hashToDownload);
            // Data is written to a temporary file that is renamed only once the download
            // completes, so setBitmapForUrl never sees a partial file.
            tmp = new File(getCacheDir(context), hashToDownload + ".tmp");
            tmp.createNewFile();
            fos = new FileOutputStream(tmp);

            URL url = new URL(urlToDownload);
            URLConnection ucon = url.openConnection();
            // Bounds each blocking read to 5000 ms; a stalled read throws and the temporary file
            // is deleted.
            ucon.setReadTimeout(TIMEOUT_IN_MILIS);
            
            is = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            byte[] buffer = new byte[1024];
            int readed = 0;
            while ((readed = bis.read(buffer, 0, buffer.length)) != -1) {
                fos.write(buffer, 0, readed);
            }

            bis.close();
            is.close();

            fos.flush();
            fos.close();

            // A failed rename becomes an IOException so the catch below deletes the temporary
            // file.
            if (!tmp.renameTo(f)) {
                throw new IOException("Could not store downloaded image " + hashToDownload);
            }

            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        // remove returns null if no view waits for this URL, and get returns null
                        // if the view was collected; either way the NullPointerException lands in
                        // the catch and reaches the error listener.
                        ImageView iv = cacheUrlToImageView.remove(urlToDownload).get();
                        if (cacheImageViewToUrl.get(iv).equals(urlToDownload)) {
                            // Calling back in finds the file just written and decodes it into the
                            // view.
                            setBitmapForUrl(iv, urlToDownload);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Error loading image after download, activity probably restarted");
                        if (errorListener != null) {
                            errorListener.onError(urlToDownload);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Download failures are only logged; the error listener is not told here.
            Log.d(TAG, "Could not download new image", e);
            if (tmp != null) {
                tmp.delete();
            }
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
        }
    }

    /**
     * A null stream is skipped and close failures are logged instead of thrown, so both streams in
     * the finally block get closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.d(TAG, "Error closing stream", e);
        }
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }
}

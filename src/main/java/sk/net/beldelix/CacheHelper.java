/*
 * Downloads URLs into files in an app cache directory, each named by StringHelper.getHash of its
 * URL, and decodes them back as bitmaps. The constructor starts a dedicated looper thread and
 * waits until its Handler exists; cacheRes posts each download to it, so downloads run one at a
 * time in posting order. A synchronized counter rises before each post and falls when that
 * download ends, successfully or not, letting canDestroy report pending work before destroy quits
 * the looper.
 */
package sk.net.beldelix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

public class CacheHelper {

    private static final String TAG = CacheHelper.class.getSimpleName();

    private File storage = null;

    private Handler handler;

    /**
     * Downloads posted but not yet finished; volatile so canDestroy on another thread reads the
     * latest count.
     */
    private volatile int works = 0;

    public CacheHelper(Context ctx) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            storage = ctx.getExternalCacheDir();
        } else {
            // Load another directory, probably local memory
            storage = ctx.getCacheDir();
        }

        // The latch blocks the constructor until the worker thread has assigned handler, so
        // cacheRes never finds it unset.
        final CountDownLatch ready = new CountDownLatch(1);
        new Thread() {
            public void run() {
                super.run();
                Looper.prepare();
                handler = new Handler();
                ready.countDown();
                Looper.loop();
            };
        }.start();
        // An interrupt during the wait is remembered and re-asserted after the latch opens, so the
        // constructor still returns with handler set.
        boolean interrupted = false;
        while (true) {
            try {
                ready.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Get cached bitmap
     */
    public Bitmap getCachedBitmap(String url) {
        // Yields null when the file is missing or cannot be decoded, as decodeFile does.
        return android.graphics.BitmapFactory.decodeFile(storage.getPath() + File.separator + StringHelper.getHash(url));
    }

    public void cacheRes(final String url) {
        // Counted before posting so canDestroy turns false the moment a download is requested.
        plus();
        handler.post(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                File file = new File(storage, StringHelper.getHash(url));
                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();

                    // Opening the stream truncates any earlier file for this URL.
                    fos = new FileOutputStream(file);

                    int read = -1;
                    byte[] b = new byte[1024];
                    while ((read = is.read(b)) > 0) {
                        fos.write(b, 0, read);
                    }

                    fos.flush();
                    fos.close();
                    // Clearing fos marks success so the finally block keeps the file; a failure
                    // after the stream opened leaves fos set, and the partial file is closed and
                    // deleted.
                    fos = null;

                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                        file.delete();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // Runs on every path, failures included, so the counter always drops back.
                    minus();
                }
            }
        });
    }
    
    public boolean canDestroy() {
        return works == 0;
    }
    
    public boolean existRes(final String url) {
        File f = new File(storage, StringHelper.getHash(url));
        Log.d(TAG, "file path: " + f.getPath() + "  exist: " + f.exists());
        return f.exists();
    }
    
    /**
     * Returns true only if the file already exists; otherwise queues a download and returns false.
     * A download that has already opened its output file counts as existing.
     */
    public boolean existOrDownload(final String url) {
        boolean exists = false;
        File f = new File(storage, StringHelper.getHash(url));
        if (!f.exists()) {
             cacheRes(url);
        } else {
            exists = true;
        }
        return exists;
    }

    /**
     * Quitting the looper drops downloads that have not started. Exceptions are ignored.
     */
    public void destroy() {
        try {
            handler.getLooper().quit();
        } catch (Exception e) {
            // ignored
        }
    }
    
    private synchronized void plus() {
        works++;
    }
    
    private synchronized void minus() {
        works--;
    }
}

/*
 * Implements SurfaceHolder over an in-memory Bitmap so that the real drawing thread can run.
 * fireCreated and fireDestroyed call the registered callbacks as the system would. lockCanvas
 * spaces frames about 16 ms apart and holds a lock until unlockCanvasAndPost, which counts the
 * frame. snapshot takes the same lock, so it never copies a frame that is still being drawn, and
 * awaitFrames polls the count.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the device's surface (Robolectric's lockCanvas returns null): a SurfaceHolder whose
 * surface is a Bitmap, posted about 60 times a second as a display would, so frames can be seen and saved.
 */
public class BitmapSurfaceHolder implements SurfaceHolder {
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final ReentrantLock lock = new ReentrantLock();
    private final Rect frame = new Rect();
    /**
     * volatile, because the test thread sets and clears it while the drawing thread reads it.
     */
    private volatile Bitmap bitmap;
    private volatile int posted;
    private long lastPost;

    /** Like the system creating the surface: size it, then surfaceCreated + surfaceChanged. */
    public void fireCreated(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.set(0, 0, width, height);
        for (Callback cb : callbacks) cb.surfaceCreated(this);
        for (Callback cb : callbacks) cb.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
    }

    public void fireDestroyed() {
        for (Callback cb : callbacks) cb.surfaceDestroyed(this);
        // Cleared after the callbacks, so a loop still drawing during surfaceDestroyed still gets
        // canvases; later lockCanvas calls return null.
        bitmap = null;
    }

    /** Wait until at least n more frames were posted after this call. */
    public boolean awaitFrames(int n, long timeoutMs) throws InterruptedException {
        // Polls every 5 ms and returns false if the deadline passes first.
        int target = posted + n;
        long end = System.currentTimeMillis() + timeoutMs;
        while (posted < target && System.currentTimeMillis() < end) Thread.sleep(5);
        return posted >= target;
    }

    /** Copy of the last complete frame. */
    public Bitmap snapshot() {
        lock.lock();
        try {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } finally {
            lock.unlock();
        }
    }

    public File savePng(File out) throws IOException {
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            snapshot().compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    @Override public void addCallback(Callback callback) { if (!callbacks.contains(callback)) callbacks.add(callback); }
    @Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) {}
    @Override public void setFixedSize(int width, int height) {}
    @Override public void setSizeFromLayout() {}
    @Override public void setFormat(int format) {}
    @Override public void setKeepScreenOn(boolean screenOn) {}

    @Override
    public Canvas lockCanvas() {
        Bitmap b = bitmap;
        if (b == null) return null;
        // Sleeps out whatever is left of 16 ms since the last post. A post at 1000 and a lock at
        // 1006 wait 10 ms, which gives about 60 frames a second.
        long wait = lastPost + 16 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the thread's owner can still see it.
                Thread.currentThread().interrupt();
            }
        }
        lock.lock();
        // The lock stays held until unlockCanvasAndPost, which must follow every non-null canvas.
        return new Canvas(b);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        lastPost = System.currentTimeMillis();
        posted++;
        lock.unlock();
    }

    @Override public Rect getSurfaceFrame() { return frame; }
    @Override public Surface getSurface() { return null; }
}

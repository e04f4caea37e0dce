/*
 * Replaces SurfaceView's holder with one BitmapSurfaceHolder per view, so tests can read what the
 * game draws.
 */
package com.ixlanor.jungle.littlekrishna;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Use with @Config(shadows = ShadowBitmapSurfaceView.class): getHolder() returns a BitmapSurfaceHolder. */
@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
    /**
     * The single holder that both getHolder() and getBitmapHolder() return.
     */
    private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public BitmapSurfaceHolder getBitmapHolder() {
        return holder;
    }
}

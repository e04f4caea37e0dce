/*
 * Runs the real activity and checks the home page, the drawing thread's lifecycle, the two store
 * intents, level progression and saved state. The first two tests let the view's own AppThread
 * draw on a BitmapSurfaceHolder and wait for posted frames. The rest draw frames on the test
 * thread through AppTestBase. Pixel checks compare the drawn frame with the source bitmaps at the
 * spots where the home page draws them.
 */
package com.ixlanor.jungle.littlekrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;

public class AppActivityTest extends AppTestBase {

    /**
     * The holder that the shadow gives the view, which the view's thread draws on.
     */
    BitmapSurfaceHolder holder() {
        return ((ShadowBitmapSurfaceView) Shadow.extract(view)).getBitmapHolder();
    }

    @Test
    public void startDrawsTheHomePageFromTheDrawingThread() throws Exception {
        holder().fireCreated(W, H);
        assertTrue(holder().awaitFrames(3, 5000));
        Bitmap shown = holder().snapshot();
        // The snapshot is taken first, because fireDestroyed drops the bitmap.
        holder().fireDestroyed();
        assertTrue(ApplicationView.ishomepage);
        assertEquals(LoadImage.homebg.getPixel(W / 2, H / 10), shown.getPixel(W / 2, H / 10));
        int side = LoadImage.moreapps.getWidth();
        // The centre pixel of the more-apps icon, drawn at 2% and 30% of the screen, must match
        // the icon's own centre pixel.
        assertEquals(LoadImage.moreapps.getPixel(side / 2, side / 2), shown.getPixel((int) (W * 0.02) + side / 2, (int) (H * 0.3) + side / 2));
        // The Play label: white letters on the button.
        int white = 0;
        for (int x = (int) (W * 0.65); x < W * 0.85; x++)
            for (int y = (int) (H * 0.65); y < H * 0.75; y++)
                if (shown.getPixel(x, y) == Color.WHITE) white++;
        assertTrue("white label pixels: " + white, white > 100);
    }

    @Test
    public void surfaceDestroyedStopsTheThreadAndCreatedStartsANewOne() throws Exception {
        holder().fireCreated(W, H);
        AppThread first = view.thread;
        assertTrue(holder().awaitFrames(2, 5000));
        holder().fireDestroyed();
        // Checked right after fireDestroyed, so surfaceDestroyed must have ended the thread before
        // it returned.
        assertFalse(first.isAlive());
        holder().fireCreated(W, H);
        assertNotSame(first, view.thread);
        assertTrue(holder().awaitFrames(2, 5000));
        holder().fireDestroyed();
        assertFalse(view.thread.isAlive());
    }

    @Test
    public void moreAppsOpensThePublishersApps() {
        frames(1);
        tapImage(LoadImage.moreapps, 0.02f, 0.3f);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Data.defaultUrl, sent.getDataString());
    }

    @Test
    public void shareOffersThisAppsPage() {
        frames(1);
        int side = LoadImage.share.getHeight();
        // Half an icon in from 2% of the width and three and a half icon heights below 30% of the
        // height. With 100 px icons, that is (75.6, 566).
        tap(W * 0.02f + side / 2f, H * 0.3f + side * 3.5f);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextLevelUnlocksAndWrapsFifteenToOne() {
        ApplicationView.levelno = 3;
        AppActivity.gameLevel = 3;
        view.nextLevel();
        assertEquals(4, ApplicationView.levelno);
        assertEquals(4, AppActivity.gameLevel);
        // From 14, the level number goes back to 1 while the unlocked level still rises to 15.
        ApplicationView.levelno = 14;
        AppActivity.gameLevel = 14;
        view.nextLevel();
        assertEquals(1, ApplicationView.levelno);
        assertEquals(15, AppActivity.gameLevel);
    }

    @Test
    public void savedStateComesBackInANewActivity() {
        AppActivity.life = 4;
        AppActivity.gameLevel = 7;
        activity.saveState();
        AppActivity.life = 0;
        AppActivity.gameLevel = 0;
        // The new activity's onCreate reads the preferences back into the statics zeroed above.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(4, AppActivity.life);
        assertEquals(7, AppActivity.gameLevel);
    }
}

/*
 * Checks the overlay pages (level failed, pause, exit and options with settings) by tapping their
 * images at fixed screen fractions and comparing screen pixels with the images. A page is judged
 * open by its ApplicationView flag. Whether the run is frozen is judged by whether the first top
 * wall moves across frames.
 */
package com.ixlanor.jungle.littlekrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import org.junit.Test;

public class PagesTest extends AppTestBase {

    /**
     * Sends a full press of the back key, down then up, as a device would.
     */
    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The middle pixel of an image drawn at the given fractions of the screen is the image's own. */
    void assertShown(Bitmap image, float fx, float fy) {
        // The image is drawn with its top-left corner at (W * fx, H * fy), so its centre lies half
        // its size further in.
        int x = image.getWidth() / 2, y = image.getHeight() / 2;
        assertEquals(image.getPixel(x, y), screen.getPixel((int) (W * fx) + x, (int) (H * fy) + y));
    }

    /**
     * A hit with zero lives fails the level. Two frames are enough for the failed page to be set
     * up.
     */
    void failLevel() {
        AppActivity.life = 0;
        obstacleAtPlayer();
        frames(2);
        assertTrue(ApplicationView.isLevelFailed);
    }

    @Test
    public void aFailedLevelRetriesOrGoesHome() {
        playAndLand();
        failLevel();
        assertShown(LoadImage.retry, 0.38f, 0.55f);
        int frozen = ApplicationView.wallsTop.get(0).x;
        frames(3);
        // While the failed page shows, the walls do not scroll.
        assertEquals(frozen, ApplicationView.wallsTop.get(0).x);
        tapImage(LoadImage.retry, 0.38f, 0.55f);
        assertFalse(ApplicationView.isLevelFailed);
        assertTrue(ApplicationView.isUpdate);
        // Retry rebuilds the run with its three obstacles.
        assertEquals(3, ApplicationView.destructorList.size());

        // Emptied so the next 40 frames run without a hit before the level is failed on purpose.
        ApplicationView.destructorList.clear();
        frames(40);
        failLevel();
        tapImage(LoadImage.home, 0.545f, 0.55f);
        assertTrue(ApplicationView.ishomepage);
        assertEquals(LoadImage.homebg.getPixel(W / 2, H / 10), screen.getPixel(W / 2, H / 10));
    }

    @Test
    public void pauseFreezesTheRunUntilResumeRetryOrHome() {
        playAndLand();
        // The pause image's right edge sits at 97% of the width, so its left edge is that fraction
        // minus its own width.
        tapImage(LoadImage.pause, 0.97f - LoadImage.pause.getWidth() / (float) W, 0.08f);
        assertTrue(ApplicationView.isBackButtonPress);
        assertShown(LoadImage.next, 0.325f, 0.55f);
        int frozen = ApplicationView.wallsTop.get(0).x;
        frames(3);
        assertEquals(frozen, ApplicationView.wallsTop.get(0).x);
        tapImage(LoadImage.next, 0.325f, 0.55f);
        assertFalse(ApplicationView.isBackButtonPress);
        // Resume lets the walls move again.
        assertNotEquals(frozen, ApplicationView.wallsTop.get(0).x);

        // On the run, back opens the same pause page that the pause button opens.
        back();
        frames(1);
        assertTrue(ApplicationView.isBackButtonPress);
        frozen = ApplicationView.wallsTop.get(0).x;
        tapImage(LoadImage.retry, 0.4625f, 0.55f);
        assertFalse(ApplicationView.isBackButtonPress);
        assertNotEquals(frozen, ApplicationView.wallsTop.get(0).x);

        back();
        frames(1);
        tapImage(LoadImage.home, 0.6f, 0.55f);
        assertTrue(ApplicationView.ishomepage);
    }

    @Test
    public void backOnTheHomePageAsksBeforeExiting() {
        frames(1);
        back();
        assertTrue(ApplicationView.isexitpage);
        frames(1);
        // The right-hand button dismisses the question and keeps the activity running.
        tapImage(LoadImage.menubar, 0.52f, 0.5f);
        assertFalse(ApplicationView.isexitpage);
        assertFalse(activity.isFinishing());
        back();
        frames(1);
        // The left-hand button finishes the activity and closes the page.
        tapImage(LoadImage.menubar, 0.23f, 0.5f);
        assertTrue(activity.isFinishing());
        assertFalse(ApplicationView.isexitpage);
    }

    @Test
    public void optionsOpenSettingsThatToggleTheSound() {
        frames(1);
        int side = LoadImage.option.getHeight();
        // Taps the centre of a square home button whose side is the option image's height, placed
        // two sides below 30% of the height.
        tap(W * 0.02f + side / 2f, H * 0.3f + side * 2);
        assertTrue(ApplicationView.isOptionPage);
        // While Options is open, play must not leave the home page.
        play();
        assertTrue("home buttons wait while Options is open", ApplicationView.ishomepage);
        tapImage(LoadImage.menubar, 0.375f, 0.4f);
        assertTrue(ApplicationView.isSettingPage);
        assertShown(LoadImage.soundon, 0.38f, 0.5f);
        tapImage(LoadImage.soundon, 0.38f, 0.5f);
        assertFalse(ApplicationView.isSoundOn);
        // With the sound off the button is drawn differently, so its centre no longer matches the
        // soundon image.
        int dimmed = screen.getPixel((int) (W * 0.38f) + side / 2, (int) (H * 0.5f) + side / 2);
        assertNotEquals(LoadImage.soundon.getPixel(side / 2, side / 2), dimmed);
        tapImage(LoadImage.soundon, 0.38f, 0.5f);
        assertTrue(ApplicationView.isSoundOn);
        tapImage(LoadImage.home, 0.545f, 0.5f);
        assertFalse(ApplicationView.isSettingPage);
        assertTrue(ApplicationView.isOptionPage);
        tapImage(LoadImage.home, 0.4625f, 0.65f);
        assertFalse(ApplicationView.isOptionPage);

        // The back key closes each page in turn, and asks nothing.
        tap(W * 0.02f + side / 2f, H * 0.3f + side * 2);
        tapImage(LoadImage.menubar, 0.375f, 0.4f);
        // Back closes only the top page, settings first and then options, and does not open the
        // exit question.
        back();
        assertFalse(ApplicationView.isSettingPage);
        back();
        assertFalse(ApplicationView.isOptionPage);
        assertFalse(ApplicationView.isexitpage);
        play();
        assertFalse(ApplicationView.ishomepage);
    }
}

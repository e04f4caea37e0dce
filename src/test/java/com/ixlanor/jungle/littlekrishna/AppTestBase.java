/*
 * Gives each test a fresh activity and helpers that drive the game one step at a time. Before each
 * test the page flags go back to their start values, then the activity is built, which reads
 * preferences and inflates the view. frames draws on a private screen bitmap. tap draws a frame
 * after both DOWN and UP, so the view sees press and release on separate frames. The last two
 * helpers put a coin or an obstacle right on the player.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the real AppActivity on a 1280x720 landscape screen. Frames are drawn by calling the view's
 * onDraw, as AppThread does, on the test's thread, so that touches and frames come in a fixed order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class, qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class AppTestBase {
    static final int W = 1280, H = 720;
    AppActivity activity;
    ApplicationView view;
    Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);

    @Before
    public void startActivity() {
        // The game's statics outlive an activity: start each test where a new process would.
        ApplicationView.isexitpage = ApplicationView.isOptionPage = ApplicationView.isSettingPage = false;
        ApplicationView.isBackButtonPress = ApplicationView.isLevelFailed = ApplicationView.isPlayingMode = false;
        // Updating and touch start on, the state the resume button restores.
        ApplicationView.isUpdate = ApplicationView.isTouchEnable = true;
        MainPage.isHomeTouch = true;
        Options.isOptionTouch = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        view = activity.findViewById(R.id.applicationView);
    }

    Bitmap frames(int n) {
        // Each frame gets a new Canvas over the same bitmap, so each frame draws over the last.
        for (int i = 0; i < n; i++) view.onDraw(new Canvas(screen));
        return screen;
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Taps the middle of an image drawn at the given fractions of the screen. */
    void tapImage(Bitmap image, float fx, float fy) {
        // On the 1280x720 screen, a 100 px image at (0.65, 0.65) is tapped at (882, 518).
        tap(W * fx + image.getWidth() / 2f, H * fy + image.getHeight() / 2f);
    }

    void play() {
        tapImage(LoadImage.homeBtn, 0.65f, 0.65f);
    }

    /** After Play, the player has fallen onto the path. */
    void playAndLand() {
        play();
        // No obstacle comes by unless a test puts one there.
        ApplicationView.destructorList.clear();
        frames(40);
    }

    Wall coinAtPlayer(int index) {
        Player p = ApplicationView.player;
        // Placed at the player's top-left, with the coin bitmap's size and an empty Rect.
        Wall coin = new Wall(p.x, p.y, LoadImage.coin.getWidth(), LoadImage.coin.getHeight(), index, new Rect());
        ApplicationView.coinList.add(coin);
        return coin;
    }

    Destructor obstacleAtPlayer() {
        Player p = ApplicationView.player;
        // Uses obstacle type 5 and its bitmap's size, placed at the player's top-left.
        Bitmap image = LoadImage.destructor[5];
        Destructor d = new Destructor(image, p.x, p.y, image.getWidth(), image.getHeight(), 5, new Rect());
        ApplicationView.destructorList.add(d);
        return d;
    }
}

/*
 * Drives a full run through the shared test base, which starts play, steps frames and places coins
 * or obstacles at the player, and then checks the static game state in ApplicationView and
 * AppActivity against the expected result. The tests cover world building and speed, the rise on
 * touch and the fall back, coin and diamond pickup, obstacle hits and the HUD. Sounds are checked
 * through Robolectric's shadow of Audio.soundPool, which records the resources it played.
 */
package com.ixlanor.jungle.littlekrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import org.junit.Test;

public class GameTest extends AppTestBase {

    @Test
    public void playBuildsTheWorldAndScrollsItFasterWithDistance() {
        // A leftover value that play() must overwrite. The expected speed is derived from the
        // screen width: with W = 1280, 1280 * 0.00625 gives 8.
        ApplicationView.speed = 99;
        play();
        assertFalse(ApplicationView.ishomepage);
        assertEquals(10, ApplicationView.wallsTop.size());
        assertEquals(3, ApplicationView.destructorList.size());
        assertEquals(1, ApplicationView.diwar.size());
        assertEquals((int) (W * 0.00625f), ApplicationView.speed);
        int road = view.s1.x, obstacle = ApplicationView.destructorList.get(0).x, wall = ApplicationView.diwar.get(0).x;
        frames(5);
        // The road moves by exactly speed each frame, so five frames move it 5 * speed to the
        // left.
        assertEquals(road - 5 * ApplicationView.speed, view.s1.x);
        assertTrue(ApplicationView.destructorList.get(0).x < obstacle);
        assertEquals(wall - 5 * ApplicationView.speed, ApplicationView.diwar.get(0).x);
        // At every 400 of distance the speed steps up, and a diamond is laid after the last coin.
        coinAtPlayer(0).x = W * 2;
        ApplicationView.distance = 398;
        ApplicationView.delayCounter = 9;
        int before = ApplicationView.speed;
        // Starting from 398 with delayCounter at 9, this one frame is expected to reach the 400
        // step. The road piece s1 must receive the same new speed.
        frames(1);
        assertEquals(before + 1, ApplicationView.speed);
        assertEquals(ApplicationView.speed, view.s1.speed);
        // Index 1 marks a diamond, the same kind that coinAtPlayer(1) places.
        assertEquals(1, ApplicationView.coinList.get(ApplicationView.coinList.size() - 1).index);
    }

    @Test
    public void holdRisesAndReleaseFallsBackOntoThePath() {
        playAndLand();
        int ground = ApplicationView.player.y;
        frames(5);
        // With no touch the player stays on the path, not drifting.
        assertEquals(ground, ApplicationView.player.y);
        touch(MotionEvent.ACTION_DOWN, W / 2f, H / 2f);
        frames(10);
        assertTrue(ApplicationView.player.y < ground - 30);
        assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.rise));
        touch(MotionEvent.ACTION_UP, W / 2f, H / 2f);
        frames(3);
        int falling = ApplicationView.player.y;
        frames(80);
        assertTrue(ApplicationView.player.y > falling);
        // The fall must stop exactly on the old ground line, not below it.
        assertEquals(ground, ApplicationView.player.y);
        // A press in the top 15% of the screen does not lift the player.
        touch(MotionEvent.ACTION_DOWN, W / 2f, H * 0.1f);
        frames(10);
        assertEquals(ground, ApplicationView.player.y);
    }

    @Test
    public void coinsFlyToTheCounterAndDiamondsAddASavedLife() {
        playAndLand();
        coinAtPlayer(0);
        frames(1);
        assertEquals(1, ApplicationView.scorelist.size());
        // A collected coin first flies as a scorelist entry and is counted only when it reaches
        // the counter, about 40 frames later.
        assertEquals(0, ApplicationView.totalCoinCollected);
        assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.coin));
        frames(40);
        assertEquals(0, ApplicationView.scorelist.size());
        assertEquals(1, ApplicationView.totalCoinCollected);

        AppActivity.life = 2;
        coinAtPlayer(1);
        frames(1);
        assertEquals(3, AppActivity.life);
        AppActivity.life = 0;
        // Reading the saved state after zeroing life must give 3 again, which shows the diamond's
        // extra life was saved as well as added.
        activity.getState();
        assertEquals(3, AppActivity.life);
        assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.diamond));

        // With the sound off, nothing plays.
        shadowOf(Audio.soundPool).clearPlayed();
        ApplicationView.isSoundOn = false;
        coinAtPlayer(0);
        frames(1);
        assertEquals(1, ApplicationView.scorelist.size());
        assertFalse(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.coin));
    }

    @Test
    public void anObstacleTakesALifeOnceAndFailsTheLevelWithNoneLeft() {
        playAndLand();
        AppActivity.life = 1;
        activity.saveState();
        // The crack for this hit is appended, so it sits at this index.
        int cracks = ApplicationView.lockcracklist.size();
        Destructor first = obstacleAtPlayer();
        frames(1);
        assertTrue(first.isCollide);
        assertEquals(0, AppActivity.life);
        // The lost life is saved at once: the state saved at 1 now reads back as 0.
        activity.getState();
        assertEquals(0, AppActivity.life);
        assertFalse(ApplicationView.isLevelFailed);
        assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.hit));
        // The crack pieces spread apart and fall.
        LockCrackAnimation crack = ApplicationView.lockcracklist.get(cracks);
        int startY = crack.lockBox[0].animy;
        frames(30);
        assertTrue(crack.lockBox[0].animx < crack.lockBox[7].animx);
        assertTrue(crack.lockBox[0].animy > startY);
        assertFalse(ApplicationView.isLevelFailed);

        // A hit with no lives left fails the level and stops updates.
        obstacleAtPlayer();
        frames(1);
        assertTrue(ApplicationView.isLevelFailed);
        assertFalse(ApplicationView.isUpdate);
        assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.failed));
    }

    @Test
    public void theHudShowsLevelCoinsAndLives() {
        playAndLand();
        AppActivity.life = 1;
        // Copied so this snapshot stays fixed even if the next frame draws into the same bitmap.
        Bitmap one = frames(1).copy(Bitmap.Config.ARGB_8888, false);
        AppActivity.life = 8;
        ApplicationView.totalCoinCollected = 5;
        Bitmap other = frames(1);
        int[] changed = new int[3];
        float[] columns = { 0.12f, 0.45f, 0.75f };
        for (int i = 0; i < 3; i++) {
            int white = 0;
            // Each column spans 7% of W on either side of its centre and runs from y = 20 down to
            // 9% of H.
            for (int x = (int) (W * (columns[i] - 0.07f)); x < W * (columns[i] + 0.07f); x++)
                for (int y = 20; y < H * 0.09f; y++) {
                    if (other.getPixel(x, y) == Color.WHITE) white++;
                    if (other.getPixel(x, y) != one.getPixel(x, y)) changed[i]++;
                }
            assertTrue("text at " + columns[i], white > 50);
        }
        assertNotEquals(0, changed[0]);
        // Only lives and coins changed, so the middle column, which holds the level, must be
        // pixel-identical.
        assertEquals(0, changed[1]);
        assertNotEquals(0, changed[2]);
    }
}

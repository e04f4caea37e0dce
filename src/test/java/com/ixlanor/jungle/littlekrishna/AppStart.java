/*
 * Launches the game under Robolectric from a plain main method, replays taps and saves the last
 * frame as a PNG. main passes the arguments through a system property because JUnitCore builds the
 * test class itself; it then runs the single test, prints any failures and exits with the result.
 * The test creates the surface and lets the view's thread draw. For each tap it sends DOWN, waits
 * 5 frames, sends UP and waits 30, and at the end it saves the frame and destroys the surface.
 */
package com.ixlanor.jungle.littlekrishna;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts the game as a device would, with Robolectric as the host: the real AppActivity on a
 * landscape screen, its view given a Bitmap surface (BitmapSurfaceHolder) on which the real AppThread
 * draws. Arguments: taps as x,y in screen pixels, each DOWN then UP a few frames apart, and the PNG
 * file the screen is written to (target/screen.png unless one is named).
 * mvn -B -q test-compile exec:java -Dexec.args="target/screen.png 960,504"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class, qualifiers = "w1280dp-h720dp-land-mdpi")
public class AppStart {

    public static void main(String[] args) {
        // the same switch surefire passes in argLine; set before Robolectric starts
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("app.args", String.join(" ", args));
        Result r = new JUnitCore().run(AppStart.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        // Robolectric leaves a non-daemon main thread running
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ApplicationView view = activity.findViewById(R.id.applicationView);
        BitmapSurfaceHolder holder = ((ShadowBitmapSurfaceView) Shadow.extract(view)).getBitmapHolder();
        holder.fireCreated(view.getWidth(), view.getHeight());
        // Lets the first page reach the surface before any tap. The boolean result is ignored, so
        // a slow start still goes on.
        holder.awaitFrames(5, 5000);
        File out = new File("target/screen.png");
        // Any argument ending in .png names the output, wherever it stands. No arguments split
        // into one empty string, which is skipped.
        for (String arg : System.getProperty("app.args", "").trim().split("\\s+")) {
            if (arg.endsWith(".png")) {
                out = new File(arg);
            } else if (!arg.isEmpty()) {
                // A malformed pair throws here and fails the run.
                String[] xy = arg.split(",");
                touch(view, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                holder.awaitFrames(5, 5000);
                touch(view, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                holder.awaitFrames(30, 5000);
            }
        }
        holder.savePng(out);
        holder.fireDestroyed();
        System.out.println("screen " + view.getWidth() + "x" + view.getHeight() + " -> " + out.getAbsolutePath());
    }

    private static void touch(ApplicationView view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}

/*
 * Drives the app from its launch screen into MainActivity under Robolectric and reports the result
 * on standard output. run leans on AppHarness: waitFor and idle pump the main looper while
 * background work posts back, and follow consumes the started intent and launches that activity.
 * save renders the main window's decor view into a bitmap and writes it as a PNG file.
 */
package world.lil.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import world.lil.android.main.LaunchScreenActivity;
import world.lil.android.main.MainActivity;

/**
 * The start (README): runs the launcher against the stand-in server, lets it open the main
 * screen, prints what that shows and saves a PNG of it. Kept out of `mvn test` by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver extends AppHarness {
    @Test
    public void run() throws Exception {
        // setup() takes the launcher through create, start and resume, which is when it asks to
        // open the next screen.
        LaunchScreenActivity launcher = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // The launcher may start the next activity only after background work posts back, so the
        // main looper is pumped until a started intent appears.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // peek leaves the intent in the queue, so follow below can still consume it.
        Intent next = shadowOf(app).peekNextStartedActivity();
        System.out.println("launcher started: " + next.getComponent().getClassName()
                + ", finishing: " + launcher.isFinishing());
        // follow fails the run if the started activity is not MainActivity, then launches it from
        // that intent.
        MainActivity main = follow(MainActivity.class);
        // The sleep gives background threads time to finish before idle pumps the looper, so
        // loaded content is on screen when the texts are read.
        Thread.sleep(500);
        idle();
        View root = main.getWindow().getDecorView();
        // texts lists only views that are visible, all the way down the tree, one TextView per
        // line.
        System.out.println("main screen shows:\n" + texts(root));
        System.out.println("screenshot: " + save(root, "main"));
    }

    private static File save(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size; a view measured at zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, so the file lands under that
        // directory's target/run folder.
        File png = new File("target/run/" + name + ".png").getAbsoluteFile();
        // mkdirs creates the folder on the first run and does nothing when it already exists.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}

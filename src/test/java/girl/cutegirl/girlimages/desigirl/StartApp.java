/*
 * Starts the app from whatever activity the manifest marks as launcher, rather than a named class,
 * then renders its window to a PNG so the start screen can be looked at outside a device.
 */
package girl.cutegirl.girlimages.desigirl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, run by `mvn test -Dtest=StartApp`: does what Android does at launch (installs
 * Picasso's provider, opens the manifest's launcher activity) and draws the screen into
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Installed by hand because Robolectric does not start manifest content providers, and
        // Picasso.get() depends on this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is looked up from the package manager, so a change of launcher
        // activity in the manifest needs no change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        // With the configured qualifiers, 360 by 640 dp at xhdpi's factor of 2 gives a 720 by 1280
        // pixel bitmap; native graphics mode makes the drawing real rather than recorded.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen is drawn in " + png.getAbsolutePath());
    }
}

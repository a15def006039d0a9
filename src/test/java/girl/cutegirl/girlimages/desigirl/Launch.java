package girl.cutegirl.girlimages.desigirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opens the app's screens the way a user reaches them, from the launcher activity on. */
class Launch {
    static ActivityStart start() {
        // Picasso.get() takes its context from this provider. It must be set up before any screen
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(ActivityStart.class).setup().get();
    }

    static SecondActivity gallery() {
        return next(start(), R.id.start, SecondActivity.class);
    }

    /** Clicks the view and opens the activity that the click started. */
    static <T extends Activity> T next(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        // Consumes the started intent, so a second call sees the next one. No start at all leaves
        // it null and fails below.
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, as a launch does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper, letting time pass, until the condition holds; fails after 10 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            // idleFor advances the clock and runs due main-thread tasks. The sleep gives
            // background threads, like Picasso's, real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Re-checks after the deadline so a timeout fails as an assertion.
        assertTrue(condition.getAsBoolean());
    }
}

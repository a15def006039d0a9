/*
 * Checks the gallery grid's wiring: the item count comes from the images resource array, and a tap
 * opens Display_Image with the URL at that position.
 */
package girl.cutegirl.girlimages.desigirl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void tapOpensViewerWithImageUrl() {
        SecondActivity gallery = Launch.gallery();
        GridView grid = gallery.findViewById(R.id.phtgrid);
        // Three entries are expected, matching the images array in the test resources.
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the second cell, so the expected extra is the server string joined with
        // the second name, image_2.jpg.
        grid.performItemClick(null, 1, 1);
        Intent viewer = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Display_Image.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://localhost:8000/image_2.jpg", viewer.getStringExtra("image"));
    }

    @Test
    public void downloadsButtonOpensDownloads() {
        // Launch.next asserts the started activity's class, so this passes only if the button
        // opens DownloadActivity.
        Launch.next(Launch.gallery(), R.id.downloads, DownloadActivity.class);
    }
}

/*
 * Checks the saved-images screen as reached from the gallery's downloads button: with no saved
 * files it swaps the grid for an empty-state image, and with files it lists their absolute paths
 * sorted by name.
 */
package girl.cutegirl.girlimages.desigirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    DownloadActivity open() {
        // Opens the screen through a real click on the gallery's downloads button; Launch.next
        // also asserts that the click started DownloadActivity.
        return Launch.next(Launch.gallery(), R.id.downloads, DownloadActivity.class);
    }

    @Test
    public void emptyFolderShowsEmptyImage() {
        DownloadActivity downloads = open();
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.novideoimage).getVisibility());
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.phtgrid).getVisibility());
        // The interstitial toast is expected on opening, even with nothing to show.
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        downloads.findViewById(R.id.back).performClick();
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void savedFilesShowSortedByName() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DesiGirl");
        folder.mkdirs();
        // The files are created as b then a, so getting a at position 0 shows the order comes from
        // sorting names, not from creation order.
        new File(folder, "b.jpg").createNewFile();
        new File(folder, "a.jpg").createNewFile();
        DownloadActivity downloads = open();
        GridView grid = downloads.findViewById(R.id.phtgrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.INVISIBLE, downloads.findViewById(R.id.novideoimage).getVisibility());
        // Both empty files are listed, so the screen filters by folder contents rather than by
        // file size.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(new File(folder, "a.jpg").getAbsolutePath(), grid.getAdapter().getItem(0));
        assertEquals(new File(folder, "b.jpg").getAbsolutePath(), grid.getAdapter().getItem(1));
    }
}

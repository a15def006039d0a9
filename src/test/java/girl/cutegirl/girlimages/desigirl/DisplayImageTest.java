/*
 * Drives Display_Image as the gallery would open it, with an "image" extra pointing at a local
 * file URL so Picasso reads from disk. Each test taps a button, polls the main looper with
 * Launch.until until the asynchronous download or load is visible through a toast, the image view
 * or a started activity, then checks what landed in external storage, the MediaStore inserts or
 * the share intent.
 */
package girl.cutegirl.girlimages.desigirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import girls.cutegirlspic.love.girlwallpaper.desigirlspic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {
    SecondActivity gallery;

    @Before
    public void setUp() {
        // Every test first walks from the start screen into the gallery, so the viewer is opened
        // from the same activity a user would tap from.
        gallery = Launch.gallery();
    }

    /** The viewer as the gallery opens it, for an image that the URL names. */
    Display_Image viewer(String url) {
        Intent intent = new Intent(gallery, Display_Image.class).putExtra("image", url);
        return Launch.open(intent, Display_Image.class);
    }

    /**
     * The relative path is resolved against the working directory and turned into a file URI, so a
     * name that has no file gives a URL whose load fails.
     */
    String stubUrl(String name) {
        return new File("stubs/images/" + name).getAbsoluteFile().toURI().toString();
    }

    /**
     * Where the viewer is expected to write a saved image: a DesiGirl folder under external
     * storage, keeping the image's own file name.
     */
    File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "DesiGirl/" + name);
    }

    @Test
    public void showsImageWithBannerAndInterstitial() throws Exception {
        final Display_Image viewer = viewer(stubUrl("image_1.jpg"));
        // The interstitial toast is checked right after launch, before any looper idling, so it
        // must be shown during the activity's setup.
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((LinearLayout) viewer.findViewById(R.id.ad_view)).getChildCount());
        // The drawable appears only once Picasso's background load finishes, hence the poll
        // instead of a direct assert.
        Launch.until(() -> ((ImageView) viewer.findViewById(R.id.imageview)).getDrawable() != null);
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void saveWritesFileAndMediaStoreRow() throws Exception {
        Display_Image viewer = viewer(stubUrl("image_2.jpg"));
        viewer.findViewById(R.id.downloads).performClick();
        // The success toast is the only signal that the save ran; waiting for it comes before the
        // file and insert checks.
        Launch.until(() -> "Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        File file = saved("image_2.jpg");
        assertTrue(file.length() > 0);
        ShadowContentResolver.InsertStatement insert =
                shadowOf(viewer.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The first recorded insert must target the external images table and carry the saved
        // file's path in the DATA column, which ties the MediaStore row to the written file.
        assertEquals(file.getPath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
    }

    @Test
    public void failedDownloadSavesNothing() throws Exception {
        Display_Image viewer = viewer(stubUrl("missing.jpg"));
        viewer.findViewById(R.id.downloads).performClick();
        // A missing source file must lead to the error toast, with no partial file and no
        // MediaStore row left behind.
        Launch.until(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved("missing.jpg").exists());
        assertTrue(shadowOf(viewer.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void shareSendsSavedFileThroughProvider() throws Exception {
        Display_Image viewer = viewer(stubUrl("image_3.jpg"));
        viewer.findViewById(R.id.share).performClick();
        Launch.until(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Desi Girls Pic", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the app's file provider authority and end with the image's
        // file name; the last assert shows that sharing also writes the file to the saved folder.
        assertEquals("girls.cutegirlspic.love.girlwallpaper.desigirlspic.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/image_3.jpg"));
        assertTrue(saved("image_3.jpg").length() > 0);
    }
}

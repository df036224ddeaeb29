/*
 * Checks under Robolectric that string and plural resources resolve through the application
 * context, both the app's own and those merged in from the libraries it uses.
 */
package dev.halim.shelfdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appAndLibraryStringsResolveInTheAppContext() {
        assertEquals("Next backup: today", context.getString(R.string.next_backup_date, "today"));
        // The count 1 picks the plural's one-item form, and the second 1 fills its format
        // argument, giving "1 download running".
        assertEquals("1 download running",
            context.getResources().getQuantityString(R.plurals.download_book_batch_parallel_downloads, 1, 1));
        // merged in from the libraries' own resources, as the code reads them through the app's R
        assertFalse(context.getString(R.string.exo_download_completed).isEmpty());
    }
}

/*
 * Checks ExternalStorageChecker against Robolectric's shadowed storage state and permissions. A
 * read-only mount gives false without READ_EXTERNAL_STORAGE and true with it, and a removed medium
 * gives false even with the permission.
 */
package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalStorageCheckerTest {

    @Test
    public void needsBothAMountAndThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        ExternalStorageChecker checker = new ExternalStorageChecker(app);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(checker.canReadExternalStorage());

        // The grant stays for the rest of the test, so the final false comes from the storage
        // state alone.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        assertTrue(checker.canReadExternalStorage());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(checker.canReadExternalStorage());
    }
}

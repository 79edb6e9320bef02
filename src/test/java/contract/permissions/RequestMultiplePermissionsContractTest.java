/*
 * Checks that RequestMultiplePermissionsContract pairs each requested permission with the grant
 * result at the same position, where 0 is PackageManager.PERMISSION_GRANTED and -1 is
 * PERMISSION_DENIED. It gives an empty map when the result is cancelled or the grant results are
 * missing. The second test routes a launch through an ActivityResultRegistry that answers at once.
 */
package contract.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestMultiplePermissionsContractTest {
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    /**
     * Fills the result Intent under the AndroidX extra keys, and the results pair with PERMISSIONS
     * by index.
     */
    private static Intent granted(int... results) {
        return new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", PERMISSIONS)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", results);
    }

    @Test
    public void mapsEachPermissionToWhetherItWasGranted() {
        RequestMultiplePermissionsContract contract = new RequestMultiplePermissionsContract();
        Map<String, Boolean> result = contract.parseResult(Activity.RESULT_OK, granted(0, -1));
        assertEquals(Boolean.TRUE, result.get(PERMISSIONS[0]));
        assertEquals(Boolean.FALSE, result.get(PERMISSIONS[1]));

        // A cancelled result yields an empty map even when every grant is 0.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, granted(0, 0)).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", PERMISSIONS)).isEmpty());
    }

    @Test
    public void deliversTheMapThroughARegistry() {
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input,
                    ActivityOptionsCompat options) {
                // The context is null, so this only works while createIntent leaves it unused.
                Intent request = contract.createIntent(null, input);
                String[] asked = request.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                // A fresh int array holds only zeros, so every permission asked for comes back
                // granted.
                int[] results = new int[asked.length];
                // With no lifecycle owner the callback is registered right away, so dispatchResult
                // calls delivered::putAll before launch returns and the asserts can run straight
                // after.
                dispatchResult(requestCode, Activity.RESULT_OK, granted(results));
            }
        };
        Map<String, Boolean> delivered = new HashMap<>();
        ActivityResultLauncher<String[]> launcher =
                registry.register("permissions", new RequestMultiplePermissionsContract(), delivered::putAll);
        launcher.launch(PERMISSIONS);
        assertEquals(Boolean.TRUE, delivered.get(PERMISSIONS[0]));
        assertEquals(Boolean.TRUE, delivered.get(PERMISSIONS[1]));
    }
}

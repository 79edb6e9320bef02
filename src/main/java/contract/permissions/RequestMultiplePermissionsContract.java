/*
 * Builds the system permission-request intent from an array of permission names and reads the
 * returned grant results back as a name-to-boolean map.
 */
package contract.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Turns the permission result into name-to-granted pairs and returns them as a map.
 */
public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(Context context, String[] permissions) {
        // The names go under EXTRA_PERMISSIONS, the same extra that parseResult reads the names
        // back from.
        return new Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, or a missing intent, returns an empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] permissions = intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS);
            int[] grantResults = intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
            // If either array is missing, the result is an empty map.
            if (grantResults == null || permissions == null) {
                return MapsKt.emptyMap();
            }
            ArrayList granted = new ArrayList(grantResults.length);
            for (int grantResult : grantResults) {
                // Every value other than PERMISSION_GRANTED counts as denied.
                granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
            }
            // Null names are dropped, and pairing then goes by position in the remaining list.
            ArrayList names = new ArrayList();
            int length = permissions.length;
            for (int index = 0; index < length; index++) {
                String name = permissions[index];
                if (name != null) {
                    names.add(name);
                }
            }
            Iterator nameIterator = names.iterator();
            Iterator grantedIterator = granted.iterator();
            ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(granted, 10)));
            // Pairing stops at the shorter list, so with 3 names and 2 results the third name is
            // left out.
            while (nameIterator.hasNext() && grantedIterator.hasNext()) {
                pairs.add(new Pair(nameIterator.next(), grantedIterator.next()));
            }
            // A repeated name keeps the value from its last pair.
            return MapsKt.toMap(pairs);
        }
        return MapsKt.emptyMap();
    }
}

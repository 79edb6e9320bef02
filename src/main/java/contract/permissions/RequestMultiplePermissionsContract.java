package contract.permissions;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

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
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A result code of -1 is Activity.RESULT_OK. Any other code, or a missing intent, returns
        // an empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return MapsKt.emptyMap();
            }
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int grantResult : intArrayExtra) {
                // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Every other value
                // counts as denied.
                arrayList.add(Boolean.valueOf(grantResult == 0));
            }
            ArrayList arrayList2 = new ArrayList();
            int length = stringArrayExtra.length;
            for (int index = 0; index < length; index++) {
                String str = stringArrayExtra[index];
                // Null names are dropped. The pairing loop then stops at the shorter list, so
                // extra entries on either side are ignored.
                if (str != null) {
                    arrayList2.add(str);
                }
            }
            Iterator it = arrayList2.iterator();
            Iterator it2 = arrayList.iterator();
            ArrayList arrayList3 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(arrayList2, 10), CollectionsKt.collectionSizeOrDefault(arrayList, 10)));
            while (it.hasNext() && it2.hasNext()) {
                arrayList3.add(new Pair(it.next(), it2.next()));
            }
            return MapsKt.toMap(arrayList3);
        }
        return MapsKt.emptyMap();
    }
}

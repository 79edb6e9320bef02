package contract.permissions;

import android.content.Intent;

import androidx.activity.result.c_2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns the permission result into name-to-granted pairs and returns them through t2.c_2.S.
 */
public final class RequestMultiplePermissionsContract extends c_2 {
    @Override // androidx.activity.result.c_2
    public final Object m(Intent intent, int resultCode) {
        // A result code of -1 is Activity.RESULT_OK. Any other code, or a missing intent, returns
        // t2.i_2.a.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra == null || stringArrayExtra == null) {
                return t2.i_2.a;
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
            ArrayList arrayList3 = new ArrayList(Math.min(t2.c_2.P(arrayList2), t2.c_2.P(arrayList)));
            while (it.hasNext() && it2.hasNext()) {
                arrayList3.add(new s2.a_2(it.next(), it2.next()));
            }
            return t2.c_2.S(arrayList3);
        }
        return t2.i_2.a;
    }
}

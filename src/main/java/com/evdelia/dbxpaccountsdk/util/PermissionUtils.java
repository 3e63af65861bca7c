/*
 * Reports whether the given manifest permission is currently granted to the activity; any other
 * result, such as denied, gives false.
 */
package com.evdelia.dbxpaccountsdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public boolean checkPermission(Activity activity, String manifestPermission) {
        if (ContextCompat.checkSelfPermission(activity, manifestPermission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else return false;
    }

}

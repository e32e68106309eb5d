package com.jaltevio.mobile.application.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionCheckHelper {

  /**
   * Check for permission to read and write to external storage, requesting it if not granted.
   * @param callerActivity - activity the permission request is made from
   * @return - true if both permissions are already granted
   */
  public static boolean readAndWriteExternalStorage(Context callerActivity) {
    // Returns true only if both permissions are already granted.
    if (ContextCompat.checkSelfPermission(
      callerActivity,
      Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED &&
      ActivityCompat.checkSelfPermission(
        callerActivity,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      ) == PackageManager.PERMISSION_GRANTED) {

      return true;

    } else {

      // The cast throws if the context is not an Activity. The answer arrives later with request
      // code 1, so false means "requested", not "denied".
      ActivityCompat.requestPermissions((Activity) callerActivity,
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
        1);

      return false;

    }
  }

  /**
   * Returns true if VIBRATE is granted. Otherwise it requests it with code 4 and returns false,
   * and the same Activity cast applies.
   */
  public static boolean vibrate(Context callerActivity) {

    if (ContextCompat.checkSelfPermission(callerActivity,
      Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {

      ActivityCompat.requestPermissions((Activity) callerActivity,
        new String[]{Manifest.permission.VIBRATE},
        4);

      return false;

    } else return true;
  }

}

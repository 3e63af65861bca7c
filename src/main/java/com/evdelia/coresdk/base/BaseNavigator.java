package com.evdelia.coresdk.base;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * @description This has the various methods for handling navigation, this helps to navigate from
 * any fragement.
 */

public final class BaseNavigator {

  /**
   * Held weakly so the navigator does not keep a finished activity alive. Once it is collected,
   * the guarded methods do nothing.
   */
  private final WeakReference<Activity> mActivity;

  /**
   * @description This is used to initilize WeakReference of the Activity
   * activity         WeakReference is the instance of activity
   */
  public BaseNavigator(Activity activity) {
    mActivity = new WeakReference<>(activity);
  }

  /**
   * @description This is used to finish the current activity in case of
   * backPress cases
   */
  public void finishActivity() {
    if (mActivity.get() != null) {
      mActivity.get().finish();
    }
  }

  /**
   * @param resultCode
   * @description This is used to start activity result
   * resultCode - Returns the integer value
   */
  public void finishActivityWithResult(int resultCode) {
    if (mActivity.get() != null) {
      // The result must be set before finish() for it to reach the calling activity.
      mActivity.get().setResult(resultCode);
      mActivity.get().finish();
    }
  }

  /**
   * @param someClass
   * @param requestCode of type Integer
   * @description Used to navigate to next class for result branching.
   * someClass - Class name which is to be asnd directed.
   * actually the next level class object is started.
   */
  public void startActivityForResult(Class someClass, int requestCode) {
    if (mActivity.get() != null) {
      Intent intent = new Intent(mActivity.get(), someClass);
      mActivity.get().startActivityForResult(intent, requestCode);
    }
  }

  /**
   * @param someClass
   * @param requestCode of type Integer
   * @description Used to navigate to next class for result branching. Extra descriptor information passed
   * values.
   * someClass - Class name which is to be asnd directed.
   * actually the next level class object is started.
   */
  public void startActivityForResultWithExtra(Class someClass, int requestCode, String key,
      String value) {
    if (mActivity.get() != null) {
      Intent intent = new Intent(mActivity.get(), someClass);
      // The value is stored as a String extra under the given key.
      intent.putExtra(key, value);
      mActivity.get().startActivityForResult(intent, requestCode);
    }
  }

  /**
   * @param someClass
   * @description Used to start the activity based on the given class name.
   */
  public void startActivity(Class someClass) {
    if (mActivity.get() != null) {
      Intent intent = new Intent(mActivity.get(), someClass);
      mActivity.get().startActivity(intent);
    }
  }

  /**
   * @param someClass,flags
   * @description Used to start the activity based on the given class name and flags.
   */
  public void startActivtyWithFlags(Class someClass, int flags) {
    // Unlike the other methods this one has no null check, so the activity must still be
    // reachable. setFlags replaces any flags on the intent rather than adding to them.
    Intent intent = new Intent(mActivity.get(), someClass);
    intent.setFlags(flags);
    mActivity.get().startActivity(intent);
  }
}

/*
 * Resolves app resources by name at runtime, looking up string or drawable identifiers in the
 * calling context's package.
 */
package com.evdelia.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class Utils {
  private static String tag = "Utils";

  private Utils() {
  }

  /**
   * getIdentifier returns 0 for an unknown name, and getString(0) then throws NotFoundException,
   * so the name itself is returned; e.g. menu_title with no matching string yields "menu_title".
   */
  public static String getStringByName(String name, Context context) {
    try {
      Resources res = context.getResources();
      return res.getString(res.getIdentifier(name, "string", context.getPackageName()));
    } catch (Resources.NotFoundException e) {
      Log.e(tag, e.getMessage(), e);
      return name;
    }
  }

  /**
   * Same lookup for drawables, but a missing resource yields null, so callers must handle a null
   * image.
   */
  public static Drawable getImageByName(String name, Context context) {
    try {
      Resources res = context.getResources();
      return res.getDrawable(res.getIdentifier(name, "drawable", context.getPackageName()));
    } catch (Resources.NotFoundException e) {
      Log.e(tag, e.getMessage(), e);
      return null;
    }
  }
}

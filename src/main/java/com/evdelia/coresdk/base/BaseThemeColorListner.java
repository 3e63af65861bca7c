/*
 * Callback through which a fragment passes a theme hex color to its hosting activity.
 */
package com.evdelia.coresdk.base;

interface BaseThemeColorListner {

  /**
   * BaseFragment.updateTheme casts its activity to this type before calling here.
   */
  void themeColor(String hexColor);
}

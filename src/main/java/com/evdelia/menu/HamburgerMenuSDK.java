/*
 * Process-wide holder for the hamburger menu's setup: a context, the menu file name and an item
 * delegate, which other code reads back through the public getters. The setters are private, so
 * the only way to fill them is one of the two init methods. Until one has run, every getter
 * returns null.
 */
package com.evdelia.menu;

import android.content.Context;
import android.content.Intent;

import com.evdelia.menu.hamburgermenu.HamburgerMenuActivity;
import com.evdelia.menu.hamburgermenu.HamburgerMenuItemDelegate;

public class HamburgerMenuSDK {
  private static HamburgerMenuSDK instance;
  private String menuFileName;
  private Context mContext;
  private HamburgerMenuItemDelegate menuSelectionDelegate;

  /**
   * Lazily creates the single instance on the first call and returns that same instance on later
   * calls.
   */
  public static HamburgerMenuSDK getInstance() {
    if(instance == null) {
      instance = new HamburgerMenuSDK();
    }
    return instance;
  }

  /**
   * Stores the configuration before starting HamburgerMenuActivity, so the getters already hold
   * the new values when the launch is requested.
   */
  public void initWithLaunch(Context context, String menuFileName, HamburgerMenuItemDelegate
      hamburgerMenuItemDelegate) {
    this.initWithoutLaunch(context, menuFileName, hamburgerMenuItemDelegate);
    Intent intent = new Intent(mContext, HamburgerMenuActivity.class);
    // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // Activity, such as the application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
  }

  /**
   * Replaces all three settings without launching anything; calling it again overwrites the
   * earlier values.
   */
  public void initWithoutLaunch(Context context, String menuFileName, HamburgerMenuItemDelegate
      hamburgerMenuItemDelegate) {
    this.setContext(context);
    this.setMenuFileName(menuFileName);
    this.setMenuSelectionDelegate(hamburgerMenuItemDelegate);
  }

  public Context getContext() {
    return mContext;
  }

  private void setContext(Context mContext) {
    this.mContext = mContext;
  }

  public String getMenuFileName() {
    return menuFileName;
  }

  private void setMenuFileName(final String menuFileName) {
    this.menuFileName = menuFileName;
  }

  public HamburgerMenuItemDelegate getMenuSelectionDelegate() {
    return menuSelectionDelegate;
  }

  private void setMenuSelectionDelegate(final HamburgerMenuItemDelegate menuSelectionDelegate) {
    this.menuSelectionDelegate = menuSelectionDelegate;
  }
}

/*
 * Callback that receives the item id of a clicked toolbar menu entry.
 */
package com.evdelia.uisdk.toolbar;

public interface ToolbarEventListener {
    void onMenuClicked(int menuId);
}

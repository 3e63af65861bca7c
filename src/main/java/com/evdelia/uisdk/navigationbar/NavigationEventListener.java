package com.evdelia.uisdk.navigationbar;

import android.widget.Button;

/**
 * This class provides listener functions related to Button click event.
 */
public interface NavigationEventListener {
    /**
     * To handle the click event of left button.
     * @param leftButton Object of left button.
     */
    void onLeftButtonClick(Button leftButton);

    /**
     * To handle the click event of right button.
     * @param rightButton Object of right button.
     */
    String onRightButtonClick(Button rightButton);
}

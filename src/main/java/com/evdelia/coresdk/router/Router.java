package com.evdelia.coresdk.router;

import java.util.HashMap;

/**
 * The interface Router.
 * It is used to navigate to next view
 */
public interface Router {
    /**
     * Method to navigate to view
     * @param viewName Name of the view to navigate
     * @param containerId The container id
     * @param dataToNextView The data passed
     */
    void moveNext(String viewName, int containerId, HashMap dataToNextView);
}

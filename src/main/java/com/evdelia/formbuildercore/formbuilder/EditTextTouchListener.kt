/*
 * Stops parent views from intercepting the touch gesture on this view, and lets them intercept
 * again on ACTION_UP.
 */
package com.evdelia.formbuildercore.formbuilder

import android.view.MotionEvent
import android.view.View

class EditTextTouchListener internal constructor() : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view != null) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer-index bits; a null event gives null, which never
            // equals ACTION_UP.
            if (event?.let { event.action.and(MotionEvent.ACTION_MASK) } == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}

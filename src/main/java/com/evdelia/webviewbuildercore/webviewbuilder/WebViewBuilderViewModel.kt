/*
 * Adds nothing to BaseViewModel; WebViewBuilderFragment creates a new one per getViewModel call.
 */
package com.evdelia.webviewbuildercore.webviewbuilder

import com.evdelia.coresdk.base.BaseViewModel

open class WebViewBuilderViewModel : BaseViewModel() {

}

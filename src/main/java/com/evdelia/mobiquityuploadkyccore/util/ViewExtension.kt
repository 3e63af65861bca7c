package com.evdelia.mobiquityuploadkyccore.util

import android.view.View

/**
 * Simplify [View] click listener with lambda expression.
 */
inline fun View.onClick(crossinline function: () -> Unit) =
    this.run { setOnClickListener { function.invoke() } }

package com.evdelia.pendingtxnoperations.pendingtxnoperations

import com.evdelia.pendingtxnoperations.PendingtxnoperationsSDK

/**
 * This pendingtxnoperations module provide pendingtxnoperations details objects without
 * having consumer know about where they are coming from and what all are their dependencies
 * */
object PendingtxnoperationsModule {
    /**
     * Must be assigned before createPendingtxnoperationsViewModel is called, or
     * UninitializedPropertyAccessException is thrown. Each view model gets its own data source and
     * navigator, both sharing this SDK instance.
     */
    lateinit var pendingtxnoperationsSDK: PendingtxnoperationsSDK

    /*
    * return the pendingtxnoperations viewModel object
    * */

    fun createPendingtxnoperationsViewModel() =
        PendingtxnoperationsViewModel(
            PendingtxnoperationsDataSource(pendingtxnoperationsSDK),
            PendingtxnoperationsNavigator(pendingtxnoperationsSDK)
        )
}

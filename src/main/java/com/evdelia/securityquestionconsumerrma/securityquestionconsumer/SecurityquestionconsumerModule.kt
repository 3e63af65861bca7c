/*
 * Builds the security question view model, handing one shared SDK to both its new data source and
 * its new navigator.
 */
package com.evdelia.securityquestionconsumerrma.securityquestionconsumer

import com.evdelia.securityquestionconsumerrma.SecurityquestionconsumerSDK

object SecurityquestionconsumerModule {
    /**
     * Must be assigned before the factory runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var securityquestionconsumerSDK: SecurityquestionconsumerSDK
    fun createSecurityquestionconsumerViewModel():SecurityquestionconsumerViewModel{
        val dataSource = SecurityquestionconsumerDataSource(securityquestionconsumerSDK)
        return SecurityquestionconsumerViewModel(dataSource,
           SecurityquestionconsumerNavigator(securityquestionconsumerSDK),securityquestionconsumerSDK)
    }

}

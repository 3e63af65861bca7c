/*
 * Holds mutable, process-wide state for the statement date filter. The range strings stay empty
 * until set.
 */
package com.evdelia.dbxpaccountsdk.account

object AccountStatementRouter {

    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Pattern for the range strings: two-digit day, two-digit month and four-digit year, joined by
     * hyphens.
     */
    var filterDateFormat: String = "dd-MM-yyyy"

}

package com.evdelia.withdrawcashcore

/**
 * Dependency injection class for withdrawcashcore module
 */
class WithdrawcashDependency {
    /**
     * Defaults to an empty string until a caller assigns it.
     */
    var deleteType: String = ""
}

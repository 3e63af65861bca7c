/*
 * Carries one successful rate lookup's result, date and extra parameters to the success subject
 * and navigator.
 */
package com.evdelia.exchangeraterma.exchangeraterma.model

data class ExchangerateSuccessUiModel(
    var exchangeRate: String,
    var date: String,
    var additionalParams: Map<String, Any>
)

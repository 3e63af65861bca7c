/*
 * Holds one operator title in a mutable data class.
 */
package com.evdelia.mobiquity.getbillersrma.getelectricitybillers.model

data class SuccessUIModel(var operatorTitle: String)

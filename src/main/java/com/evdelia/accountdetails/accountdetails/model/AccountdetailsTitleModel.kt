/*
 * Holds just the text of a plain title item.
 */
package com.evdelia.accountdetails.accountdetails.model

internal data class AccountdetailsTitleModel(var title: String)

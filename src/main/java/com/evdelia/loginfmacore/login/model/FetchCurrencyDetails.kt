package com.evdelia.loginfmacore.login.model

/**
 * The currency details that Utility.getCurrency reads from an asset file.
 */
class FetchCurrencyDetails

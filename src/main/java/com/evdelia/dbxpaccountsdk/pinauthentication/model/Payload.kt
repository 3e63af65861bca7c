package com.evdelia.dbxpaccountsdk.pinauthentication.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The log-in answer's payload. Nothing reads its contents, so every key of it is skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Payload

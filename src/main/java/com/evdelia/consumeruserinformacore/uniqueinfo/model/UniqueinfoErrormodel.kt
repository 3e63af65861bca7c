/*
 * Holds a status code and message as mutable strings, both empty until set, validated through the
 * RAVE validator factory.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo.model

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory
import com.uber.rave.annotation.Validated

@Validated(factory = UserinformacoreValidatorFactory::class)
class UniqueinfoErrormodel() {

    var statusCode: String = ""

    var message: String = ""
}

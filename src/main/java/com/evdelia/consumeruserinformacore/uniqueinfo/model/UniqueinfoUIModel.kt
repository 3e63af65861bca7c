/*
 * Carries one availability flag, false until set, validated through the same RAVE validator
 * factory.
 */
package com.evdelia.consumeruserinformacore.uniqueinfo.model

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory
import com.uber.rave.annotation.Validated

@Validated(factory = UserinformacoreValidatorFactory::class)
class UniqueinfoUIModel() {

    var isAvailable: Boolean = false
}

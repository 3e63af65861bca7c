/*
 * Open view model that adds nothing to MobiquityBaseViewModel; subclasses may extend it.
 */
package com.evdelia.formbuildercore.formbuilder

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

open class FormbuilderViewModel : MobiquityBaseViewModel()

/*
 * Empty view model subclass that the fragment returns from getViewModel.
 */
package com.evdelia.webviewbuilderfmacore.webviewbuildercore

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class WebviewbuildercoreViewModel : MobiquityBaseViewModel()

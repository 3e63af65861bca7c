/*
 * Factory giving the fragment a new GenerateqrViewModel on each call.
 */
package com.evdelia.mobiquityqrfmacore.generateqr

class GenerateqrModule {
    companion object {
        fun createGenerateqrViewModel(): GenerateqrViewModel {
            return GenerateqrViewModel()
        }
    }
}

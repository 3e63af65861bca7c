/*
 * Supplies the fragment's view model through a companion factory that returns a new instance on
 * every call.
 */
package com.evdelia.clublistingfma.clublistingfma

class ClublistingfmaModule {
     companion object {
         fun createBillpayelectricityViewModel(): ClublistingViewModel {
             return ClublistingViewModel()
         }

     }

}

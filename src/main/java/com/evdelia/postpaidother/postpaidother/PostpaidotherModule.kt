/*
 * Factory that returns a new PostpaidotherViewModel on each call.
 */
package com.evdelia.postpaidother.postpaidother

class PostpaidotherModule {
    companion object {

        fun postpaidotherViewModel(): PostpaidotherViewModel {
            return PostpaidotherViewModel()
        }



    }
}

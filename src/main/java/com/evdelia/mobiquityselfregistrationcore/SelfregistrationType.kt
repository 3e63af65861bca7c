/*
 * Lists who a self-registration is made by and for.
 */
package com.evdelia.mobiquityselfregistrationcore

enum class SelfregistrationType {
    BySelf,
    ByChannelForCustomer,
    ByChannelForAgent
}

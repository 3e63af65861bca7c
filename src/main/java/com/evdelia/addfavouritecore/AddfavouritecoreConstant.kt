/*
 * Shared constant naming the nickname key; it is declared var, so code may reassign it.
 */
package com.evdelia.addfavouritecore

object AddfavouritecoreConstant {
    var nicknameTag = "nickname"
}

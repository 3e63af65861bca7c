/*
 * Callback for a tap on a favourite or recent list row, given its adapter position.
 */
package com.evdelia.formbuildercore.recentfavview

interface FavRecentsClickListner {

    fun onItemCLickListner(postion: Int)
}

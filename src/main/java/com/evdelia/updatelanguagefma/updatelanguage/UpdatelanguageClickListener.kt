/*
 * Declares the hook that receives the tapped row's position.
 */
package com.evdelia.updatelanguagefma.updatelanguage

interface UpdatelanguageClickListener {
    fun languageClicked(itemPosition: Int)
}

/*
 * Data holder for a grid service's optional name and image URL.
 */
package com.evdelia.formbuildercore.model

data class GridServiceModel (
    var name:String? = null,
    var imageUrl:String? = null
)

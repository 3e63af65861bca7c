/*
 * A marker type that groups recycler listeners and declares no methods.
 */
package com.evdelia.ahlibankuisdk.recyclerview;

public interface BaseRecyclerListener {

}

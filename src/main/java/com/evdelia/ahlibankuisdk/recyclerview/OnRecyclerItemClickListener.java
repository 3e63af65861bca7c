package com.evdelia.ahlibankuisdk.recyclerview;

/**
 * Reports only the position; the receiver must look up the item itself.
 */
public interface OnRecyclerItemClickListener extends BaseRecyclerListener {

    /**
     * <p> interface used for returning the position of the item in the array list when the item is clicked(tapped)</p>
     * @param position position of the item in the array list.
     */
    void onItemClick(int position);
}

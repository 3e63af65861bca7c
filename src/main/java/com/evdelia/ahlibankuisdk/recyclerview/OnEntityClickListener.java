package com.evdelia.ahlibankuisdk.recyclerview;

/**
 * Reports the clicked item itself rather than its position.
 */
public interface OnEntityClickListener<T> extends BaseRecyclerListener {

    /**
     * @param object the clicked item.
     */
    void onItemClicked(final T object);

}

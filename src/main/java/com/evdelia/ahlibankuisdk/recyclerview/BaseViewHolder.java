package com.evdelia.ahlibankuisdk.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * T is the bound item type and L the listener type. The listener stays null when the one-argument
 * constructor is used.
 */
public abstract class BaseViewHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    private L listener;

    public BaseViewHolder(final View itemView) {
        super(itemView);
    }

    public BaseViewHolder(final View itemView, final L listener) {
        super(itemView);
        this.listener = listener;
    }

    public abstract void onBind(T object);

    /**
     * <p>used for binding either the whole or specific part of your data.</p>
     * @param object
     * @param payloads
     */
    public void onBind(final T object, final List<Object> payloads) {
        onBind(object);
    }

    /**
     * <p>method is used to get the listener listening for an event on item clicked .</p>
     * @return
     */
    protected L getListener() {
        return listener;
    }
}

/*
 * Splits getView into two steps for subclasses. createView builds a row only when no recycled view
 * is given, and bindView fills that row from getData on every call.
 */
package com.fyber.offerwall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter that creates a row view per view type and binds each position's data to it.
 */
public abstract class BindingListAdapter extends BaseAdapter {

    public final LayoutInflater layoutInflater;

    public BindingListAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public abstract View createView(LayoutInflater layoutInflater, int viewType, ViewGroup parent);

    public abstract void bindView(View view, Object data);

    public abstract Object getData(int position);

    @Override
    public final Object getItem(int position) {
        // This is final and delegates, so subclasses supply data only through getData.
        return getData(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so bindView must reset every part of the row it ever
        // changes.
        View view = convertView != null
                ? convertView
                : createView(layoutInflater, getItemViewType(position), parent);
        bindView(view, getData(position));
        return view;
    }
}

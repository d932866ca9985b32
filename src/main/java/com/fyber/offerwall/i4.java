package com.fyber.offerwall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter that creates a row view per view type and binds each position's data to it.
 */
public abstract class i4 extends BaseAdapter {

    public final LayoutInflater a;

    public i4(LayoutInflater a) {
        this.a = a;
    }

    public abstract View a(LayoutInflater layoutInflater, int viewType, ViewGroup parent);

    public abstract void a(View view, Object data);

    public abstract Object a(int position);

    @Override
    public final Object getItem(int position) {
        return a(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : a(a, getItemViewType(position), parent);
        a(view, a(position));
        return view;
    }
}

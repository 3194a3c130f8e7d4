/*
 * Supplies the count, item and id plumbing for adapters backed by a list. Subclasses set context
 * and list themselves and write getView.
 */
package com.elnetro.m9m10.adapt;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Parent of the app's list adapters: rows come from list, one per item, with the position as
 * id. setList only swaps the reference; the caller then calls notifyDataSetChanged.
 */
public abstract class MyBaseAdapt<T> extends BaseAdapter {
	protected Context context;
	protected List<T> list;

	public void setList(List<T> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// Throws if list was never set, so list must be set before the adapter is bound.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position ids shift when items are removed, so they are not stable across changes.
		return position;
	}
}

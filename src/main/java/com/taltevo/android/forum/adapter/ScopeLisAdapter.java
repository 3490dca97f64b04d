/*
 * Base list adapter for scope rows, where each row shows a name and a selection mark. Subclasses
 * decide the text and whether a row is selected through getName and isSelect. Rows are inflated
 * from item_list_scope, and each row reuses a Holder cached in the view's tag.
 */
package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ScopeLisAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> scopeList = new ArrayList<>();

    private long curScopeId;

    public ScopeLisAdapter(Context context, List<T> scopeList) {
        this.context = context;
        // The constructor argument replaces the field initializer, so the adapter reads the
        // caller's own list and sees any changes to it on the next getView.
        this.scopeList = scopeList;
    }

    public void setCurScopeId(long curScopeId) {
        this.curScopeId = curScopeId;
    }

    @Override
    public int getCount() {
        return scopeList.size();
    }

    @Override
    public T getItem(int position) {
        return scopeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_scope, parent, false);
        }

        Holder holder = getHolder(convertView);
        holder.bindView(getItem(position));

        return convertView;
    }

    public Holder getHolder(View view) {
        // The first bind creates the Holder and stores it in the tag; recycled views skip the
        // findViewById calls.
        Holder holder = (Holder) view.getTag();
        if (null == holder) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    class Holder {
        public TextView tvName;
        public ImageView imgSelect;

        public Holder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            imgSelect = (ImageView) view.findViewById(R.id.img_select);
        }

        public void bindView(T data) {
            // A null element leaves the recycled row's previous text and selection mark unchanged.
            if (null != data) {

                tvName.setText(getName(data));
                imgSelect.setVisibility(isSelect(data) ? View.VISIBLE : View.GONE);
            }
        }
    }

    protected abstract String getName(T data);

    protected abstract boolean isSelect(T data);
}

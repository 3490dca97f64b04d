/*
 * Binds a list of EnterpriseDTO to RecyclerView rows that show the company name and community, and
 * passes a tapped row's position and company to a single OnItemClickListener. The list is held as
 * given, so its owner changes it and then notifies the adapter. A stop-loading-more flag is stored
 * here for the owner to read; the adapter itself does not act on it.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.enterprise.EnterpriseDTO;

import java.util.List;

/**
 * The companies found by the enterprise search: name and community; a tap reports the company.
 */
public class EnterpriseAdapter extends RecyclerView.Adapter<EnterpriseAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position, EnterpriseDTO item);
    }

    private final Context mContext;
    /**
     * The same list object the constructor received; getItemCount and binding read it directly.
     */
    private final List<EnterpriseDTO> mList;
    private OnItemClickListener mListener;
    /**
     * Only set and read through its accessors; nothing in the adapter depends on it.
     */
    private boolean mStopLoadingMore;

    public EnterpriseAdapter(Context context, List<EnterpriseDTO> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setStopLoadingMore(boolean stop) {
        mStopLoadingMore = stop;
    }

    public boolean isStopLoadingMore() {
        return mStopLoadingMore;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.list_item_enterprise, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The position and item are captured when the row is bound, so a tap reports the row as it
        // was last bound.
        final EnterpriseDTO item = mList.get(position);
        holder.tvName.setText(item.getName());
        holder.tvCommunity.setText(item.getCommunityName());
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Taps before a listener is set are ignored.
                if (mListener != null) {
                    mListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the two text views of a row so binding does not look them up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCommunity;

        Holder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCommunity = (TextView) view.findViewById(R.id.tv_community);
        }
    }
}

/*
 * Binds a list of rental bills to rows of item_order_record. Each row shows the bill's site name,
 * use detail and status. The adapter reads the list it was given directly, so a caller that
 * changes that list must notify the adapter afterwards.
 */
package com.taltevo.android.vendor.modual.resourcereservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RentalBillDTO;

import java.util.List;

/** Rows of the user's bookings: what was booked, when, and the bill's state. */
public class OrderRecordAdapter extends RecyclerView.Adapter<OrderRecordAdapter.Holder> {

    private final Context mContext;
    /**
     * Kept by reference, not copied. Row positions are indexes into this list, and a null list
     * would fail in getItemCount.
     */
    private final List<RentalBillDTO> mBills;

    public OrderRecordAdapter(Context context, List<RentalBillDTO> bills, Byte payMode) {
        mContext = context;
        mBills = bills;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false gives the row the parent's layout params but leaves attaching
        // it to the RecyclerView.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RentalBillDTO dto = mBills.get(position);
        holder.siteName.setText(dto.getSiteName());
        holder.useDetail.setText(dto.getUseDetail());
        holder.status.setText(dto.getStatus());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size. An empty list shows no rows.
        return mBills.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView siteName;
        final TextView useDetail;
        final TextView status;

        Holder(View itemView) {
            super(itemView);
            // The three views are found once, when the holder is created, so binding a recycled
            // row does not search the view tree again.
            siteName = (TextView) itemView.findViewById(R.id.tv_site_name);
            useDetail = (TextView) itemView.findViewById(R.id.tv_use_detail);
            status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}

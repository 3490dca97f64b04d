/*
 * Binds one exception-request statistics item to a cell of the shared statistics layout. The count
 * goes into one text view and the name into the other. A tap passes the item to the listener given
 * at bind time.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

/** One cell of the month statistics: the count over the item's name; a tap opens the item's members. */
public class PunchStatisticsApplicationHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(PunchExceptionRequestStatisticsItemDTO dto);
    }

    private final TextView mTvNum;
    private final TextView mTvName;

    public PunchStatisticsApplicationHolder(View itemView) {
        super(itemView);
        mTvNum = (TextView) itemView.findViewById(R.id.tv_oa_punch_statistics_item_num);
        mTvName = (TextView) itemView.findViewById(R.id.tv_oa_punch_statistics_item_name);
    }

    public void bindData(final PunchExceptionRequestStatisticsItemDTO dto, final OnItemClickListener listener) {
        // A null count shows as 0. String.valueOf keeps setText from treating the number as a
        // resource id.
        mTvNum.setText(String.valueOf(dto.getNum() == null ? 0 : dto.getNum()));
        mTvName.setText(dto.getItemName());
        // Each bind sets a new click listener in place of the one from the item this recycled view
        // showed before, so a tap reports the item currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }
}

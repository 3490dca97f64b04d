/*
 * Binds a list of WorkbenchEntrance items to RecyclerView rows that show an icon, a title and a
 * description. Tapping a row opens that entrance's route through Router with the adapter's
 * activity.
 */
package com.taltevo.android.modual.workbench.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.workbench.model.WorkbenchEntrance;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.List;

/**
 * The workbench entrance tiles; a tap opens the tile's route.
 */
public class WorkbenchEntranceAdapter extends RecyclerView.Adapter<WorkbenchEntranceAdapter.Holder> {

    /**
     * The holder looks up the three child views once, when the row is inflated, so binding only
     * sets their content.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_entrance_icon);
            title = (TextView) itemView.findViewById(R.id.tv_entrance_title);
            desc = (TextView) itemView.findViewById(R.id.tv_entrance_desc);
        }
    }

    private final Activity mActivity;
    private final List<WorkbenchEntrance> mEntrances;

    /**
     * The adapter reads the given list directly, so changes made to it later appear only after the
     * adapter is notified.
     */
    public WorkbenchEntranceAdapter(Activity activity, List<WorkbenchEntrance> entrances) {
        mActivity = activity;
        mEntrances = entrances;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new Holder(LayoutInflater.from(mActivity).inflate(R.layout.item_workbench_entrance, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final WorkbenchEntrance entrance = mEntrances.get(position);
        holder.icon.setImageResource(entrance.getIconResId());
        holder.title.setText(entrance.getTitle());
        holder.desc.setText(entrance.getDesc());
        // The listener is replaced on every bind, so a recycled row opens the route of the
        // entrance it currently shows rather than the one it showed before.
        holder.itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                Router.open(mActivity, entrance.getRouter());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mEntrances.size();
    }
}

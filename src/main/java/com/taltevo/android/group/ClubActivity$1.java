package com.taltevo.android.group;

import android.support.v7.widget.RecyclerView;

import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.rest.group.GroupDTO;

import org.jacoco.agent.rt.internal_14f7ee5.Offline;

/**
 * Opens a club's detail screen when a row in the activity's list is tapped.
 */
class ClubActivity$1 extends OnRecyclerItemClickListener {
    /**
     * JaCoCo coverage probes for this class. They are filled in lazily by $jacocoInit.
     */
    private static transient boolean[] $jacocoData;
    final ClubActivity activity;

    ClubActivity$1(ClubActivity activity, RecyclerView recyclerView) {
        super(recyclerView);
        boolean[] probes = $jacocoInit();
        this.activity = activity;
        probes[0] = true;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
        boolean[] probes = $jacocoInit();
        // Uses the holder's adapter position as an index into mList, so the list and the adapter
        // must stay in the same order. A stale position here can fail with an index error.
        GroupDTO groupDTO = (GroupDTO) this.activity.mList.get(vh.getAdapterPosition());
        probes[1] = true;
        ClubDetailActivity.actionActivity(this.activity, groupDTO.getId());
        probes[2] = true;
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
        // Long presses are ignored apart from recording the coverage probe.
        $jacocoInit()[3] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            // The probe array is created once per class. Its length of 4 matches the highest probe
            // index used, which is 3.
            probes = Offline.getProbes(168490300125167898L, "com/taltevo/android/group/ClubActivity$1", 4);
            $jacocoData = probes;
        }
        return probes;
    }
}

/*
 * Drives a RecyclerView from the rule list held by a PunchRuleModule. Position 0 is always the
 * header; the positions after it show one row per rule, or a single hint row when the list is
 * empty, so adapter position p maps to list index p-1. Each rule row offers edit and delete
 * through a bottom dialog, and both go through the module before notifying the view. add and
 * remove change the module first, announce the single-item change, then schedule a full refresh so
 * every row is bound again with its current position.
 */
package com.taltevo.android.vendor.modual.punch.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.vendor.modual.punch.tools.module.PunchRuleModule;

import java.util.ArrayList;
import java.util.List;

public class PunchRuleInfoAdapter extends RecyclerView.Adapter {
    /**
     * Ids of the two bottom-dialog entries; the dialog's onClick switches on them to choose edit
     * or delete.
     */
    private static final int BOTTOM_DIALOG_ITEM_ID_EDIT = 1;
    private static final int BOTTOM_DIALOG_ITEM_ID_DELETE = 2;

    /**
     * Owns the list data: every count, lookup, insert, update and delete in this adapter goes
     * through it.
     */
    private PunchRuleModule mPunchRuleModule;
    private Context mContext;
    private View mHeaderView;

    public PunchRuleInfoAdapter(PunchRuleModule punchRuleModule, Context context) {
        mPunchRuleModule = punchRuleModule;
        mContext = context;
        // The header view is inflated once and reused by every header holder. It also serves as
        // the handler for the delayed refresh in add.
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.item_punch_rule_info_card, null);
    }

    public PunchRuleInfo getItem(int position) {
        PunchRuleInfo punchRuleInfo = null;
        // Takes a list index, not an adapter position. It returns null when the module has no list
        // or the index is past the end; the index must not be negative.
        List<PunchRuleInfo> punchRuleInfoList = mPunchRuleModule.getPunchRuleInfoList();
        if (punchRuleInfoList != null) {
            int size = punchRuleInfoList.size();
            if (size > position) {
                punchRuleInfo = punchRuleInfoList.get(position);
            }
        }
        return punchRuleInfo;
    }

    /**
     * Common bind contract for the three holders, so onBindViewHolder can bind without knowing the
     * concrete class. Non-rule rows receive a null item.
     */
    private interface ViewHolder {
        void bindData(PunchRuleModule punchRuleModule, PunchRuleInfo punchRuleInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are 1 for the empty hint, 3 for the header and 2 for a rule row, as set by
        // getItemViewType.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // 1: 暂无数据, 3: 头部, 其余: 规则列表
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_rule_info_list_none, null);
            viewHolder = new NoneListViewHolder(view);
        } else {
            // The header reuses the single view built in the constructor instead of inflating a
            // new one.
            if (viewType == 3) {
                viewHolder = new HeaderViewHolder(mHeaderView);
            } else {
                // Every other type, in practice 2, inflates a fresh rule row with no parent.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_rule_info, null);
                viewHolder = new PunchRuleInfoViewHolder(view);
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // The cast holds because every holder created in onCreateViewHolder implements the private
        // ViewHolder interface.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewType == 2) {
            // The header shifts everything by one: adapter position 1 shows list index 0.
            final PunchRuleInfo punchRuleInfo = getItem(position - 1);
            PunchRuleInfoViewHolder punchRuleInfoViewHolder = (PunchRuleInfoViewHolder) holder;
            // A new listener is set on every bind and captures this bind's position. A row's edit
            // and delete therefore act on the index the row had when it was last bound.
            punchRuleInfoViewHolder.mRelativePunchRuleInfoSetting.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    ArrayList<BottomDialogItem> bottomDialogItemList = new ArrayList<>();
                    bottomDialogItemList.add(new BottomDialogItem(BOTTOM_DIALOG_ITEM_ID_EDIT, "修改备注"));
                    bottomDialogItemList.add(new BottomDialogItem(BOTTOM_DIALOG_ITEM_ID_DELETE, "删除"));
                    BottomDialog bottomDialog = new BottomDialog(mContext, bottomDialogItemList, new BottomDialog.OnBottomDialogClickListener() {
                        @Override
                        public void onClick(BottomDialogItem item) {
                            switch (item.getId()) {
                                case BOTTOM_DIALOG_ITEM_ID_EDIT: {
                                    // The input dialog starts with the rule's current text.
                                    // Confirming writes the entered content back through the
                                    // module at the captured index and rebinds every row.
                                    final ZlInputDialog zlInputDialog = new ZlInputDialog(mContext, "修改备注", "请输入备注", punchRuleInfo.getPunchRuleInfoText());
                                    zlInputDialog.setPositiveButton("确定", new ZlInputDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(ZlInputDialog dialog, int which) {
                                            String hint = zlInputDialog.getContent();
                                            mPunchRuleModule.update(position - 1, hint);
                                            ToastManager.show(mContext, "修改成功");
                                            notifyDataSetChanged();
                                        }
                                    });
                                    zlInputDialog.show();
                                    break;
                                }
                                case BOTTOM_DIALOG_ITEM_ID_DELETE: {
                                    remove(position - 1);//入参 -1 是因为头部占用了一个位置
                                    ToastManager.show(mContext, "删除成功");
                                    break;
                                }
                            }
                        }
                    });
                    bottomDialog.show();
                }
            });

            viewHolder.bindData(mPunchRuleModule, punchRuleInfo);
        } else {
            // Header and hint rows get a null item. HeaderViewHolder ignores it, and the hint row
            // reads only from the module.
            viewHolder.bindData(mPunchRuleModule, null);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id follows the slot rather than the rule.
        return position;
    }

    @Override
    public int getItemCount() {
        //headView + content + noneView
        int count = 0;
        // The count is the header plus one per rule, with a floor of 2 so the hint row can appear.
        // A null or empty list yields 2; three rules yield 4.
        List<PunchRuleInfo> punchRuleInfoList = mPunchRuleModule.getPunchRuleInfoList();
        if (punchRuleInfoList != null) {
            count = punchRuleInfoList.size() + 1;
        }
        if (count <= 1) {count = 2;}
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: 规则列表
        int viewType = 2;

        if (position == 0) {
            // 头部
            viewType = 3;
        } else {
            // Any non-zero position becomes the hint row when the list is empty. With the floor of
            // 2 in getItemCount, that is position 1.
            int count = mPunchRuleModule.getPunchRuleInfoList().size();
            if (count == 0) {
                // 暂无数据
                viewType = 1;
            }
        }

        return viewType;
    }

    public PunchRuleInfo remove(int position) {
        // The module returns the removed rule, or null when nothing was deleted, in which case no
        // notification is sent.
        PunchRuleInfo punchRuleInfo = mPunchRuleModule.delete(position);
        if (punchRuleInfo != null) {
            // Adding 1 turns the list index back into an adapter position past the header;
            // deleting index 0 removes adapter row 1.
            notifyItemRemoved(position + 1);
            // Other rows keep the positions captured at their last bind. A full refresh posted to
            // the main thread 300 ms later rebinds them after the removal notice.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 300);
        }
        return punchRuleInfo;
    }

    public boolean add(PunchRuleInfo punchRuleInfo) {
        // insert reports success; on failure the view is left untouched and false is returned.
        boolean isSuccessful = mPunchRuleModule.insert(punchRuleInfo);
        if (isSuccessful) {
            //添加第一个数据时刷新页面
            if (getItemCount() == 2) {
                // A count of 2 after the insert means the list now holds exactly one rule. The
                // hint row at position 1 must therefore turn into a rule row, so the whole list is
                // refreshed.
                notifyDataSetChanged();
            }
            // The new row is announced at adapter position 1, directly under the header.
            notifyItemInserted(1);
            mHeaderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            }, 300);
        }
        return isSuccessful;
    }

    public View getHeaderView() {
        // Returns the one header view that every header holder wraps.
        return mHeaderView;
    }

    /**
     * 顶部说明
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder implements ViewHolder {
        /**
         * Wraps the shared header view; the header has nothing to bind per position.
         */
        public HeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(PunchRuleModule punchRuleModule, PunchRuleInfo punchRuleInfo) {
        }
    }

    /**
     * 暂无数据提示 item
     */
    private static class NoneListViewHolder extends RecyclerView.ViewHolder implements ViewHolder {
        private View mView;
        private TextView mTvNoneRuleListHint;

        public NoneListViewHolder(View view) {
            super(view);
            mView = view;

            // The hint view is looked up once; its text comes from the module on each bind.
            mTvNoneRuleListHint = (TextView) mView.findViewById(R.id.tv_none_rule_list_hint);
        }

        @Override
        public void bindData(PunchRuleModule punchRuleModule, PunchRuleInfo punchRuleInfo) {
            mTvNoneRuleListHint.setText(punchRuleModule.getNonePunchRuleListHint());
        }
    }

    private static class PunchRuleInfoViewHolder extends RecyclerView.ViewHolder implements ViewHolder {
        private View mView;

        private RelativeLayout mRelativePunchRuleInfo;
        private TextView mTvPunchRuleInfoText;

        private TextView mTvPunchRuleInfo1;
        private TextView mTvPunchRuleInfo2;

        //设置
        private RelativeLayout mRelativePunchRuleInfoSetting;
        private TextView mTvPunchRuleInfoSetting;

        //分割线
        private View mVDivider;

        /**
         * All row views are looked up once, so bindData and the settings listener in
         * onBindViewHolder reuse them.
         */
        public PunchRuleInfoViewHolder(View view) {
            super(view);
            mView = view;

            mRelativePunchRuleInfo = (RelativeLayout) mView.findViewById(R.id.relative_punch_rule_info);
            mTvPunchRuleInfoText = (TextView) mView.findViewById(R.id.tv_punch_rule_info_text);
            mTvPunchRuleInfo1 = (TextView) mView.findViewById(R.id.tv_punch_rule_info_1);
            mTvPunchRuleInfo2 = (TextView) mView.findViewById(R.id.tv_punch_rule_info_2);
            mRelativePunchRuleInfoSetting = (RelativeLayout) mView.findViewById(R.id.relative_punch_rule_info_setting);
            mTvPunchRuleInfoSetting = (TextView) mView.findViewById(R.id.tv_punch_rule_info_setting);
            mVDivider = mView.findViewById(R.id.v_divider);
        }

        @Override
        public void bindData(PunchRuleModule punchRuleModule, PunchRuleInfo punchRuleInfo) {
            // With a null item, the row keeps whatever text it last showed.
            if (punchRuleInfo != null) {
                // Concatenating an empty string turns a null text into the string null.
                mTvPunchRuleInfoText.setText(punchRuleInfo.getPunchRuleInfoText() + "");
                // Each data line shows the module's label, a colon and a space, then the value, so
                // label A with value B displays as A: B.
                mTvPunchRuleInfo1.setText(punchRuleModule.getPunchRuleInfoKey1() + ": " + punchRuleInfo.getPunchRuleInfo1());
                mTvPunchRuleInfo2.setText(punchRuleModule.getPunchRuleInfoKey2() + ": " + punchRuleInfo.getPunchRuleInfo2());
            }
        }
    }
}

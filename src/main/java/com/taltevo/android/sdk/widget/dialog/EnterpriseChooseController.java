/*
 * Shows a single-choice dialog that lists SceneDTO entries and reports the tapped entry when
 * confirm is pressed. One shared instance is reused: init stores the context, title, list and
 * listener, clears the previous choice and builds a fresh AlertDialog and adapter, so init must
 * run before showDialog. Row taps in the inner adapter write the shared checked scene and redraw
 * the list, so only that row shows its check mark. Confirm passes the checked scene, possibly
 * null, to the listener and closes the dialog; cancel only closes it.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationMemberStatus;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseChooseController {
    private static EnterpriseChooseController instance;
    private Context mContext;
    private String mTitle;
    private List<SceneDTO> mData;
    private OnChooseListener mOnChooseListener;

    private AlertDialog alertDialog;
    private ListView mListView;
    private SceneChooseAdapter mAdapter;
    /**
     * Reset by init, so each new dialog starts with no scene checked. It is null until a row is
     * tapped.
     */
    private SceneDTO mCheckedScene;

    /**
     * Creates the shared controller on first call and returns the same object afterwards, so state
     * set by init carries over until init runs again.
     */
    public static EnterpriseChooseController getInstance() {
        if (instance == null)
            instance = new EnterpriseChooseController();
        return instance;
    }

    private EnterpriseChooseController() {
    }

    /**
     * Each call replaces every stored input and builds a new dialog and adapter. initView must run
     * before initData, because initData attaches the adapter to the list view that initView finds.
     * Returns the shared instance so callers can chain showDialog.
     */
    public EnterpriseChooseController init(Context context, String title, List<SceneDTO> data, OnChooseListener chooseListener) {
        mContext = context;
        mTitle = title;
        mData = data;
        mOnChooseListener = chooseListener;
        mCheckedScene = null;
        initView();
        initData();
        return instance;
    }

    private void initView() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_scene_choosen, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);
        builder.setTitle(mTitle);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // mCheckedScene is read at click time, so the listener gets the row tapped last,
                // or null if confirm was pressed with no row tapped.
                if (null != mOnChooseListener) {
                    mOnChooseListener.onChoose(mCheckedScene);
                }
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();

        mListView = (ListView) dialogView.findViewById(R.id.list);
    }

    private void initData() {
        mAdapter = new SceneChooseAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);
        // Limit the list height to four rows
        if (mAdapter.getCount() > 4) {
            // The first row is measured with unspecified specs (0, 0) to get its natural height,
            // and the list is fixed at four times that; a 120 px row gives a 480 px scrolling
            // list.
            View v = mAdapter.getView(0, null, mListView);
            v.measure(0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, v.getMeasuredHeight() * 4);
            mListView.setLayoutParams(layoutParams);
        }
    }

    public void showDialog() {
        // Shows only after init has supplied a context, data and a built dialog, and does nothing
        // if the dialog is already showing.
        if (mData != null && mContext != null && alertDialog != null && !alertDialog.isShowing())
            alertDialog.show();
    }

    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    public static interface OnChooseListener {
        void onChoose(SceneDTO chooseResult);
    }

    class SceneChooseAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<SceneDTO> dataSet = new ArrayList<>();

        public SceneChooseAdapter(Context context, List<SceneDTO> dataList) {
            this.mInflater = LayoutInflater.from(context);
            this.dataSet = dataList;
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public SceneDTO getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            SceneDTO entity = getItem(position);
            return entity == null ? 0 : entity.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_enterprise_choose, parent, false);
            }
            SceneDTO entity = getItem(position);

            final Holder holder = getHolder(convertView);
            holder.bindView(entity);
            return convertView;
        }

        /**
         * Keeps the Holder in the row's tag, so a recycled row reuses its looked-up child views
         * instead of searching again.
         */
        public Holder getHolder(View root) {
            Holder holder = (Holder) root.getTag();
            if (holder == null) {
                holder = new Holder(root);
                root.setTag(holder);
            }
            return holder;
        }

        class Holder {
            public View root;
            public ImageView imgCheck;
            public TextView tvAddr;

            public Holder(View root) {
                this.root = root;
                imgCheck = (ImageView) root.findViewById(R.id.img_check);
                tvAddr = (TextView) root.findViewById(R.id.tv_addr);
            }

            public void bindView(final SceneDTO entity) {
                if (null != entity) {
                    if (entity.getStatus() != null) {
                        ImageSpan imageSpan = null;
                        if (entity.getStatus() != null) {
                            // Both waiting statuses get the pending icon, active gets the joined
                            // icon and status 5 gets the example icon; any other status leaves
                            // imageSpan null and shows the plain name.
                            if (entity.getStatus().byteValue() == OrganizationMemberStatus.WAITING_FOR_ACCEPTANCE.getCode()
                                    || entity.getStatus().byteValue() == OrganizationMemberStatus.WAITING_FOR_APPROVAL.getCode()) {
                                imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_pending_icon, ImageSpan.ALIGN_BOTTOM);
                            } else if (entity.getStatus().byteValue() == OrganizationMemberStatus.ACTIVE.getCode()) {
                                imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_joined_icon, ImageSpan.ALIGN_BOTTOM);
                            } else if (entity.getStatus().byteValue() == 5) {
                                imageSpan = new ImageSpan(mContext, R.drawable.address_switch_tag_example_icon, ImageSpan.ALIGN_BOTTOM);
                            }
                        }

                        if (null != imageSpan) {
                            // The icon replaces only the last of the two added spaces, leaving one
                            // space before it; for "Ab" the text is "Ab  ", length 4, and the span
                            // covers index 3 to 4.
                            String str = entity.getName() + "  ";
                            SpannableString spanStr = new SpannableString(str);
                            spanStr.setSpan(imageSpan, spanStr.length() - 1, spanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvAddr.setText(spanStr);
                        } else {
                            tvAddr.setText(entity.getName());
                        }
                    } else {
                        tvAddr.setText(entity.getName());
                    }


                    // Compares by reference, so only the exact object that was tapped shows the
                    // check mark.
                    if (mCheckedScene == entity) {
                        imgCheck.setVisibility(View.VISIBLE);
                    } else {
                        imgCheck.setVisibility(View.INVISIBLE);
                    }

                    // Set again on every bind because it captures this row's entity; a recycled
                    // row would otherwise select its previous entry.
                    root.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            mCheckedScene = entity;
                            // Rebinding the visible rows moves the check mark, since bindView
                            // derives its visibility from mCheckedScene.
                            SceneChooseAdapter.this.notifyDataSetInvalidated();
                        }
                    });
                } else {
                    // A null entry shows empty text and drops the click listener, so the row
                    // cannot select anything.
                    tvAddr.setText("");
                    root.setOnClickListener(null);
                }
            }
        }
    }
}

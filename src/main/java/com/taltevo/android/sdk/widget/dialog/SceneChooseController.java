/*
 * Shows a single-choice list of scenes in an AlertDialog and, on confirm, passes each checked
 * scene to SceneHelper.update. One lazily created shared controller holds the state; callers run
 * init with a context, title and SceneCheck list, then showDialog. Selection lives in the check
 * flags of that one list, which the rows read and write and the confirm button reads. When the
 * dialog closes, its listener clears the dialog, context, list view and adapter, so init has to
 * run again before the next showDialog does anything.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.dialog.model.SceneCheck;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.ArrayList;
import java.util.List;

public class SceneChooseController {
    private List<SceneCheck> mData;
    private Context mContext;
    private SceneChooseAdapter mAdapter;
    private ListView mListView;
    private AlertDialog alertDialog;
    private String mTitle;
    /**
     * Created on first getInstance call; every init replaces all of its state.
     */
    private static SceneChooseController instance = null;

    private SceneChooseController() {
    }

    public static SceneChooseController getInstance() {
        if (instance == null) {
            instance = new SceneChooseController();
        }
        return instance;
    }

    /**
     * initView must run before initData, because initData sets the adapter on the list view that
     * initView finds. Returning the shared instance allows getInstance().init(...).showDialog().
     */
    public SceneChooseController init(Context context, String title, List<SceneCheck> data) {
        this.mContext = context;
        this.mTitle = title;
        this.mData = data;
        initView();
        initData();
        return instance;
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(com.taltevo.android.R.layout.dialog_scene_choosen, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(mView);
        builder.setTitle(mTitle);
        builder.setPositiveButton(com.taltevo.android.R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every checked entry is sent to update; if no entry is checked, nothing is
                // updated and this loop never dismisses.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isCheck()) {
                        SceneDTO mSceneDto = mData.get(i).getSceneDTO();
                        SceneHelper.update(mSceneDto);
                        alertDialog.dismiss();
                    }
                }
            }
        });
        builder.setNegativeButton(com.taltevo.android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drop the context and views once this dialog closes so the shared instance does
                // not keep the screen alive.
                if (dialog == alertDialog) {
                    // Thanks to the identity check above, a dialog from an earlier init that
                    // closes after a newer init leaves the newer dialog's fields alone.
                    alertDialog = null;
                    mContext = null;
                    mListView = null;
                    mAdapter = null;
                }
            }
        });
        // The list inside the inflated layout; initData binds the adapter to it.
        mListView = (ListView) mView.findViewById(com.taltevo.android.R.id.list);
    }

    private void initData() {
        mAdapter = new SceneChooseAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);

        // Limit the list height to four rows when there are more items
        if (mAdapter.getCount() > 4) {
            // Measuring the first row with specs of 0 (unspecified) gives its natural height. For
            // example, a 48px row makes the list 192px tall, so about four rows show and the rest
            // scroll.
            View item = mAdapter.getView(0, null, mListView);
            item.measure(0, 0);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.getMeasuredHeight() * 4);
            // Only the computed height is taken from params; these LinearLayout params are what
            // the list actually gets.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, params.height);
            mListView.setLayoutParams(ll);
        }
    }

    class SceneChooseAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * The constructor replaces this empty list with the controller's own list, so flags set by
         * rows are the ones the confirm button reads.
         */
        private List<SceneCheck> dataSet = new ArrayList<SceneCheck>();

        public SceneChooseAdapter(Context context, List<SceneCheck> list) {
            this.mInflater = LayoutInflater.from(context);
            this.dataSet = list;
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public SceneDTO getItem(int position) {
            return dataSet.get(position).getSceneDTO();
        }

        @Override
        public long getItemId(int position) {
            // Uses the scene's hashCode as the id, or 0 when the scene is null.
            SceneDTO mActivities = getItem(position);
            return null == mActivities ? 0 : mActivities.hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            // Inflates only when no recycled row is offered; a recycled row keeps its cached
            // Holder.
            if (null == convertView) {
                view = mInflater.inflate(com.taltevo.android.R.layout.list_item_scene_switch_action, parent, false);
            } else {
                view = convertView;
            }

            SceneDTO mSceneDto = getItem(position);
            Holder holder = getHolder(view);
            holder.bindView(position, mSceneDto);
            return view;
        }

        public Holder getHolder(View view) {
            // Caching the holder in the view tag means findViewById runs once per inflated row,
            // not on every bind.
            Holder holder = (Holder) view.getTag();
            if (null == holder) {
                holder = new Holder(view);
                view.setTag(holder);
            }
            return holder;
        }

        class Holder {
            private LinearLayout layoutClick;
            public LinearLayout layoutType;
            public ImageView imgCheck;
            public TextView tvAddr;
            public TextView tvType;
            public SceneDTO sceneDTO;

            public Holder(View view) {
                layoutType = (LinearLayout) view.findViewById(com.taltevo.android.R.id.layout_type);
                imgCheck = (ImageView) view.findViewById(com.taltevo.android.R.id.img_check);
                tvAddr = (TextView) view.findViewById(com.taltevo.android.R.id.tv_addr);
                tvType = (TextView) view.findViewById(com.taltevo.android.R.id.tv_type);
                layoutClick = (LinearLayout) view.findViewById(com.taltevo.android.R.id.layout_click);
            }

            public void bindView(final int pos, SceneDTO entity) {
                this.sceneDTO = entity;

                tvAddr.setText(sceneDTO.getName());
                // The type area is hidden for every row; only the name and checkmark show.
                layoutType.setVisibility(View.GONE);

                // INVISIBLE rather than GONE keeps the row layout the same whether or not it is
                // checked.
                if (mData.get(pos).isCheck()) {
                    imgCheck.setVisibility(View.VISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }

                layoutClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already checked row changes nothing. Otherwise the tapped row
                        // becomes the only checked one: with row 1 checked, tapping row 2 sets row
                        // 2 true and rows 0 and 1 false. The notify call then redraws every
                        // checkmark.
                        if (!mData.get(pos).isCheck()) {
                            for (int i = 0; i < mData.size(); i++) {
                                if (pos == i) {
                                    mData.get(pos).setCheck(true);
                                } else {
                                    mData.get(i).setCheck(false);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void showDialog() {
        // Once a dismissal has cleared mContext and alertDialog, this does nothing until init runs
        // again; the isShowing check stops a second show.
        if (mData != null && mContext != null && alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void dismissDialog() {
        // Dismissing fires the listener, which clears the shared state.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}

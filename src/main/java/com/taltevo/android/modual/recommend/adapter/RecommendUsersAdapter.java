/*
 * Shows recommended users from a cursor as list rows, each with an avatar, a header, a greeting
 * label and a description. Each row is read by moving the adapter's cursor to it and building a
 * RecommendItem through RecommendCache. Each inflated row keeps a Holder in its tag, so its views
 * are looked up only once. Tapping the greeting label opens a HiDialog for the user currently
 * bound to that row, and finishing the edit there passes that user to the RecommendHandler's
 * ignoreUser.
 */
package com.taltevo.android.modual.recommend.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.RecommendCache;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.recommend.RecommendHandler;
import com.taltevo.android.modual.recommend.RecommendInfo;
import com.taltevo.android.modual.recommend.RecommendItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.HiDialog;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.rest.recommend.RecommendUserInfo;

public class RecommendUsersAdapter extends CursorAdapter {

    private LayoutInflater mInflater;
    /**
     * Resolved once from the application context when the class loads, and reused as the label
     * text for every row.
     */
    private static final String sHi = TaltevoApp.getContext().getString(R.string.recommends_user_hi);
    private RecommendHandler handler;
    private Activity context;

    public RecommendUsersAdapter(Activity context, RecommendHandler handler){
        // Starts with no cursor and without auto-requery, so rows appear only once a cursor is
        // supplied through changeCursor.
        super(context, null, false);
        mInflater = LayoutInflater.from(context);
        this.handler = handler;
        this.context = context;
    }

    @Override
    public RecommendItem getItem(int position) {
        // Moves the shared cursor, so after this call the cursor sits on the requested row; a
        // cursor must already be set before any call.
        mCursor = getCursor();
        mCursor.moveToPosition(position);
        RecommendItem item = RecommendCache.build(mCursor);
        return item;
    }

    @Override
    public long getItemId(int position) {
        RecommendItem item = getItem(position);
        // Falls back to 0 when the built item is null.
        return item != null ? item.id : 0;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Building from the cursor's own position reads the same row that bindView was handed.
        RecommendItem item = getItem(cursor.getPosition());
        RecommendUserInfo ui = item.userInfo;
        // The holder is created once per inflated view; its user follows the row now shown, so the
        // greeting dialog greets that user after recycling too.
        Holder holder = getHolder(view,ui,handler);
        holder.userInfo = ui;
        holder.tvName.setText(RecommendInfo.packHeader(ui));
        holder.tvStatus.setText(sHi);
        holder.tvDesc.setText(RecommendInfo.packContent(ui));
        holder.tvDesc.setVisibility(View.VISIBLE);
        RequestManager.applyPortrait(holder.imgAvatar, R.drawable.default_avatar_person, ui.getAvatarUrl());
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated against the parent so its layout params apply, but not attached; the list adds
        // the row itself.
        return mInflater.inflate(R.layout.list_item_recommand, parent, false);
    }

    /**
     * The user and handler are only used when the view has no holder yet; for a reused view the
     * tagged holder comes back unchanged, and bindView then sets its user.
     */
    public Holder getHolder(View view,RecommendUserInfo userInfo,RecommendHandler handler) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view,userInfo,handler);
            view.setTag(holder);
        }
        return holder;
    }

    class Holder {
        private CircleImageView imgAvatar;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvDesc;
        private RecommendUserInfo userInfo;

        public Holder(View view,RecommendUserInfo info,RecommendHandler handler) {
            userInfo = info;
            imgAvatar = (CircleImageView)view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            // The dialog is built from the holder's userInfo field at click time, and its
            // edit-done callback uses the handler given to this constructor.
            tvStatus.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    new HiDialog(context,new HiDialog.Item(userInfo.getAvatarUrl(),RecommendInfo.packHeader(userInfo), RecommendInfo.packContent(userInfo), userInfo.getId()),new HiDialog.OnHiDialogListener() {
                        @Override
                        public void onEditDone() {
                            handler.ignoreUser(RecommendItem.wrap(userInfo));
                        }
                    }).show();
                }
            });
        }
    }
}

/*
 * Feeds a list of uploaded files to a list view, one row per file with its name and a checkbox.
 * The selection list belongs to the caller and is shared: in edit mode each row's box mirrors
 * whether its file is in that list. The adapter never adds to the list; it only reports toggles
 * through OnCheckedChangeListener so the caller can update it. Out of edit mode the boxes are
 * hidden, and binding any row empties the shared selection. setEdit only stores the flag, so rows
 * change when they are next bound.
 */
package com.taltevo.android.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

public class UploadFileInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<UploadFileInfo> mUploadFiles;
    private List<UploadFileInfo> mSelectFiles;
    private boolean isEdit;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public UploadFileInfoAdapter(Context context, List<UploadFileInfo> uploadFileInfos, List<UploadFileInfo> selectFileInfos) {
        mContext = context;
        mUploadFiles = uploadFileInfos;
        mSelectFiles = selectFileInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mUploadFiles == null ? 0 : mUploadFiles.size();
    }

    @Override
    public UploadFileInfo getItem(int position) {
        // A null list or an out-of-range position yields null rather than throwing.
        return mUploadFiles == null || position >= mUploadFiles.size() || position < 0 ? null : mUploadFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, and the Holder cached in each row's tag saves repeated view
            // lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_uploaded_file_info_layout, parent, false);
        }
        Holder holder = getHolder(convertView);
        holder.bindView(mUploadFiles.get(position));
        return convertView;
    }

    private Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    class Holder {
        CheckBox checkBox;
        TextView tvFileName;
        View layoutContent;
        public Holder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
            layoutContent = view.findViewById(R.id.layout_content);
        }

        public void bindView(final UploadFileInfo data) {
            // The listener is set before the state is restored below, so restoring a recycled box
            // whose state differs also fires onCheckedChanged for this row's file.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mOnCheckedChangeListener != null) {
                        mOnCheckedChangeListener.onCheckedChanged(isChecked, data);
                    }
                }
            });

            layoutContent.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A row tap toggles the box only in edit mode, which in turn reaches the
                    // checked-change callback.
                    if (isEdit) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });

            tvFileName.setText(data.getFileName());
            if (isEdit) {
                checkBox.setVisibility(View.VISIBLE);
                // Matching goes through List.contains, so it depends on UploadFileInfo.equals.
                checkBox.setChecked(mSelectFiles.contains(data));
            } else {
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                // This clears the whole shared selection, not just this row, on every bind outside
                // edit mode.
                mSelectFiles.clear();
            }
        }
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked, UploadFileInfo data);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }
}

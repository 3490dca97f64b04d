/*
 * Backs the renewal list: each row shows one account's name and expiry date, and a checkbox
 * mirrors the row's selected and enabled flags. The adapter only reads the model, so whatever
 * changes the flags must notify the adapter before rows update.
 */
package com.taltevo.android.plugin.videoconf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.plugin.vedioconference.R;
import com.taltevo.android.plugin.videoconf.model.ContinueConfAccount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The enterprise's accounts to renew: name, end of validity and the choice (disabled for accounts
 * that cannot be renewed).
 */
public class ContinueAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ContinueConfAccount> mAccounts;
    /**
     * A fixed Chinese locale keeps the digits from following the device locale; the time zone is
     * still the device's.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public ContinueAdapter(Context context, List<ContinueConfAccount> accounts) {
        mContext = context;
        mAccounts = accounts;
    }

    @Override
    public int getCount() {
        // The list must be non-null; the adapter keeps the caller's reference, so later changes
        // show after a refresh.
        return mAccounts.size();
    }

    @Override
    public ContinueConfAccount getItem(int position) {
        return mAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row; every field is set below on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_vm_continue, parent, false);
        }
        ContinueConfAccount account = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_account_name)).setText(account.getConfAccountDTO().getAccountName());
        // Epoch milliseconds as a boxed Long; a null value leaves the date blank instead of
        // failing on unboxing.
        Long expired = account.getConfAccountDTO().getExpiredDate();
        ((TextView) convertView.findViewById(R.id.tv_expired_date)).setText(expired == null ? "" : mFormat.format(new Date(expired)));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.checkbox_select);
        // Both flags are set on every bind, so a recycled checkbox never keeps an earlier row's
        // state.
        check.setChecked(account.isSelect());
        check.setEnabled(account.isEnable());
        return convertView;
    }
}

/*
 * Feeds a list view with one row per door key in the given list, reusing each row's looked-up
 * child views through a holder kept in the view's tag. Binding a row shows the door name, sets the
 * slider from the key's status, and wires two actions. Sliding to open calls back into the hosting
 * MykeyActivity with the row position and the key's auth id. Tapping the authorised area opens a
 * bottom dialog whose two choices start AuthorizeActivity for that door, so the context passed in
 * must be a MykeyActivity for sliding to work.
 */
package com.taltevo.android.plugin.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.plugin.accesscontrol.AuthorizeActivity;
import com.taltevo.android.plugin.accesscontrol.MykeyActivity;
import com.taltevo.android.plugin.accesscontrol.view.UnlockView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.rest.aclink.AesUserKeyDTO;

import java.util.ArrayList;
import java.util.List;

public class AvailablekeyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<AesUserKeyDTO> dataList;
	private Context mContext;

	public AvailablekeyAdapter(Context context, List<AesUserKeyDTO> dataList) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, and getItem then returns null instead of throwing.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList == null ? null : dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.ac_item_availablekey, parent, false);
		}
		final AesUserKeyDTO key = (AesUserKeyDTO) getItem(position);
		final Holder holder = getHolder(convertView);
		holder.bindView(position, key);
		return convertView;
	}

	/**
	 * The first call on a freshly inflated view builds the Holder and stores it in the tag, so
	 * findViewById runs once per view and recycled views return the stored holder.
	 */
	public Holder getHolder(View view) {
		Holder holder = (Holder) view.getTag();
		if (holder == null) {
			holder = new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}

	private class Holder {
		TextView tvName;
		UnlockView unlockView;
		LinearLayout linearAuthorized;

		public Holder(View view) {
			tvName = (TextView) view.findViewById(R.id.tv_name);
			unlockView = (UnlockView) view.findViewById(R.id.view_unlock);
			linearAuthorized = (LinearLayout) view.findViewById(R.id.linear_authorized);
		}

		public void bindView(final int position, final AesUserKeyDTO dto) {
			if (dto != null) {
				// A null door name is shown as a single space.
				tvName.setText(dto.getDoorName() == null ? " " : dto.getDoorName());
				linearAuthorized.setOnClickListener(new MildClickListener() {
					@Override
					public void onMildClick(View view) {
						// Door id and name are read when the click fires, not at bind time; a null
						// id is passed as 0 and a null name as a single space.
						handleAuthorize(mContext, dto.getDoorId() == null ? 0 : dto.getDoorId(), dto.getDoorName() == null ? " " : dto.getDoorName());
					}
				});
			}

			// A status byte of exactly 100 shows the slider unlocked; any other value shows it
			// locked.
			if (dto.getStatus().byteValue() == 100) {
				unlockView.setStateUnlock(false);
			} else {
				unlockView.setStateLock(true);
			}
			// The listener is replaced on every bind, so a recycled row opens the door of its
			// current position; it casts the adapter's context to MykeyActivity.
			unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {
				@Override
				public void onUnlock() {
					((MykeyActivity) mContext).remoteOpenDoor(position,dto.getAuthId());
				}

				@Override
				public void onLock() {

				}
			});
		}
	}

	/**
	 * Holds the most recently built dialog; each handleAuthorize call replaces it.
	 */
	private BottomDialog mBottomDialog;
	/**
	 * The dialog is built for each call, so it authorises the door of the row that asked.
	 */
	private void handleAuthorize(final Context context, final long doorId, final String doorName) {
		{
			ArrayList<BottomDialogItem> items = new ArrayList<>();
			items.add(new BottomDialogItem(0, R.string.sms_authorize, BottomDialogItem.ItemStyle.STYLE_NORMAL));
			items.add(new BottomDialogItem(1, R.string.app_authorize, BottomDialogItem.ItemStyle.STYLE_NORMAL));
			mBottomDialog = new BottomDialog(context, items, new BottomDialog.OnBottomDialogClickListener() {
				@Override
				public void onClick(BottomDialogItem item) {
					// Choice id 0 (the SMS string) starts AuthorizeActivity with mode 1 and choice
					// id 1 (the app string) with mode 0; any other id does nothing.
					if (item.id == 0) {
						AuthorizeActivity.actionActivity(context, 1, doorId, doorName);
					} else if (item.id == 1) {
						AuthorizeActivity.actionActivity(context, 0, doorId, doorName);
					}
				}
			});
		}
		mBottomDialog.show();
	}

}

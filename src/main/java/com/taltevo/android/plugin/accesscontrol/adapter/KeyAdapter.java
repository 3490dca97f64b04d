/*
 * Feeds a list view with one row per lock device, picking a view type from the device role and
 * firmware versions and binding the name, network icon, upgrade badge, visitor validity range,
 * slider state and activation panel. Sliding a row marks the device as opening and asks the
 * smart-access fragment of the hosting AccesscontrolActivity to open it, while the activate button
 * and the name ask that fragment to load community data for the device address. After an open,
 * refreshItem swaps in the updated device and posts a Handler message so updateItem redraws only
 * that visible row's slider, which needs setListView called first.
 */
package com.taltevo.android.plugin.accesscontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.plugin.accesscontrol.model.LockDevice;
import com.taltevo.android.plugin.accesscontrol.view.UnlockView;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class KeyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private List<LockDevice> dataList;
	private ListView mListView;
	/**
	 * Matches the three values getItemViewType can return.
	 */
	private final int VIEW_TYPE_COUNT = 3;
	/**
	 * Formats the visitor validity range in the default locale and time zone.
	 */
	private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public KeyAdapter(Context context, List<LockDevice> dataList) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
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
	
	/**
	 * getItemViewType 的返回值在 0 到 2 之间
	 */
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {

		LockDevice item = (LockDevice) getItem(position);
		if (item != null) {
			byte keyType = item.getRole();
			if (keyType == 1) {
				if (item.getNewVersion() != null && ((item.getLockVersion() == null && compareVersion(item.getNewVersion(), "1.1.0.0") > 0)
						|| (item.getLockVersion() != null && compareVersion(item.getNewVersion(), item.getLockVersion()) > 0))) {
					return 2;
				} else {
					return 1;
				}
			}
		}

		return 0;
	}

	/** Firmware versions compared part by part as numbers ("1.10.0.0" is after "1.9.0.0"). */
	static int compareVersion(String a, String b) {
		// Example: "1.2a" against "1.2.0" splits to [1, 2a] and [1, 2, 0]; "2a" becomes 2 and the
		// missing third part counts as 0, so the result is 0.
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// Prefixing "0" makes an empty or all-letter part parse as 0; a part whose digits
			// exceed the int range throws NumberFormatException.
			int d = Integer.compare(i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0, i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0);
			if (d != 0) return d;
		}
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_list_app, parent, false);
		}
		final LockDevice key = (LockDevice) getItem(position);
		final Holder holder = getHolder(convertView);
		holder.bindView(key, position);
		return convertView;
	}

	/**
	 * Must be called before any refresh reaches updateItem, which otherwise only shows a toast.
	 */
	public void setListView(ListView lisv) {
		this.mListView = lisv;
	}

	/**
	 * Takes the first row whose device address equals the item's, and only for an item that is
	 * opening replaces that list entry and schedules the row redraw.
	 */
	public void refreshItem(LockDevice item) {
		int choosenPos = -1;
		if (item != null) {
			for (int i = 0; i < dataList.size(); i++) {
				if (item.getDeviceAddress().equals(dataList.get(i).getDeviceAddress())) {
					choosenPos = i;
					break;
				}
			}

			if (choosenPos >= 0 && choosenPos < dataList.size() && item.isOpening()) {
				Message msg = Message.obtain();
				msg.arg1 = choosenPos;
				dataList.set(choosenPos,item);
				// The row index travels in arg1, and the message is handled on the thread whose
				// Looper was current when the adapter was created.
				han.sendMessage(msg);
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler han = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			updateItem(msg.arg1);
		}
	};

	private void updateItem(final int index) {
		if (mListView == null) {
			ToastManager.showToastShort(context, "请设置ListView");
			return;
		}

		// The child is found at the row index minus the first visible position, plus one; a row
		// scrolled off screen gives null and is left alone, picking up the replaced list entry
		// when it is next bound.
		int visiblePosition = mListView.getFirstVisiblePosition();
		View view = mListView.getChildAt(index - visiblePosition + 1);
		if (view != null) {
			UnlockView uv = (UnlockView) view.findViewById(R.id.view_unlock);
			if (uv != null) {
				// Only a slider still shown as unlocked is switched to locked.
				if (!uv.isLocked()) {
					uv.setStateLock(true);
				}
			}
		}
	}

	public Holder getHolder(View view) {
		Holder holder = (Holder) view.getTag();
		if (holder == null) {
			holder = new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}

	private class Holder {
		LinearLayout itemLayout;
		TextView tvName;
		UnlockView unlockView;
		ImageView wifiImg;
		ImageView upgradeImage;
		TextView tvTips;
		TextView tvCircle;
		TextView tvExpirydate;
		RelativeLayout layoutActive;
		TextView activeBtn;

		public Holder(View view) {
			itemLayout = (LinearLayout) view.findViewById(R.id.layout_item);
			tvName = (TextView) view.findViewById(R.id.tv_name);
			unlockView = (UnlockView) view.findViewById(R.id.view_unlock);
			wifiImg = (ImageView) view.findViewById(R.id.img_wifi);
			upgradeImage=(ImageView)view.findViewById(R.id.img_upgrade);
			tvTips=(TextView)view.findViewById(R.id.tv_tips);
			tvCircle=(TextView)view.findViewById(R.id.tv_circle);
			tvExpirydate=(TextView)view.findViewById(R.id.tv_expirydate);
			layoutActive=(RelativeLayout)view.findViewById(R.id.layout_active);
			activeBtn=(TextView)view.findViewById(R.id.btn_active);
		}

		public void bindView(final LockDevice device,final int position) {
			if (device != null) {
				// The name is trimmed, and a null name falls back to the device address, while a
				// blank name shows empty text.
				String deviceName = device.getDeviceName() == null ? null : device.getDeviceName().trim();
				tvName.setText(deviceName==null?device.getDeviceAddress():deviceName);
				
	            if(device.isConnectNet())
	            	wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ac_wifi_yes));
				else
					wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ac_wifi_no));
				
				//显示门锁的升级状态
				if(device.getUpgradePermissions()==1){
					// Uses the same newer-firmware rule as view type 2, but only when upgrade
					// permission is 1.
					if(device.getNewVersion() != null && ((device.getLockVersion() == null && compareVersion(device.getNewVersion(), "1.1.0.0") > 0)
							|| (device.getLockVersion() != null && compareVersion(device.getNewVersion(), device.getLockVersion()) > 0))){
						
						upgradeImage.setVisibility(View.VISIBLE);
					}else{
						upgradeImage.setVisibility(View.INVISIBLE);
					}
				}else{
					upgradeImage.setVisibility(View.INVISIBLE);
				}
				
				//根据钥匙类型设置钥匙显示样式
				if(device.getDeviceType()==LockDevice.TYPE_KEY_TEMPORARY){
					tvExpirydate.setVisibility(View.VISIBLE);
					// Start and end milliseconds are each formatted with the pattern above and
					// joined by "..".
					tvExpirydate.setText("访客有效期:"+sdf.format(device.getStartTimeMills())+".."+sdf.format(device.getEndTimeMills()));
				}else{
					tvExpirydate.setVisibility(View.INVISIBLE);
				}
				
				//设置门禁状态
				if(device.isOpening()){
					unlockView.setStateUnlock(false);
				} else {
					unlockView.setStateLock(true);
				}
				unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {
					@Override
					public void onUnlock() {
						// The flag is set on the list's own device object, so rebinding this row
						// keeps the slider unlocked until onLock clears it.
						device.setOpening(true);
						((AccesscontrolActivity) context).getSmartAccessFragment().openDoor(device);
					}

					@Override
					public void onLock() {
						device.setOpening(false);
					}
				});

				// Reset on every bind because a recycled view may have been disabled by the branch
				// for types 6 to 8.
				unlockView.setEnabled(true);
				// Types 2 to 5 get a usable slider with dark text and the normal tip and colours.
				if(device.getDeviceType()==2||device.getDeviceType()==3
						||device.getDeviceType()==4||device.getDeviceType()==5){
					layoutActive.setVisibility(View.GONE);
					unlockView.setVisibility(View.VISIBLE);
					tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light));
					tvTips.setText("滑动开门");
					tvCircle.setBackgroundResource(R.drawable.ac_swipe_dot);
					unlockView.setSlideBackgroundColor("#EFEFF4");
				}else if(device.getDeviceType()==6||device.getDeviceType()==7
						||device.getDeviceType()==8){
					layoutActive.setVisibility(View.GONE);
					unlockView.setVisibility(View.VISIBLE);
					unlockView.setEnabled(false);
					tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_light));
					if(device.getDeviceType()==7)
						tvTips.setText("尚未授权");
					else
						tvTips.setText("尚未激活");
					tvCircle.setBackgroundResource(R.drawable.ac_swipe_dot_light);
					unlockView.setSlideBackgroundColor("#F8F8F8");
				}else if(device.getDeviceType()==1){
					layoutActive.setVisibility(View.VISIBLE);
					unlockView.setVisibility(View.GONE);
				}
				activeBtn.setOnClickListener(new MildClickListener() {
					@Override
					public void onMildClick(View view) {
						((AccesscontrolActivity) context).getSmartAccessFragment().loadCommunitiesData(device.getDeviceAddress());
					}
				});
			}
			// Tapping the name does the same as the activate button, loading community data for
			// the device address.
			tvName.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View view) {
					((AccesscontrolActivity) context).getSmartAccessFragment().loadCommunitiesData(device.getDeviceAddress());
				}
			});
		}
	}
}

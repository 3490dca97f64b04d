/*
 * Shows Wi-Fi networks for punch setup, lets the user tick some of them, and uploads the ticked
 * ones with a token taken from the fragment arguments. mWifis holds the known networks, stored as
 * JSON in local preferences, and mChooseWifis holds the ticked subset. Both are rebuilt together
 * with the row views whenever data is loaded, the network state changes or an upload succeeds.
 * onViewCreated must read arguments, bind views and attach listeners before loading data, because
 * loading already checks boxes and fires their listeners. Two flags stop the select-all box and
 * the row boxes from re-triggering each other.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PunchComfirnDialog;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.punch.model.PunchWifiInfo;
import com.taltevo.android.vendor.modual.punch.rest.AddPunchWifisRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.AddPunchWifisCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UploadWifiInfoFragment extends BaseFragment implements NetHelper.NetStateListener {
	private static final String TAG = "UploadWifiInfoFragment";
	private String mToken;
	private RelativeLayout mRlHint;
	private TextView mTvHintTitle;
	private TextView mTvHintContent;
	private TextView mTvListTitle;
	private LinearLayout mLlListContainer;
	private CheckBox mCbChooseAll;
	private TextView mTvChooseHint;
	private TextView mTvSubmit;
	private FragmentActivity mActivity;
	/**
	 * Full known list. It is restored from preferences and written back on stop, after the current
	 * network is added and after a successful upload; row listeners compare its size with
	 * mChooseWifis to set the select-all box.
	 */
	private List<PunchWifiInfo> mWifis = new ArrayList<>();
	/**
	 * Ticked entries, kept in step with the shown boxes by the row checkbox listeners.
	 */
	private List<PunchWifiInfo> mChooseWifis = new ArrayList<>();
	/**
	 * 是否全选或是取消全选
	 */
	private boolean isCheckAll = false;
	/**
	 * 是否正在更新全选框状态
	 */
	private boolean isAllCheck = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_upload_wifi_info, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle("获取WiFi-Mac地址");
		mActivity = getActivity();
		// The token must be read before any upload is sent; without arguments mToken stays null.
		parseArgument();
		initViews();
		initListener();
		// initData runs last because it checks row boxes whose listeners update mTvChooseHint and
		// mCbChooseAll, which initViews has just bound.
		initData();
}

	/**
	 * 获取参数
	 */
	private void parseArgument() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mToken = bundle.getString("token");
		}
	}

	private void initViews() {
		mRlHint = (RelativeLayout) findViewById(R.id.relative_hint);
		mTvHintTitle = (TextView) findViewById(R.id.tv_hint_title);
		mTvHintContent = (TextView) findViewById(R.id.tv_hint_content);
		mTvListTitle = (TextView) findViewById(R.id.tv_list_title);
		mLlListContainer = (LinearLayout) findViewById(R.id.linear_list_container);
		mCbChooseAll = (CheckBox) findViewById(R.id.cb_choose_all);
		mTvChooseHint = (TextView) findViewById(R.id.tv_choose_hint);
		mTvSubmit = (TextView) findViewById(R.id.tv_submit);
	}

	private void initListener() {

		//确定上传
		mTvSubmit.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				//mChooseWifis 得到所选中的wifi，放在列表中
                ArrayList<PunchWifiInfo> punchWifiInfos = new ArrayList<>();
				for (PunchWifiInfo punchWifiInfo : mChooseWifis) {
                    punchWifiInfos.addAll(punchWifiInfo.toPunchWifiInfo());
				}

                ArrayList<PunchWiFiDTO> punchWiFiDTOs = new ArrayList<>();
				for (PunchWifiInfo punchWifiInfo : punchWifiInfos) {
                    PunchWiFiDTO punchWifiDTO = punchWifiInfo.getPunchWifiDTO();
					if (!punchWiFiDTOs.contains(punchWifiDTO)) {
                        punchWiFiDTOs.add(punchWifiDTO);
					}
				}

				addPunchWifis(punchWiFiDTOs);
			}
		});

		//全选
		mCbChooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// Skipped while a row listener is setting this box, so syncing it from the rows
				// does not reset the whole selection.
				if (!isAllCheck) {
					// Raised around the loop so each row listener, fired by setChecked, leaves the
					// select-all box alone. The rows still add or remove themselves in
					// mChooseWifis, which has already been filled or cleared here.
					isCheckAll = true;
					if (isChecked) {
						mChooseWifis.clear();
						if (mWifis != null) {
							mChooseWifis.addAll(mWifis);
						}

						int childCount = mLlListContainer.getChildCount();
						if (childCount > 0) {
							for (int i = 0; i < childCount; i++) {
								View childAt = mLlListContainer.getChildAt(i);
								View view = childAt.findViewById(R.id.cb_choose);

								if (view != null && view instanceof CheckBox) {
									((CheckBox)view).setChecked(true);
								}

							}
						}

					} else {

						mChooseWifis.clear();

						int childCount = mLlListContainer.getChildCount();
						if (childCount > 0) {
							for (int i = 0; i < childCount; i++) {
								View childAt = mLlListContainer.getChildAt(i);
								View view = childAt.findViewById(R.id.cb_choose);

								if (view != null && view instanceof CheckBox) {
									((CheckBox)view).setChecked(false);
								}

							}
						}

					}

					isCheckAll = false;
					mTvChooseHint.setText("已选" + mChooseWifis.size() + "条");
				}
			}
		});
	}

	/**
	 * Restores the saved list. With nothing saved, only the connected network, if there is one, is
	 * shown.
	 */
	private void initData() {
		mWifis = getWifis();
		if (mWifis != null && mWifis.size() > 0) {
			parseWifis(mWifis);
		} else {
			addCurrentWifi();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only while resumed and removed again in onPause, so network callbacks do not
		// rebuild the list while the fragment is in the background.
		TaltevoApp.getNetHelper().addWeakListener(this);
	}

	@Override
	public void onPause() {
		TaltevoApp.getNetHelper().removeWeakListener(this);
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Persists the list, including the SSID and BSSID refreshed in parseWifis, so it is
		// restored next time.
		saveWifis(mWifis);
	}

	/**
	 * Rebuilds the rows from scratch and resets the selection; only the entry whose MAC matches
	 * the connected network is preselected.
	 */
	private void parseWifis(List<PunchWifiInfo> wifis) {
		mLlListContainer.removeAllViews();
		mChooseWifis.clear();

		String currentWifiSSID = fomatSSID(NetHelper.getCurrentWifiSSID(mActivity));
		String currentWifiMacAddress =  NetHelper.getCurrentWifiMacAddress(mActivity);
		String currentWifiBSSID = NetHelper.getCurrentWifiBSSID(mActivity);

		boolean hasCurrentWifi = false;
		View currentChooseView = null;
		for (PunchWifiInfo wifi : wifis) {
			// The matching entry gets the current SSID and BSSID, is placed first and is
			// preselected. Every other entry is appended unticked, keeping its order.
			if (wifi.getMacAddress().equals(currentWifiMacAddress)) {
				wifi.setSsid(currentWifiSSID);
				wifi.setMacAddress(currentWifiMacAddress);
				wifi.setBssid(currentWifiBSSID);
				if (!mChooseWifis.contains(wifi)) {
					mChooseWifis.add(wifi);
				}
				currentChooseView = parseWifi(wifi);
				mLlListContainer.addView(currentChooseView, 0);
				hasCurrentWifi = true;
			} else {
				View view = parseWifi(wifi);
				mLlListContainer.addView(view);
			}
		}
		
		// With no match, the connected network is added as a new entry. Otherwise ticking its row
		// fires the row listener, which updates the select-all box and the count text.
		if (!hasCurrentWifi) {
			addCurrentWifi();
		} else {
			((CheckBox)currentChooseView.findViewById(R.id.cb_choose)).setChecked(true);
		}
	}

	/**
	 * Builds one row. Its checkbox listener captures wifiInfo, so ticking or unticking the row
	 * adds or removes exactly that entry in mChooseWifis.
	 */
	private View parseWifi(final PunchWifiInfo wifiInfo) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_wifi_info, null);
		CheckBox cbChoose = (CheckBox) view.findViewById(R.id.cb_choose);
		cbChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					if (!mChooseWifis.contains(wifiInfo)) {
						mChooseWifis.add(wifiInfo);
					}
				} else {
					mChooseWifis.remove(wifiInfo);
				}

				// Not done while the select-all listener loops over the rows. isAllCheck makes
				// that listener ignore this setChecked. Example: with 3 networks and 3 ticked the
				// box becomes checked; unticking one gives 2 of 3 and clears it.
				if (!isCheckAll) {
					isAllCheck = true;
					if (mWifis != null && mChooseWifis.size() == mWifis.size()) {
						mCbChooseAll.setChecked(true);
					} else {
						mCbChooseAll.setChecked(false);
					}

					isAllCheck = false;
				}

				mTvChooseHint.setText("已选" + mChooseWifis.size() + "条");
			}
		});

		TextView tvWifiSsid = (TextView) view.findViewById(R.id.tv_wifi_ssid);
		TextView tvWifiMac = (TextView) view.findViewById(R.id.tv_wifi_mac);
		TextView tvWifiBssid = (TextView) view.findViewById(R.id.tv_wifi_bssid);
		TextView tvCurrentWifi = (TextView) view.findViewById(R.id.tv_current_wifi);

		tvWifiSsid.setText(wifiInfo.getSsid());
		tvWifiMac.setText(wifiInfo.getMacAddress());
		tvWifiBssid.setText(wifiInfo.getBssid());
		
		// Marks the row of the connected network by MAC address, the same key parseWifis matches
		// on.
		if (NetHelper.getCurrentWifiMacAddress(mActivity).equals(wifiInfo.getMacAddress())) {
			tvCurrentWifi.setVisibility(View.VISIBLE);
		} else {
			tvCurrentWifi.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Does nothing without a Wi-Fi connection. Otherwise the network is put first in mWifis unless
	 * an equal entry exists, saved at once and shown as a ticked first row. The row is ticked
	 * before it is added, so its listener already updates the count and the select-all box.
	 */
	private void addCurrentWifi() {
		if(NetHelper.isWifiConnected(mActivity)) {
			String currentWifiSSID = fomatSSID(NetHelper.getCurrentWifiSSID(mActivity));
			String currentWifiMacAddress =  NetHelper.getCurrentWifiMacAddress(mActivity);
			String currentWifiBSSID = NetHelper.getCurrentWifiBSSID(mActivity);
			PunchWifiInfo wifi = new PunchWifiInfo();
			wifi.setSsid(currentWifiSSID);
			wifi.setMacAddress(currentWifiMacAddress);
			wifi.setBssid(currentWifiBSSID);

			if (mWifis == null) {
				mWifis = new ArrayList<>();
			}
			
			if (!mWifis.contains(wifi)) {
				mWifis.add(0, wifi);
			}

			if (!mChooseWifis.contains(wifi)) {
				mChooseWifis.add(wifi);
			}

			saveWifis(mWifis);
			View view = parseWifi(wifi);
			((CheckBox)view.findViewById(R.id.cb_choose)).setChecked(true);
			mLlListContainer.addView(view, 0);
		}
	}

	/**
	 * A null or empty list sends nothing and shows no progress.
	 */
	private void addPunchWifis(List<PunchWiFiDTO> wifis) {
		if (wifis != null && wifis.size() > 0) {
			AddPunchWifisCommand cmd = new AddPunchWifisCommand();
			cmd.setQrToken(mToken);
			cmd.setWifis(wifis);
			AddPunchWifisRequest request = new AddPunchWifisRequest(mActivity, cmd);
			request.setRestCallback(new RestCallback() {
				@Override
				public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
					hideProgress();
					PunchComfirnDialog punchComfirnDialog = new PunchComfirnDialog(mActivity);
					punchComfirnDialog.setTitle("上报成功");
					punchComfirnDialog.setContent("请返回管理后台设置");
					punchComfirnDialog.setSubmitText("好的");
					punchComfirnDialog.hideClose();
					punchComfirnDialog.setDialogType(0);
					punchComfirnDialog.show();

					saveWifis(mWifis);

					// If select-all was checked, unchecking it clears the selection and the row
					// boxes through its listener. The list is then rebuilt with only the connected
					// network preselected.
					mCbChooseAll.setChecked(false);
					parseWifis(mWifis);

					return true;
				}

				@Override
				public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
					// This error code closes the whole screen. In every error case the progress
					// indicator is hidden.
					if (errorCode == 10100) {
						getActivity().finish();
					}
					hideProgress();
					return false;
				}

				@Override
				public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
					switch (state) {
						// QUIT also ends the progress shown before the call, covering requests
						// that stop without completing or failing.
						case QUIT:
							hideProgress();
							break;
					}
				}
			});
			showProgress("上报中");
			executeRequest(request.call());
		}
	}

	/**
	 * Stores the list as JSON under "punch_wifi_info", the same key getWifis reads.
	 */
	private void saveWifis(List<PunchWifiInfo> wifis) {
		LocalPreferences.saveString(mActivity, "punch_wifi_info", GsonHelper.toJson(wifis));
	}
	
	/**
	 * Returns null when nothing is stored, otherwise the list parsed from the JSON.
	 */
	private List<PunchWifiInfo> getWifis() {
		List<PunchWifiInfo> wifis = null;
		String wifi_info = LocalPreferences.getString(mActivity, "punch_wifi_info", "");
		if(!Utils.isNullString(wifi_info)) {
			Type type = new TypeToken<List<PunchWifiInfo>>(){}.getType();
			wifis = (List<PunchWifiInfo>) GsonHelper.fromJson(wifi_info,  type);
		}

		if (mWifis == null) {
			mWifis = new ArrayList<>();
		}

		return wifis;
	}

	@Override
	public void onStateChange(boolean isConnected) {
		// Reloads from preferences rather than reusing mWifis, then rebuilds the list the same way
		// as initData.
		mWifis = getWifis();
		if (mWifis != null && mWifis.size() > 0) {
			parseWifis(mWifis);
		} else {
			addCurrentWifi();
		}
	}

	/**
	 * Strips one pair of surrounding double quotes, so Office wrapped in quotes becomes Office. A
	 * name that lacks either quote is returned unchanged.
	 */
	private String fomatSSID(String ssid){
		String result = ssid;
		boolean start = ssid.startsWith("\"");
		boolean end = ssid.endsWith("\"");

		if(start && end){
			result = ssid.substring(1, ssid.length() - 1);
		}

		return result;
	}
}

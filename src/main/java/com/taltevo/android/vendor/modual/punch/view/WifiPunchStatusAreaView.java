/*
 * Shows the punch-clock status for Wi-Fi punching by repeatedly reading the MAC of the connected
 * Wi-Fi and matching it against the Wi-Fi list in the response. initStatus starts a loop on a
 * Handler: mWifiRunnable moves the status back to 0 unless it is already 4. Four seconds later
 * mGetWifiMacAddressRunable sets 4 on a match or 1 otherwise, and startRunnable queues the next
 * round two seconds after that. A Timer runs alongside every 500 ms and, while the status is 0,
 * posts mLocatingRunnable to animate dots. getRequest sends the last MAC read, and onDestroy stops
 * the timer and the loop.
 */
package com.taltevo.android.vendor.modual.punch.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiPunchStatusAreaView extends PunchStatusAreaView {
	
	private static final String TAG = WifiPunchStatusAreaView.class.getSimpleName();
	
    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private TextView mTvHint;
    /**筛选选择wifi需要的类属性**/
    private List<PunchWiFiDTO> mWifis;
    private String mMacAddress;
    /**
     * Set from the base status when the field is initialised, then kept in step by the setStatus
     * override.
     */
    private byte mWifiStatus = getStatus();
    
	/**更新定位的动画**/
	private Timer mTimer;
	private TimerTask mTimerTask;
	
	/**定位定时器**/
    private Handler mHandler;
    /**
     * Set only by onDestroy; once true, startRunnable queues no further round, so the loop ends
     * within the round already pending.
     */
    private boolean isFinish = false;
    
    private Runnable mWifiRunnable = new Runnable() {
		
		@Override
		public void run() {
			// A confirmed match (4) is kept while rechecking, so the status does not drop back to
			// 0 between successful checks.
			if(getStatus() != 4) {
				setStatus((byte) 0);
			}
			mHandler.postDelayed(mGetWifiMacAddressRunable, 4*1000);
		}
	};
	private Runnable mGetWifiMacAddressRunable = new Runnable() {
		
		@Override
		public void run() {
			// Stored so getRequest can send it; an empty MAC skips the loop below and counts as a
			// mismatch.
			mMacAddress = NetHelper.getCurrentWifiMacAddress(mContext);
			if(mWifis != null && mWifis.size() > 0) {
				boolean isTheSame = false;
				if(!TextUtils.isEmpty(mMacAddress)) {
					for (PunchWiFiDTO wifi : mWifis) {
						// Case-insensitive, so upper- and lower-case spellings of the same MAC
						// match.
						isTheSame = mMacAddress.equalsIgnoreCase(wifi.getMacAddress());
						if(isTheSame) break;
					}
				}
				if(isTheSame) {// 和指定的wifi相同
					setStatus((byte) 4);
				} else {
					setStatus((byte) 1);
				}
				// Only this branch reschedules; with no configured Wi-Fi the status 5 is final and
				// the loop stops.
				startRunnable();
			} else {
				// 没有wifi
				setStatus((byte) 5);
			}
		}
	};
    @Override
    protected synchronized void setStatus(byte status) {
    	super.setStatus(status);
    	mWifiStatus = getStatus();
    };

	public WifiPunchStatusAreaView(Context context,
			ListPunchSupportiveAddressCommandResponse response) {
		super(context, response);

	}

	private Runnable mLocatingRunnable = new Runnable() {
		@Override
		public void run() {
			// Steps the text through ".", "..", "..." and back to empty (a length of 3 leaves base
			// empty), one step per 500 ms tick, so a full cycle takes 2 s.
			String base = "";
			int length = mTvLocating.getText().length();
			if(length == 0) base = ".";
			else if(length == 1) base = "..";
			else if(length == 2) base = "...";
			// Checked again because the status may change between the timer tick and this run on
			// the Handler thread.
			if(getStatus() == 0) {
				mTvLocating.setText(base);
			}
		}
	};
	@Override
	protected View loadView() {
		if(mView == null) {
			mView = LayoutInflater.from(mContext).inflate(R.layout.view_wifi_punch_status_area, null);
		}
		return mView;
	}

	@Override
	protected void initStatus() {
		// With no Wi-Fi list, no Handler or Timer is created and the status goes straight to 5, so
		// none of the runnables are ever posted.
		if(mResponse != null && mResponse.getWifis() != null && mResponse.getWifis().size() > 0) {
			mWifis = mResponse.getWifis();
			// Bound to the looper of the thread calling initStatus; the TimerTask runs on the
			// Timer's own thread and hands UI work over through post.
			mHandler = new Handler();
			mTimer = new Timer();
			mTimerTask = new TimerTask() {
				@Override
				public void run() {
					if(getStatus() == 0) {
						mHandler.post(mLocatingRunnable);
					}
				}
			};
			// First tick at once, then every 500 ms.
			mTimer.schedule(mTimerTask, 0, 500);

			mHandler.post(mWifiRunnable);
		} else {
			setStatus((byte) 5);
		}
	}

	private void startRunnable() {
		if(!isFinish) {
			mHandler.postDelayed(mWifiRunnable, 2*1000);
		}
	}
	
	/**
	 * True when the requested status equals the current one, and for 0 or 4 also when the current
	 * status is 4; any other mismatch gives false. Example: current 4, requested 0 gives true;
	 * current 1, requested 0 gives false.
	 */
	@Override
	protected boolean dispathStatus(byte status) {
		boolean result = false;

		if(getStatus() == status) {
			result = true;
		} else {
			switch (status) {
				case 0:
					result = getStatus() == 4;
					break;
				case 4:
					result = getStatus() == 4;
					break;
				default:
					break;
			}
		}

		return result;
	}

	@Override
	protected void currentInPositioning() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
		mTvTitle.setText("定位中");
		mTvLocating.setVisibility(View.VISIBLE);
		mTvHint.setText("请连接指定WiFi");
		mTvHint.setVisibility(View.VISIBLE);
		mTvHint.setEnabled(false);
		mTvHint.setTextColor(this.mContext.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentOutOfRange() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mTvHint.setText("请连接指定WiFi");
		mTvHint.setVisibility(View.VISIBLE);
		mTvHint.setEnabled(false);
		mTvHint.setTextColor(this.mContext.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentNotOpened() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mTvHint.setText("请连接指定WiFi");
		mTvHint.setVisibility(View.VISIBLE);
		mTvHint.setEnabled(false);
		mTvHint.setTextColor(this.mContext.getResources().getColor(R.color.sdk_color_007));
	}
	
	@Override
	protected void currentFailed() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
		mTvTitle.setText("未在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mTvHint.setText("定位失败，重新定位");
		mTvHint.setVisibility(View.VISIBLE);
		mTvHint.setEnabled(false);
		mTvHint.setTextColor(this.mContext.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentSuccess() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
		mTvTitle.setText("你已在打卡范围内");
		mTvLocating.setVisibility(View.GONE);
		mTvHint.setText("");
		mTvHint.setVisibility(View.GONE);
		mTvHint.setEnabled(false);
		mTvHint.setTextColor(this.mContext.getResources().getColor(R.color.sdk_color_007));
	}

	@Override
	protected void currentNotHasPermission() {
	}

	@Override
	protected void currentUnset() {
		mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
		mTvTitle.setText("未设置打卡规则");
		mTvLocating.setVisibility(View.GONE);
		mTvHint.setText("请通知管理人员设置");
		mTvHint.setVisibility(View.VISIBLE);
		mTvHint.setEnabled(false);
		mTvHint.setTextColor(this.mContext.getResources().getColor(R.color.sdk_color_007));
	}
	@Override
	protected void initViews() {
		mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
		mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
		mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
		mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {
	}

	/**
	 * Sends no coordinates, only the MAC from the latest check; mMacAddress stays null until the
	 * first check has run.
	 */
	@Override
	public RestRequestBase getRequest() {
		PunchClockCommand cmd = new PunchClockCommand();
		cmd.setEnterpriseId(EntityHelper.getEntityContextId());
		cmd.setIdentification(LocalPreferences.getDeviceID(mContext));
		cmd.setLatitude(null);
		cmd.setLongitude(null);
		cmd.setWifiMac(mMacAddress);
		PunchClockRequest request = new PunchClockRequest(mContext, cmd);
		return request;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// The Timer exists only when initStatus found a Wi-Fi list.
		if(mTimer != null) {
			mTimer.cancel();
		}
		isFinish = true;
		super.onDestroy();
	}
}

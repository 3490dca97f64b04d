/*
 * Shows a read-only detail of one pm task log handed over as JSON: a title picked from its status,
 * its content, and an auto-scrolling banner of its attachments. onCreate parses the extra, builds
 * the views, then fills them, in that order. The banner advances through a Handler that posts
 * MSG_CODE_AUTO_SCROLL to itself every 3000 ms. Indicator scroll-state callbacks pause or restart
 * that loop, and onDestroy removes any pending message.
 */
package com.taltevo.android.plugin.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.plugin.propertyrepair.adapter.DetailBannerAdapter;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.pmtask.PmTaskAttachmentDTO;
import com.taltevo.rest.pmtask.PmTaskLogDTO;
import com.taltevo.rest.pmtask.PmTaskStatus;

import java.util.List;

public class HandleDetailsActivity extends BaseFragmentActivity implements
		CyclicCirclePageIndicator.OnPageScrollStateChanged {
	/**
	 * Its value is the JSON of a PmTaskLogDTO put in by actionActivity.
	 */
	private static final String INTENT_DATA = "task_data";

	private static final int MSG_CODE_AUTO_SCROLL = 10;

	private ViewPager mPager;
	private DetailBannerAdapter mBannerAdapter;
	private CyclicCirclePageIndicator mIndicator;
	private RelativeLayout mBannerLayout;

	private TextView tvTitle;
	private TextView tvContent;

	/**
	 * Set from the indicator's scroll state; while true, startRefreshBanner cancels auto-scroll
	 * instead of scheduling it.
	 */
	private boolean isBannerMoved;

	private String mDataStr;
	private PmTaskLogDTO pmTaskLogDTO;

	/**
	 * Each tick moves one page without animation and wraps at the end, e.g. count 3 and current 2
	 * give index 3, which resets to 0. It reposts only when there is more than one page, so a
	 * single image stops after one tick, and a null adapter ends the loop.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CODE_AUTO_SCROLL:
				if (mPager != null && mBannerAdapter != null) {
					int index = mPager.getCurrentItem() + 1;
					if (index >= mBannerAdapter.getCount()) {
						index = 0;
					}

					mPager.setCurrentItem(index, false);
					if (mHandler != null && mBannerAdapter.getCount() > 1) {
						mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL,
								3000);
					}
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * data must be JSON that GsonHelper can read as a PmTaskLogDTO; the cast requires context to
	 * be an Activity.
	 */
	public static void actionActivity(Context context, String data) {
		Intent i = new Intent(context, HandleDetailsActivity.class);
		i.putExtra(INTENT_DATA, data);
		context.startActivity(i);
		((Activity) context).overridePendingTransition(
				R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handle_details);
		setTitle("详情");

		// Parsing and view lookup must both come before refreshUi, which reads pmTaskLogDTO and
		// writes to the views.
		parseArguments();
		initView();
		refreshUi(pmTaskLogDTO);
	}

	private void initView() {
		mBannerLayout = (RelativeLayout) findViewById(R.id.layout_banner);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContent = (TextView) findViewById(R.id.tv_content);

		mPager = (ViewPager) findViewById(R.id.pager);
		mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);

		// Starts with an empty banner; the tick posted here finds no adapter unless refreshBanner
		// has set one by then.
		mIndicator.setCount(0);
		mPager.setAdapter(null);
		autoRefreshBanner(true);

		tvTitle.setFocusable(true);
		tvTitle.setFocusableInTouchMode(true);
		tvTitle.requestFocus();

		// banner height is 750*500
		int bannerHeight = (int) (DensityUtils
				.getScreenWidth(HandleDetailsActivity.this) * 2.0 / 3.0);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
		mBannerLayout.setLayoutParams(params);
	}

	private void parseArguments() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mDataStr = bundle.getString(INTENT_DATA);
			if (mDataStr != null) {
				// A missing extra leaves pmTaskLogDTO null, and refreshUi then leaves every view
				// as laid out.
				pmTaskLogDTO = GsonHelper.fromJson(mDataStr,
						PmTaskLogDTO.class);
			}
		}
	}

	private void refreshUi(PmTaskLogDTO dto) {
		if (dto != null) {

			// A null status becomes 0; any status other than the three compared keeps the title
			// from the layout.
			final byte clsValue = dto.getStatus() == null ? 0 : dto
					.getStatus();

			if (clsValue == PmTaskStatus.CLOSED.getCode()) {
				tvTitle.setText("关闭详情");
			} else if (clsValue == PmTaskStatus.REVISITED.getCode()
					|| clsValue == PmTaskStatus.PROCESSED.getCode()) {
				tvTitle.setText("完成详情");
			}

			tvContent.setText(dto.getContent() == null ? "" : dto.getContent());

			List<PmTaskAttachmentDTO> imageList = dto.getAttachments();
			// The banner layout is only ever made visible here, never hidden again in code.
			if (imageList != null && imageList.size() > 0) {
				mBannerLayout.setVisibility(View.VISIBLE);
			}

			refreshBanner(imageList);
		}
	}

	/**
	 * Removing first keeps at most one scroll message pending; false only cancels.
	 */
	private void autoRefreshBanner(boolean autoRefreshImmediately) {
		if (mHandler != null) {
			mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
		}
		if (autoRefreshImmediately && mHandler != null) {
			mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
		}
	}

	/**
	 * A non-empty list gets a new adapter and an indicator bound at page 0, then schedules
	 * scrolling. A null or empty list cancels scrolling and drops the adapter.
	 */
	private void refreshBanner(List<PmTaskAttachmentDTO> bannerList) {

		if (bannerList != null && bannerList.size() != 0) {
			mBannerAdapter = new DetailBannerAdapter(this, bannerList);

			if (mPager != null) {
				mPager.setAdapter(mBannerAdapter);
			}

			if (mIndicator != null) {
				mIndicator.setCount(bannerList.size());
				mIndicator.setViewPager(mPager, 0);
			}
			startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
		} else {
			if (mHandler != null) {
				mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
			}
			if (mPager != null && mIndicator != null) {
				mIndicator.setCount(0);
				if (mPager != null) {
					mPager.setAdapter(null);
				}
				mBannerAdapter = null;
			}
		}
	}

	/**
	 * While the banner is being moved it only cancels; otherwise it replaces any pending message
	 * with one due after delayTime.
	 */
	private void startRefreshBanner(Handler handler, int msgCode, int delayTime) {
		if (isBannerMoved) {
			handler.removeMessages(msgCode);
		} else {
			if (handler.hasMessages(msgCode)) {
				handler.removeMessages(msgCode);
			}
			handler.sendEmptyMessageDelayed(msgCode, delayTime);
		}
	}

	@Override
	public void onScrollStateChanged(boolean b) {
		// Restarts the 3000 ms countdown when movement stops, so the banner waits a full interval
		// after the user lets go.
		isBannerMoved = b;
		startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
	}

	@Override
	protected void onDestroy() {
		// Pending messages are removed so the handler cannot move the pager after the activity is
		// gone.
		if (mHandler != null) {
			mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
		}
		super.onDestroy();
	}

}

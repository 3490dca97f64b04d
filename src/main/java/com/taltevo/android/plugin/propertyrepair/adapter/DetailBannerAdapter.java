/*
 * Pages through a task's attachment images in a ViewPager, inflating one banner view per
 * attachment and loading its image from the content URL. Each page stores its position in its tag,
 * and one shared click listener reads that position to open the full-screen image viewer on the
 * whole attachment list, starting at the tapped image.
 */
package com.taltevo.android.plugin.propertyrepair.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.pmtask.PmTaskAttachmentDTO;

import java.util.ArrayList;
import java.util.List;

public class DetailBannerAdapter extends PagerAdapter {

	private List<PmTaskAttachmentDTO> mBannerList;
	private Context mContext;
	/**
	 * Each click rebuilds the Image list from every attachment in list order, so the tag index
	 * points at the same attachment in the viewer.
	 */
	private MildClickListener mOnClickListener = new MildClickListener() {

		@Override
		public void onMildClick(View v) {
			if (v.getTag() != null) {
				int idx = (Integer) v.getTag();
				ArrayList<Image> images = new ArrayList<Image>();
				for (int i = 0; i < mBannerList.size(); i++) {
					Image image = new Image(mBannerList.get(i).getContentUrl());
					images.add(image);
				}
				ImageViewerActivity.activeActivity(mContext, images, idx, 0);
			}
		}
	};

	public DetailBannerAdapter(Context context, List<PmTaskAttachmentDTO> list) {
		mBannerList = list;
		mContext = context;
	}

	public int getCount() {
		return mBannerList == null ? 0 : mBannerList.size();
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		// A plain identity check is enough because instantiateItem returns the page view itself as
		// the key object.
		return (arg0 == arg1);
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public Object instantiateItem(ViewGroup container, int position) {
		View contentView = View.inflate(container.getContext(), R.layout.banner_page_view, null);
		NetworkImageView img = (NetworkImageView) contentView.findViewById(R.id.banner_page);
		img.setImageMaxHeight(0);
		img.setImageMaxWidth(0);
		String url = getBanner(position).getContentUrl();
		// A null or blank URL skips the image request, and the page shows no loaded image.
		if (!Utils.isNullString(url)) {
			RequestManager.applyPortrait(img, url);
		}
		contentView.setTag(position);
		contentView.setOnClickListener(mOnClickListener);
		container.addView(contentView);
		return contentView;
	}
	
	private PmTaskAttachmentDTO getBanner(int idx) {
		// Returns null for a null list or for an index at or past the end.
		if (mBannerList != null && idx < mBannerList.size()) {
			return mBannerList.get(idx);
		}
		return null;
		
	}
}

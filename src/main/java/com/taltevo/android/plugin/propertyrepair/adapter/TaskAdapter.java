/*
 * Shows a list of repair tasks, one row per PmTaskDTO with its category name, content, a status
 * label and the time that goes with that status. getView reuses recycled rows, and a Holder kept
 * in each row's tag means the child views are found only once. The status code selects the label,
 * its background color and which timestamp gets formatted.
 */
package com.taltevo.android.plugin.propertyrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.pmtask.PmTaskDTO;
import com.taltevo.rest.pmtask.PmTaskStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class TaskAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<PmTaskDTO> mData;
	/**
	 * Formats timestamps with the pattern yyyy-MM-dd HH:mm, using the default locale and time
	 * zone.
	 */
	private DateFormat sdf;
	private int type;

	public TaskAdapter(Context context,List<PmTaskDTO> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mData = list;
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	}
	
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public PmTaskDTO getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		PmTaskDTO task = getItem(position);
		// A row with no task, or a task with a null id, reports 0; this also keeps a null id from
		// being unboxed.
		return task == null || task.getId() == null ? 0 : task.getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			view = mInflater.inflate(R.layout.list_item_propertyrepair_task, parent, false);
		} else {
			view = convertView;
		}

		PmTaskDTO task = getItem(position);
		Holder holder = getHolder(view);
		holder.bindView(task);

		return view;
	}

	public Holder getHolder(View view) {
		// Same tag caching as in other list adapters: the Holder is created once per inflated row
		// and reused afterwards.
		Holder holder = (Holder) view.getTag();
		if (holder == null) {
			holder = new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}

	private class Holder {

		TextView tvTitle;
		TextView tvContent;
		TextView tvTime;
		TextView tvStatus;

		public Holder(View view) {
			tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvContent = (TextView) view.findViewById(R.id.tv_content);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvStatus = (TextView) view.findViewById(R.id.tv_status);
		}

		public void bindView(PmTaskDTO task) {

			if (task != null) {
				if(task.getTaskCategoryName() != null){
					tvTitle.setText(task.getTaskCategoryName());
				}
				if (task.getContent() != null) {
					tvContent.setText(task.getContent());
				}
				// Each branch matches the status against one PmTaskStatus code and shows the time
				// the task entered that state; a status that matches none of the five branches
				// sets no label, color or time.
				if (task.getStatus() == PmTaskStatus.UNPROCESSED.getCode()) {
					tvStatus.setText("待处理");
					tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_020));
					if(task.getUnprocessedTime() != null) {
						// Formatting is skipped when the time is null, and the same guard appears
						// in every branch.
						String time = sdf.format(task.getUnprocessedTime());
						tvTime.setText(time);
					}
				} else if (task.getStatus() == PmTaskStatus.PROCESSING.getCode()) {
					tvStatus.setText("已派单");
					tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_033));
					if(task.getProcessingTime() != null) {
						String time = sdf.format(task.getProcessingTime());
						tvTime.setText(time);
					}
				} else if (task.getStatus() == PmTaskStatus.REVISITED.getCode()) {
					tvStatus.setText("已完成");
					tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_014));
					if(task.getRevisitTime() != null) {
						String time = sdf.format(task.getRevisitTime());
						tvTime.setText(time);
					}
				} else if (task.getStatus() == PmTaskStatus.PROCESSED.getCode()) {
					tvStatus.setText("已完成");
					tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_014));
					if(task.getProcessedTime() != null) {
						String time = sdf.format(task.getProcessedTime());
						tvTime.setText(time);
					}
				} else if (task.getStatus() == PmTaskStatus.CLOSED.getCode()) {
					tvStatus.setText("已关闭");
					tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_007));
					if(task.getClosedTime() != null) {
						String time = sdf.format(task.getClosedTime());
						tvTime.setText(time);
					}
				}
            }
		}
	}

}

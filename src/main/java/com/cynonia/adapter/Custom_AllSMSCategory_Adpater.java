/*
 * Binds a list of SMS_Bean rows to a ListView, one row per bean, showing only each bean's message
 * text in the TextView txt_category_allsms of the given row layout. The caller's list is kept by
 * reference, so the caller's later changes to it appear after notifyDataSetChanged.
 */
package com.cynonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynonia.bean.SMS_Bean;
import com.cynonia.sms.R;

import java.util.ArrayList;

public class Custom_AllSMSCategory_Adpater extends BaseAdapter {

	private Context context;
	LayoutInflater linf = null;
	private int mLayoutId;
	ArrayList<SMS_Bean> sms_array;

	public Custom_AllSMSCategory_Adpater(Context context, int layoutId, ArrayList<SMS_Bean> smsArrayList) {
		this.context = context;
		mLayoutId = layoutId;
		sms_array = smsArrayList;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sms_array.size();
	}

	@Override
	public Object getItem(int position) {
		return sms_array.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids run from 0 to getCount()-1 and move when the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SMSAllCategoryHolder holder;
		// A null convertView means there is no recycled row: inflate one and cache its TextView in
		// a holder tag, so that reused rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
			holder = new SMSAllCategoryHolder();
			holder.txt_category_allsms = (TextView) convertView.findViewById(R.id.txt_category_allsms);
			convertView.setTag(holder);
		} else {
			holder = (SMSAllCategoryHolder) convertView.getTag();
		}

		holder.txt_category_allsms.setText(sms_array.get(position).getSMS());

		return convertView;
	}

	public static class SMSAllCategoryHolder {
		TextView txt_category_allsms;
	}
}

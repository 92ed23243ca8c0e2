/*
 * Binds SMSCategory_Bean rows to a ListView, each row showing a category name and an icon. The
 * icon is chosen from fixed drawables by list position, not from the bean's stored icon bytes, so
 * reordering the list changes which icon each name gets. Rows are recycled through a holder tag
 * that caches the text and image views, and the caller's list is read directly by getCount and
 * getView.
 */
package com.cynonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonia.bean.SMSCategory_Bean;
import com.cynonia.sms.R;

import java.util.ArrayList;

public class Custom_SMSCategory_Adpater extends BaseAdapter {
	private Context context;
	LayoutInflater linf = null;
	private int mLayoutId;
	/**
	 * This is the caller's list itself, so rows added to it or removed from it change getCount and
	 * getView directly.
	 */
	ArrayList<SMSCategory_Bean> smscategory_array;

	public Custom_SMSCategory_Adpater(Context context, int layoutId, ArrayList<SMSCategory_Bean> smscategoryArrayList) {
		this.context = context;
		mLayoutId = layoutId;
		smscategory_array = smscategoryArrayList;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return smscategory_array.size();
	}

	@Override
	public Object getItem(int position) {
		return smscategory_array.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids follow list order rather than each category's
		// TYPE_OF_ID.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SMSCategoryHolder holder;
		// With no recycled view, inflate the row layout and cache both child views in a holder, so
		// reused rows go straight to binding.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
			holder = new SMSCategoryHolder();
			holder.txt_categoryname = (TextView) convertView.findViewById(R.id.txt_sms_category);
			holder.img_category = (ImageView) convertView.findViewById(R.id.img_category_icon);
			convertView.setTag(holder);
		} else {
			holder = (SMSCategoryHolder) convertView.getTag();
		}

		// Maps positions 0 through 19 to fixed drawables; for example, the row at position 2 gets
		// birthday whatever its name is. A position of 20 or more matches no case, so
		// setBackgroundResource is not called and the image view keeps whatever background it
		// already has.
		switch (position) {
		case 0:
			holder.img_category.setBackgroundResource(R.drawable.anniversary);
			break;
		case 1:
			holder.img_category.setBackgroundResource(R.drawable.aprilfool);
			break;
		case 2:
			holder.img_category.setBackgroundResource(R.drawable.birthday);
			break;
		case 3:
			holder.img_category.setBackgroundResource(R.drawable.congratulations);
			break;
		case 4:
			holder.img_category.setBackgroundResource(R.drawable.friendship);
			break;
		case 5:
			holder.img_category.setBackgroundResource(R.drawable.friendshipday);
			break;
		case 6:
			holder.img_category.setBackgroundResource(R.drawable.goodmorning);
			break;
		case 7:
			holder.img_category.setBackgroundResource(R.drawable.goodnight);
			break;
		case 8:
			holder.img_category.setBackgroundResource(R.drawable.havegreatday);
			break;
		case 9:
			holder.img_category.setBackgroundResource(R.drawable.inspirational);
			break;
		case 10:
			holder.img_category.setBackgroundResource(R.drawable.jokes);
			break;
		case 11:
			holder.img_category.setBackgroundResource(R.drawable.love);
			break;
		case 12:
			holder.img_category.setBackgroundResource(R.drawable.marriage);
			break;
		case 13:
			holder.img_category.setBackgroundResource(R.drawable.missyou);
			break;
		case 14:
			holder.img_category.setBackgroundResource(R.drawable.puzzle);
			break;
		case 15:
			holder.img_category.setBackgroundResource(R.drawable.quotations);
			break;
		case 16:
			holder.img_category.setBackgroundResource(R.drawable.sorry);
			break;
		case 17:
			holder.img_category.setBackgroundResource(R.drawable.stayintouch);
			break;
		case 18:
			holder.img_category.setBackgroundResource(R.drawable.thankyou);
			break;
		case 19:
			holder.img_category.setBackgroundResource(R.drawable.valentineday);
			break;
		}

		// The name comes from the same index that chose the icon, so text and picture stay tied to
		// the row position.
		holder.txt_categoryname.setText(smscategory_array.get(position).getTYPE_OF_CATEGORY());

		return convertView;
	}

	/**
	 * Holds the two child views found once at inflate time and stored as the row's tag.
	 */
	public static class SMSCategoryHolder {
		TextView txt_categoryname;
		ImageView img_category;
	}
}

/*
 * Feeds a grid with square thumbnails loaded from URLs through FinalBitmap, showing a loading
 * placeholder first. Each cell gets the column width that FeedbackInfoAdapter uses to size its
 * grid, so the grid width computed there fits the cells. Cell views are cached in a
 * ThumbnailViewHolder.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.core.DisplayUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ThumbnailAdapter extends BaseAdapter{

	private Handler handler = new ThumbnailHandler(this);
	List<String> urls;
	Activity activity;
	private int itemSize;
	private FinalBitmap imageLoader;
	
	public ThumbnailAdapter(Activity activity, List<String> urls) {
		this.activity = activity;
		// Same formula as FeedbackInfoAdapter's gridWidth; changing one without the other breaks
		// the fit between the cells and the grid.
		itemSize = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 99.0F)) / 3;
		this.urls = urls;
		imageLoader = FinalBitmap.create(activity);
		imageLoader.configLoadingImage(R.drawable.pic_loading);
	}
	
	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailViewHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.feedback_question_image_item, null);
			holder = new ThumbnailViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.feedback_question_image_item_img);
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();
		}
		
		
		imageLoader.display(holder.imageView, urls.get(position));
		
		// GridView cells take AbsListView params, and setting them on every bind keeps recycled
		// cells square.
		convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
		return convertView;
	}

}

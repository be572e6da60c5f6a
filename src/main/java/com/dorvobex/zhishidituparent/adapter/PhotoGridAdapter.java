/*
 * Shows photo paths in a grid where the last list position is the add cell rather than a photo.
 * Each cell before it loads its path through FinalBitmap with a loading placeholder and shows a
 * delete icon. The last cell shows the add icon while the list has fewer than seven entries and is
 * hidden from seven entries on. Each cell's photo view gets a PhotoGridCellClickListener that
 * carries its position.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvobex.zhishidituparent.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PhotoGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	List<String> paths;
	OnAddClickListener addListener;
	OnPhotoClickListener photoListener;
	private FinalBitmap imageLoader;
	private int thumbSize = 200;

	public PhotoGridAdapter(List<String> paths, Activity activity) {
		this.paths = paths;
		this.inflater = LayoutInflater.from(activity);
		imageLoader = FinalBitmap.create(activity);
		imageLoader.configLoadingImage(R.drawable.pic_loading);
	}

	public void setAddListener(OnAddClickListener listener) {
		this.addListener = listener;
	}

	public void setPhotoListener(OnPhotoClickListener listener) {
		this.photoListener = listener;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder;
		if (convertView == null) {
			holder = new PhotoViewHolder(this);
			convertView = inflater.inflate(R.layout.photo_grid_item, null);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.photo_grid_item_photo);
			holder.deleteView = (ImageView) convertView
					.findViewById(R.id.photo_grid_item_delete);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.photo_grid_item_container);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		String path = paths.get(position);
		// Visibility is reset on every bind because the full-list case below hides the view, and a
		// recycled cell would otherwise stay hidden.
		holder.photoView.setVisibility(View.VISIBLE);
		
		// For example, with 4 entries position 3 is the add cell; with 7 entries position 6 is
		// hidden, which leaves six visible photos.
		if (position == paths.size() - 1 && paths.size() < 7) {
			holder.deleteView.setVisibility(View.GONE);
			holder.photoView.setImageResource(R.drawable.ic_add_photo);
		} else if(position == paths.size() - 1 && paths.size() >= 7) {
			// 加号不显示
			holder.deleteView.setVisibility(View.GONE);
			holder.photoView.setVisibility(View.GONE);
		} else {
			holder.deleteView.setVisibility(View.VISIBLE);
			imageLoader.display(holder.photoView, path);
		}

		holder.photoView.setOnClickListener(new PhotoGridCellClickListener(this,
				position));

		return convertView;
	}
}

/*
 * Lists Child entries for selection, showing the trimmed nickname, or the login id when the name
 * is null or blank, and marking the chosen rows. Each bind reads getIschoose: 0 hides the check
 * icon and uses grey text, and any other value shows the icon and uses blue text. Row views are
 * cached in a ChildSelectViewHolder kept in the view tag.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.Child;

import java.util.ArrayList;
import java.util.List;

public class ChildSelectAdapter extends BaseAdapter{

	/**
	 * The constructor and setChildren overwrite this initial list, so the list in use is always
	 * the one passed in.
	 */
	private List<Child> children = new ArrayList<Child>();
	private LayoutInflater inflater;
	
	public ChildSelectAdapter(Context context, List<Child> children) {
		this.children = children;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setChildren(List<Child> children) {
		this.children = children;
	}

	@Override
	public int getCount() {
		return children.size();
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildSelectViewHolder holder;
		if (convertView == null) {
			holder = new ChildSelectViewHolder(this);
			convertView = inflater.inflate(R.layout.child_select_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.child_select_name);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.child_select_check_icon);
			convertView.setTag(holder);
		}else {
			holder = (ChildSelectViewHolder) convertView.getTag();
		}
		
		// Whitespace-only names count as empty here, unlike ChildAdapter, which checks only for
		// null or empty.
		if(children.get(position).getName() == null || "".equals(children.get(position).getName().trim())) {
			holder.nameView.setText(children.get(position).getChildLoginId().toString());
		}else {
			holder.nameView.setText(children.get(position).getName().trim());
		}
		
		// Both branches set the text colour and the icon visibility, so a recycled row never keeps
		// the previous row's chosen state.
		if (children.get(position).getIschoose() == 0) {
			holder.checkIcon.setVisibility(View.GONE);
			holder.nameView.setTextColor(Color.parseColor("#333333"));
		} else {
			holder.nameView.setTextColor(Color.parseColor("#188ccd"));
			holder.checkIcon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}

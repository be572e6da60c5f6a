/*
 * Lists Child entries in rows that show the nickname, or the login id when the nickname is empty,
 * with select and cancel icons whose visibility follows a mode flag. getView inflates a row or
 * reuses one, caches its views in a ChildViewHolder, and then attaches a ToggleClickListener and
 * an UnbindClickListener to the two icons. The constructor casts the passed Context to
 * ChildClickListener, so that context must implement the interface or construction throws
 * ClassCastException. setMode and setChildren only replace fields and do not call
 * notifyDataSetChanged, so the caller must call it to redraw.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.Child;

import java.util.List;

public class ChildAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<Child> children;
	// 0 是正常， 1 是管理模式
	private int mode;
	
	ChildClickListener listener;

	public ChildAdapter(Context context, List<Child> children) {
		this.context = context;
		this.children = children;
		this.inflater = LayoutInflater.from(context);
		
		listener = (ChildClickListener) context;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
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
		ChildViewHolder holder;
		// Only a freshly inflated row looks up its views; a recycled row reuses the holder stored
		// in its view tag.
		if (convertView == null) {
			holder = new ChildViewHolder(this);
			convertView = inflater.inflate(R.layout.child_name_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.child_item_nick_name);
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.child_item_select_icon);
			holder.cancelIcon = (ImageView) convertView
					.findViewById(R.id.child_item_cancel_icon);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Mode 1 shows the select icon and hides the cancel icon a recycled row may still show; any
		// other value hides both icons.
		if (mode == 1) {
			holder.selectIcon.setVisibility(View.VISIBLE);
			holder.cancelIcon.setVisibility(View.GONE);
		} else {
			holder.selectIcon.setVisibility(View.GONE);
			holder.cancelIcon.setVisibility(View.GONE);
		}
		
		// Both listeners are rebuilt on every bind, so a recycled row acts on its current holder
		// and position, not the ones it was first built for.
		holder.selectIcon.setOnClickListener(new ToggleClickListener(this, holder));
		holder.cancelIcon.setOnClickListener(new UnbindClickListener(this, position));
		//如果有昵称，显示昵称。否则显示登录名
		if(TextUtils.isEmpty(children.get(position).getName())){
			holder.nameView.setText(children.get(position).getChildLoginId());
			}else{
				holder.nameView.setText(children.get(position).getName());
			}
		return convertView;
	}
}

/*
 * Backs an ExpandableListView whose groups are VersionListItem entries, each showing its version
 * name with an up or down arrow, and whose children are that entry's grade list. One child across
 * all groups is marked as chosen by the pair selectedGroup and selectedChild. That child is drawn
 * orange with its check icon shown, and every other child is blue with the check hidden.
 * setVersions must be called before the list asks for counts, because versions stays null until
 * then.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.VersionListItem;

import java.util.List;

public class VersionExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<VersionListItem> versions;
	/**
	 * Both indices start at 0, so the first grade of the first version shows as chosen until
	 * setSelection is called.
	 */
	private int selectedGroup;
	private int selectedChild;
	
	public VersionExpandableAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 设置选中
	 * @param groupPosition
	 * @param childPosition
	 */
	public void setSelection(int groupPosition,int childPosition) {
		// Only the indices are stored, and redrawing the whole list moves the check from the old
		// row to the new one. Indices beyond the data match no child, so nothing shows as chosen.
		this.selectedGroup = groupPosition;
		this.selectedChild = childPosition;
		this.notifyDataSetChanged();
	}

	/**
	 * 设置数据
	 * @param versions
	 */
	public void setVersions(List<VersionListItem> versions) {
		this.versions = versions;
		this.notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return versions.get(groupPosition).getGradeList().get(childPosition);
	}

	/**
	 * Child ids are unique only inside their group, which is why hasStableIds returns false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		GradeViewHolder childHolder;
		// Rows are recycled. A new row is inflated once and its views are cached in a holder set
		// as the tag, so a reused row reads the holder back instead of searching its views again.
		if (convertView == null) {
			childHolder = new GradeViewHolder(this);
			convertView = inflater.inflate(R.layout.view_popwindow_version_child_item, null);
			childHolder.nameView = (TextView) convertView.findViewById(R.id.view_poppwindow_version_child_item_tv);
			childHolder.checkView = (ImageView) convertView.findViewById(R.id.view_poppwindow_version_child_item_iv);
			convertView.setTag(childHolder);
		} else {
			childHolder = (GradeViewHolder) convertView.getTag();
		}
		childHolder.nameView.setText(versions.get(groupPosition).getGradeList().get(childPosition).getGradeName());
		// Both branches set the colour and the visibility, because a recycled row keeps whatever
		// state it was last drawn with. INVISIBLE rather than GONE keeps the icon's space in the
		// layout.
		if (selectedGroup == groupPosition && selectedChild == childPosition) {
			childHolder.nameView.setTextColor(context.getResources().getColor(R.color.base_orange));
			childHolder.checkView.setVisibility(View.VISIBLE);
		} else {
			childHolder.nameView.setTextColor(context.getResources().getColor(R.color.base_blue6));
			childHolder.checkView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return versions.get(groupPosition).getGradeList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return versions.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return versions.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		ItemViewHolder itemHolder;
		if (convertView == null) {
			itemHolder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.view_pop_version_item,null);
			itemHolder.nameView = (TextView) convertView.findViewById(R.id.view_pop_version_item_tv);
			itemHolder.iconView = (ImageView) convertView.findViewById(R.id.view_pop_version_item_iv);
			convertView.setTag(itemHolder);
		}else{
			itemHolder = (ItemViewHolder) convertView.getTag();
		}

		itemHolder.nameView.setText(versions.get(groupPosition).getVersion().getVersionName());
        // The arrow follows the expansion state the list passes in, and it points up while the
        // group is open.
        if(isExpanded){
        	itemHolder.iconView.setImageResource(R.drawable.arrowhead_up);
        }else{
        	itemHolder.iconView.setImageResource(R.drawable.arrowhead_down);
        }
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

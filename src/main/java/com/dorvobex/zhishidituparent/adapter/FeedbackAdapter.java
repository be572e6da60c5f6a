/*
 * Lists feedback entries, and each row shows the question text, its date string, a status label
 * and an unread dot. getView reuses rows through a FeedbackViewHolder in the view tag and sets
 * every view on each bind, so a recycled row carries nothing over from the row it showed before.
 * getIsDeal 0 gives the unreplied label and any other value gives the replied label.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.FeedBackListData.Feedback;

import java.util.List;

public class FeedbackAdapter extends BaseAdapter{

	private List<Feedback> feedbacks;
	private LayoutInflater inflater;
	
	public FeedbackAdapter(Context context, List<Feedback> feedbacks) {
		this.feedbacks = feedbacks;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setFeedbacks(List<Feedback> feedbacks) {
		this.feedbacks = feedbacks;
	}
	
	@Override
	public int getCount() {
		return feedbacks.size();
	}

	@Override
	public Object getItem(int position) {
		return feedbacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Feedback feedback = feedbacks.get(position);
		FeedbackViewHolder holder;
		if(convertView == null) {
			holder = new FeedbackViewHolder(this);
			convertView = inflater.inflate(R.layout.feedback_question_item, null);
			holder.questionView = (TextView) convertView.findViewById(R.id.feedback_question);
			holder.dateView = (TextView) convertView.findViewById(R.id.feedback_question_date);
			holder.statusView = (TextView) convertView.findViewById(R.id.feedback_question_flag);
			holder.unreadDot = (ImageView) convertView.findViewById(R.id.feedback_question_unread_dot);
			convertView.setTag(holder);
		} else {
			holder = (FeedbackViewHolder) convertView.getTag();
		}
		
		holder.questionView.setText(feedback.getFeedbackQuestionTextContent());
		holder.dateView.setText(feedback.getFeedbackDateFinalString());
		// Only exactly 0 counts as unanswered; any other value, for example 2, shows the replied
		// label.
		if(feedback.getIsDeal() == 0) {
			holder.statusView.setText("未回复");
		} else {
			holder.statusView.setText("已回复");
		}
		
		// The dot is hidden only for exactly 1, so 0 or any other value shows it.
		if(feedback.getIsReaded() == 1) {
			holder.unreadDot.setVisibility(View.GONE);
		} else {
			holder.unreadDot.setVisibility(View.VISIBLE);
		}
		
		
		return convertView;
	}

}

/*
 * Shows a feedback thread as a list. Row 0 holds the first message, and later rows alternate
 * between product-manager replies at odd positions and user follow-ups at even positions. Each
 * bind fills a FeedbackInfoViewHolder, colours the reply prefix through highlightText, and, when
 * the row has image paths and the network is up, builds a thumbnail grid through showImages with a
 * ThumbnailAdapter. The user name is read once from the Myshare preferences at construction and
 * used in every prefix. Thumbnail taps go to gridListener and More taps go to followUpListener,
 * and both are set through setters.
 */
package com.dorvobex.zhishidituparent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.View.MyGridView;
import com.dorvobex.zhishidituparent.bean.FeedBackInfo;
import com.dorvobex.zhishidituparent.core.ApiUrls;
import com.dorvobex.zhishidituparent.core.AppConfig;
import com.dorvobex.zhishidituparent.core.DisplayUtils;
import com.dorvobex.zhishidituparent.core.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackInfoAdapter extends BaseAdapter {
	OnThumbnailClickListener gridListener;
	private LayoutInflater inflater;
	private List<FeedBackInfo> feedbacks;
	private SharedPreferences prefs;
	private Activity activity;
	private String userName;
	private ThumbnailAdapter thumbAdapter;
	/**
	 * Width of one thumbnail column: the screen width minus 99dp, split in three. For example, a
	 * 1080px screen where 99dp is 297px gives (1080 - 297) / 3 = 261px.
	 */
	private int gridWidth;
	private Handler handler = new FeedbackInfoHandler(this);
	OnFollowUpClickListener followUpListener;

	public FeedbackInfoAdapter(Activity activity, List<FeedBackInfo> feedbacks) {
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.gridWidth = (DisplayUtils.getScreenWidth(activity) - DisplayUtils
				.dp2px(activity, 99.0F)) / 3;
		this.feedbacks = feedbacks;
		prefs = activity.getSharedPreferences("Myshare",
				Context.MODE_PRIVATE);
		userName = prefs.getString(AppConfig.PREF_USER_NAME, "");
	}

	/**
	 * Splits the comma-separated paths, drops empty pieces, prefixes each piece with the feedback
	 * resource base URL, then sizes the grid and binds a new ThumbnailAdapter. A logged-in user
	 * (login flag 1) gets the base URL stored in preferences, with the default as fallback. When
	 * no non-empty path remains, the grid is left untouched and keeps whatever adapter it had.
	 */
	public void showImages(GridView grid, String pathes) {
		String yunUrl = ApiUrls.feedbackResUrl;
		int isLogin = prefs.getInt(AppConfig.PREF_LOGIN_FLAG, 0);
		if (isLogin == 1) {
			yunUrl = prefs.getString(AppConfig.FEEDBACK_YUN_URL, ApiUrls.feedbackResUrl);
		}
		Log.e("-----", "---uuuuuuuurl----" + yunUrl);
		List<String> urls = new ArrayList<String>();
		// For example, "a.jpg,,b.jpg" gives two URLs: the empty middle piece is filtered below,
		// and String.split already drops trailing empty pieces.
		String[] paths = pathes.split(",");
		for (int i = 0; i < paths.length; i++) {
			if (paths[i] != null && !"".equals(paths[i])) {
				urls.add(yunUrl + paths[i]);
			}
		}
		if (urls != null && urls.size() > 0) {
			Log.e("--------->>>urls--------",
					urls.size() + "   ---- " + urls.toString());
			int gridw;
			// The column count follows the picture count: 1 picture gives one column, 2 or 4 give
			// two columns (a 2x2 square for four), and 3 or more otherwise give three. The width
			// adds 10px per gap, so two columns of 261px give 532px.
			switch (urls.size()) {
			case 1:
				gridw = gridWidth;
				grid.setNumColumns(1);
				break;
			case 2:
			case 4:
				gridw = gridWidth * 2 + 10;
				grid.setNumColumns(2);
				break;
			case 3:
			case 5:
			case 6:
				gridw = gridWidth * 3 + 20;
				grid.setNumColumns(3);
				break;
			default:
				gridw = gridWidth * 3 + 20;
				grid.setNumColumns(3);
				break;
			}
			// The params are RelativeLayout ones, so the grid's
			// parent must be a RelativeLayout.
			grid.setLayoutParams(new RelativeLayout.LayoutParams(gridw, RelativeLayout.LayoutParams.WRAP_CONTENT));
			// A fresh adapter is built on each call, and thumbAdapter holds only the latest one.
			thumbAdapter = new ThumbnailAdapter(activity, urls);
			grid.setAdapter(thumbAdapter);
			// The listener keeps this row's URL list, so a tapped position maps to a URL of this
			// grid.
			grid.setOnItemClickListener(new UrlItemClickListener(this, urls));
		}
	}

	/**
	 * 字符串高亮显示
	 * 
	 * @param v
	 * @param text
	 * @param index
	 * @param userName
	 */
	public void highlightText(TextView v, String text, int index, String userName) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);
		String trimmed = text.trim();
		if (trimmed != null && !"".equals(trimmed)) {
			// The loop runs over the trimmed length while the spans index the untrimmed text, so
			// trailing spaces get no span.
			for (int i = 0; i < trimmed.length(); i++) {
				ForegroundColorSpan firstSpan = new ForegroundColorSpan(
						Color.parseColor("#ff8b00"));
				ForegroundColorSpan textSpan = new ForegroundColorSpan(
						Color.parseColor("#888888"));
				ForegroundColorSpan secondSpan = new ForegroundColorSpan(
						Color.BLACK);
				// For index 1 with user name "Li": positions 0-3 (the 产品经理 label) are orange, 4-7
				// (spaces and 回复) are grey, 8-10 (the name and the colon) are black, and the rest
				// is grey.
				if (index == 1) {
					if (i >= 0 && i < "产品经理".length()) {
						spannable.setSpan(firstSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else if (i > "产品经理".length()
							&& i < "产品经理".length()
							+ "回复".length() + 2) {
						spannable.setSpan(textSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else if (i < ("产品经理 回复 " + userName + "：").length()
							&& i > "产品经理 回复".length()) {
						spannable.setSpan(secondSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else {
						spannable.setSpan(textSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				} else {
					// For index 0 with user name "Li": positions 0-1 (the name) are orange, 2-5
					// (spaces and 回复) are grey, 6-10 (产品经理 and the colon) are black, and the rest
					// is grey.
					if (i >= 0 && i < userName.length()) {
						spannable.setSpan(firstSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else if (i > userName.length()
							&& i < (userName + " 回复").length() + 1) {
						spannable.setSpan(textSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else if (i < (userName + " 回复 产品经理：").length()
							&& i > (userName + " 回复").length()) {
						spannable.setSpan(secondSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} else {
						spannable.setSpan(textSpan, i, i + 1,
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				}
			}
		}
		v.setText(spannable);
	}

	public void setImageClickListener(OnThumbnailClickListener listener) {
		this.gridListener = listener;
	}

	public void setFollowUpListener(OnFollowUpClickListener listener) {
		this.followUpListener = listener;
	}

	public void setFeedbacks(List<FeedBackInfo> feedbacks) {
		this.feedbacks = feedbacks;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return feedbacks == null ? 0 : feedbacks.size();
	}

	@Override
	public Object getItem(int position) {
		return feedbacks == null ? null : feedbacks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return feedbacks == null ? null : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (feedbacks.size() == 0)
			return null;
		FeedbackInfoViewHolder holder = null;
		String descr = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.feedback_info_item, null);
			holder = new FeedbackInfoViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.feedback_info_item_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.feedback_info_item_content);
			holder.imageGrid = (MyGridView) convertView
					.findViewById(R.id.feedback_info_item_image);
			holder.imageContainer = (RelativeLayout) convertView
					.findViewById(R.id.feedback_image_container);
			holder.moreButton = (TextView) convertView
					.findViewById(R.id.feedback_info_more);
			// The More and expand buttons start hidden on a freshly inflated row; later binds show
			// them per position.
			holder.moreButton.setVisibility(View.GONE);
			holder.expandButton = (TextView) convertView
					.findViewById(R.id.feedback_info_expand);
			holder.expandButton.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (FeedbackInfoViewHolder) convertView.getTag();
		}

		FeedBackInfo info = feedbacks.get(position);
		if (info != null) {
			descr = info.getFeedbackQuestionTextContent();
		}

		// The image area shows whenever a path string exists. Thumbnails are only requested when
		// the network is up; without it a reused row drops the thumbnails of the row it showed.
		if (info.getFeedbackQuestionImagesPath() != null) {
			holder.imageContainer.setVisibility(View.VISIBLE);
			if (UiUtils.isNetworkAvailable(activity)) {
				showImages(holder.imageGrid, info.getFeedbackQuestionImagesPath());
			} else {
				holder.imageGrid.setAdapter(null);
			}
		} else {
			holder.imageContainer.setVisibility(View.GONE);
		}

		// More appears only on the last row, and only when the row count is even, which puts that
		// row at an odd, reply position. For example, 4 rows show More on row 3, while 3 rows show
		// it nowhere.
		if (position == (feedbacks.size() - 1) && feedbacks.size() % 2 == 0) {
			holder.moreButton.setVisibility(View.VISIBLE);
			holder.moreButton.setOnClickListener(new MoreClickListener(this));
		} else {
			holder.moreButton.setVisibility(View.GONE);
		}

		// Rows with null or empty text leave the title and content views as they are. Replies use
		// the layout's 15sp; row 0 sets 16sp below.
		if (descr != null && !descr.equals("")) {
			holder.contentView.setTextSize(15);
			// Odd positions are replies and get the manager-to-user prefix, for example "产品经理 回复
			// Li：" followed by the text.
			if (position != 0 && position % 2 != 0) {
				holder.titleView.setVisibility(View.GONE);
				highlightText(holder.contentView,
						"产品经理 回复 " + userName + "：" + descr, 1, userName);
				holder.expandButton.setVisibility(View.GONE);
			} else if (position != 0 && position % 2 == 0) {
				holder.titleView.setVisibility(View.GONE);
				highlightText(holder.contentView,
						userName + " 回复 产品经理：" + descr, 0,
						userName);
				holder.expandButton.setVisibility(View.GONE);
			} else {
				// Row 0 shows the plain text at 16sp with the title hidden, and it shows the
				// expand button only when the thread has more than one row.
				holder.titleView.setVisibility(View.GONE);
				holder.titleView.setText(userName);
				holder.contentView.setText(descr);
				holder.contentView.setTextSize(16);
				if (feedbacks.size() > 1) {
					holder.expandButton.setVisibility(View.VISIBLE);
				}
			}

		}

		return convertView;
	}

}

/*
 * Draws a dashboard disc made of three parts. An outer ring is split into one sector per knowledge
 * point. An inner disk shows the sign-in day count and last-login text. Each point's name follows
 * an arc within its sector. All geometry is recomputed in every onDraw from the width and height
 * stored by onMeasure or the setters, and all data comes from the FirstPageInfo given to
 * setFirstInfo. Zero or one point gives a whole circle, and at most six sectors are drawn.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.FirstPageData.FirstPageInfo;

public class ShouYeViewTop extends View
{
	/**
	 * onDraw reads this without a null check, so setFirstInfo needs a non-null value; the default
	 * empty object draws the no-points layout.
	 */
	private FirstPageInfo firstInfo = new FirstPageInfo();
	private int knowledgeCount;
	/** 内外圆半径 */
	int outerRadius = 270;
	/**
	 * These starting radii, like the text sizes below, are replaced at the start of every onDraw
	 * from the view size and dimension resources.
	 */
	int innerRadius = 160;
	/** 控件宽高 */
	private int width;
	private int height;
	/**
	 * Negative, so labels sit outward from the inner circle's arc, inside the ring; it is
	 * recomputed as a third of the ring width.
	 */
	private int textOffset = -50;
	private int startOffset = 0;
	private int centerX = 0;
	private int centerY = 0;
	private float pathTextSize = 29f;
	private float daysTextSize = 40f;
	private float lastLoginTextSize = 20f;
	private float joinDaysTextSize = 30f;
	int sdkVersion = Build.VERSION.SDK_INT;

	public FirstPageInfo getFirstInfo()
	{
		return firstInfo;
	}
	public ShouYeViewTop(Context context)
	{
		super(context);
		// Only this one-argument constructor switches to a software layer, and only on API 15 and
		// 16; the XML constructors keep the default layer.
		if (sdkVersion == 15 || sdkVersion == 16)
		{
			this.setLayerType(LAYER_TYPE_SOFTWARE, null);
		}
	}
	public ShouYeViewTop(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}
	public ShouYeViewTop(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// A null list and an empty list both count as zero points.
		if (this.firstInfo.getKnowledgePointList() == null || this.firstInfo.getKnowledgePointList().size() == 0)
		{
			knowledgeCount = 0;
		}
		else
		{
			knowledgeCount = this.firstInfo.getKnowledgePointList().size();
		}
		// Radii come from the shorter side: a 900x600 view gives outerRadius 600*4/9 = 266 and
		// innerRadius 600*2/8 = 150, so textOffset becomes -(116)/3 = -38.
		if ((double) this.width / this.height > 1.0)
		{
			this.outerRadius = this.height * 4 / 9;
			this.innerRadius = this.height * 2 / 8;
		}
		else
		{
			this.outerRadius = this.width * 4 / 9;
			this.innerRadius = this.width * 2 / 8;
		}
		this.centerX = this.width / 2;
		this.centerY = this.height / 2;
		this.joinDaysTextSize = getResources().getDimension(R.dimen.Joindays);
		this.daysTextSize = getResources().getDimension(R.dimen.Days);
		this.pathTextSize = getResources().getDimension(R.dimen.pathText);
		this.lastLoginTextSize = getResources().getDimension(R.dimen.lastLogin);
		this.textOffset = -(this.outerRadius - this.innerRadius) / 3;
		// 移动至中点
		canvas.translate(centerX, centerY);
		// 保存已移动状态
		canvas.save();
		// 设置大圆扇形描边画笔
		Paint stroke = new Paint();
		stroke.setColor(Color.parseColor("#dadada"));
		stroke.setAntiAlias(true);
		stroke.setStyle(Paint.Style.STROKE);
		// 设置大圆扇形填充画笔
		Paint fill = new Paint();
		fill.setColor(Color.parseColor("#fcfcfc"));
		fill.setAntiAlias(true);
		fill.setStyle(Paint.Style.FILL);
		// 设置Days值画笔
		Paint daysP = new Paint();
		daysP.setStyle(Paint.Style.FILL);// 设置实心
		daysP.setFakeBoldText(true);
		daysP.setTextSize(this.joinDaysTextSize);
		daysP.setColor(Color.parseColor("#188ccd"));
		daysP.setAntiAlias(true);
		// 大圆外接矩形
		RectF tempRect = new RectF(-outerRadius, -outerRadius, outerRadius, outerRadius);
		// 绘制知识点扇形
		if (knowledgeCount == 1 || this.knowledgeCount == 0)
		{
			// Zero or one point draws a single whole circle, filled and then outlined, with no
			// dividing gaps.
			canvas.drawCircle(0, 0, outerRadius, fill);
			canvas.drawCircle(0, 0, outerRadius, stroke);
		}
		else
		{
			if (knowledgeCount == 2)
			{

				// Angles run clockwise from 3 o'clock, so 90 is the bottom; each 178-degree sector
				// leaves a 2-degree gap before the next.
				canvas.drawArc(tempRect, 90, 178, true, fill);
				canvas.drawArc(tempRect, 270, 178, true, fill);

				canvas.drawArc(tempRect, 90, 178, true, stroke);
				canvas.drawArc(tempRect, 270, 178, true, stroke);
			}
			else if (knowledgeCount == 3)
			{

				// Three sectors start 120 degrees apart, at 30, 150 and 270, each sweeping 118.
				canvas.drawArc(tempRect, 30, 118, true, fill);
				canvas.drawArc(tempRect, 150, 118, true, fill);
				canvas.drawArc(tempRect, 270, 118, true, fill);

				canvas.drawArc(tempRect, 30, 118, true, stroke);
				canvas.drawArc(tempRect, 150, 118, true, stroke);
				canvas.drawArc(tempRect, 270, 118, true, stroke);
			}
			else if (knowledgeCount == 4)
			{

				canvas.drawArc(tempRect, 0, 88, true, fill);
				canvas.drawArc(tempRect, 90, 88, true, fill);
				canvas.drawArc(tempRect, 180, 88, true, fill);
				canvas.drawArc(tempRect, 270, 88, true, fill);
				canvas.drawArc(tempRect, 0, 88, true, stroke);
				canvas.drawArc(tempRect, 90, 88, true, stroke);
				canvas.drawArc(tempRect, 180, 88, true, stroke);
				canvas.drawArc(tempRect, 270, 88, true, stroke);
			}
			else if (knowledgeCount == 5)
			{

				canvas.drawArc(tempRect, 0, 70, true, fill);
				canvas.drawArc(tempRect, 72, 70, true, fill);
				canvas.drawArc(tempRect, 144, 70, true, fill);
				canvas.drawArc(tempRect, 216, 70, true, fill);
				canvas.drawArc(tempRect, 288, 70, true, fill);
				canvas.drawArc(tempRect, 0, 70, true, stroke);
				canvas.drawArc(tempRect, 72, 70, true, stroke);
				canvas.drawArc(tempRect, 144, 70, true, stroke);
				canvas.drawArc(tempRect, 216, 70, true, stroke);
				canvas.drawArc(tempRect, 288, 70, true, stroke);
			}
			else
			{

				// Six or more points all share this six-sector layout, with a sector every 60
				// degrees.
				canvas.drawArc(tempRect, 90, 58, true, fill);
				canvas.drawArc(tempRect, 150, 58, true, fill);
				canvas.drawArc(tempRect, 210, 58, true, fill);
				canvas.drawArc(tempRect, 270, 58, true, fill);
				canvas.drawArc(tempRect, 330, 58, true, fill);
				canvas.drawArc(tempRect, 30, 58, true, fill);
				canvas.drawArc(tempRect, 90, 58, true, stroke);
				canvas.drawArc(tempRect, 150, 58, true, stroke);
				canvas.drawArc(tempRect, 210, 58, true, stroke);
				canvas.drawArc(tempRect, 270, 58, true, stroke);
				canvas.drawArc(tempRect, 330, 58, true, stroke);
				canvas.drawArc(tempRect, 30, 58, true, stroke);
			}
		}
		/**
		 * 绘制内圆
		 */

		stroke.setColor(Color.parseColor("#f7f7f7"));
		stroke.setStyle(Paint.Style.FILL);
		// The inner disk is painted over the sector centers, leaving only the ring visible; the
		// stroke paint is reused for the fill, outline and text that follow.
		canvas.drawCircle(0, 0, innerRadius, stroke);
		stroke.setColor(Color.parseColor("#dadada"));
		stroke.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(0, 0, innerRadius, stroke);
		stroke.setTextSize(this.daysTextSize);
		stroke.setColor(Color.parseColor("#188ccd"));
		stroke.setFakeBoldText(false);
		stroke.setStyle(Paint.Style.FILL);
		/** 绘制“签到” 以及Days */
		float firstStringLen = stroke.measureText("签到") + 10;
		// The label, day count and unit are laid out as one centered row. With widths 50+10, 30+10
		// and 25, the total is 125, so drawing starts at x -62.5, the number at -2.5 and the unit
		// at 37.5.
		float secondStringLen = daysP.measureText(String.valueOf(this.firstInfo.getJoinDays())) + 10;
		float thirdStringLen = stroke.measureText("天");
		float stringLenAll = firstStringLen + secondStringLen + thirdStringLen;
		canvas.drawText("签到", -stringLenAll / 2, 0, stroke);
		canvas.drawText(String.valueOf(this.firstInfo.getJoinDays()), -stringLenAll / 2 + firstStringLen, 0, daysP);
		stroke.setTextSize(this.daysTextSize);
		canvas.drawText("天", stringLenAll / 2 - thirdStringLen, 0, stroke);

		stroke.setTextSize(this.lastLoginTextSize);
		// A null or empty last-login string shows the fixed not-logged-in text; either text is
		// centered a quarter of innerRadius below the center.
		if (this.firstInfo.getLastLoginTimeString() == null || "".equals(this.firstInfo.getLastLoginTimeString()))
		{
			canvas.drawText("上次：未登录", -stroke.measureText("上次：未登录") / 2, innerRadius / 4, stroke);
		}
		else
		{
			canvas.drawText("上次：" + this.firstInfo.getLastLoginTimeString(), -stroke.measureText("上次：" + this.firstInfo.getLastLoginTimeString()) / 2, innerRadius / 4, stroke);
		}
		/** 绘制路径 */
		if (this.knowledgeCount == 0)
		{
			// With no points, the message follows the top half of the inner circle, from 180 to
			// 360 degrees.
			RectF tempRectForText = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
			Path mPath = new Path();
			stroke.setColor(Color.parseColor("#161616"));
			stroke.setStyle(Paint.Style.FILL);
			Paint mPaint = new Paint(stroke);
			mPaint.setTextSize(this.pathTextSize);
			mPaint.setStrokeWidth(1);
			mPaint.setColor(Color.parseColor("#161616"));
			mPaint.setTextAlign(Paint.Align.CENTER);
			mPath.addArc(tempRectForText, 180, 180);
			canvas.drawTextOnPath("该学生暂无学习知识点", mPath, 0, this.textOffset, mPaint);
		}
		else
		{
			// Each label gets an arc on the inner circle matching its sector, and a character
			// limit that shrinks as the sectors narrow.
			for (int i = 0; i < this.knowledgeCount; i++)
			{
				// 保存已移动状态
				canvas.save();

				RectF tempRectForText = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
				Path mPath = new Path();
				stroke.setColor(Color.parseColor("#161616"));
				stroke.setStyle(Paint.Style.FILL);
				Paint mPaint = new Paint(stroke);
				mPaint.setTextSize(this.pathTextSize);
				mPaint.setColor(Color.parseColor("#161616"));
				mPaint.setStrokeWidth(1);
				mPaint.setTextAlign(Paint.Align.CENTER);
				int len = 20;
				/** 绘制路径 */
				if (this.knowledgeCount == 0 || knowledgeCount == 1)
				{
					mPath.addArc(tempRectForText, 180, 180);
					len = 20;
				}
				else if (this.knowledgeCount == 2)
				{
					mPath.addArc(tempRectForText, i * 180 + 90, 178);
					len = 15;
				}
				else if (this.knowledgeCount == 3)
				{
					mPath.addArc(tempRectForText, i * 120 + 30, 118);
					len = 10;
				}
				else if (this.knowledgeCount == 4)
				{
					// Labels start at 90 degrees, so label i lands one sector further round than
					// sector i; all four sectors still get one label each.
					mPath.addArc(tempRectForText, i * 90 + 90, 88);
					len = 7;
				}
				else if (this.knowledgeCount == 5)
				{
					mPath.addArc(tempRectForText, i * 72 + 0, 70);
					len = 5;
				}
				else if (this.knowledgeCount == 6)
				{
					len = 5;
					mPath.addArc(tempRectForText, i * 60 + 30, 55);
				}

				// Names are stripped of HTML and then cut: with a limit of 10, a 12-character name
				// keeps 9 characters plus "..", 11 in all.
				String itemString = Html.fromHtml(this.firstInfo.getKnowledgePointList().get(i).getKpName()).toString();
				if (itemString.length() > len)
				{
					itemString = itemString.substring(0, len - 1) + "..";
				}
				float mTextOffset = 10;

				canvas.drawTextOnPath(itemString, mPath, mTextOffset, this.textOffset, mPaint);
				// This translate is undone by the restore on the next line, which returns to the
				// state saved at the top of the loop.
				canvas.translate(centerX, centerY);
				// 恢复至原始状态
				canvas.restore();
			}
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Stores the raw spec sizes whatever the measure mode; they feed every radius and center
		// in onDraw.
		this.width = MeasureSpec.getSize(widthMeasureSpec);
		this.height = MeasureSpec.getSize(heightMeasureSpec);
	}
	public void setFirstInfo(FirstPageInfo firstInfo)
	{
		this.firstInfo = firstInfo;
	}
	/**
	 * Overwritten by the next onMeasure, so this value only holds until the view is measured
	 * again.
	 */
	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

}

/*
 * Draws a ring chart of up to four percentages, each in the color at the same index. On top go a
 * white inner disk, a field of random vertical bars in the disk's lower half, and a centered
 * completion text. All sizes come from the width and height stored by onMeasure or the setters.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class XueKeView extends View
{

	/** 控件宽高 */
	private int width;
	private int height;
	private Paint paint;
	private Paint textPaint;
	private final double pi = Math.PI;
	/** 坐标系为画布需要的坐标系，使其对称移动距离X */
	private int offsetX = 0;
	private int[] textSizes = {20, 30, 65, 90 };
	/**
	 * Fractions of a full turn; the default draws one gray full circle. Arrays passed to setArrPer
	 * with more than four entries run past colors and throw in onDraw.
	 */
	private float[] percentages = {1f, 0f, 0f, 0f };
	private final String[] colors = {"#bababa", "#55d6f9", "#00c4f7", "#1295d4" };
	private String completedText = "0%";

	public XueKeView(Context context)
	{
		super(context);
	}
	public XueKeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public XueKeView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	@Override
	protected void onDraw(Canvas canvas)
	{

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		textPaint = new Paint();
		float x = width / 2;
		float y = height / 2;
		/** 绘制扇形边缘的圆圈 */
		float radius = width / 3;
		// The ring is the gap between width/3 and this radius: a 480-wide view gives an outer
		// radius of 160 and an inner disk of about 140, a ring 20 pixels thick.
		float radSmall = width * (float) 0.29166667;
		float size = 16;
		float raWidth = x - radius + offsetX;
		float rightWidth = x + radius + offsetX;
		RectF rectFWhole = new RectF(raWidth, y - radius, rightWidth, y + radius);

		Paint pText = new Paint();
		pText.setColor(Color.WHITE);
		pText.setTextSize(size);

		// Sectors run clockwise from 9 o'clock: {0.5, 0.25, 0.25, 0} fills 180-360, 360-450 and
		// 450-540 degrees.
		float rotate = 180;// 起始为180度 一圈为360度
		float per = 0;// 百分比

		for (int i = 0; i < this.percentages.length; i++)
		{
			float ra = 360 * percentages[i]; // 扇形角度
			paint.setColor(Color.parseColor(colors[i]));
			if (ra > 0)
				canvas.drawArc(rectFWhole, rotate, ra, true, paint);
			rotate += ra;
			per += percentages[i];
		}
		// When every fraction is zero, a 540-degree sweep in the first color still fills the whole
		// circle.
		if (per == 0)
		{
			paint.setColor(Color.parseColor(colors[0]));
			canvas.drawArc(rectFWhole, rotate, 180 * 3, true, paint);
		}

		paint.setColor(Color.WHITE);
		canvas.drawCircle(x + offsetX, y, radSmall, paint);

		int row = 14;
		int column = 30;
		paint.setColor(Color.parseColor("#00cafc"));
		// The body also steps i, so i takes 1, 3, ..., 13. That gives seven bars on each side,
		// each 3 degrees wide with 3-degree gaps between them.
		for (int i = 1; i < row; i += 1)
		{
			// A new random factor is drawn each time, so the bar tops land between the center line
			// and the circle edge and change on every redraw.
			double dis = Math.random();
			float leftBarTop = (float) (y + radSmall * Math.cos((45 - i * 3) / 360.0 * 2 * pi) * dis);
			float rightBarTop = (float) (y + radSmall * Math.cos((i - 1) * 3 / 360.0 * 2 * pi) * dis);
			for (int j = 0; j < column; j++)
			{
				// Left bars lie between 3 and 42 degrees left of the bottom point. Each is built
				// from 30 slices of 0.1 degree, so its bottom follows the circle.
				canvas.drawRect(
						(float) (x - radSmall * Math.sin((45 - i * 3 - (0.1) * j) / 360.0 * 2 * pi)) + offsetX,
						leftBarTop,
						(float) (x - radSmall * Math.sin((45 - i * 3 - (0.1) * (j + 1)) / 360.0 * 2 * pi)) + offsetX,
						(float) (y + radSmall * Math.cos((45 - i * 3 - (0.1) * (j + 1)) / 360.0 * 2 * pi)),
						paint);
				canvas.drawRect(
						(float) (x + radSmall * Math.sin(((i - 1) * 3 + (0.1 * (j))) / 360.0 * 2 * pi)) + offsetX,
						rightBarTop,
						(float) (x + radSmall * Math.sin(((i - 1) * 3 + (0.1 * (j + 1))) / 360.0 * 2 * pi)) + offsetX,
						(float) (y + radSmall * Math.cos(((i - 1) * 3 + (0.1) * (j)) / 360.0 * 2 * pi)),
						paint);

			}
			i += 1;
		}

		textPaint.setColor(Color.parseColor("#00c7ff"));// 0x00c7ff
		// Only the fourth entry of textSizes is read, so setTextsize arrays need at least four
		// entries.
		textPaint.setTextSize(textSizes[3]);
		textPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(completedText, x + offsetX, y, textPaint);

		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.height = MeasureSpec.getSize(heightMeasureSpec);
		this.width = MeasureSpec.getSize(widthMeasureSpec);
	}
	public void setArrPer(float[] arr)
	{
		this.percentages = arr;
	}

	public void setCompleted(String completed)
	{
		this.completedText = completed;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setTextsize(int[] textsize)
	{
		this.textSizes = textsize;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

}

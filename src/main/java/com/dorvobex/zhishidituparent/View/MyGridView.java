/*
 * Grid that lays out and reports the height of every row, so it grows to fit its items inside a
 * scrolling parent; onMeasure swaps the height spec for an AT_MOST bound.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
   public MyGridView(Context context) {
      super(context);
   }

   public MyGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MyGridView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }


   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Shifted right by 2 so the size stays clear of the two mode bits a MeasureSpec keeps at the
      // top.
      int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
            MeasureSpec.AT_MOST);
      super.onMeasure(widthMeasureSpec, expandSpec);
   }
}

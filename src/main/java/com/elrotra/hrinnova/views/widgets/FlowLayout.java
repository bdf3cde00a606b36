package com.elrotra.hrinnova.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Places children left to right and starts a new row when the next child plus its horizontal
 * margins would pass the width minus horizontal padding. Children are top aligned within each row.
 */
public class FlowLayout extends ViewGroup {

    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();


    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children inflated from XML get MarginLayoutParams. The casts in onLayout and onMeasure throw
     * ClassCastException for any child holding another params type.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom) {
        // Rows are rebuilt on every layout pass from the children's current measured sizes.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();
        int rowWidth = 0;
        int rowHeight = 0;
        List<View> buff = new ArrayList<>();
        final int count = getChildCount();
        for (int j = 0; j < count; j++) {
            View view = getChildAt(j);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();

            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();

            // With width 300 and padding 10 on each side, 280 is free. Children 120, 120 and 60
            // wide put the third child on a second row.
            if (rowWidth + viewWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(rowHeight);
                rows.add(buff);

                rowHeight = 0;
                rowWidth = 0;
                buff = new ArrayList<>();
            }

            rowWidth += viewWidth + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, lp.topMargin + viewHeight + lp.bottomMargin);
            buff.add(view);
        }

        // The last row is always added, so with no children there is one empty row of height 0.
        rowHeights.add(rowHeight);
        rows.add(buff);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        final int rowsCount = rows.size();
        for (int j = 0; j < rowsCount; j++) {
            List<View> row = rows.get(j);
            rowHeight = rowHeights.get(j);
            for (int k = 0; k < row.size(); k++) {
                View view = row.get(k);
                if (view.getVisibility() == View.GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int l = left + lp.leftMargin;
                int t = top + lp.topMargin;
                int r = l + view.getMeasuredWidth();
                int b = t + view.getMeasuredHeight();
                view.layout(l, t, r, b);
                left += lp.leftMargin + view.getMeasuredWidth() + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Each row moves top down by its tallest child, including vertical margins.
            top += rowHeight;
        }
    }

    /**
     * The wrap rule here must match onLayout's, or the measured height will not cover the rows
     * that are actually laid out.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first thing we need to do is get the size constraints passed in from the parent.
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int layoutWidthMode = MeasureSpec.getMode(widthMeasureSpec);

        int layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
        int layoutHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Track the width of the current line and the maximum height of that line.
        int lineWidth = 0;
        int maximumLineHeight = 0;

        // Track the total height of all the lines and the maximum width of all the lines. The max
        // line width doesn't necessarily match the parent width constraint because the wrapping
        // will leave the flow layout's width smaller than the parent layout.
        int totalHeight = 0;
        int totalWidth = 0;

        // Iterate over all the children, measuring them as we go.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Measure the child to determine its size.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Find the total width that the child will consume.
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + marginLayoutParams.leftMargin
                    + marginLayoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + marginLayoutParams.topMargin
                    + marginLayoutParams.bottomMargin;

            // Break to a new line if this view would exceed the parent constraints.
            if ((lineWidth + childWidth) > (layoutWidth - getPaddingLeft() - getPaddingRight())) {
                totalWidth = Math.max(totalWidth, lineWidth);
                totalHeight += maximumLineHeight;
                lineWidth = childWidth;
                maximumLineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                maximumLineHeight = Math.max(maximumLineHeight, childHeight);
            }

            // The last child needs to have its height and width applied to the total.
            if (i == childCount - 1) {
                totalHeight += maximumLineHeight;
                totalWidth = Math.max(lineWidth, totalWidth);
            }
        }

        // Use the parent's height when it is exact, otherwise the height required by the content.
        int height;
        if (layoutHeightMode == MeasureSpec.EXACTLY) {
            height = layoutHeight;
        } else {
            height = totalHeight + getPaddingTop() + getPaddingBottom();
        }

        // Use the parent's width when it is exact, otherwise the width required by the content.
        int width;
        if (layoutWidthMode == MeasureSpec.EXACTLY) {
            width = layoutWidth;
        } else {
            width = totalWidth + getPaddingLeft() + getPaddingRight();
        }

        // Define the size of the flow layout based on the previous calculations.
        setMeasuredDimension(width, height);
    }
}

/*
 * A RelativeLayout whose constructors only forward to the parent and whose measuring makes it
 * square, with the width deciding the size.
 */
package com.example.myapplication.Library.Browse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout
{
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    // height follows width to keep the layout square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // Passing the width spec for both dimensions makes the parent measure the height under the
        // width's constraint; an exact 300px width gives a 300px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}

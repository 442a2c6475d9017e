package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the hedgehog RatingBar library (not served by any registry): a row of five stars;
 * tapping the n-th star sets the rating to n and tells the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener listener;

    /**
     * There are always five text stars in two fixed colours, and attrs only reach LinearLayout,
     * unlike the library, which reads star count, size and images from its attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            final int star = i + 1;
            TextView view = new TextView(context);
            view.setText("★");
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(star);
                    if (listener != null) listener.onRatingChange(star);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setStar(0);
    }

    private void setStar(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < count ? Color.parseColor("#F5A623") : Color.parseColor("#DDDDDD"));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}

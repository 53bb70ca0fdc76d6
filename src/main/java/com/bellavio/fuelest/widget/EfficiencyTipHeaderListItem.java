/*
 * Builds a horizontal, vertically centered list header row holding a text label and an icon that
 * shows whether the section below is expanded. The constructor inflates the row layout straight
 * into this view and caches both children, so setText and setExpanded work as soon as the object
 * exists.
 */
package com.bellavio.fuelest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavio.fuelest.R;

public class EfficiencyTipHeaderListItem extends LinearLayout {

    private static final String TAG = "EfficiencyTipHeaderListItem";

    private TextView mTextView;
    private ImageView mImageView;

    public EfficiencyTipHeaderListItem(Context context) {
        this(context, null);
    }

    public EfficiencyTipHeaderListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EfficiencyTipHeaderListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateHierarchy(layoutInflater);
    }

    public void setText(CharSequence charSequence) {
        mTextView.setText(charSequence);
    }

    public void setExpanded(boolean expanded) {
        // Expanded shows the expand-more icon and collapsed shows the control-point icon; nothing
        // else about the row changes.
        mImageView.setImageResource(expanded ? R.drawable.ic_action_navigation_expand_more : R.drawable.ic_action_image_control_point);
    }

    private void inflateHierarchy(LayoutInflater layoutInflater) {
        // Attaching to this makes the layout's views direct children, which findViewById then
        // locates.
        layoutInflater.inflate(R.layout.efficieny_tip_header_list_item, this);
        mTextView = (TextView) findViewById(R.id.efficiency_tip_header_item_list_text_view);
        mImageView = (ImageView) findViewById(R.id.efficiency_tip_header_item_list_image_view);
    }
}

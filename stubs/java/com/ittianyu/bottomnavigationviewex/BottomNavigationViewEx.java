// Stand-in for BottomNavigationViewEx (com.github.ittianyu, not served here), written from the app's calls: the
// design library's BottomNavigationView with switches for its shifting modes, label scaling and icon/label sizes.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Without animation the checked item's label keeps the unchecked label's size instead of growing. */
    public void enableAnimation(boolean enable) {
        if (enable) {
            return;
        }
        for (View item : items()) {
            TextView small = (TextView) item.findViewById(android.support.design.R.id.smallLabel);
            TextView large = (TextView) item.findViewById(android.support.design.R.id.largeLabel);
            large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
        }
    }

    /** Shifting mode shows only the checked item's label (when there are more than three); off, every label shows. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /** Item shifting moves the items sideways when one is checked. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Icon width and height in dp. */
    public void setIconSize(float width, float height) {
        for (View item : items()) {
            View icon = item.findViewById(android.support.design.R.id.icon);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = dp(width);
            params.height = dp(height);
            icon.setLayoutParams(params);
        }
    }

    /** Label size in sp, checked and unchecked. */
    public void setTextSize(float sp) {
        for (View item : items()) {
            ((TextView) item.findViewById(android.support.design.R.id.smallLabel)).setTextSize(sp);
            ((TextView) item.findViewById(android.support.design.R.id.largeLabel)).setTextSize(sp);
        }
    }

    private View[] items() {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        View[] items = new View[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = menuView.getChildAt(i);
        }
        return items;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

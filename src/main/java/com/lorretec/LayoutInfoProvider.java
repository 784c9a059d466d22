package com.lorretec;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Lets layout code read direction, padding and content size, look up views by adapter position and
 * measure children without depending on a concrete LayoutManager.
 */
public interface LayoutInfoProvider {

    /**
     * @return Current layout direction.
     */
    int getOrientation();


    boolean isEnableMarginOverLap();

    /**
     * Finds a View that can be described by the given adapter position.
     *
     * @param position The adapter position
     * @return The View, or null if there is none.
     */
    @Nullable
    View findViewByPosition(int position);

    /**
     * @param child      A direct child view of this LayoutManager.
     * @param widthUsed  A hint of how much width is used by siblings of the view.
     * @param heightUsed A hint of how much height is used by siblings of the view.
     */
    void measureChild(View child, int widthUsed, int heightUsed);

    /**
     * @param child      A direct child view of this LayoutManager.
     * @param widthUsed  A hint of how much width is used by siblings of the view.
     * @param heightUsed A hint of how much height is used by siblings of the view.
     */
    void measureChildWithMargins(View child, int widthUsed, int heightUsed);

    /**
     * Calculate the total layout width.
     */
    int getContentWidth();

    /**
     * Calculate the total layout height.
     */
    int getContentHeight();

    /**
     * @return Returns the padding applied to the left of the layout.
     */
    int getPaddingLeft();

    /**
     * @return Returns the padding applied to the right of the layout.
     */
    int getPaddingRight();

    /**
     * @return Returns the padding applied to the top of the layout.
     */
    int getPaddingTop();

    /**
     * @return Returns the padding applied to the bottom of the layout.
     */
    int getPaddingBottom();

    LayoutOrientationHelper getMainOrientationHelper();
}

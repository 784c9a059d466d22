package com.lorretec;

/**
 * What LayoutInfoProvider.getMainOrientationHelper() returns.
 */
public interface LayoutOrientationHelper {
}

/*
 * Callback for a view being created, attached, detached and recycled.
 */
package com.lorretec;

import android.view.View;

public interface ViewEventListener {
	void onViewCreated(View view);

	void onViewAttached(View view);

	void onViewDetached(View view);

	void onViewRecycled(View v);
}

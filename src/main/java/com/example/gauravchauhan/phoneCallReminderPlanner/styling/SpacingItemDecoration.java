/*
 * Converts a spacing given in dp to whole pixels once, at construction, and then gives every item
 * that same inset on all four sides, so two neighbouring items end up twice the spacing apart.
 */
package com.example.gauravchauhan.phoneCallReminderPlanner.styling;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given spacing, in dp, around every row of the list.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(Context context, int spacingDp) {
        // Rounds dp times screen density to the nearest pixel; for example 8 dp at density 2.75
        // gives 22 px.
        spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

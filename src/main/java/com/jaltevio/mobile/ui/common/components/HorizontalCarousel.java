/*
 * A carousel of list items that lays its children out in one horizontal row and turns off nested
 * scrolling.
 */
package com.jaltevio.mobile.ui.common.components;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

public class HorizontalCarousel extends Carousel {

    private final Context context;

    @Override
    protected void init() {
        // Nested scrolling is switched off before the base class initialization runs.
        super.setNestedScrollingEnabled(false);
        super.init();
    }

    public HorizontalCarousel(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}

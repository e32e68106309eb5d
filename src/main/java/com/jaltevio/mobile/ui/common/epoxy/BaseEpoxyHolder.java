/*
 * Epoxy holder base whose bindView binds a subclass's ButterKnife-annotated fields to the item
 * view.
 */
package com.jaltevio.mobile.ui.common.epoxy;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseEpoxyHolder extends EpoxyHolder {

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

}

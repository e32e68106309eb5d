/*
 * Describes a search bar row whose only behaviour is a click. bind attaches searchBarClickListener
 * to an overlay image, and unbind removes it so a recycled holder never keeps an old listener.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class FloatingSearchBarModel extends EpoxyModelWithHolder<FloatingSearchBarModel.Holder> {

    View.OnClickListener searchBarClickListener;

    @Override
    public void bind(Holder holder) {
        // The listener is set on the overlay only; cardView receives no listener here.
        holder.searchBarClickInterceptor.setOnClickListener(searchBarClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.searchBarClickInterceptor.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        // Defers to the base model's comparison; no field of this class takes part.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.image_searchTouchInterceptor) ImageView searchBarClickInterceptor;
        @BindView(R.id.searchBarCardView) MaterialCardView cardView;
    }
}

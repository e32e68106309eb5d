/*
 * Footer row with text, an icon, an optional divider and a click handler on the card. bind copies
 * the four fields into the holder's views. unbind removes the click handler, so a recycled view
 * does not keep calling this model's listener.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class CardFooterModel extends EpoxyModelWithHolder<CardFooterModel.Holder> {
    String setText;

    int setIconDrawable;

    boolean setDividerEnabled;

    View.OnClickListener cardFooterClickListener;

    @Override
    public void bind(Holder holder) {
        // The text and the icon resource id are passed to the views as they are, without any null
        // or zero check.
        holder.footerTextView.setText(setText);
        holder.imageIcon.setImageResource(setIconDrawable);
        holder.cardView.setOnClickListener(cardFooterClickListener);

        // The flag chooses between VISIBLE and GONE, so a hidden divider takes up no space in the
        // row.
        if(setDividerEnabled) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbind(Holder holder) {
        holder.cardView.setOnClickListener(null);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * Its fields are filled by id from the footer layout; the view binding class sets and clears
     * them.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.card_footerCardView)
        MaterialCardView cardView;

        @BindView(R.id.text_footerText)
        TextView footerTextView;

        @BindView(R.id.image_imageIcon)
        ImageView imageIcon;

        @BindView(R.id.divider)
        View divider;
    }
}

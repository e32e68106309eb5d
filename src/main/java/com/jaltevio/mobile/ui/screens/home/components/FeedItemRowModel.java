/*
 * Describes one row in a list of home sections: a title, a description, an on/off switch and a
 * tappable card, all filled from the model's fields in bind. Values are set through the chaining
 * setters of FeedItemRowModel_ and pushed into a recycled Holder each time the row is bound.
 * unbind detaches the three click listeners so a recycled holder does not keep them.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class FeedItemRowModel extends EpoxyModelWithHolder<FeedItemRowModel.Holder> {

    /**
     * Package-private so FeedItemRowModel_'s setters can write them and bind can read them.
     */
    String title, description;
    boolean checked, enabled;
    View.OnClickListener cardClickListener;
    View.OnClickListener switchClickListener;

    @Override
    public void bind(Holder holder) {
        holder.sectionTitle.setText(title);
        holder.sectionDesc.setText(description);

        holder.sectionSwitch.setChecked(checked);

        // while disabled, an overlay above the switch receives its clicks
        if (!enabled) {
            holder.onClickInterceptor.setVisibility(View.VISIBLE);
            holder.onClickInterceptor.setOnClickListener(switchClickListener);
        } else {
            holder.onClickInterceptor.setVisibility(View.GONE);
            holder.onClickInterceptor.setOnClickListener(null);
        }

        // While enabled is false the switch itself is disabled, so taps reach switchClickListener
        // through the overlay set up above.
        holder.sectionSwitch.setEnabled(enabled);
        holder.sectionSwitch.setOnClickListener(switchClickListener);

        holder.cardView.setOnClickListener(cardClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.sectionSwitch.setOnClickListener(null);
        holder.cardView.setOnClickListener(null);
        holder.onClickInterceptor.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the way the base model does; FeedItemRowModel_ adds the field-by-field
        // comparison.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    static class Holder extends BaseEpoxyHolder {

        /**
         * Filled in by FeedItemRowModel$Holder_ViewBinding from these ids.
         */
        @BindView(R.id.text_sectionTitleTextView) TextView sectionTitle;
        @BindView(R.id.text_sectionDescTextView) TextView sectionDesc;

        @BindView(R.id.image_dragHandleIcon) ImageView dragHandleIcon;

        @BindView(R.id.switch_enableSectionSwitch) Switch sectionSwitch;

        @BindView(R.id.card_sectionCard) CardView cardView;

        @BindView(R.id.image_switchOnClickInterceptor) ImageView onClickInterceptor;
    }
}

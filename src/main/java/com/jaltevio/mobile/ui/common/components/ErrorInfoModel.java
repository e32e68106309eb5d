/*
 * Defines a list item that shows an icon, a subtitle, a subtext and an optional action button.
 * bind writes the model's fields into the holder's views, and unbind removes the button's click
 * listener.
 */
package com.jaltevio.mobile.ui.common.components;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class ErrorInfoModel extends EpoxyModelWithHolder<ErrorInfoModel.Holder> {
    /**
     * Each of these fields is set through ErrorInfoModelBuilder and read only in bind.
     */
    boolean isError;
    boolean showButton;
    String setButtonText;
    int setIconDrawable;
    String setSubtitle;
    String setSubtext;
    View.OnClickListener onButtonClicked;

    @Override
    public void bind(ErrorInfoModel.Holder holder) {
        // When the button is hidden, its click listener is cleared as well, so a recycled view
        // keeps no handler from an earlier bind.
        if (showButton) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setOnClickListener(onButtonClicked);
            holder.actionButton.setText(setButtonText);
        } else {
            holder.actionButton.setVisibility(View.GONE);
            holder.actionButton.setOnClickListener(null);
        }

        holder.subtitleTextView.setText(setSubtitle);
        holder.subtextTextView.setText(setSubtext);

        // A drawable id of 0 skips both loading the icon and tinting it.
        if (setIconDrawable != 0) {
            // The drawable is loaded through the subtext view's context.
            holder.iconImageView.setImageDrawable(holder.subtextTextView.getContext().getDrawable(setIconDrawable));

            // Errors get the error tint, other icons the surface's text colour. R.color.error and
            // R.color.on_surface are the fallbacks when the theme defines neither attribute.
            if (isError) {
                // Get color via attribute
                int errorColor = MaterialColors.getColor(holder.iconImageView.getContext(), R.attr.colorError, App.getContext().getColor(R.color.error));
                holder.iconImageView.setImageTintList(ColorStateList.valueOf(errorColor));
            } else {
                int iconColor = MaterialColors.getColor(holder.iconImageView.getContext(), R.attr.colorOnSurface, App.getContext().getColor(R.color.on_surface));
                holder.iconImageView.setImageTintList(ColorStateList.valueOf(iconColor));
            }
        }
    }

    @Override
    public void unbind(ErrorInfoModel.Holder holder) {
        // Removes the click listener so the view holds no reference to it once unbound.
        holder.actionButton.setOnClickListener(null);
    }

    /**
     * Each field's id matches the lookup in ErrorInfoModel$Holder_ViewBinding, which fills these
     * fields and clears them.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.image_iconGraphic)
        ImageView iconImageView;
        @BindView(R.id.text_subtitle)
        TextView subtitleTextView;
        @BindView(R.id.text_subText)
        TextView subtextTextView;
        @BindView(R.id.button_actionButton)
        Button actionButton;
    }
}

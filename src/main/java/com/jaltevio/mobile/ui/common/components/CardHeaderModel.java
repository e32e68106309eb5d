/*
 * Describes the card header row for an Epoxy list and copies its attributes onto the views in a
 * Holder when bound. bind() decides, from whether listeners and drawable ids are set, whether to
 * show the clickable title overlay, the circle icon with its featured star, and the action button.
 * It also applies background colors and sizes. unbind() removes the click listeners so a recycled
 * view keeps none, and the Holder's views are found through its BindView ids.
 */
package com.jaltevio.mobile.ui.common.components;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

@EpoxyModelClass (layout = R.layout.general_card_header_model)
public abstract class CardHeaderModel extends EpoxyModelWithHolder<CardHeaderModel.Holder> {

  @EpoxyAttribute String setTitle;

  @EpoxyAttribute View.OnClickListener setHeaderClickListener;

  // This listener and the long-click listener below use hash = false, which keeps them out of
  // Epoxy's equality and hash, so replacing one non-null listener with another does not by itself
  // count as a model change.
  @EpoxyAttribute(hash = false) View.OnClickListener
      actionButtonClickListener;

  @EpoxyAttribute(hash = false) View.OnLongClickListener
      setHeaderLongClickListener;

  @EpoxyAttribute boolean setIsFeatured;

  // Drawable resource ids where 0 means unset: that hides the circle icon, and for the action
  // button it selects the default kebab icon.
  @EpoxyAttribute int setHeaderIconDrawable;

  @EpoxyAttribute int setActionButtonDrawable;

  @EpoxyAttribute String setActionButtonTooltipText;

  @EpoxyAttribute boolean setHasViewBackground;

  @EpoxyAttribute boolean setHasCardBackground;

  @Override
  public void bind(@NonNull Holder holder) {
    holder.headerTitle.setText(setTitle);

    // The title overlay is shown when at least one listener exists; when hidden, its listeners are
    // left alone because unbind() already cleared them.
    if (setHeaderClickListener == null && setHeaderLongClickListener == null) {
      holder.headerTitleClickInterceptor.setVisibility(View.GONE);
    }
    else {
      holder.headerTitleClickInterceptor.setVisibility(View.VISIBLE);
      holder.headerTitleClickInterceptor.setOnClickListener(setHeaderClickListener);
      holder.headerTitleClickInterceptor.setOnLongClickListener(setHeaderLongClickListener);
    }

    // A zero id hides the whole circle; the featured star is updated only when an icon is shown,
    // so setIsFeatured has no effect without one.
    if (setHeaderIconDrawable != 0) {
      holder.circleIconLayout.setVisibility(View.VISIBLE);
      holder.headerIcon.setImageResource(setHeaderIconDrawable);
      if (setIsFeatured) {
        holder.featuredStarLayout.setVisibility(View.VISIBLE);
      }
      else {
        holder.featuredStarLayout.setVisibility(View.GONE);
      }
    }
    else {
      holder.circleIconLayout.setVisibility(View.GONE);
    }

    // With a view background the header takes the theme's colorSurface, falling back to
    // R.color.surface if the attribute is missing, and a fixed size: the default display's width
    // in pixels by 56 dp converted to pixels.
    if (setHasViewBackground){
      holder.rootHeaderLayout.setBackgroundColor(MaterialColors
              .getColor(holder.rootHeaderLayout.getContext(),
              R.attr.colorSurface, holder.rootHeaderLayout.getContext()
                      .getColor(R.color.surface)));
      Display display = ((WindowManager) holder.rootHeaderLayout.getContext().
              getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
      holder.rootHeaderLayout.setLayoutParams(new ConstraintLayout.LayoutParams(display.
              getWidth(), (int) Utils.convertDpToPixel(56, holder.rootHeaderLayout.getContext())));
    }
    else {
      // A recycled view goes back to the layout's own background and size.
      holder.rootHeaderLayout.setBackground(null);
      holder.rootHeaderLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    if (!setHasCardBackground) {
      holder.materialCardView.setBackgroundColor(App.getContext().getColor(R.color.transparent));
      // INVISIBLE, unlike GONE, keeps the divider's space in the layout, so the header height
      // stays the same with or without a card background.
      holder.divider.setVisibility(View.INVISIBLE);
     }
    else{
      holder.materialCardView.setBackgroundColor(MaterialColors
              .getColor(holder.rootHeaderLayout.getContext(),
              R.attr.colorSurface, holder.rootHeaderLayout.getContext()
                      .getColor(R.color.surface)));
      holder.divider.setVisibility(View.VISIBLE);
    }

    if (actionButtonClickListener != null) {
      holder.actionButtonClickInterceptor.setVisibility(View.VISIBLE);
      // The icon is looked up inside the included action-button layout, while visibility, tooltip
      // and listener go to actionButtonClickInterceptor, which is bound to the same id.
      ImageView kebabIconView = holder.actionButtonLayout.findViewById(R.id.image_kebabMenuIcon);

      if (setActionButtonDrawable != 0) {
        kebabIconView.setImageResource(setActionButtonDrawable);
      }
      else {
        kebabIconView.setImageResource(R.drawable.ic_kebab);
      }

      // setTooltipText exists only from API 26 (O), so older devices skip the tooltip.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && setActionButtonTooltipText != null) {
        holder.actionButtonClickInterceptor.setTooltipText(setActionButtonTooltipText);
      }

      holder.actionButtonClickInterceptor.setOnClickListener(actionButtonClickListener);
    }
    else {
      holder.actionButtonClickInterceptor.setVisibility(View.GONE);
    }

  }

  @Override
  public void unbind(@NonNull Holder holder) {
    // Clearing all three listeners stops a recycled header from firing callbacks of a model that
    // no longer owns it; bind() relies on this when it hides the title overlay without resetting
    // it.
    holder.actionButtonClickInterceptor.setOnClickListener(null);
    holder.headerTitleClickInterceptor.setOnLongClickListener(null);
    holder.headerTitleClickInterceptor.setOnClickListener(null);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    return super.equals(o);
  }

  // Views are filled in from these ids by the matching binding class; every id must exist in the
  // layout or binding fails.
  static class Holder extends BaseEpoxyHolder {

    @BindView (R.id.text_headerTitle) TextView headerTitle;
    @BindView (R.id.image_icon) ImageView headerIcon;
    @BindView (R.id.image_kebabMenuIcon) ImageView actionButtonClickInterceptor;
    @BindView (R.id.image_headerTitleTouchInterceptor) ImageView headerTitleClickInterceptor;
    @BindView (R.id.image_backgroundCircle) ImageView headerIconBackgroundCircle;
    @BindView (R.id.include_circleIcon) View circleIconLayout;
    @BindView (R.id.include_actionButton) View actionButtonLayout;
    @BindView (R.id.constraint_rootHeaderLayout) ConstraintLayout rootHeaderLayout;
    @BindView (R.id.cardView) View materialCardView;
    @BindView (R.id.divider) View divider;
    @BindView (R.id.constraint_featuredStarLayout) ConstraintLayout featuredStarLayout;

  }
}

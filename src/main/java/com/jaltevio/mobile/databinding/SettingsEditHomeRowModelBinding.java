/*
 * Binds one row of the edit-home list: a root ConstraintLayout holding a card, a content
 * container, two images, a switch, and title and description text. inflate creates the row's
 * layout and passes the root to bind, which looks up the children in field order and stops at the
 * first one absent, throwing a NullPointerException that names it. The root fills two fields,
 * rootView and clSectionRowLayout, so both refer to the same object.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class SettingsEditHomeRowModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSectionCard;

  @NonNull
  public final ConstraintLayout clSectionRowContentContainerLayout;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clSectionRowLayout;

  @NonNull
  public final ImageView imageDragHandleIcon;

  @NonNull
  public final ImageView imageSwitchOnClickInterceptor;

  @NonNull
  public final Switch switchEnableSectionSwitch;

  @NonNull
  public final TextView textSectionDescTextView;

  @NonNull
  public final TextView textSectionTitleTextView;

  private SettingsEditHomeRowModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSectionCard,
      @NonNull ConstraintLayout clSectionRowContentContainerLayout,
      @NonNull ConstraintLayout clSectionRowLayout, @NonNull ImageView imageDragHandleIcon,
      @NonNull ImageView imageSwitchOnClickInterceptor, @NonNull Switch switchEnableSectionSwitch,
      @NonNull TextView textSectionDescTextView, @NonNull TextView textSectionTitleTextView) {
    this.rootView = rootView;
    this.cardSectionCard = cardSectionCard;
    this.clSectionRowContentContainerLayout = clSectionRowContentContainerLayout;
    this.clSectionRowLayout = clSectionRowLayout;
    this.imageDragHandleIcon = imageDragHandleIcon;
    this.imageSwitchOnClickInterceptor = imageSwitchOnClickInterceptor;
    this.switchEnableSectionSwitch = switchEnableSectionSwitch;
    this.textSectionDescTextView = textSectionDescTextView;
    this.textSectionTitleTextView = textSectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEditHomeRowModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEditHomeRowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false; the addView
    // below keeps attaching under the caller's control.
    View root = inflater.inflate(R.layout.settings_edit_home_row_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEditHomeRowModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw below, carrying in id the view that was
    // missing; lookups run in field order, so with both the card and the switch absent the message
    // names card_sectionCard.
    missingId: {
      CardView cardSectionCard = ViewBindings.findChildViewById(rootView, R.id.card_sectionCard);
      if (cardSectionCard == null) {
        id = R.id.card_sectionCard;
        break missingId;
      }

      ConstraintLayout clSectionRowContentContainerLayout = ViewBindings.findChildViewById(rootView, R.id.cl_sectionRowContentContainerLayout);
      if (clSectionRowContentContainerLayout == null) {
        id = R.id.cl_sectionRowContentContainerLayout;
        break missingId;
      }

      // This cast runs only after the card and container lookups succeed; a root of another type
      // then fails with ClassCastException before the remaining children are checked.
      ConstraintLayout clSectionRowLayout = (ConstraintLayout) rootView;

      ImageView imageDragHandleIcon = ViewBindings.findChildViewById(rootView, R.id.image_dragHandleIcon);
      if (imageDragHandleIcon == null) {
        id = R.id.image_dragHandleIcon;
        break missingId;
      }

      ImageView imageSwitchOnClickInterceptor = ViewBindings.findChildViewById(rootView, R.id.image_switchOnClickInterceptor);
      if (imageSwitchOnClickInterceptor == null) {
        id = R.id.image_switchOnClickInterceptor;
        break missingId;
      }

      Switch switchEnableSectionSwitch = ViewBindings.findChildViewById(rootView, R.id.switch_enableSectionSwitch);
      if (switchEnableSectionSwitch == null) {
        id = R.id.switch_enableSectionSwitch;
        break missingId;
      }

      TextView textSectionDescTextView = ViewBindings.findChildViewById(rootView, R.id.text_sectionDescTextView);
      if (textSectionDescTextView == null) {
        id = R.id.text_sectionDescTextView;
        break missingId;
      }

      TextView textSectionTitleTextView = ViewBindings.findChildViewById(rootView, R.id.text_sectionTitleTextView);
      if (textSectionTitleTextView == null) {
        id = R.id.text_sectionTitleTextView;
        break missingId;
      }

      // The root is cast again for rootView, so it and clSectionRowLayout end up as the same
      // reference.
      return new SettingsEditHomeRowModelBinding((ConstraintLayout) rootView, cardSectionCard,
          clSectionRowContentContainerLayout, clSectionRowLayout, imageDragHandleIcon,
          imageSwitchOnClickInterceptor, switchEnableSectionSwitch, textSectionDescTextView,
          textSectionTitleTextView);
    }
    // Reached only by a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

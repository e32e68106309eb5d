/*
 * Binds general_bottom_sheet_layout, whose root is a LinearLayout rather than the ConstraintLayout
 * used by the other bindings in this package. It exposes 22 child views: seven LinearLayout rows
 * (copy, customise, filter, hide, open, settings, upgrade), eight ImageViews and seven TextViews.
 * inflate creates the tree and passes it to bind, or bind is called on an existing tree. bind
 * looks up every child in a fixed order and returns a binding only if all 22 are found; otherwise
 * it throws, naming the first missing ID. Callers that add or remove views in the layout file must
 * keep this class in step, or bind will fail.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class GeneralBottomSheetLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, so a caller that needs the root must expect that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * copy, customise, filter, hide, open, settings and upgrade are LinearLayout rows; the icons and
   * texts are separate fields and are not reached through these rows.
   */
  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout customise;

  /**
   * filter is the only row bound here without an icon or text field of its own; its contents, if
   * any, are not reachable through this class.
   */
  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final LinearLayout hide;

  @NonNull
  public final ImageView imageCopyToClipboardIcon;

  @NonNull
  public final ImageView imageCustomiseIcon;

  /**
   * Found by ID like the other views; it has no matching row or text field.
   */
  @NonNull
  public final ImageView imageGestureBarPill;

  @NonNull
  public final ImageView imageHideIcon;

  @NonNull
  public final ImageView imageOpenIcon;

  @NonNull
  public final ImageView imageSettingsIcon;

  @NonNull
  public final ImageView imageShareIcon;

  @NonNull
  public final ImageView imageUpgradeIcon;

  @NonNull
  public final LinearLayout open;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView textCopyToClipboardText;

  @NonNull
  public final TextView textCustomiseSectionText;

  @NonNull
  public final TextView textHideSectionText;

  @NonNull
  public final TextView textOpenText;

  @NonNull
  public final TextView textSettingsText;

  @NonNull
  public final TextView textShareText;

  @NonNull
  public final TextView textUpgradeText;

  @NonNull
  public final LinearLayout upgrade;

  /**
   * Argument order must match the field order that bind passes: rows first, then icons, then open
   * and settings, then texts, and upgrade last. Several arguments share a type, so a swap would
   * still compile and would silently bind the wrong view.
   */
  private GeneralBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copy, @NonNull LinearLayout customise, @NonNull LinearLayout filter,
      @NonNull LinearLayout hide, @NonNull ImageView imageCopyToClipboardIcon,
      @NonNull ImageView imageCustomiseIcon, @NonNull ImageView imageGestureBarPill,
      @NonNull ImageView imageHideIcon, @NonNull ImageView imageOpenIcon,
      @NonNull ImageView imageSettingsIcon, @NonNull ImageView imageShareIcon,
      @NonNull ImageView imageUpgradeIcon, @NonNull LinearLayout open,
      @NonNull LinearLayout settings, @NonNull TextView textCopyToClipboardText,
      @NonNull TextView textCustomiseSectionText, @NonNull TextView textHideSectionText,
      @NonNull TextView textOpenText, @NonNull TextView textSettingsText,
      @NonNull TextView textShareText, @NonNull TextView textUpgradeText,
      @NonNull LinearLayout upgrade) {
    this.rootView = rootView;
    this.copy = copy;
    this.customise = customise;
    this.filter = filter;
    this.hide = hide;
    this.imageCopyToClipboardIcon = imageCopyToClipboardIcon;
    this.imageCustomiseIcon = imageCustomiseIcon;
    this.imageGestureBarPill = imageGestureBarPill;
    this.imageHideIcon = imageHideIcon;
    this.imageOpenIcon = imageOpenIcon;
    this.imageSettingsIcon = imageSettingsIcon;
    this.imageShareIcon = imageShareIcon;
    this.imageUpgradeIcon = imageUpgradeIcon;
    this.open = open;
    this.settings = settings;
    this.textCopyToClipboardText = textCopyToClipboardText;
    this.textCustomiseSectionText = textCustomiseSectionText;
    this.textHideSectionText = textHideSectionText;
    this.textOpenText = textOpenText;
    this.textSettingsText = textSettingsText;
    this.textShareText = textShareText;
    this.textUpgradeText = textUpgradeText;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to the parent
    // without attaching the root. The addView call that follows is the only attach step, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.general_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared. Each one stores its ID in id first, so a
    // break out of the block leaves id holding the ID that failed, and the code after the block
    // reports it.
    missingId: {
      // For example, if both copy and upgrade are missing, the search stops at copy, the first
      // lookup, and the message names copy; upgrade is never searched.
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.customise;
      LinearLayout customise = ViewBindings.findChildViewById(rootView, id);
      if (customise == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.hide;
      LinearLayout hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // From here the eight icons are checked; a missing icon stops the search before any of the
      // text views are looked up.
      id = R.id.image_copyToClipboardIcon;
      ImageView imageCopyToClipboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCopyToClipboardIcon == null) {
        break missingId;
      }

      id = R.id.image_customiseIcon;
      ImageView imageCustomiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomiseIcon == null) {
        break missingId;
      }

      id = R.id.image_gestureBarPill;
      ImageView imageGestureBarPill = ViewBindings.findChildViewById(rootView, id);
      if (imageGestureBarPill == null) {
        break missingId;
      }

      id = R.id.image_hideIcon;
      ImageView imageHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageHideIcon == null) {
        break missingId;
      }

      id = R.id.image_openIcon;
      ImageView imageOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenIcon == null) {
        break missingId;
      }

      id = R.id.image_settingsIcon;
      ImageView imageSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSettingsIcon == null) {
        break missingId;
      }

      id = R.id.image_shareIcon;
      ImageView imageShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageShareIcon == null) {
        break missingId;
      }

      id = R.id.image_upgradeIcon;
      ImageView imageUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageUpgradeIcon == null) {
        break missingId;
      }

      // open and settings are checked after the icons, not next to the other rows, so a missing
      // open row is reported only once all eight icons have been found.
      id = R.id.open;
      LinearLayout open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The seven text views come next; only upgrade is looked up after them.
      id = R.id.text_copyToClipboardText;
      TextView textCopyToClipboardText = ViewBindings.findChildViewById(rootView, id);
      if (textCopyToClipboardText == null) {
        break missingId;
      }

      id = R.id.text_customiseSectionText;
      TextView textCustomiseSectionText = ViewBindings.findChildViewById(rootView, id);
      if (textCustomiseSectionText == null) {
        break missingId;
      }

      id = R.id.text_hideSectionText;
      TextView textHideSectionText = ViewBindings.findChildViewById(rootView, id);
      if (textHideSectionText == null) {
        break missingId;
      }

      id = R.id.text_openText;
      TextView textOpenText = ViewBindings.findChildViewById(rootView, id);
      if (textOpenText == null) {
        break missingId;
      }

      id = R.id.text_settingsText;
      TextView textSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsText == null) {
        break missingId;
      }

      id = R.id.text_shareText;
      TextView textShareText = ViewBindings.findChildViewById(rootView, id);
      if (textShareText == null) {
        break missingId;
      }

      id = R.id.text_upgradeText;
      TextView textUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (textUpgradeText == null) {
        break missingId;
      }

      id = R.id.upgrade;
      LinearLayout upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child was found.
      return new GeneralBottomSheetLayoutBinding((LinearLayout) rootView, copy, customise, filter,
          hide, imageCopyToClipboardIcon, imageCustomiseIcon, imageGestureBarPill, imageHideIcon,
          imageOpenIcon, imageSettingsIcon, imageShareIcon, imageUpgradeIcon, open, settings,
          textCopyToClipboardText, textCustomiseSectionText, textHideSectionText, textOpenText,
          textSettingsText, textShareText, textUpgradeText, upgrade);
    }
    // getResourceName turns the stored numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

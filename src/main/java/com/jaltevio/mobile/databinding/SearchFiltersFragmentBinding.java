/*
 * Binds the search-filters layout to its eleven required views: two checkboxes, four chips, two
 * chip groups, a divider view and two text labels. inflate builds the tree and passes its root to
 * bind. bind resolves each view by ID in a fixed order and constructs the holder only when all of
 * them are found. The result gives callers typed access to these controls and stores no state
 * beyond the references.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jaltevio.mobile.R;

public final class SearchFiltersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxIncludeMods;

  @NonNull
  public final CheckBox checkBoxIncludeTalkPages;

  @NonNull
  public final Chip chipContentPages;

  @NonNull
  public final Chip chipCustom;

  @NonNull
  public final Chip chipEverything;

  @NonNull
  public final ChipGroup chipGroupFilterGames;

  @NonNull
  public final ChipGroup chipGroupFilterPresets;

  @NonNull
  public final Chip chipMultimedia;

  /**
   * Held as a plain View, so callers get only View methods on it; it is still a required child,
   * and bind fails without it.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final TextView textCategories;

  @NonNull
  public final TextView textPresets;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed, and no public
   * field can be null.
   */
  private SearchFiltersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxIncludeMods, @NonNull CheckBox checkBoxIncludeTalkPages,
      @NonNull Chip chipContentPages, @NonNull Chip chipCustom, @NonNull Chip chipEverything,
      @NonNull ChipGroup chipGroupFilterGames, @NonNull ChipGroup chipGroupFilterPresets,
      @NonNull Chip chipMultimedia, @NonNull View divider10, @NonNull TextView textCategories,
      @NonNull TextView textPresets) {
    this.rootView = rootView;
    this.checkBoxIncludeMods = checkBoxIncludeMods;
    this.checkBoxIncludeTalkPages = checkBoxIncludeTalkPages;
    this.chipContentPages = chipContentPages;
    this.chipCustom = chipCustom;
    this.chipEverything = chipEverything;
    this.chipGroupFilterGames = chipGroupFilterGames;
    this.chipGroupFilterPresets = chipGroupFilterPresets;
    this.chipMultimedia = chipMultimedia;
    this.divider10 = divider10;
    this.textCategories = textCategories;
    this.textPresets = textPresets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns this layout's root. If attachToParent is
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.search_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFiltersFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // Every view is looked up by its own ID from the root, and the search descends through the
      // tree, so a chip nested inside a chip group is still found.
      id = R.id.checkBox_includeMods;
      CheckBox checkBoxIncludeMods = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIncludeMods == null) {
        break missingId;
      }

      id = R.id.checkBox_includeTalkPages;
      CheckBox checkBoxIncludeTalkPages = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIncludeTalkPages == null) {
        break missingId;
      }

      id = R.id.chip_content_pages;
      Chip chipContentPages = ViewBindings.findChildViewById(rootView, id);
      if (chipContentPages == null) {
        break missingId;
      }

      id = R.id.chip_custom;
      Chip chipCustom = ViewBindings.findChildViewById(rootView, id);
      if (chipCustom == null) {
        break missingId;
      }

      id = R.id.chip_everything;
      Chip chipEverything = ViewBindings.findChildViewById(rootView, id);
      if (chipEverything == null) {
        break missingId;
      }

      // A view with this ID but a class other than ChipGroup fails the assignment with
      // ClassCastException rather than breaking out.
      id = R.id.chipGroup_filterGames;
      ChipGroup chipGroupFilterGames = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilterGames == null) {
        break missingId;
      }

      id = R.id.chipGroup_filterPresets;
      ChipGroup chipGroupFilterPresets = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilterPresets == null) {
        break missingId;
      }

      id = R.id.chip_multimedia;
      Chip chipMultimedia = ViewBindings.findChildViewById(rootView, id);
      if (chipMultimedia == null) {
        break missingId;
      }

      // Example: with every chip and chip group present but divider10 absent, the break leaves id
      // at R.id.divider10, and the message names divider10 even if both text views are missing
      // too.
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.text_categories;
      TextView textCategories = ViewBindings.findChildViewById(rootView, id);
      if (textCategories == null) {
        break missingId;
      }

      id = R.id.text_presets;
      TextView textPresets = ViewBindings.findChildViewById(rootView, id);
      if (textPresets == null) {
        break missingId;
      }

      return new SearchFiltersFragmentBinding((ConstraintLayout) rootView, checkBoxIncludeMods,
          checkBoxIncludeTalkPages, chipContentPages, chipCustom, chipEverything,
          chipGroupFilterGames, chipGroupFilterPresets, chipMultimedia, divider10, textCategories,
          textPresets);
    }
    // Resolves the ID recorded before the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

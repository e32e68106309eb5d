/*
 * Shows a bottom-sheet context menu for a link and/or feed item inside its own activity. onCreate
 * reads a URL, a feed item and an intent name from the launching intent and passes them, with a
 * dismiss callback, through newInstance into the fragment's static fields. Once the sheet is
 * shown, its listener hides rows whose input is absent and wires each row to copy, share, open,
 * hide or open settings. On dismissal the fragment sets a hidden result if hide was tapped, then
 * the callback finishes the activity.
 */
package com.jaltevio.mobile.ui.screens.contextmenu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;

import java.util.Objects;

import timber.log.Timber;

public class ContextMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The activity exists only to host the sheet, so closing the menu by any means ends the
        // activity too.
        ContextMenuFragment.Callbacks callbacks = new ContextMenuFragment.Callbacks() {
            @Override
            public void onContextMenuDismissed() {
                finish();
            }
        };

        if (intent != null) {
            String providedURL = intent.getStringExtra("intent_url");
            // requireNonNull throws if the intent has no extras at all; a missing feed item key
            // instead yields null, which later hides the hide and customise rows.
            FeedItem feedItem = Objects.requireNonNull(intent.getExtras()).getParcelable("intent_feeditem");
            String providedIntent = intent.getStringExtra("provided_intent");
            // newInstance runs even when restoring, so the static fields are refilled from this
            // intent and the callback points at the current activity rather than a destroyed one.
            ContextMenuFragment newFragment = ContextMenuFragment.newInstance(providedURL, feedItem, providedIntent, callbacks);
            // After a recreation the fragment manager shows the restored menu again; newInstance
            // above still points the menu's callbacks at this instance.
            if (savedInstanceState == null) newFragment.show(getSupportFragmentManager(), null);
            // String.valueOf turns a missing intent name into the text "null" instead of passing
            // null to the logger.
            Timber.d(String.valueOf(providedIntent));
        } else {
            // Without an intent there is nothing to show, so the activity closes at once.
            finish();
        }
    }

    /**
     * Inputs live in static fields, not fragment arguments, so they are shared by all instances
     * and the latest newInstance call decides what any shown menu uses.
     */
    public static class ContextMenuFragment extends BottomSheetDialogFragment {
        private static String providedURL;
        private static Callbacks callbacks;
        private static boolean hasHiddenFeedItem;
        private static FeedItem feedItem;
        private static String providedIntent;

        public interface Callbacks {
            void onContextMenuDismissed();
        }

        public static ContextMenuFragment newInstance(String url, FeedItem feedItem, String intentName, Callbacks callback) {
            providedURL = url;
            ContextMenuFragment.feedItem = feedItem;
            providedIntent = intentName;
            callbacks = callback;
            // Cleared so a hide tapped in an earlier menu does not mark the item from this one as
            // hidden.
            hasHiddenFeedItem = false;
            return new ContextMenuFragment();
        }

        @Override
        public View onCreateView(
                @NonNull LayoutInflater inflater,
                @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.general_bottom_sheet_layout, container, false);

            // The light navigation bar flag exists only from API 26 and is set only in light mode,
            // so the navigation icons are drawn dark on a light sheet.
            if (!Utils.isDarkModeOn(getActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            try {
                // Rows are looked up and wired in the show listener, through the dialog, once the
                // sheet is attached; getDialog is non-null only when the fragment runs as a
                // dialog.
                Objects.requireNonNull(getDialog())
                        .setOnShowListener(dialog -> {
                            BottomSheetDialog d = (BottomSheetDialog) dialog;
                            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                                @Override
                                public void onStateChanged(@NonNull View view, int newState) {
                                    // On each expansion the background is swapped for one built
                                    // from the custom shape style; other states keep whatever
                                    // background is current.
                                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                        ViewCompat.setBackground(view, createMaterialShapeDrawable(view));
                                    }
                                }

                                @Override
                                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                                }
                            });

                            LinearLayout copy = d.findViewById(R.id.copy);
                            LinearLayout open = d.findViewById(R.id.open);
                            LinearLayout share = d.findViewById(R.id.filter);
                            LinearLayout hide = d.findViewById(R.id.hide);
                            LinearLayout customise = d.findViewById(R.id.customise);
                            LinearLayout settings = d.findViewById(R.id.settings);
                            LinearLayout upgrade = d.findViewById(R.id.upgrade);

                            // Share, copy and open all act on providedURL, so an empty or null URL
                            // removes all three.
                            if (providedURL == null || providedURL.equals("")) {
                                share.setVisibility(View.GONE);
                                copy.setVisibility(View.GONE);
                                open.setVisibility(View.GONE);
                            }
                            // Hide and customise concern a feed item and are removed when none was
                            // passed.
                            if (feedItem == null) {
                                hide.setVisibility(View.GONE);
                                customise.setVisibility(View.GONE);
                            }
                            // With no intent name both rows go; for "intent_more" settings shows
                            // and upgrade shows only when the "is_premium" preference is false;
                            // any other name leaves both at their layout visibility.
                            if (providedIntent == null) {
                                upgrade.setVisibility(View.GONE);
                                settings.setVisibility(View.GONE);
                            } else if (providedIntent.equals("intent_more")) {
                                if (App.getPrefs().getBoolean("is_premium", false)) {
                                    upgrade.setVisibility(View.GONE);
                                } else {
                                    upgrade.setVisibility(View.VISIBLE);
                                }
                                settings.setVisibility(View.VISIBLE);
                            }

                            copy.setOnClickListener(v1 -> {
                                // The mobile URL is converted to its desktop form before copying;
                                // the string argument is the confirmation text.
                                App.copyToClipboard(LinkHandler.getDesktopURLFromMobile(providedURL), getString(R.string.toast_link_copied_to_clipboard));
                                d.dismiss();
                            });

                            hide.setOnClickListener(v1 -> {
                                // Only a flag is set here; the result itself is set in onDismiss,
                                // which this dismiss call triggers.
                                hasHiddenFeedItem = true;
                                d.dismiss();
                            });

                            share.setOnClickListener(v1 -> {
                                // Shares the same desktop form of the URL that copy uses.
                                App.shareText(requireActivity(), LinkHandler.getDesktopURLFromMobile(providedURL));
                                d.dismiss();
                            });

                            open.setOnClickListener(v1 -> {
                                Timber.d(providedURL);
                                // The raw URL is handed to LinkHandler unconverted, unlike copy
                                // and share.
                                LinkHandler.handleLinkClicked(v1, providedURL, getActivity(), null);
                                d.dismiss();
                            });

                            // Unlike the other rows, the settings, customise and upgrade rows
                            // start SettingsActivity without dismissing, so the sheet stays open
                            // underneath.
                            settings.setOnClickListener(v1 -> {
                                startActivity(new Intent(getActivity(), SettingsActivity.class));
                            });

                            customise.setOnClickListener(v1 -> {
                                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                                // The "jump_to" extra names which settings section to open,
                                // "customise" here and "upgrade" below.
                                intent.putExtra("jump_to", "customise");
                                startActivity(intent);
                            });

                            upgrade.setOnClickListener(v1 -> {
                                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                                intent.putExtra("jump_to", "upgrade");
                                startActivity(intent);
                            });
                        });
            } catch (java.lang.IllegalStateException e) {
                //Empty on purpose
            }
            return v;
        }

        /**
         * Builds a new drawable from CustomShapeAppearanceBottomSheetDialog while copying fill,
         * tint, elevation and stroke from the current background; the cast requires that
         * background to be a MaterialShapeDrawable.
         */
        private MaterialShapeDrawable createMaterialShapeDrawable(@NonNull View bottomSheet) {
            ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
                    .builder(getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog)
                    .build();

            final MaterialShapeDrawable currentMaterialShapeDrawable = (MaterialShapeDrawable) bottomSheet.getBackground();
            final MaterialShapeDrawable newMaterialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            // Set up before the elevation is copied so the theme's elevation overlay can be
            // applied to the fill.
            newMaterialShapeDrawable.initializeElevationOverlay(getContext());
            newMaterialShapeDrawable.setFillColor(currentMaterialShapeDrawable.getFillColor());
            newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.getTintList());
            newMaterialShapeDrawable.setElevation(currentMaterialShapeDrawable.getElevation());
            newMaterialShapeDrawable.setStrokeWidth(currentMaterialShapeDrawable.getStrokeWidth());
            newMaterialShapeDrawable.setStrokeColor(currentMaterialShapeDrawable.getStrokeColor());
            return newMaterialShapeDrawable;
        }

        @Override
        public void show(@NonNull FragmentManager manager, @Nullable String tag) {
            super.show(manager, tag);
        }

        /**
         * Sets the activity result if the hide button was clicked
         * and notifies the callback that the menu was dismissed.
         */

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            // The base dismissal runs first; setResult below still comes before the callback's
            // finish, which is required for the caller to receive the result.
            super.onDismiss(dialog);

            if (hasHiddenFeedItem) {
                // RESULT_FEEDITEM_HIDDEN tells the caller the feed item should be hidden; it is set
                // only when hide was tapped.
                requireActivity().setResult(Constants.RESULT_FEEDITEM_HIDDEN);
                Timber.d("hide button clicked");
            }
            // Runs on every dismissal, whatever the cause, and finishes the host activity, which the
            // static field then no longer holds.
            callbacks.onContextMenuDismissed();
            callbacks = null;
        }
    }
}

/*
 * Shows a card with HTML-formatted, linkified text and an optional icon, collapsed to four lines
 * at first. bind resets the collapsed state, fills in text and icon, and sends link clicks and
 * long clicks to App. After layout, a one-shot pre-draw listener checks the line count. If the
 * text runs past four lines, it shows the arrow and lets a tap on the card toggle between four and
 * 100 lines with an animated bounds change. isCollapsed is shared between bind and that tap
 * handler.
 */
package com.jaltevio.mobile.ui.common.components;

import android.text.util.Linkify;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;
import com.jaltevio.mobile.ui.common.views.EllipsizingTextView;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public abstract class BannerMessageModel extends EpoxyModelWithHolder<BannerMessageModel.Holder> {
    /**
     * Read and flipped by the card's tap handler; bind sets it back to true so a reused holder
     * always starts collapsed.
     */
    private boolean isCollapsed;

    String setText;

    int setIconDrawable;

    @Override
    public void bind(Holder holder) {
        isCollapsed = true;
        holder.textView.setMaxLines(4);
        // A negated state attribute means "not checked", so the arrow starts on its collapsed
        // image to match isCollapsed.
        holder.imageExpanderArrow.setImageState(new int[]{-android.R.attr.state_checked}, true);

        // A null text shows a placeholder message instead of passing null to the HTML parser.
        if (setText == null) {
            holder.textView.setText("No string was provided, add one by calling setText() on the model.");
        } else {
            holder.textView.setText(HtmlCompat.fromHtml(setText, HtmlCompat.FROM_HTML_MODE_COMPACT));
        }

        // Zero means no icon and hides the view; any other value is loaded as a drawable resource
        // from the icon's context.
        if(setIconDrawable == 0) {
            holder.imageBannerIcon.setVisibility(View.GONE);
        } else {
            holder.imageBannerIcon.setVisibility(View.VISIBLE);
            holder.imageBannerIcon.setImageDrawable(holder.imageBannerIcon.getContext().getDrawable(setIconDrawable));
        }

        BetterLinkMovementMethod betterLinkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL);
        holder.textView.setMovementMethod(betterLinkMovementMethod);
        // Returning true from both handlers marks the link event as consumed, so only App handles
        // it.
        betterLinkMovementMethod.setOnLinkClickListener((textView, url) -> {
            App.openLink(url);
            return true;
        });
        betterLinkMovementMethod.setOnLinkLongClickListener((textView, url) -> {
            App.createContextMenu(url);
            return true;
        });

        // The line count is only known once the text has been laid out
        holder.textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the check run once per bind; returning true lets
                // this frame draw.
                holder.textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Only text with more than four laid-out lines gets the arrow and the tap toggle;
                // shorter text hides the arrow.
                if(holder.textView.getLineCount() > 4) {
                    holder.imageExpanderArrow.setVisibility(View.VISIBLE);

                    holder.cardView.setOnClickListener(v -> {
                        if(isCollapsed) {
                            // The transition has to begin before setMaxLines, so ChangeBounds can
                            // capture the old bounds and animate the height change.
                            TransitionManager.beginDelayedTransition(holder.constraintLayout, new TransitionSet().addTransition(new ChangeBounds()));
                            holder.textView.setMaxLines(100);
                            isCollapsed = false;
                        } else {
                            TransitionManager.beginDelayedTransition(holder.constraintLayout, new TransitionSet().addTransition(new ChangeBounds()));
                            holder.textView.setMaxLines(4);
                            isCollapsed = true;
                        }

                        // The factor is -1 while collapsed, which gives the negated "not checked"
                        // state, and 1 when expanded, so the arrow image follows isCollapsed.
                        final int[] UP_STATES = { android.R.attr.state_checked * (isCollapsed ? -1 : 1)};
                        holder.imageExpanderArrow.setImageState(UP_STATES, true);
                    });
                } else {
                    holder.imageExpanderArrow.setVisibility(View.GONE);
                }

                return true;
            }
        });
    }

    @Override
    public void unbind(Holder holder) {
        // Drops the tap toggle so a recycled card does not keep this model's handler.
        holder.cardView.setOnClickListener(null);
    }

    /**
     * Its fields are filled by id from the banner layout; the view binding class sets and clears
     * them.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_bannerText)
        EllipsizingTextView textView;

        @BindView(R.id.image_expanderArrow)
        ImageView imageExpanderArrow;

        @BindView(R.id.constraint_bannerLayout)
        ConstraintLayout constraintLayout;

        @BindView(R.id.cardView)
        MaterialCardView cardView;

        @BindView(R.id.image_bannerIcon)
        ImageView imageBannerIcon;
    }
}

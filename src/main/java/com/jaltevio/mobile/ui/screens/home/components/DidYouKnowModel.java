/*
 * Shows up to ten facts as a card with two pages of HTML text: facts 0–4 on page one and 5–9 on
 * page two. bind wires the previous and next buttons so that each swaps the content text, flips
 * which button is enabled, updates the page indicator and animates the card's resize. It also
 * gives the content view a link movement method that sends taps to App.openLink and long presses
 * to App.createContextMenu. unbind removes only the two page listeners. didYouKnowFacts must be
 * set to a non-null list before bind, since bind calls isEmpty on it.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

import java.util.List;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public abstract class DidYouKnowModel extends EpoxyModelWithHolder<DidYouKnowModel.Holder> {

    /**
     * Only the first ten entries are ever read, five per page.
     */
    List<DidYouKnowItem> didYouKnowFacts;

    View.OnClickListener kebabClickListener;

    View.OnClickListener titleClickListener;

    View.OnLongClickListener titleLongClickListener;

    @Override
    public void bind(@NonNull Holder holder) {

        // With an empty list, no page listeners or page text are set, and only the link handling
        // below runs.
        if (!didYouKnowFacts.isEmpty()) {

            holder.nextPageButton.setOnClickListener(view -> {
                // Starting the transition before the changes lets ChangeBounds animate the card as
                // the text length changes the layout.
                TransitionManager.beginDelayedTransition(holder.constraintLayout, new TransitionSet().addTransition(new ChangeBounds()));
                holder.nextPageButton.setEnabled(false);
                holder.previousPageButton.setEnabled(true);
                holder.pageIndicatorTextView.setText("2/2");
                // Example: with 7 facts this page shows facts 5 and 6. With 5 or fewer facts it
                // shows empty text.
                holder.didYouKnowContentTextView.setText(Html.fromHtml(getSecondPageOfFacts()));
            });

            holder.previousPageButton.setOnClickListener(view -> {
                TransitionManager.beginDelayedTransition(holder.constraintLayout, new TransitionSet().addTransition(new ChangeBounds()));
                holder.nextPageButton.setEnabled(true);
                holder.previousPageButton.setEnabled(false);
                holder.pageIndicatorTextView.setText("1/2");
                holder.didYouKnowContentTextView.setText(Html.fromHtml(getFirstPageOfFacts()));
            });

            // Set first page of facts when we first bind, with the buttons and indicator of page
            // one, as a recycled holder may still show page two's
            holder.nextPageButton.setEnabled(true);
            holder.previousPageButton.setEnabled(false);
            holder.pageIndicatorTextView.setText("1/2");
            holder.didYouKnowContentTextView.setText(Html.fromHtml(getFirstPageOfFacts()));
        }

        // A new movement method is built on each bind and replaces the one from the previous bind.
        BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL);
        holder.didYouKnowContentTextView.setMovementMethod(linkMovementMethod);
        linkMovementMethod.setOnLinkClickListener((textView, url) -> {
            App.openLink(url);
            // Returning true marks the tap as handled by this callback.
            return true;
        });
        linkMovementMethod.setOnLinkLongClickListener((textView, url) -> {
            App.createContextMenu(url);
            return true;
        });
    }

    /**
     * Concatenates the texts of the facts at indices 0 to 4.
     * @return the HTML of the first page of facts
     */
    private String getFirstPageOfFacts() {

        StringBuilder articles = new StringBuilder();

        // Both bounds end the loop, so a list of 3 facts gives indices 0, 1 and 2 and never reads
        // past the end.
        for (int i = 0; i < 5 && i < didYouKnowFacts.size(); i++) {
            // Fact texts are joined with no separator between them.
            articles.append(didYouKnowFacts.get(i).getFactText());
        }

        return (articles).toString();
    }
    
    /**
     * Concatenates the texts of the facts at indices 5 to 9.
     * @return the HTML of the second page of facts
     */
    private String getSecondPageOfFacts() {

        StringBuilder articles = new StringBuilder();

        // If the list has 5 or fewer facts the loop never runs and the page is an empty string.
        for (int i = 5; i < 10 && i < didYouKnowFacts.size(); i++) {
            articles.append(didYouKnowFacts.get(i).getFactText());
        }

        return (articles).toString();
    }

    @Override
    public void unbind(@NonNull Holder holder) {
        // The link callbacks stay on the text view until the next bind replaces the movement
        // method.
        holder.nextPageButton.setOnClickListener(null);
        holder.previousPageButton.setOnClickListener(null);
    }

    @Override
    public int hashCode() {
        // Delegates to the base model's hash without adding didYouKnowFacts or the listeners.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Equality is likewise left to the base model and does not compare the facts list.
        return super.equals(o);
    }

    /**
     * Its fields are filled and cleared by DidYouKnowModel$Holder_ViewBinding using the ids below.
     */
    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.constraint_rootCardLayout)
        ConstraintLayout constraintLayout;

        @BindView(R.id.text_didYouKnowContent)
        TextView didYouKnowContentTextView;

        @BindView(R.id.button_previous)
        Button previousPageButton;

        @BindView(R.id.button_next)
        Button nextPageButton;

        @BindView(R.id.text_pageIndicator)
        TextView pageIndicatorTextView;
    }
}

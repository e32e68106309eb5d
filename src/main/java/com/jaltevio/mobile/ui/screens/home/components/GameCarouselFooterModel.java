/*
 * Builds the footer row of four wiki links under the game carousel. bind gives every link the same
 * click handler and unbind removes it, so a recycled row never keeps handlers. The handler reads
 * the tapped link's text, turns it into a page address with LinkHandler and passes that to
 * App.openLink.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * Row of wiki links under the game carousel, for the subjects that span all games. Each link
 * opens the wiki page named by its own text, so the layout decides both label and page.
 */
@EpoxyModelClass(layout = R.layout.home_game_carousel_footer_model)
public abstract class GameCarouselFooterModel extends EpoxyModelWithHolder<GameCarouselFooterModel.Holder> {

    /**
     * One shared method reference serves all four links; the handler tells them apart only by the
     * tapped view's text.
     */
    @Override
    public void bind(@NonNull Holder holder) {
        for (TextView link : holder.links()) {
            link.setOnClickListener(GameCarouselFooterModel::openLinkedPage);
        }
    }

    /**
     * Clears the handlers so a recycled row does not open pages until it is bound again.
     */
    @Override
    public void unbind(@NonNull Holder holder) {
        for (TextView link : holder.links()) {
            link.setOnClickListener(null);
        }
    }

    /**
     * Opens the page titled by the tapped link's text, e.g. a link reading "Lore" opens the page
     * "Lore".
     */
    private static void openLinkedPage(View view) {
        CharSequence title = ((TextView) view).getText();
        // Null or empty text does nothing. Other text is trimmed before lookup, so a link reading
        // " Books " opens the page "Books".
        if (title != null && title.length() > 0) {
            App.openLink(LinkHandler.getURLFromPageTitle(title.toString().trim()));
        }
    }

    /**
     * Fields are assigned by GameCarouselFooterModel$Holder_ViewBinding from the ids in the
     * BindView annotations.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_generalLink)
        TextView generalLink;

        @BindView(R.id.text_loreLink)
        TextView loreLink;

        @BindView(R.id.text_booksLink)
        TextView booksLink;

        @BindView(R.id.text_modLink)
        TextView modLink;

        /**
         * Builds a new array on each call, in the order general, lore, books, mod; bind and unbind
         * both walk it.
         */
        TextView[] links() {
            return new TextView[]{generalLink, loreLink, booksLink, modLink};
        }
    }
}

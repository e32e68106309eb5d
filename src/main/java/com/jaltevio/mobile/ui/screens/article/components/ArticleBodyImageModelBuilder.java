package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.jaltevio.mobile.ui.screens.article.components.ArticleBodyImageModel} instances.
 */
@EpoxyBuildScope
public interface ArticleBodyImageModelBuilder {

    /**
     * Sets the model id used in the diffing process
     */
    ArticleBodyImageModelBuilder id(long id);

    /**
     * Sets the model id used in the diffing process
     */
    ArticleBodyImageModelBuilder id(long id1, long id2);

    /**
     * Sets the model id used in the diffing process
     */
    ArticleBodyImageModelBuilder id(CharSequence key);

    /**
     * Sets the model id used in the diffing process
     */
    ArticleBodyImageModelBuilder id(CharSequence key, long id);

    /**
     * Sets the model id used in the diffing process
     */
    ArticleBodyImageModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Sets the model id used in the diffing process
     */
    ArticleBodyImageModelBuilder id(@Nullable Number... ids);

    /**
     * Sets the layout resource of the model
     */
    ArticleBodyImageModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Null or "" hides the caption row. Markup with no text, such as "<br>", hides it as well.
     */
    ArticleBodyImageModelBuilder captionHTML(String captionHTML);

    ArticleBodyImageModelBuilder imageURL(String imageURL);

    ArticleBodyImageModelBuilder imagePageURL(String imagePageURL);

    /**
     * True switches the image to FIT_CENTER and sets the row to the gallery carousel height. False
     * adds side margins instead.
     */
    ArticleBodyImageModelBuilder isGalleryImage(boolean isGalleryImage);

    /**
     * This form hands the callback the model and holder along with the view. Null clears the
     * listener.
     */
    ArticleBodyImageModelBuilder imageClickListener(
            OnModelClickListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> imageClickListener);

    /**
     * Is stored as given. Only whether a listener is present counts toward equality, so replacing
     * one listener with another does not cause a rebind.
     */
    ArticleBodyImageModelBuilder imageClickListener(
            View.OnClickListener imageClickListener);

    ArticleBodyImageModelBuilder imageLongClickListener(
            OnModelLongClickListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> imageLongClickListener);

    ArticleBodyImageModelBuilder imageLongClickListener(
            View.OnLongClickListener imageLongClickListener);

    /**
     * Runs after each bind, with the model, holder and adapter position.
     */
    ArticleBodyImageModelBuilder onBind(
            OnModelBoundListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener
    );

    ArticleBodyImageModelBuilder onUnbind(
            OnModelUnboundListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener
    );

    ArticleBodyImageModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener
    );

    ArticleBodyImageModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener
    );

    /**
     * Null leaves the span size to the layout manager's default.
     */
    ArticleBodyImageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}

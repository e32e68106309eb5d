/*
 * Declares the chaining setters through which callers configure a feed row before adding it to a
 * controller. FeedItemRowModel_ implements every one, and each returns the builder so calls can be
 * strung together. The four on... methods attach lifecycle and visibility callbacks. The typed
 * setters fill the row's title, description, checked and enabled state. The id, layout and
 * spanSizeOverride methods pass through to the base model.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface FeedItemRowModelBuilder {

    FeedItemRowModelBuilder onBind(OnModelBoundListener<FeedItemRowModel_, FeedItemRowModel.Holder> epoxyModelBoundListener);

    FeedItemRowModelBuilder onUnbind(OnModelUnboundListener<FeedItemRowModel_, FeedItemRowModel.Holder> epoxyModelUnboundListener);

    FeedItemRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FeedItemRowModel_, FeedItemRowModel.Holder> epoxyModelVisibilityStateChangedListener);

    FeedItemRowModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FeedItemRowModel_, FeedItemRowModel.Holder> epoxyModelVisibilityChangedListener);

    FeedItemRowModelBuilder title(String title);

    FeedItemRowModelBuilder description(String description);

    FeedItemRowModelBuilder checked(boolean checked);

    FeedItemRowModelBuilder enabled(boolean enabled);

    FeedItemRowModelBuilder cardClickListener(View.OnClickListener cardClickListener);

    /**
     * The OnModelClickListener overload is adapted into a View.OnClickListener, so both forms end
     * up in the same field that bind hands to the card.
     */
    FeedItemRowModelBuilder cardClickListener(OnModelClickListener<FeedItemRowModel_, FeedItemRowModel.Holder> cardClickListener);

    FeedItemRowModelBuilder switchClickListener(View.OnClickListener switchClickListener);

    FeedItemRowModelBuilder switchClickListener(OnModelClickListener<FeedItemRowModel_, FeedItemRowModel.Holder> switchClickListener);

    /**
     * The id overloads give the model its stable identity; callers choose whichever key form they
     * have, a number or a char sequence, or a combination of them.
     */
    FeedItemRowModelBuilder id(long id);

    FeedItemRowModelBuilder id(long id, long id2);

    FeedItemRowModelBuilder id(CharSequence key);

    FeedItemRowModelBuilder id(CharSequence key, long id);

    FeedItemRowModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FeedItemRowModelBuilder id(Number... key);

    FeedItemRowModelBuilder layout(int layoutRes);

    FeedItemRowModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

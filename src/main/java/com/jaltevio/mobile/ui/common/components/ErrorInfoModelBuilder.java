/*
 * Declares the chained calls used to set up an ErrorInfoModel inside an Epoxy build scope. Each
 * call returns the builder, and the listener types name ErrorInfoModel_ together with
 * ErrorInfoModel.Holder.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A view to show information or an error
 */
@EpoxyBuildScope
public interface ErrorInfoModelBuilder {
    /**
     * These id overloads take a number, two numbers, a key string or a mix of both, so callers can
     * give a stable id.
     */
    ErrorInfoModelBuilder id(long id);

    ErrorInfoModelBuilder id(long id, long id2);

    ErrorInfoModelBuilder id(CharSequence key);

    ErrorInfoModelBuilder id(Number... key);

    ErrorInfoModelBuilder id(CharSequence key, long id);

    ErrorInfoModelBuilder id(CharSequence key, CharSequence... id);

    /**
     * Set to true to apply the error colour to the icon; otherwise the icon takes the surface's
     * text colour.
     */
    ErrorInfoModelBuilder isError(boolean isError);

    /**
     * With false the button is hidden and its click listener cleared, whatever text or listener
     * was set.
     */
    ErrorInfoModelBuilder showButton(boolean showButton);

    /**
     * A value of 0 means no icon, and bind then skips loading and tinting.
     */
    ErrorInfoModelBuilder setIconDrawable(int drawable);

    ErrorInfoModelBuilder setButtonText(String buttonText);

    /**
     * This form passes the model and its holder to the listener; the View.OnClickListener form
     * below takes a plain click handler.
     */
    ErrorInfoModelBuilder onButtonClicked(final OnModelClickListener<ErrorInfoModel_, ErrorInfoModel.Holder> listener);

    ErrorInfoModelBuilder onButtonClicked(View.OnClickListener click);

    ErrorInfoModelBuilder setSubtitle(String subtitle);

    ErrorInfoModelBuilder setSubtext(String subText);

    /**
     * Replaces the default layout for this item.
     */
    ErrorInfoModelBuilder layout(int layoutRes);

    ErrorInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ErrorInfoModelBuilder onBind(OnModelBoundListener<ErrorInfoModel_, ErrorInfoModel.Holder> listener);

    ErrorInfoModelBuilder onUnbind(OnModelUnboundListener<ErrorInfoModel_, ErrorInfoModel.Holder> listener);

    ErrorInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorInfoModel_, ErrorInfoModel.Holder> listener);

    ErrorInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ErrorInfoModel_, ErrorInfoModel.Holder> listener);
}

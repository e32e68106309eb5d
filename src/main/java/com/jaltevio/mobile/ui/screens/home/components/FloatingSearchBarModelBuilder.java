/*
 * Declares the chaining setters used to configure a search bar row, each returning the builder.
 * The four on... methods take lifecycle and visibility callbacks typed on FloatingSearchBarModel_
 * and its Holder. The remaining setters cover the single click listener and the id, layout and
 * span settings.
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
public interface FloatingSearchBarModelBuilder {

    FloatingSearchBarModelBuilder onBind(
            OnModelBoundListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> epoxyModelBoundListener);

    FloatingSearchBarModelBuilder onUnbind(
            OnModelUnboundListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> epoxyModelUnboundListener);

    FloatingSearchBarModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> epoxyModelVisibilityStateChangedListener);

    FloatingSearchBarModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> epoxyModelVisibilityChangedListener);

    FloatingSearchBarModelBuilder searchBarClickListener(View.OnClickListener searchBarClickListener);

    /**
     * This overload accepts an Epoxy OnModelClickListener typed on the model and its Holder
     * instead of a plain View.OnClickListener.
     */
    FloatingSearchBarModelBuilder searchBarClickListener(
            OnModelClickListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> searchBarClickListener);

    /**
     * Several key forms are offered for the model's id, so a number, a char sequence or a
     * combination of them can serve as its identity.
     */
    FloatingSearchBarModelBuilder id(long id);

    FloatingSearchBarModelBuilder id(long id, long id2);

    FloatingSearchBarModelBuilder id(CharSequence key);

    FloatingSearchBarModelBuilder id(CharSequence key, long id);

    FloatingSearchBarModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FloatingSearchBarModelBuilder id(Number... key);

    FloatingSearchBarModelBuilder layout(int layoutRes);

    FloatingSearchBarModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}

package com.jaltevio.mobile.ui.screens.mediaview.components;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link com.jaltevio.mobile.ui.screens.mediaview.components.ImageFileHistoryInfoModel_ } instances.
 */
@EpoxyBuildScope
public interface ImageFileHistoryInfoModelBuilder {
    /**
     * Set the id for this model
     *
     * @param id Model ID
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder id(long id);

    /**
     * Set the id for this model
     *
     * @param id     Model ID
     * @param idSuffix Model ID Suffix (see {@link com.airbnb.epoxy.Typed2EpoxyModel#id(long, long)} for a full explanation of id/idSuffix)
     * @return The current builder
     * @see com.airbnb.epoxy.Typed2EpoxyModel#id(long, long)
     */
    ImageFileHistoryInfoModelBuilder id(long id, long idSuffix);

    /**
     * Set the id for this model
     *
     * @param key Model ID
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder id(CharSequence key);

    /**
     * Set the id for this model
     *
     * @param key     Model ID
     * @param keySuffix Model ID Suffix (see {@link com.airbnb.epoxy.Typed2EpoxyModel#id(long, long)} for a full explanation of id/idSuffix)
     * @return The current builder
     * @see com.airbnb.epoxy.Typed2EpoxyModel#id(long, long)
     */
    ImageFileHistoryInfoModelBuilder id(CharSequence key, long keySuffix);

    /**
     * Set the id for this model
     *
     * @param key     Model ID
     * @param keySuffix Model ID Suffix (see {@link com.airbnb.epoxy.Typed2EpoxyModel#id(long, long)} for a full explanation of id/idSuffix)
     * @return The current builder
     * @see com.airbnb.epoxy.Typed2EpoxyModel#id(long, long)
     */
    ImageFileHistoryInfoModelBuilder id(CharSequence key, CharSequence... keySuffix);

    /**
     * Set the id for this model
     *
     * @param ids Model ID
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder id(Number... ids);

    /**
     * Set the layout resource the model uses
     *
     * @param layoutRes layout resource ID
     * @return Model
     */
    ImageFileHistoryInfoModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * String attribute
     *
     * @param imageDimensions String attribute
     */
    ImageFileHistoryInfoModelBuilder imageDimensions(String imageDimensions);

    /**
     * String attribute
     *
     * @param thumbnailURL String attribute
     */
    ImageFileHistoryInfoModelBuilder thumbnailURL(String thumbnailURL);

    /**
     * String attribute
     *
     * @param uploadTimestamp String attribute
     */
    ImageFileHistoryInfoModelBuilder uploadTimestamp(String uploadTimestamp);

    /**
     * String attribute
     *
     * @param uploadedBy String attribute
     */
    ImageFileHistoryInfoModelBuilder uploadedBy(String uploadedBy);

    /**
     * String attribute
     *
     * @param comment String attribute
     */
    ImageFileHistoryInfoModelBuilder comment(String comment);

    /**
     * Set a custom span size callback on the model
     *
     * @param callback
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Set a callback that will be called on model bind
     *
     * @param callback
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder onBind(OnModelBoundListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> callback);

    /**
     * Set a callback that will be called on model unbind
     *
     * @param callback
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder onUnbind(OnModelUnboundListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> callback);

    /**
     * Set a callback that will be called on model visibility change
     *
     * @param callback
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> callback);

    /**
     * Set a callback that will be called on model visibility state change
     *
     * @param callback
     * @return The current builder
     */
    ImageFileHistoryInfoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> callback);
}

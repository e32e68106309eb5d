/*
 * Turns an article into the rows of an Epoxy list. Article, callbacks and the title flag are fixed
 * in initialise, which also decides once whether the screen is still loading. addModels puts
 * header rows first (title, loading indicator, breadcrumb with divider, banner ad) and then the
 * paged rows. buildItemModel builds each paged row from a HybridElement whose type string picks a
 * web-view row, a single image or an image carousel, with an empty placeholder for anything else.
 * Image rows read the element's markup with jsoup and report taps through Callbacks.
 */
package com.jaltevio.mobile.ui.screens.article.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.local.objects.Article;
import com.jaltevio.mobile.data.local.objects.HybridElement;
import com.jaltevio.mobile.ui.common.components.BannerAdModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.common.components.HorizontalCarouselModel_;
import com.jaltevio.mobile.ui.common.components.NullModel_;
import com.jaltevio.mobile.ui.common.components.SimpleTextViewModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleBodyImageModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleDividerModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleLoadingModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleTitleModel_;
import com.jaltevio.mobile.ui.screens.article.components.ArticleWebviewModel_;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import timber.log.Timber;

public class ArticleController extends PagedListEpoxyController<HybridElement> {

    public interface Callbacks {
        void imageClicked(View view, String url);
        void linkLongClicked(View view, String url);
        void titleLongClicked();
    }

    /**
     * Set only in initialise: true when there is no article or no page HTML. While it is true,
     * every paged row becomes an empty placeholder.
     */
    private boolean isLoading;
    private Article article;
    private Callbacks callbacks;
    private boolean showTitle;

    @AutoModel
    ArticleTitleModel_ articleTitleModel;

    @AutoModel
    SimpleTextViewModel_ articleBodyTextModel;

    @AutoModel
    ArticleLoadingModel_ articleLoadingModel;

    @AutoModel
    ErrorInfoModel_ errorInfoModel;

    public ArticleController(Article article, Callbacks callbacks, boolean explicitTitle) {
        initialise(article, callbacks, explicitTitle);
    }

    private void initialise(Article article, Callbacks callbacks, boolean explicitTitle) {
        // An article whose page HTML is still null counts as loading, the same as a null article.
        isLoading = article == null || article.getPageHTML() == null;
        this.article = article;
        this.callbacks = callbacks;
        showTitle = explicitTitle;
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> list) {
        //Add Article title and loading model to indicate that the article is loading//
        articleTitleModel.addIf(isLoading, this);
        // The title row is added whenever loading, but the loading row only when the title is also
        // shown.
        articleLoadingModel.addIf(isLoading && showTitle, this);

        if (!isLoading) {
            articleTitleModel.setTitle(article.getArticleTitle()).addIf(showTitle, this);
            if(article.getBreadCrumbTrail() != null){
                // The breadcrumb text doubles as the row id; the divider's fixed id 1 is used only
                // here.
                getTextViewModel(null, article.getBreadCrumbTrail(), false).addTo(this);
                //Add divider//
                new ArticleDividerModel_()
                        .id(1)
                        .addTo(this);
            }
            // The banner is skipped only when the stored is_premium flag is true; a missing flag
            // reads as false, so the ad is shown.
            if(!App.getPrefs().getBoolean("is_premium", false)){
                new BannerAdModel_()
                        .id("BANNER_AD_MODEL")
                        .addTo(this);
            }
        }

        // Paged rows are added after the header rows, so the header always sits above the article
        // body.
        super.addModels(list);
    }

    @Override
    public EpoxyModel<?> buildItemModel(int currentPosition, HybridElement item) {
        // A null item or a loading screen gets a placeholder keyed by position.
        if (isLoading || item == null) return getNullModel(currentPosition);
        if(item.getType().equals("webview")){
            // A webview element may be a single Element, which is wrapped into a one-item
            // Elements; otherwise it must already be an Elements for the cast to succeed.
            if(!(item.getElement() instanceof Element)){
                return getWebviewModel((Elements)item.getElement());
            }else{
                Elements hybridElementElements = new Elements();
                hybridElementElements.add((Element) item.getElement());
                return getWebviewModel(hybridElementElements);
            }
        }
        if(item.getType().equals("image_model")){
            // An element with no usable image falls back to a placeholder keyed by tag and id.
            return getImageModel((Element) item.getElement());
        }
        if(item.getType().equals("gallery_carousel")){
            return getGalleryCarousel((Element) item.getElement());
        }
        return getNullModel(currentPosition);
    }

    private HorizontalCarouselModel_ getGalleryCarousel(Element element) {

        List<ArticleBodyImageModel_> imageModels = new ArrayList<>();
        // Reparsing the inner markup lets body > * select exactly the element's direct children.
        Document document = Jsoup.parse(element.html());
        for(Element imageElement : document.select("body > *")){
            // The child count picks the mode: with three children, each child is read as a gallery
            // item; with one child, it is read as a single image.
            if(document.select("body > *").size() > 1){
                ArticleBodyImageModel_ imageModel = getImageModel(imageElement, "image_gallery");
                // Children without a usable image URL are dropped from the carousel.
                if(imageModel != null) imageModels.add(imageModel);
            }else{
                ArticleBodyImageModel_ imageModel = getImageModel(imageElement, "single_image");
                if(imageModel != null) imageModels.add(imageModel);
            }
        }

        // Sets the snap helper for every Carousel, not only this one, and sets it again on each
        // call; a LinearSnapHelper snaps the nearest image to the centre after a scroll.
        Carousel.setDefaultGlobalSnapHelperFactory(new Carousel.SnapHelperFactory() {
            @Override
            public SnapHelper buildSnapHelper(Context context) {
                return new LinearSnapHelper();
            }
        });

        // The id joins the element id with its full markup, so galleries with the same element id
        // still differ. Showing 1.5 views on screen leaves part of the next image visible.
        return new HorizontalCarouselModel_()
                .id("gallery-carousel-" + element.id() + element.toString())
                .models(imageModels)
                .hasFixedSize(true)
                .numViewsToShowOnScreen(1.5f);
    }

    private EpoxyModel<?> getImageModel(Element element) {
        ArticleBodyImageModel_ imageModel = getImageModel(element, "single_image");
        return imageModel != null ? imageModel : getNullModel(element);
    }

    private ArticleBodyImageModel_ getImageModel(Element element, String mode) {
        String imageUrl = "";
        String articleBodyImageDisplayUrl = "";
        String caption = "";
        Timber.d(element.html());

        if(mode.equals("single_image")){
            Elements elements = element.getAllElements();
            // In single_image mode the URL is the src of the first img.thumbimage. If none is
            // found the URL stays null, and the method returns null.
            Element image = elements.select("img.thumbimage").first();
            if (image != null) {
                imageUrl = image.attr("src");
            } else {
                imageUrl = null;
            }
            // A caption is read only when some div has the class thumbcaption. The page URL comes
            // from the first link inside div.magnify and otherwise stays empty.
            if(elements.select("div").hasClass("thumbcaption")){
                Element thumbcaption = elements.select("div.thumbcaption").first();
                if(elements.select("div").hasClass("magnify")){
                    Element linkElement = elements.select("div.magnify").first().select("a").first();
                    //noinspection ConstantConditions
                    articleBodyImageDisplayUrl = LinkHandler.getLink(linkElement.attr("href"));
                }
                //noinspection ConstantConditions
                if(thumbcaption != null){
                    caption = thumbcaption.html();
                }
            }
        }
        boolean isGalleryImage = false;
        if(mode.equals("image_gallery")){
            isGalleryImage = true;
            // A missing thumbnail or caption element leaves the value null
            try{
                // The image is the first img inside the first div.thumb, not the thumbimage class
                // used in single_image mode.
                imageUrl = element.select("div.thumb").first().select("img").first().attr("src");
            }catch (NullPointerException e){
                imageUrl = null;
            }
            try{
                Element captionElement = element.select("div.gallerytext").first();
                caption = captionElement.html();
            }catch (NullPointerException e){
                caption = null;
            }
        }

        // Rejects both a null URL and the literal text null taken from an attribute. Any other
        // value, even an empty one, builds a model.
        if(imageUrl !=null && !imageUrl.equals("null")) {
            final String imageUrlForClick = imageUrl;
            return new ArticleBodyImageModel_()
                    .id(element.toString())
                    .captionHTML(caption)
                    .isGalleryImage(isGalleryImage)
                    .imageURL(imageUrl)
                    .imagePageURL(articleBodyImageDisplayUrl)
                    .imageClickListener((view) -> {
                        // callbacks may be null, in which case a tap does nothing.
                        if (callbacks != null)
                            callbacks.imageClicked(view, imageUrlForClick);
                    });
        }else{
            return null;
        }
    }

    private ArticleWebviewModel_ getWebviewModel(Elements element) {
        // The HTML and the id both come from the combined outer markup, so two blocks with
        // identical markup get the same id.
        return new ArticleWebviewModel_().setHTML(element.toString()).id(element.toString());
    }

    private SimpleTextViewModel_ getTextViewModel(Element element, String text, boolean isBulletItem) {
        String id;
        // A given element replaces text with its inner markup and supplies the id; otherwise the
        // text itself is the id.
        if(element != null){
            text = element.html();
            id = element.id();
        }else{
            id = text;
        }
        return new SimpleTextViewModel_()
                .id(id)
                .setText(text)
                .isBulletItem(isBulletItem);
    }

    private NullModel_ getNullModel(Element element) {
        return new NullModel_().id(element.tag() + " " + element.id());
    }

    private NullModel_ getNullModel(int position) {
        // For position 4 the id is Null model #4, so each position gets its own id.
        return new NullModel_().id("Null model #" + position);
    }
}

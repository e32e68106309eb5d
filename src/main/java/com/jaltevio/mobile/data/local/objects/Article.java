package com.jaltevio.mobile.data.local.objects;

import java.util.List;

/**
 * Custom object that represents/stores a article element from the UESP MediaWiki instance.
 */
public class Article {

    /**
     * Returns the title of this article.
     *
     * @return  The article title.
     */
    public String getArticleTitle() {
        // Returns null until a title has been set.
        return this.articleTitle;
    }

    /**
     * Sets the title of this article.
     *
     * @param   articleTitle
     *          The article title.
     */
    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }
    
    /**
     * Returns the page ID associated with this Article.
     *
     * @return  The page ID.
     */
    public Integer getPageID() {
        // Boxed Integer, so an unset ID reads as null rather than 0.
        return pageID;
    }
    
    /**
     * Sets the page ID associated with this Article.
     *
     * @param   pageID
     *          The page ID to set.
     */
    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }
    
    /**
     * Returns the HTML content of this Article.
     *
     * @return  The HTML content.
     */
    public String getPageHTML() {
        return pageHTML;
    }
    
    /**
     * Sets the HTML content of this Article.
     *
     * @param   pageHTML
     *          The HTML content.
     */
    public void setPageHTML(String pageHTML) {
        this.pageHTML = pageHTML;
    }

    /**
     * Returns the namespace ID of this article.
     *
     * @return  The namespace ID.
     */
    public Integer getNamespaceID() {
        // Holds the MediaWiki namespace number, where 0 is the main article namespace. Returns
        // null until set.
        return this.namespaceID;
    }

    /**
     * Returns the scroll position of this article. This value represents the vertical scroll
     * position of the WebView.
     *
     * @return  The scroll position.
     */
    public Integer getScrollPosition() {
        // Returns null until a position has been stored, so callers must handle null before
        // unboxing.
        return this.scrollPosition;
    }

    /**
     * Sets the scroll position of this article. This value represents the vertical scroll
     * position of the WebView.
     */
    public void setScrollPosition(Integer scrollPosition) {
        // Accepts null, which clears any stored position.
        this.scrollPosition = scrollPosition;
    }

    /**
     * Sets the namespace ID of this article.
     *
     * @param   namespaceID
     *          The namespace ID.
     */
    public void setNamespaceID(Integer namespaceID) {
        this.namespaceID = namespaceID;
    }

    /**
     * Returns the bread crumb trail associated with this article.
     *
     * @return  The bread crumb trail.
     */
    public String getBreadCrumbTrail() {
        // Stored as a single string, exactly as it was set.
        return this.breadCrumbTrail;
    }

    /**
     * Sets the bread crumb trail associated with this article.
     *
     * @param   breadCrumbTrail
     *          The bread crumb trail.
     */
    public void setBreadCrumbTrail(String breadCrumbTrail) {
        this.breadCrumbTrail = breadCrumbTrail;
    }

    /**
     * Returns the hero image associated with this article.
     *
     * @return  The hero image.
     */
    public String getHeroImageURL() {
        // May be null when the article has no hero image.
        return this.heroImageURL;
    }

    /**
     * Sets the hero image associated with this article.
     *
     * @param   heroImageURL
     *          The hero image.
     */
    public void setHeroImageURL(String heroImageURL) {
        this.heroImageURL = heroImageURL;
    }

    /**
     * MediaWiki page ID. This ID is guaranteed to be unique.
     */
    private Integer pageID;

    /**
     * The MediaWiki namespace ID associated with this article.
     */
    private Integer namespaceID;

    /**
     * The scroll position of this article in the WebView.
     */
    private Integer scrollPosition;

    /**
     * The title of this article.
     */
    private String articleTitle;

    /**
     * The HTML content of this article.
     */
    private String pageHTML;

    /**
     * The bread crumb trail associated with this article.
     */
    private String breadCrumbTrail;

    /**
     * The hero image URL associated with this article.
     */
    private String heroImageURL;

    /**
     * A list of image links associated with this article.
     */
    private List<String> images;
}

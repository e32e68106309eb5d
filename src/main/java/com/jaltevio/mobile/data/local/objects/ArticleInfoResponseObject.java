/*
 * Maps a MediaWiki query response that describes one page, as Gson fills it from the "query"
 * block. getArticleInfo walks from query to the first entry of "pages", which yields the page's
 * ID, namespace, title and page properties. PageProperties resolves one hero image URL from two
 * optional keys, preferring "page_image" and falling back to "page_image_free".
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleInfoResponseObject {

    public Query getQuery() {
        return this.query;
    }

    /**
     * Returns null when the response had no "query" block; otherwise returns the first page of the
     * list.
     */
    public Query.Page getArticleInfo() {
        if (getQuery() != null) {
            return getQuery().getPageInfo();
        }

        return null;
    }

    @SerializedName("query")
    @Expose
    private Query query;

    public static class Query {

        private List<Page> getPages() {
            return this.pages;
        }

        /**
         * Only the first entry is read; a null or empty "pages" list throws here instead of
         * returning null.
         */
        public Page getPageInfo() {
            return getPages().get(0);
        }

        /**
         * Stays null from the initializer unless Gson sets it from the "pages" key.
         */
        @SerializedName("pages")
        @Expose
        private final List<Page> pages = null;

        public class Page {

            public Integer getPageID() {
                return this.pageID;
            }

            public Integer getNamespaceID() {
                return this.namespaceID;
            }

            public String getPageTitle() {
                return this.pageTitle;
            }
            
            public PageProperties getPageProperties() {
                return this.pageProps;
            }

            @SerializedName("pageid")
            @Expose
            private Integer pageID;

            @SerializedName("ns")
            @Expose
            private Integer namespaceID;

            @SerializedName("title")
            @Expose
            private String pageTitle;

            @SerializedName("pageprops")
            @Expose
            private PageProperties pageProps;

            public class PageProperties {

                /**
                 * With page_image "A.png" and page_image_free "B.png" this returns "A.png"; with
                 * only page_image_free set it returns "B.png"; with neither it returns null.
                 */
                public String getPageHeroImageURL() {
                    if (this.pageHeroImageURL != null) {
                        return this.pageHeroImageURL;
                    } else if (this.pageHeroImageFreeURL != null) {
                        return this.pageHeroImageFreeURL;
                    }
                    
                    return null;
                }

                /**
                 * An empty string counts as no image, so a key that is present but blank still
                 * gives false.
                 */
                public boolean doesPageHaveHeroImage() {
                    return getPageHeroImageURL() != null && !getPageHeroImageURL().equals("");
                }

                @SerializedName("page_image_free")
                @Expose
                private String pageHeroImageFreeURL;

                @SerializedName("page_image")
                @Expose
                private String pageHeroImageURL;
            }
        }
    }
}

/*
 * Holds the "query" part of a search response: the total hits and suggestion snippet, the "search"
 * result list with titles and snippets, and a "pages" list of titles with thumbnail URLs.
 * SearchResult has a thumbnail URL field with no Gson annotation, and setThumbnailURL lets callers
 * attach a URL to it, for instance one taken from getThumbnails. setSearchResults lets the whole
 * result list be replaced.
 */
package com.jaltevio.mobile.data.local.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of a MediaWiki search response. The "sroffset" value is read from the
 * "continue" block, outside "query".
 */
public class SearchResponseObject {

    @Expose
    @SerializedName("continue")
    private Continuation continuation;

    @Expose
    @SerializedName("query")
    private SearchResponse response;

    /**
     * Reads 0 when the key is absent.
     */
    public int getSrOffset() {
        // Also returns 0 when "continue" is present without "sroffset", since the primitive int
        // keeps its default; with {"continue":{"sroffset":20}} this returns 20.
        return this.continuation == null ? 0 : this.continuation.srOffset;
    }

    private static class Continuation {
        @Expose
        @SerializedName("sroffset")
        private int srOffset;
    }

    public SearchResponse getSearchResponse() {
        return this.response;
    }

    public static class SearchResponse {

        public List<ThumbnailObject> getThumbnails() {
            return this.thumbnails;
        }

        /**
         * Filled from "pages"; its entries are kept apart from searchResults and are not matched
         * to them here.
         */
        @Expose
        @SerializedName("pages")
        private List<ThumbnailObject> thumbnails = null;

        @Expose
        @SerializedName("searchinfo")
        private SearchInfo searchInfo;

        public SearchInfo getSearchInfo() {
            return this.searchInfo;
        }

        @Expose
        @SerializedName("search")
        private List<SearchResult> searchResults = null;

        public List<SearchResult> getSearchResults() {
            return this.searchResults;
        }

        /**
         * Replaces the whole list, so a filtered or rebuilt list can be stored in place of the
         * parsed one.
         */
        public void setSearchResults(List<SearchResult> searchResults) {
            this.searchResults = searchResults;
        }

        public static class SearchInfo {

            public String getNumberOfResults() {
                return this.numberOfResults;
            }

            /**
             * Returns the "suggestionsnippet" text, or null when the response gives no suggestion.
             */
            public String getDidYouMeanSnippet() {
                return this.querySuggestionSnippet;
            }

            /**
             * Kept as a String; Gson reads a JSON number such as 125 into "125".
             */
            @Expose
            @SerializedName("totalhits")
            private String numberOfResults;

            @Expose
            @SerializedName("suggestionsnippet")
            private String querySuggestionSnippet;
        }

        public static class SearchResult {

            public void setPageTitle(String pageTitle) {
                this.pageTitle = pageTitle;
            }

            public String getPageTitle() {
                return this.pageTitle;
            }

            public void setThumbnailURL(String thumbnailURL) {
                this.thumbnailURL = thumbnailURL;
            }

            public String getThumbnailURL() {
                return this.thumbnailURL;
            }

            public String getArticleSnippet() {
                return this.articleSnippet;
            }

            @Expose
            @SerializedName("title")
            private String pageTitle;

            /**
             * Carries no Gson annotations; in this code only setThumbnailURL writes it.
             */
            private String thumbnailURL;

            @Expose
            @SerializedName("snippet")
            private String articleSnippet;

        }


        public static class ThumbnailObject {

            public String getPageTitle() {
                return this.pageTitle;
            }

            /**
             * Returns null when the entry has no "thumbnail" key, so check it before calling
             * getThumbnailURL.
             */
            public Thumbnail getThumbnail() {
                return this.thumbnail;
            }

            public static class Thumbnail {

                public String getThumbnailURL() {
                    return this.thumbnailURL;
                }

                @Expose
                @SerializedName("source")
                private String thumbnailURL;
            }

            @Expose
            @SerializedName("thumbnail")
            private Thumbnail thumbnail;

            @Expose
            @SerializedName("title")
            private String pageTitle;
        }
    }
}

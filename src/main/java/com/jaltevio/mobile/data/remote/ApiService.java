/*
 * Declares the Retrofit calls against the site's api.php endpoint, relative to the client's base
 * URL. Fixed options sit in each path's query string, and each @Query argument is URL-encoded and
 * appended; nothing is sent until the returned Call is executed or enqueued.
 */
package com.jaltevio.mobile.data.remote;

import com.jaltevio.mobile.data.local.objects.ArticleInfoResponseObject;
import com.jaltevio.mobile.data.local.objects.ImageInfoResponseObject;
import com.jaltevio.mobile.data.local.objects.PageParseResponseObject;
import com.jaltevio.mobile.data.local.objects.ParseResponseObject;
import com.jaltevio.mobile.data.local.objects.RandomArticleObject;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.data.local.objects.WikiCodeObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Looks up page properties of the titles passed in; %7C in these paths is an encoded pipe that
     * separates several values of one option.
     */
    @GET("w/api.php?format=json&action=query&format=json&prop=pageprops&formatversion=2")
    Call<ArticleInfoResponseObject> getArticleInfo(@Query("titles") String articleName);

    /**
     * Fetches image details for the file title, with up to 10 imageinfo entries per file
     * (iilimit).
     */
    @GET("w/api.php?format=json&action=query&prop=categories%7Cimageinfo%7Cfileusage&list=&meta=&indexpageids=1&iwurl=1&clprop=&iiprop=timestamp%7Cuser%7Curl%7Cparsedcomment%7Cmediatype%7Ccommonmetadata%7Cdimensions%7Carchivename%7Cmime&iilimit=10")
    Call<ImageInfoResponseObject> getImageInfo(@Query("titles") String imageFileName);

    /**
     * Asks for a random page, limited to the namespace passed in, along with its links.
     */
    @GET("w/api.php?format=json&action=query&format=json&prop=links&list=random&iwurl=1&redirects=1&formatversion=2")
    Call<RandomArticleObject> getRandomArticle(@Query("rnnamespace") String namespace);

    // Can poll next results by using 'sroffset'
    // srnamespace takes namespace ids, e.g. 0%7C1%7C2 -> 0|1|2
    @GET("w/api.php?format=json&action=query&prop=pageimages&list=search&meta=&iwurl=1&generator=search&redirects=1&formatversion=2&piprop=thumbnail%7Cname&pilimit=50&srwhat=text&srinfo=suggestion%7Ctotalhits&srprop=snippet%7Credirecttitle%7Credirectsnippet&sroffset=0&srlimit=15&srinterwiki=1&gsrwhat=text&gsrinfo=&gsrprop=snippet%7Credirectsnippet%7Credirecttitle%7Csectionsnippet&gsrlimit=15&gsrinterwiki=1&pithumbsize=150")
    Call<SearchResponseObject> getSearchResults(@Query("srsearch") String query, @Query("gsrsearch") String gsrQuery, @Query("srnamespace") String filters, @Query("gsrnamespace") String gsrFilters, @Query("sroffset") int searchOffset, @Query("gsroffset") int gsrOffset);

    /**
     * Parses a whole article for display: mobile-formatted HTML without a table of contents, plus
     * links, images, revision id, title, properties and category HTML.
     */
    @GET("w/api.php?format=json&action=parse&format=json&prop=text%7Clinks%7Cimages%7Crevid%7Cdisplaytitle%7Cproperties%7Ccategorieshtml&disabletoc=1&mobileformat=1&formatversion=2")
    Call<PageParseResponseObject> parseArticle(@Query("page") String articleName);

    /**
     * Lighter parse that returns only the page's mobile-formatted HTML.
     */
    @GET("w/api.php?format=json&action=parse&prop=text&mobileformat=true")
    Call<ParseResponseObject> parsePage(@Query("page") String articleName);

    // Code validation method
    @GET("w/api.php?format=json&action=verifyuespcode&format=json")
    Call<WikiCodeObject> verifyWikiCode(@Query("code") String wikiCode);
}

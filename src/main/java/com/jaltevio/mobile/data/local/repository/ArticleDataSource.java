package com.jaltevio.mobile.data.local.repository;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.jaltevio.mobile.data.local.objects.HybridElement;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import timber.log.Timber;

/**
 * Splits one article's HTML into a paged list of HybridElements. Thumbnail divs, galleries and
 * tables each become their own element, and each run of other elements between them is grouped
 * into a single "webview" element.
 */
public class ArticleDataSource extends PageKeyedDataSource<Integer, HybridElement>{

    private ArrayList<HybridElement> hybridElementsList;
    private Elements tempElements;
    private final String html; // The html that the paged list builds from
    private final int PAGE_SIZE; // The page size that it loads per page

    public ArticleDataSource(String html, int pageSize){
        this.html = html; // The html that we create paged list using
        PAGE_SIZE = pageSize; // The size is set here - used by both loadInitial and loadAfter
    }

    /**
     * Processes the html and delivers the first page [where PAGE_SIZE represents the amount of items being loaded]
     * @param params the initial load parameters
     * @param callback receives the first page and the key of the next one
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, HybridElement> callback) {
        // The list is only built here, so loadAfter must never run before loadInitial has
        // finished.
        hybridElementsList = processDom(html); // This is the only place html is implemented and processed

        // With PAGE_SIZE 10 this delivers items 0 to 9 and hands 10 on as the next key. The
        // previous key 0 is never used because loadBefore does nothing.
        callback.onResult(subList(0, PAGE_SIZE), 0, PAGE_SIZE);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, HybridElement> callback) {
        // Nothing to do here!
    }

    /**
     * Uses the passed in key (advanced by PAGE_SIZE after every page) to sublist the processed elements.
     * Nothing is delivered once the key is past the end of the list.
     */
    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, HybridElement> callback) {
        // With 25 items and PAGE_SIZE 10, key 10 gives items 10 to 19, and key 20 gives 20 to 24
        // (clipped by subList). Key 30 is past the end, so no page is delivered. When key equals
        // the size, an empty page is delivered.
        if(params.key <= hybridElementsList.size()){
            callback.onResult(subList(params.key, params.key + PAGE_SIZE), params.key + PAGE_SIZE);
        }
    }

    /**
     * Used to process the dom checking which CSS/Tag/whatever id to replace with native view,
     * and starting/stopping and including most of the webview elements from the lists
     * @param html the raw html string that we parse through
     * @return a list with these webviews and native views
     */
    private ArrayList<HybridElement> processDom(String html){
        // tempElements is a field, not a local. It carries the pending run between loop passes and
        // is reset after every flush.
        ArrayList<HybridElement> tmp = new ArrayList<>();
        for (Element i : flattenHTML(html)) {
            if (tempElements == null) {
                tempElements = new Elements();
            }

            if (i.tagName().equals("div")) {
                // The trailing space means a div whose class is only "thumb" does not match.
                // "thumb" must be followed by another class name.
                if (i.className().contains("thumb ")) {
                    // The pending run is flushed before the special element to keep document
                    // order. It is flushed even when empty, so two special elements in a row yield
                    // an empty webview between them.
                    tmp.add(new HybridElement(tempElements, "webview"));
                    tempElements = new Elements();
                    tmp.add(new HybridElement(i, "image_model"));
                } else {
                    tempElements.add(i);
                }
            } else if (i.tagName().equals("ul") || i.tagName().equals("ol")) {
                // This is a plain substring test on the whole class attribute, so both classes
                // must appear in this order and next to each other.
                if (i.className().contains("gallery mw-gallery")) {
                    tmp.add(new HybridElement(tempElements, "webview"));
                    tempElements = new Elements();
                    tmp.add(new HybridElement(i, "gallery_carousel"));
                } else {
                    tempElements.add(i); // else add the list to tmp element list
                }

            } else if (i.tagName().equals("table")) {
                tmp.add(new HybridElement(tempElements, "webview"));
                tempElements = new Elements();
                // A table always gets its own webview element rather than joining the surrounding
                // run.
                tmp.add(new HybridElement(i, "webview"));

            } else { //if tag is not a div or a ul/ol or a table
                tempElements.add(i);
            }
        }
        // Final flush of whatever trails the last special element. An empty run is dropped only
        // here.
        if(tempElements != null && !tempElements.isEmpty()) {
            tmp.add(new HybridElement(tempElements, "webview"));
            tempElements = new Elements();
        }
        return tmp;
    }

    /**
     * Returns a copy of the requested range, cut off at the end of the list if the range runs past it
     * @param topBound first index (inclusive)
     * @param bottomBound last index (exclusive)
     */
    private ArrayList<HybridElement> subList(int topBound, int bottomBound){
        // The fallback only holds while topBound is at most the list size. loadAfter and
        // loadInitial keep to that, otherwise the second subList throws too.
        List<HybridElement> returnedList;

        try {
             returnedList = this.hybridElementsList.subList(topBound, bottomBound);
             Timber.d("Indexes:" + topBound +" to " + bottomBound);
        } catch (IndexOutOfBoundsException e){
            Timber.d("Index exception occurred!");
            returnedList = this.hybridElementsList.subList(topBound, this.hybridElementsList.size());
        }

        // subList returns a view backed by hybridElementsList, so it is copied before being handed
        // to the paging callback.
        return new ArrayList<>(returnedList);
    }

    /**
     * Flatten the incoming dom so we don't encounter an accordion/sideboxes, most trouble comes from people breaking up the <div/> tag
     */
    private ArrayList<Element> flattenHTML(String html) {
        // Returns the top-level elements of the body, with the contents of mobile sections
        // (mf-section-) lifted out one level so that each block is paged separately.
        ArrayList<Element> elements = new ArrayList<>();
        // We always begin by selecting child elements, from here use loops and build array list with the new elements
        for (Element i : Jsoup.parse(html).select("body > *")) {
            // i.e if the tag is a div whose class marks a mobile section (mf-section-)
            if (i.tagName().equals("div") && i.className().contains("mf-section-")) {
                // Re-parsing the inner HTML as its own document lets "body > *" select just the
                // section's direct children.
                for (Element j : Jsoup.parse(i.html()).select("body > *")) {
                    // A sub div inside the section
                    if (j.tagName().equals("div")) {
                        // This is an exact class match, unlike the substring tests used elsewhere.
                        if (j.className().equals("pBody")) {
                            // We have found the div that contains all hidden content, so we just unhide it
                            // Since the contents of this div are mainly divs & tables, more parsing must be done
                            for(Element k : Jsoup.parse(j.html()).select("body > *")){
                                // Each child contributes only the first top-level element inside
                                // its first div. That div is the child itself when the child is a
                                // div. A child with no div, or whose first div holds no element,
                                // is added whole.
                                Element div = k.select("div").first();
                                Element first = div == null ? null : Jsoup.parse(div.html()).select("body > *").first();
                                elements.add(first == null ? k : first);
                            }

                        }
                        // Yet another nested div beneath div.mf-section
                        // whose style is table-like: we add its nested elements individually
                        else if (j.attr("style").contains("table")) {
                            // This is a table so we pick it apart
                            elements.addAll(Jsoup.parse(j.html()).select("body > *"));
                        }
                        // Average case, we add another segmented element into the recycler view
                        else {
                            elements.add(j);
                        }
                    } else {
                        // Average case
                        elements.add(j);
                    }
                }
            } else {
                // Average case
                elements.add(i);
            }
        }

        // Remove duplicates while keeping the insertion order
        return (ArrayList<Element>)elements.stream().distinct().collect(Collectors.toList());
    }

}

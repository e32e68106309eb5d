/*
 * Static helpers that turn wiki links, page titles and image file URLs into one another and route
 * a clicked link to the right screen. handleLinkClicked normalises the raw href with getLink,
 * shows a toast for missing-page, upload and item links, sends image links to openImage, opens
 * internal-domain links in ArticleActivity and hands everything else to the browser. The URL and
 * file-name helpers are plain string work on the app's base URL and the wiki's "/wiki/" and
 * "thumb/" path layout; getImagePageFromFileURL chains getFileNameFromURL into
 * getImagePageFromFileName.
 */
package com.jaltevio.mobile.application.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;
import com.jaltevio.mobile.ui.screens.mediaview.activity.MediaViewerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class LinkHandler extends Utils {

  /**
   * Method for retrieving full URL for a page only providing page title (i.e. "Nirn" or "Tamriel")
   * @param pageTitle - page title for the URL to be retrieved
   * @return - URL for supplied page title
   */
  public static String getURLFromPageTitle(String pageTitle) {
    // Spaces become underscores across the whole result, base URL included, so "Red Mountain"
    // gives base + "wiki/Red_Mountain"; the title is not percent-encoded.
    return (App.getBaseURL() + "wiki/" + pageTitle).replace(" ", "_");
  }

  /**
   * Requires "http" somewhere in the string; a URL on the site's domain counts as internal unless
   * it is a map-centring link, a forum link, a Special: page or an item link. A null url throws
   * NullPointerException.
   */
  public static boolean isURLInInternalDomain(String url) {
    if (!url.contains("http") && !url.contains("https")) return false;
    if (url.contains("uesp.net")) {
      return (!url.contains("?centeron") && !url.contains("forums.uesp.net") && !url.contains("/wiki/Special:") && !url.contains("esoitem"));
    } else {
      return url.contains("uesp.net");
    }
  }

  /**
   * Returns the text after the last slash, ignoring one trailing slash: "a/b/File.png/" gives
   * "File.png", a string with no slash comes back whole, and "/" gives "".
   */
  public static String getFileNameFromURL(String url){
    String extractedFileName;
    if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
    int startIndex = 0;
    for (int i = url.length() - 1; i >= 0; i--) {
      char el = url.charAt(i);
      if (el == '/') {
        startIndex = i + 1;
        break;
      }
    }
    extractedFileName = url.substring(startIndex);
    return extractedFileName;
  }

  /**
   * Method to retrieve page containing the supplied file URL.
   * @param fileUrl - URL of file thumbnail
   * @return - Page link matching supplied file URL
   */
  public static String getImagePageFromFileURL(String fileUrl) {
    return getImagePageFromFileName(getFileNameFromURL(fileUrl));
  }

  public static String getDesktopURLFromMobile(String mobileURL){
    return mobileURL.replace("app.uesp.net", "en.uesp.net");
  }

  public static String getLink(String href) {
    String fixedLink = href.replace("file://", "");
    if (fixedLink.startsWith("/wiki/")) {
      String articlePage = fixedLink.substring(1);
      fixedLink = App.getBaseURL() + articlePage;
    }
    try {
      fixedLink = URLDecoder.decode(fixedLink, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    if (fixedLink.startsWith("//")) {
      fixedLink = "https:" + fixedLink;
    }

    Timber.d(fixedLink);
    return fixedLink;
  }

  public static String getPageTitleFromURL(String url) {
    try {
      // Decoding first lets encoded characters such as "%27" come out plain in the title.
      url = URLDecoder.decode(url, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Non-site URLs, and site URLs without "/wiki/", give "". Otherwise the fragment is dropped
    // and underscores become spaces: ".../wiki/Red_Mountain#History" gives "Red Mountain".
    String pageTitle = "";
    Timber.d("Provided URL was %s", url);
    if (url.contains("uesp.net")) {
      // split()[1] keeps only the text between the first and a second "/wiki/" (empty when the URL
      // ends in "/wiki/").
      if (url.contains("/wiki/")) pageTitle = url.split("/wiki/", -1)[1];
      if (pageTitle.contains("#")) pageTitle = pageTitle.split("#")[0];
    }
    return pageTitle.replace("_", " ");
  }

  /**
   * Method for checking if a supplied url points to an image page.
   * @param url - URL to check
   * @return - true if the URL is on the image host or ends in an image file extension
   */
  public static boolean isURLAnImagePage(String url) {
    // With CASE_INSENSITIVE any case of the listed extensions at the very end matches; any URL on
    // the image host counts as an image regardless of its ending.
    Pattern imgRegex = Pattern.compile("(.*/)*.+\\.(png|jpg|gif|bmp|jpeg|PNG|JPG|GIF|BMP|svg)$", Pattern.CASE_INSENSITIVE);
    Matcher matcher = imgRegex.matcher(url);
    return (url.contains("images.uesp.net") || matcher.matches());
  }

  /**
   * Turns an image src into the URL of its full-size original, forced to https and
   * percent-decoded.
   */
  public static String getFirstImageURLFromSrc(String src) {
    String reformattedSrc = src;
    if (src.endsWith("/")) {
      // The image path runs up to its extension, before the trailing slash.
      Pattern imgRegex = Pattern.compile("(.*/)*.+\\.(png|jpg|gif|bmp|jpeg|PNG|JPG|GIF|BMP|svg)(?=/)", Pattern.CASE_INSENSITIVE);
      Matcher matcher = imgRegex.matcher(src);
      int startIndex = 0, endIndex = -1;
      // When several matches are found, the bounds of the last one are kept.
      while (matcher.find()) {
        startIndex = matcher.start();
        endIndex = matcher.end();
      }
      reformattedSrc = src.substring(startIndex, endIndex);
    } else if (src.contains("thumb/")) {
      // A thumbnail ".../thumb/h/hh/Name/NNNpx-Name" loses its last part: the original's path.
      reformattedSrc = src.substring(0, src.lastIndexOf("/"));
    }
    String originalImageURL = ("https://" + ((reformattedSrc.startsWith("//")) ? reformattedSrc.substring(2) : reformattedSrc)).replace("thumb/", "");
    try {
      originalImageURL = URLDecoder.decode(originalImageURL, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return originalImageURL;
  }

  /**
   * Method to retrieve page for the supplied file name.
   * @param fileName - name of the file, optionally with a thumbnail width prefix
   * @return - Page link for the supplied file name.
   */
  public static String getImagePageFromFileName(String fileName) {
    // Extracting original file name in case thumbnailLink is passed
    String adjustedFileName;
    // One to three digits before "px-" mark a thumbnail name, so "250px-Map.png" becomes
    // "Map.png"; the result is base URL + "wiki/File:" + name.
    if (fileName.matches("^[0-9]{1,3}px-.*")) {
      Timber.d("regex matches!");
      adjustedFileName = fileName.substring(fileName.indexOf("px-") + 3);
    } else {
      adjustedFileName = fileName;
    }
    return (App.getBaseURL() + "wiki/" + "File:" + adjustedFileName);
  }

  /**
   * For an image-host link the file URL is kept as IMAGE_URL and link becomes its File: page; for
   * other image links IMAGE_URL stays null. A click on an ImageView looks up the view tagged
   * "image" under the clicked view's parent and passes its screen centre, intrinsic size and scale
   * type for the shared-element animation.
   */
  private static void openImage(String link, View v, Activity activity) {
    String imageLink = null;
    if (link.contains("images.uesp.net")) {
      imageLink = link;
      link = getImagePageFromFileURL(link);
    }
    Timber.d("CURRENT IMAGE LINK:%s", link);

    try {
      if (v instanceof ImageView) {
        ImageView currentImage = (ImageView) ((View) v.getParent()).findViewWithTag("image");
        int[] screenLocation = new int[2];
        currentImage.getLocationOnScreen(screenLocation);
        // The random name is the image's tag only while the activity is being started; the "image"
        // tag is put back afterwards so the next lookup still finds the view.
        String transitionName = "image" + Math.random();
        int centreY = screenLocation[1] + (currentImage.getHeight() / 2);
        int centreX = screenLocation[0] + (currentImage.getWidth() / 2);

        Intent intent = new Intent(activity, MediaViewerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IMAGE_URL", imageLink);
        intent.putExtra("IMAGE_PAGE_URL", link);
        intent.putExtra("IMAGE_CENTRE_X", centreX);
        intent.putExtra("IMAGE_CENTRE_Y", centreY);
        intent.putExtra("IMAGE_HEIGHT", currentImage.getDrawable().getIntrinsicHeight());
        intent.putExtra("IMAGE_WIDTH", currentImage.getDrawable().getIntrinsicWidth());
        intent.putExtra("IMAGE_SCALE_TYPE", currentImage.getScaleType());
        intent.putExtra("transition_name", transitionName);
        currentImage.setTag(transitionName);

        activity.startActivity(
          intent,
          ActivityOptions.makeSceneTransitionAnimation(
            activity,
            currentImage,
            transitionName
          ).toBundle()
        );
        currentImage.setTag("image");
      } else {
        // Starting from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(App.getContext(), MediaViewerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IMAGE_PAGE_URL", link);
        App.getContext().startActivity(intent);
      }
    } catch (NullPointerException e) {
      // A NullPointerException in the animated path, such as a missing parent, tagged view or
      // drawable, falls back to a plain start without the animation.
      Intent intent = new Intent(activity, MediaViewerActivity.class);
      intent.putExtra("IMAGE_URL", imageLink);
      intent.putExtra("IMAGE_PAGE_URL", link);
      intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    }

  }

  /**
   * A null link is ignored. The checks run in order, so a missing-page or upload link never
   * reaches the image test, and an image link opens as an image even on the internal domain. Only
   * an ImageView tagged "article_image" opens the article with a shared-element transition from
   * that view; other internal links start ArticleActivity from the app context.
   */
  public static void handleLinkClicked(View v, String link, Activity activity, String thumbnailLink) {
    if (link == null) return;
    String processedLink = getLink(link);
    Timber.d("INCOMING LINK: %s", processedLink);

    if (processedLink.contains("redlink") || processedLink.contains("Special:Upload")) {
      App.toast(getString(R.string.error_page_doesnt_exist));
    } else if (processedLink.contains("itemLink.php")) {
      App.toast(getString(R.string.error_link_not_supported));
    } else {
      Timber.d(String.valueOf(thumbnailLink));
      if (isURLAnImagePage(processedLink)) {
        openImage(processedLink, v, activity);
      } else if (isURLInInternalDomain(processedLink)) {
        if (v instanceof ImageView && v.getTag() != null && v.getTag().toString().equals("article_image")) {
          Intent intent = new Intent(activity, ArticleActivity.class);
          intent.putExtra("intent_url", processedLink);
          intent.putExtra("intent_image_url", thumbnailLink);
          activity.startActivity(intent,
            ActivityOptions.makeSceneTransitionAnimation(
              activity,
              v,
              "article_image"
            ).toBundle());
        } else {
          Intent intent = new Intent(App.getContext(), ArticleActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("intent_url", processedLink);
          intent.putExtra("intent_image_url", thumbnailLink);
          App.getContext().startActivity(intent);
        }
      } else {
        App.openInBrowser(processedLink);
      }
    }

  }

}

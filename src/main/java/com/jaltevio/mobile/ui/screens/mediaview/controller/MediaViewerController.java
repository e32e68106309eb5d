/*
 * Builds the media viewer's list of Epoxy models from three inputs given at construction: the page
 * HTML, the image info returned for the file, and a summary string. buildModels emits sections in
 * a fixed order: file name, summary, general details from the first image info entry, a license
 * banner, one history row per image info entry, and one row per file usage. getLicenseInfo parses
 * the page HTML with Jsoup and returns the second table cell of one section as HTML, or a
 * localized error string when that cell is absent. The featured banner appears only when
 * Utils.isFeaturedImage reports true for the page HTML.
 */
package com.jaltevio.mobile.ui.screens.mediaview.controller;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.objects.ImageInfo;
import com.jaltevio.mobile.ui.common.components.BannerMessageModel_;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.CategoryHeaderModel_;
import com.jaltevio.mobile.ui.common.components.InfoTextPairModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;
import com.jaltevio.mobile.ui.common.components.SimpleTextViewModel_;
import com.jaltevio.mobile.ui.screens.mediaview.components.ImageFileHistoryInfoModel_;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import timber.log.Timber;

public class MediaViewerController extends EpoxyController {
    private String pageHTML;
    private ImageInfo imageInfo;
    private String summary;
    private String fileName;

    @AutoModel
    LoadingModel_ loadingModel;
    private boolean isLoading;

    /**
     * Only stores the inputs; parsing happens later, when buildModels runs. imageInfo must be
     * non-null because buildModels dereferences it directly.
     */
    public MediaViewerController(String pageHTML, ImageInfo imageInfo, String summary) {
        this.pageHTML = pageHTML;
        this.imageInfo = imageInfo;
        this.summary = summary;
    }

    public String getLicenseInfo() {
        // The whole page is parsed again on every call, and buildModels calls this once per build.
        Document document = Jsoup.parse(pageHTML);
        String html;

        // Check if the document has a summary section and output that if available if not default to normal parsing
        if (document.toString().contains("id=\"Summary\">Summary")) {
            // select(...).html() joins the inner HTML of every matching div and gives an empty
            // string when none match, which later yields the error string.
            html = document.select("div.mf-section-2").html();
        } else {
            html = document.select("div.mf-section-1").html();
        }

        Timber.d("inner html: %s", html);
        // Re-parsing the chosen section limits the td search below to that section alone.
        Document sectionDocument = Jsoup.parse(html);

        Element licenseCell = null;
        try {
            // Index 1 is the second cell. With fewer cells the exception leaves licenseCell null,
            // which leads to the error string.
            licenseCell = sectionDocument.getElementsByTag("td").get(1);
        } catch (IndexOutOfBoundsException ignored) {}
        Timber.d(String.valueOf(licenseCell));

        if (licenseCell == null) {
            return Utils.getString(R.string.error_no_license_found);
        }
        // String.valueOf on a Jsoup Element gives its outer HTML, so the banner receives the whole
        // td markup, tag included.
        return String.valueOf(licenseCell);
    }

    @Override
    protected void buildModels() {

        // Only the first entry feeds the General rows, and get(0) throws if the list is empty.
        ImageInfo.Imageinfo imgInfo = imageInfo.getImageInfo().get(0);

        // Each model needs an id that is unique within one build; fixed string ids let Epoxy match
        // the same rows across rebuilds.
        new CardHeaderModel_()
            .setTitle(imageInfo.getFileName())
            .id("Filename Header")
            .addTo(this);

        new CategoryHeaderModel_()
            .id("File Summary")
            .title(Utils.getString(R.string.summary))
            .addTo(this);

        new SimpleTextViewModel_()
            .id("Summary Text")
            .setText(summary)
            .addTo(this);

        // TODO refactor into file details card
        new CategoryHeaderModel_()
            .id("File Header")
            .title(Utils.getString(R.string.general))
            .addTo(this);

        // Featured image check
        new BannerMessageModel_()
            .setText("<td style=\"width:100%\">This is a <a href=\"/wiki/UESPWiki:Featured_Images\" title=\"UESPWiki:Featured\" images>featured image</a>, which means that members of the community have identified it as one of the finest images on UESPWiki.</td>")
            .id("Featured Image Banner")
            .setIconDrawable(R.drawable.drawable_featured_image_icon)
            .addIf(Utils.isFeaturedImage(pageHTML), this);

        // TODO add user defined filesize format
        new InfoTextPairModel_()
            .id("File Size")
            .setTitle(Utils.getString(R.string.file_size))
            .setInfo(Utils.convertBytesToString(imgInfo.getFileSize().intValue()))
            .addTo(this);

        new InfoTextPairModel_()
            .id("File Dimensions")
            .setTitle(Utils.getString(R.string.dimensions))
            .setInfo(imgInfo.getFileWidth() + "x" + imgInfo.getFileHeight() + "px")
            .addTo(this);

        new InfoTextPairModel_()
            .id("File Mime Type")
            .setTitle(Utils.getString(R.string.mime_type))
            .setInfo(imgInfo.getMimeType())
            .addTo(this);

        new CategoryHeaderModel_()
            .id("License Info")
            .title(Utils.getString(R.string.licensing))
            .addTo(this);

        // The license text is recomputed on every build by reparsing pageHTML.
        new BannerMessageModel_()
            .setText(getLicenseInfo())
            .id("License Info Banner")
            .setIconDrawable(R.drawable.ic_copyright)
            .addTo(this);

        new CategoryHeaderModel_()
            .id("File History Header")
            .title(Utils.getString(R.string.file_history))
            .addTo(this);

        // TODO get the localized string for this header
        new InfoTextPairModel_()
            .id(3L)
            .setTitle("     Image")
            .setInfo(Utils.getString(R.string.information))
            .isTableHeader(true)
            .addTo(this);

        // The counter makes history ids unique: entries become "imageinfo0", "imageinfo1" and so
        // on, in list order.
        int i = 0;
        // The loop variable shadows the imageInfo field, so inside the loop the name means the
        // current entry, not the whole object.
        for(ImageInfo.Imageinfo imageInfo : imageInfo.getImageInfo()) {

            new ImageFileHistoryInfoModel_()
                .thumbnailURL(imageInfo.getImageURL())
                .uploadTimestamp(imageInfo.getUploadTimestamp())
                .imageDimensions(imageInfo.getFileWidth() + "x" + imageInfo.getFileHeight() + " ("+ Utils.convertBytesToString(imageInfo.getFileSize().intValue()) + ")")
                .uploadedBy(imageInfo.getUploaderUser())
                .comment(imageInfo.getParsedComment())
                .id("imageinfo" + i)
                .addTo(this);
            i++;
        }

        new CategoryHeaderModel_()
                .id("File Usage Header")
                .title(Utils.getString(R.string.file_usage))
                .addTo(this);

        new SimpleTextViewModel_()
                .id("File Usage Text")
                .setText(Utils.getString(R.string.info_pages_link_to_file))
                .addTo(this);

        // Gives usage rows ids "File Usage Model0", "File Usage Model1" and so on, in list order.
        int y = 0;
        // MediaWiki leaves fileusage out for a file that no page uses: the section stays empty.
        if (imageInfo.getFileUsages() != null) for(ImageInfo.FileUsage fileUsage : imageInfo.getFileUsages()) {

            new SimpleTextViewModel_()
                    .id("File Usage Model" + y)
                    .isFileUsage(true)
                    .setText(fileUsage.getPageTitle())
                    .addTo(this);

            y++;
        }
    }
}

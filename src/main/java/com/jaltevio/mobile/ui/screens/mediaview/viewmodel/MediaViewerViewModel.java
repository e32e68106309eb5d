/*
 * Holds LiveData for a page's HTML and for its image info, both obtained from one DataRepository
 * created together with the view model. Each getter asks the repository to fetch for the given
 * path only while its LiveData has no value, then returns the same LiveData. Once a value has
 * arrived, later calls return the cached result and ignore the path they pass. The image page URL
 * is plain state kept for the screen.
 */
package com.jaltevio.mobile.ui.screens.mediaview.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jaltevio.mobile.data.local.objects.ImageInfo;
import com.jaltevio.mobile.data.local.repository.DataRepository;

/**
 * View model for the media viewer screen
 */
public class MediaViewerViewModel extends AndroidViewModel {
    private final DataRepository repository;
    private Application application;
    private String imagePageURL;
    private LiveData<String> parsedPageHTML;
    private LiveData<ImageInfo> imageInfoJSON;

    public MediaViewerViewModel(Application application){
        super(application);
        this.application = application;
        this.repository = new DataRepository(application);
        this.parsedPageHTML = repository.getPageHTML();
        this.imageInfoJSON = repository.getImageInfoJSON();
    }

    public LiveData<String> getPageHTML(String path) {
        // getValue stays null until the first result lands, so a second call before then starts
        // another fetch.
        if(parsedPageHTML.getValue() == null){
            repository.parsePage(path);
        }
        return parsedPageHTML;
    }

    public LiveData<ImageInfo> getImageInfo(String path) {
        if(imageInfoJSON.getValue() == null){
            repository.getImageInfo(path);
        }
        return imageInfoJSON;
    }

    public void setImagePageURL(String imagePageURL) {
        this.imagePageURL = imagePageURL;
    }

    public String getImagePageURL() {
        return imagePageURL;
    }
}

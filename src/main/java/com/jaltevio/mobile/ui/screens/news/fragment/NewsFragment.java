/*
 * Shows news items in an Epoxy list. On view creation it builds a NewsController whose click
 * callback forwards to the host activity, observes the fragment-scoped HomeViewModel's news list
 * and hands every emitted list to the controller through setData, then attaches the controller to
 * the recycler view. The binding is only valid between onCreateView and onDestroyView.
 */
package com.jaltevio.mobile.ui.screens.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.databinding.NewsFragmentBinding;
import com.jaltevio.mobile.ui.screens.home.viewmodel.HomeViewModel;
import com.jaltevio.mobile.ui.screens.news.controllers.NewsController;

public class NewsFragment extends Fragment {
    private HomeViewModel       homeViewModel;
    private NewsFragmentBinding binding;

    private NewsController newsController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts any postponed enter transition at once, before the view exists.
        startPostponedEnterTransition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewsFragmentBinding.inflate(inflater, container, false);
        EpoxyRecyclerView epoxyRecyclerView = binding.recyclerView;

        // The cast runs on each click, not here, so a host activity that lacks FragmentCallbacks
        // fails with ClassCastException only when a row is tapped.
        NewsController.AdapterCallbacks adapterCallbacks = (view, item) -> ((FragmentCallbacks) requireActivity())
                .onNewsItemClicked(view, item);

        newsController = new NewsController(adapterCallbacks);

        // View model scoped to this fragment
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // Subscribe to data and register that with controller's set data function
        homeViewModel.getAllNewsItems().observe(getViewLifecycleOwner(), savedNewsItems -> newsController.setData(savedNewsItems));

        // Set controller on epoxy to show all the feed data
        epoxyRecyclerView.setController(newsController);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no reference to the destroyed view tree; binding is null
        // until the next onCreateView.
        binding = null;
    }

    public interface FragmentCallbacks {
        void onNewsItemClicked(View view, NewsItem item);
    }
}

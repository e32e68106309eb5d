/*
 * Hosts the homepage editor: a list of feed items that can be toggled, dragged into a new order,
 * or reset from the header's menu. A HomeViewModel scoped to this fragment supplies the items as
 * LiveData and receives every change. Each emission is handed to EditHomeController, which
 * rebuilds the rows. Taps on items titled with "Support" show an upgrade message instead of
 * toggling. Drag handling is attached to the same controller so moved rows are reported back as
 * position pairs.
 */
package com.jaltevio.mobile.ui.screens.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyTouchHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.databinding.SettingsEditHomeFragmentBinding;
import com.jaltevio.mobile.ui.screens.home.components.FeedItemRowModel_;
import com.jaltevio.mobile.ui.screens.home.viewmodel.HomeViewModel;
import com.jaltevio.mobile.ui.screens.settings.controllers.EditHomeController;

public class EditHomeFragment extends Fragment {

    private SettingsEditHomeFragmentBinding binding;
    private EditHomeController editHomeController;
    private HomeViewModel homeViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = SettingsEditHomeFragmentBinding.inflate(inflater, container, false);

        /* Recycler view */
        EpoxyRecyclerView recyclerView = binding.recyclerView;
        // The top margin is zeroed whenever the hosting activity's toString lacks "HomeActivity",
        // so the margin from the layout is kept only inside that activity.
        if (!requireActivity().toString().contains("HomeActivity")) {
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)
                    recyclerView.getLayoutParams();
            param.topMargin = 0;
        }

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // LiveData delivers only once the view lifecycle is started, which happens after
        // onCreateView returns. By then editHomeController has been assigned, even though it is
        // created further down.
        homeViewModel.getAllFeedItems().observe(getViewLifecycleOwner(), feedItems ->
                editHomeController.setData(feedItems));

        /* Callbacks */
        EditHomeController.AdapterCallbacks callbacks = new EditHomeController.AdapterCallbacks() {
            @Override
            public void onSwitchClicked(View v, FeedItem item) {
                // Switch and card taps behave identically: each either toggles the item through
                // the view model or, for "Support" items, shows the upgrade message.
                if (!item.getTitle().contains("Support"))
                    homeViewModel.toggleFeedItem(item);
                else
                    upgradePremiumToast();
            }

            @Override
            public void onCardClicked(View v, FeedItem item) {
                if (!item.getTitle().contains("Support"))
                    homeViewModel.toggleFeedItem(item);
                else
                    upgradePremiumToast();
            }

            @Override
            public void onKebabClicked(View v) {
                PopupMenu popupMenu = new PopupMenu(requireContext(), v);
                popupMenu.inflate(R.menu.settings_edit_home_menu);
                // Every menu item leads to the same reset confirmation; the clicked item is not
                // examined.
                popupMenu.setOnMenuItemClickListener(item -> {
                    /* Listen for clicks on items */
                    MaterialAlertDialogBuilder builder =
                            new MaterialAlertDialogBuilder(new ContextThemeWrapper(requireContext(), R.style.AlertDialogCustom));
                    builder.setMessage(R.string.prompt_reset_homepage_desc);
                    builder.setTitle(R.string.prompt_reset_homepage);
                    // Only the positive button changes anything. The negative button's empty
                    // listener just lets the dialog close.
                    builder.setPositiveButton(R.string.action_yes, (dialog, which) ->
                            homeViewModel.resetFeedItems());
                    builder.setNegativeButton(R.string.action_no_cancel, (dialog, which) -> {
                    });
                    builder.create().show();

                    return true;
                });

                // The menu is shown through MenuPopupHelper rather than popupMenu.show() so that
                // setForceShowIcon can display the item icons.
                MenuPopupHelper menuHelper =
                        new MenuPopupHelper(requireContext(), (MenuBuilder) popupMenu.getMenu(), v);
                menuHelper.setForceShowIcon(true);
                menuHelper.show();
            }
        };

        editHomeController = new EditHomeController(callbacks);
        recyclerView.setController(editHomeController);
        initTouch(recyclerView);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed keeps this fragment from holding onto
        // that view's hierarchy.
        binding = null;
    }

    private void upgradePremiumToast() {
        Toast.makeText(getContext(), R.string.tooltip_upgrade_to_hide_section, Toast.LENGTH_SHORT).show();
    }

    /* Handle touch */
    private void initTouch(final EpoxyRecyclerView recyclerView) {
        // Dragging is limited to FeedItemRowModel_ rows in a vertical list, so the header and the
        // loading row cannot be picked up.
        EpoxyTouchHelper.initDragging(editHomeController)
                .withRecyclerView(recyclerView)
                .forVerticalList()
                .withTarget(FeedItemRowModel_.class)
                .andCallbacks(new EpoxyTouchHelper.DragCallbacks<FeedItemRowModel_>() {
                    @Override
                    public void onModelMoved(int fromPosition, int toPosition, FeedItemRowModel_ modelBeingMoved, View itemView) {
                        // Passes the adapter positions of the move, in the controller's current
                        // model list, straight to the view model.
                        homeViewModel.reorderFeedItemList(fromPosition, toPosition);
                    }

                    @Override
                    public void onDragStarted(FeedItemRowModel_ model, View itemView, int adapterPosition) {
                        /* Make the item looks like it's raised */
                        itemView.animate().scaleX(1.1f).scaleY(1.1f);
                    }

                    @Override
                    public void onDragReleased(FeedItemRowModel_ model, View itemView) {
                        /* Make the item looks like it's dropped */
                        itemView.animate().scaleX(1.0f).scaleY(1.0f);

                    }

                    @Override
                    public boolean isDragEnabledForModel(FeedItemRowModel_ model) {
                        // Every feed row can be dragged, including "Support" rows whose switch is
                        // disabled.
                        return true;
                    }
                });
    }

}

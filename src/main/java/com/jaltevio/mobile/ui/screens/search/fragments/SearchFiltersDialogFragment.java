/*
 * Lets the user choose which namespace IDs a search covers, then hands the chosen list to the host
 * activity. Every UI action edits one shared list, searchFilterList. Preset chips replace it,
 * category chips add or remove single IDs or fixed ID groups, and the two checkboxes add or remove
 * talk and mod namespaces found by name in namespaceJSONArray. updateChips then redraws the
 * category chips from that list. On Apply the list gets talk and mod IDs according to the
 * checkboxes, loses duplicates, is sorted and goes to SearchFilterCallbacks. The namespaces and
 * the list survive recreation through the saved-state bundle.
 */
package com.jaltevio.mobile.ui.screens.search.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.databinding.SearchFiltersFragmentBinding;
import com.jaltevio.mobile.ui.common.fragments.MaterialDialogFragment;
import com.jaltevio.mobile.ui.screens.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchFiltersDialogFragment extends MaterialDialogFragment {
    private SearchFiltersFragmentBinding binding;
    private ChipGroup categoriesChipGroup;
    private SearchViewModel viewModel;
    private CheckBox includeTalkPageCheckBox;
    private CheckBox includeModsCheckBox;
    String[] tesTravelsTitleList;
    /**
     * Working set of namespace IDs; it may hold duplicates until sortSearchFilterList strips them
     * on Apply.
     */
    private ArrayList<Integer> searchFilterList;
    private View.OnClickListener filterChipClickListener;
    private View.OnClickListener choiceChipClickListener;
    /**
     * Each entry is a one-pair object whose key is a namespace ID as text and whose value is its
     * name. Lookups read only the first key, and getNamespaceListWithSuffix indexes this array by
     * positions in everythingFilterList, so both must list namespaces in the same order.
     */
    private JSONArray namespaceJSONArray;
    private ArrayList<Integer> everythingFilterList;

    private ArrayList<Integer> skyrimFilterList;
    private ArrayList<Integer> skyrimModFilterList;


    private ArrayList<Integer> oblivionFilterList;
    private ArrayList<Integer> oblivionModFilterList;
    private ArrayList<Integer> morrowindFilterList;
    private ArrayList<Integer> morrowindModFilterList;
    private ArrayList<Integer> generalFilterList;
    private ArrayList<Integer> filesFilterList;


    /**
     * Category chip texts that stand for a fixed ID group rather than a single namespace looked up
     * by name.
     */
    private String[] compoundFilterTitlesList;
    private SearchFilterCallbacks callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity is the callback target, so a host that doesn't implement the
            // interface fails at attach time with a named message.
            callbacks = (SearchFilterCallbacks) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().toString() + " must implement SearchFilterCallbacks!");
        }
    }

    /**
     * Used by the system to recreate a shown dialog; onCreateDialog then takes the namespaces and
     * the list from the saved state.
     */
    public SearchFiltersDialogFragment() {
    }

    /**
     * The list is kept by reference, so until a preset replaces it, edits made in this dialog also
     * change the caller's list object.
     */
    public SearchFiltersDialogFragment(JSONArray namespaceJSONArray, ArrayList<Integer> searchFilterList) {
        this.namespaceJSONArray = namespaceJSONArray;
        this.searchFilterList = searchFilterList;
        Timber.d("Inherited filter list: %s", searchFilterList.toString());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // After recreation the no-argument constructor leaves both fields null, so they are read
        // back from the keys written in onSaveInstanceState; a malformed namespaces string is only
        // printed and leaves the array null.
        if (savedInstanceState != null) {
            try {
                namespaceJSONArray = new JSONArray(savedInstanceState.getString("namespaces"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            searchFilterList = savedInstanceState.getIntegerArrayList("search_filters");
        }
        //inflate binding
        binding = SearchFiltersFragmentBinding.inflate(LayoutInflater.from(getContext()));
        //assign chipgroups locally
        categoriesChipGroup = binding.chipGroupFilterGames;
        ChipGroup presetsChipGroup = binding.chipGroupFilterPresets;
        //assign checkboxes locally
        includeTalkPageCheckBox = binding.checkBoxIncludeTalkPages;
        includeModsCheckBox = binding.checkBoxIncludeMods;

        //assigns viewmodel locally
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        //creates builder instance
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(requireContext(), R.style.AlertDialogCustom))
                .setTitle(R.string.search_filters)
                //applies listeners to primary button listener
                .setPositiveButton(R.string.action_apply, (dialog, which) -> {
                    try {
                        // sortSearchFilterList runs only when Apply is pressed; Cancel dismisses
                        // without sending anything to the host.
                        callbacks.onSearchFiltersUpdated(sortSearchFilterList());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                //applies listeners to secondary button listener
                .setNeutralButton(R.string.action_cancel, (dialog, which) -> dismiss())
                .setView(binding.getRoot());

        tesTravelsTitleList = new String[]{"Stormhold", "Dawnstar", "Redguard", "Shadowkey"};
        compoundFilterTitlesList = new String[]{"Skyrim", "Oblivion", "Morrowind", "General", "Files"};
        int[] defaultNamespaceList = Constants.SEARCH_DEFAULT_NAMESPACES;
        int[] multimediaNamespaceList = new int[]{6, 8, 10, 14};

        everythingFilterList = viewModel.getEverythingFilterList(namespaceJSONArray);
        int[] customNamespaceList = new int[]{};
        // Fixed ID groups that the compound chips (Skyrim, Oblivion, Morrowind, General, Files)
        // add or remove as a whole; the mod groups are added by getModList only when the matching
        // game's own ID is selected.
        skyrimFilterList = newArray(134, 166, 158, 164, 146);
        skyrimModFilterList = newArray(178, 142);

        oblivionFilterList = newArray(116, 126, 136);
        oblivionModFilterList = newArray(124, 174);

        morrowindFilterList = newArray(110, 112, 114);
        morrowindModFilterList = newArray(122, 168, 170, 172, 176);

        generalFilterList = newArray(0, 4, 120, 12, 118);
        filesFilterList = newArray(6, 8, 14, 10);

        //applies the preset matching the pressed chip
        choiceChipClickListener = (view -> {
            // Each branch sets the checkboxes first. Once their listeners are attached these calls
            // fire them, so they edit the old list, which is then replaced by the preset without
            // any talk or mod IDs. Those IDs come back on Apply from the checkbox state. The
            // Custom preset empties the list.
            String chipText = (String) ((Chip) view).getText();

            //checks what chip has been pressed and compares to names, then applies list accordingly
            if (chipText.equals("Everything")) {
                includeModsCheckBox.setChecked(true);
                includeTalkPageCheckBox.setChecked(true);
                searchFilterList = new ArrayList<>(everythingFilterList);
            }
            if (chipText.equals("Custom")) {
                includeModsCheckBox.setChecked(false);
                includeTalkPageCheckBox.setChecked(false);
                searchFilterList = (ArrayList<Integer>) Arrays.stream(customNamespaceList).boxed().collect(Collectors.toList());
            }
            if (chipText.equals("Multimedia")) {
                includeModsCheckBox.setChecked(false);
                includeTalkPageCheckBox.setChecked(false);
                searchFilterList = (ArrayList<Integer>) Arrays.stream(multimediaNamespaceList).boxed().collect(Collectors.toList());
            }
            if (chipText.equals("Content Pages")) {
                includeModsCheckBox.setChecked(true);
                includeTalkPageCheckBox.setChecked(false);
                searchFilterList = (ArrayList<Integer>) Arrays.stream(defaultNamespaceList).boxed().collect(Collectors.toList());

            }

            Timber.d("the saerch filter list is %s", searchFilterList.toString());
            updateChips();
        });

        //assigns listeners to preset chipgroup
        for (int i = 0; i < presetsChipGroup.getChildCount(); i++) {
            // Each preset chip's tag is set to its text so the category listener can find the
            // Custom chip with findViewWithTag.
            Chip chip = (Chip) presetsChipGroup.getChildAt(i);
            String chipTag = (String) chip.getText();
            chip.setTag(chipTag);
            chip.setOnClickListener(choiceChipClickListener);
        }

        //toggles the pressed category in the search filter list
        filterChipClickListener = (view -> {
            //selects the Custom preset chip
            Chip choiceChip = view.getRootView().findViewWithTag("Custom");
            // setChecked does not run the preset's click listener, so marking Custom here doesn't
            // empty the list; it only shows that the selection no longer matches a preset.
            choiceChip.setChecked(true);

            Chip filterChip = (Chip) view;
            String filterChipText = (String) filterChip.getText();

            // A checkable chip has already flipped its state when the click listener runs, so
            // isChecked gives the new state: checked adds the chip's IDs, unchecked removes them.
            if (filterChip.isChecked()) {
                try {
                    addToSearchFilter(filterChipText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    removeFromSearchFilter(filterChipText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            Timber.d(filterChipText);
        });

        //populates chip group programatically


        String[] filterCategories = new String[]{"Lore", "General", "Books", "Merchandise", "User", "Files"};
        try {
            // filterChipClickListener must already be assigned here, because addFilterChip
            // attaches it to each new chip. Each chip's tag is the namespace ID found for its
            // name, which updateChips later matches against the list.
            addFilterChip(filterCategories[0], String.valueOf(viewModel.getNamespaceIDFromName(filterCategories[0])));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //adds each game from Defaults to the category chipgroup
        GameCarouselItem[] defaultGames = Defaults.getDefaultGameCarouselItems();
        for (GameCarouselItem game : defaultGames) {
            String gameName;
            // The chip shows Online instead of ESO, and the ID lookup uses that same name.
            if (game.getGameName().equals("ESO")) {
                gameName = "Online";
            } else {
                gameName = game.getGameName();
            }
            try {
                addFilterChip(gameName, String.valueOf(viewModel.getNamespaceIDFromName(gameName)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Starts at 1 because Lore was added before the games; the Files chip looks up the
        // namespace named File.
        for (int i = 1; i < 6; i++) {
            String checkText;
            if (filterCategories[i].equals("Files")) {
                checkText = "File";
            } else if (filterCategories[i].equals("Users")) {
                checkText = "User";
            } else {
                checkText = filterCategories[i];
            }
            try {
                addFilterChip(filterCategories[i], String.valueOf(viewModel.getNamespaceIDFromName(checkText)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // ArrayList equality is order-sensitive, so a list holding a preset's IDs in another
        // order, for example one sorted on Apply, falls through to Custom. The checkbox listeners
        // aren't attached yet, so these setChecked calls don't change the list.
        if (searchFilterList.equals(everythingFilterList)) {
            presetsChipGroup.check(R.id.chip_everything);
            includeModsCheckBox.setChecked(true);
            includeTalkPageCheckBox.setChecked(true);
        } else if (searchFilterList.equals(Arrays.stream(defaultNamespaceList).boxed().collect(Collectors.toList()))) {
            presetsChipGroup.check(R.id.chip_content_pages);
            includeModsCheckBox.setChecked(true);
        } else if (searchFilterList.equals(Arrays.stream(multimediaNamespaceList).boxed().collect(Collectors.toList()))) {
            presetsChipGroup.check(R.id.chip_multimedia);
        } else {
            presetsChipGroup.check(R.id.chip_custom);
        }
        updateChips();

        // Unlike a preset, toggling a box edits the current list right away. Talk IDs are derived
        // from the IDs selected at that moment, so categories picked later get their talk IDs only
        // on Apply.
        includeTalkPageCheckBox.setOnCheckedChangeListener((v, checked) -> {

            ArrayList<Integer> namespacesWithSuffix = new ArrayList<>();
            try {
                namespacesWithSuffix = getNamespaceListWithSuffix(" talk");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (checked) {
                // addAll can bring in IDs already present; sortSearchFilterList removes the
                // duplicates.
                searchFilterList.addAll(namespacesWithSuffix);
            }
            if (!checked) {
                searchFilterList.removeAll(namespacesWithSuffix);
            }
            Timber.d("the saerch filter list is %s", searchFilterList.toString());
        });

        includeModsCheckBox.setOnCheckedChangeListener((v, checked) -> {
            ArrayList<Integer> namespacesWithSuffix = new ArrayList<>();
            try {
                namespacesWithSuffix = getModList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (checked) {
                searchFilterList.addAll(namespacesWithSuffix);
            }
            if (!checked) {
                searchFilterList.removeAll(namespacesWithSuffix);
            }
            Timber.d("the saerch filter list is %s", searchFilterList.toString());
        });

        return dialogBuilder.create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreateDialog when the dialog is recreated.
        outState.putString("namespaces", namespaceJSONArray.toString());
        outState.putIntegerArrayList("search_filters", searchFilterList);
    }

    /**
     * Collects mod namespace IDs: each selected namespace that has a partner named with " Mod"
     * appended, the fixed ID 160, and each game's mod group when that game's own ID is in the
     * list. Duplicates are left for the caller to strip.
     */
    private ArrayList getModList() throws JSONException {
        ArrayList<Integer> modList = getNamespaceListWithSuffix(" Mod");
        modList.add(160);


        if (searchFilterList.contains(viewModel.getNamespaceIDFromName("Skyrim"))) {
            modList.addAll(skyrimModFilterList);
        }
        if (searchFilterList.contains(viewModel.getNamespaceIDFromName("Oblivion"))) {
            modList.addAll(oblivionModFilterList);
        }
        if (searchFilterList.contains(viewModel.getNamespaceIDFromName("Morrowind"))) {
            modList.addAll(morrowindModFilterList);
        }
        return modList;
    }

    /**
     * For each selected ID, finds its name through its position in everythingFilterList, then
     * scans namespaceJSONArray for the first entry named that name plus the suffix and adds that
     * entry's key. Example: if a selected ID's entry reads Lore and the entry keyed n reads Lore
     * talk, n is added. A name with no such partner adds nothing.
     */
    private ArrayList<Integer> getNamespaceListWithSuffix(String suffix) throws JSONException {
        ArrayList<Integer> talkTitlesList = new ArrayList<>();
        //begin loop that runs through the current filter list
        for (int j = 0; j < searchFilterList.size(); j++) {
            Timber.d("wee woo wee woo");
            //get current namespace name
            int searchArrayIndex = everythingFilterList.indexOf(searchFilterList.get(j));

            JSONObject currentName = namespaceJSONArray.getJSONObject(searchArrayIndex);
            Iterator<String> nameIterator = currentName.keys();
            String currentNamespaceName = currentName.get(nameIterator.next()).toString();

            Timber.d(currentNamespaceName);

            // The scan stops at the shorter of everythingFilterList and namespaceJSONArray, and
            // the break keeps at most one match per selected ID.
            for (int i = 0; i < everythingFilterList.size(); i++) {
                //check to see if the current json object has the same name but with the suffix appended
                if (i < namespaceJSONArray.length()) {
                    JSONObject namespaceJSONObject = namespaceJSONArray.getJSONObject(i);
                    Iterator<String> iterator = namespaceJSONObject.keys();
                    String id = iterator.next();

                    String checkName = namespaceJSONObject.get(id).toString();

                    //if it does, do something about it
                    if (checkName.equals(currentNamespaceName + suffix)) {
                        talkTitlesList.add(Integer.valueOf(id));
                        Timber.d("the current suffix list is %s", talkTitlesList.toString());
                        //once the new namespace has been added, break the loop
                        break;
                    }
                }
            }

        }

        return talkTitlesList;
    }

    /**
     * Undoes addToSearchFilter. A compound chip removes its whole group, and removeAll drops every
     * copy, so duplicates left by repeated adds go too.
     */
    private void removeFromSearchFilter(String filterChipText) throws JSONException {
        if (Arrays.asList(compoundFilterTitlesList).contains(filterChipText)) {
            switch (filterChipText) {
                case "Skyrim":
                    searchFilterList.removeAll(skyrimFilterList);
                    break;
                case "Oblivion":
                    searchFilterList.removeAll(oblivionFilterList);
                    break;
                case "Morrowind":
                    searchFilterList.removeAll(morrowindFilterList);
                    break;
                case "General":
                    searchFilterList.removeAll(generalFilterList);
                    break;
                case "Files":
                    searchFilterList.removeAll(filesFilterList);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + filterChipText);

            }
            Timber.d("the saerch filter list is %s", searchFilterList.toString());

        } else {
            for (int i = 0; i < everythingFilterList.size() - 1; i++) {

                JSONObject namespaceJSONObject = namespaceJSONArray.getJSONObject(i);
                Iterator<String> iterator = namespaceJSONObject.keys();
                String id = iterator.next();

                String checkName = namespaceJSONObject.get(id).toString();
                if (checkName.equals(filterChipText)) {
                    // Integer.valueOf makes this remove(Object), which deletes the first copy of
                    // the ID rather than the element at that index.
                    searchFilterList.remove(Integer.valueOf(id));
                    Timber.d("the saerch filter list is %s", searchFilterList.toString());

                }
            }
        }
    }

    /**
     * Compound chips append their fixed group; any other text adds the ID of each namespace whose
     * name equals it. Nothing checks for IDs already present, so duplicates can build up until
     * Apply.
     */
    private void addToSearchFilter(String filterChipText) throws JSONException {
        if (Arrays.asList(compoundFilterTitlesList).contains(filterChipText)) {
            switch (filterChipText) {
                case "Skyrim":
                    addToArray(skyrimFilterList, searchFilterList);
                    break;
                case "Oblivion":
                    addToArray(oblivionFilterList, searchFilterList);
                    break;
                case "Morrowind":
                    addToArray(morrowindFilterList, searchFilterList);
                    break;
                case "General":
                    addToArray(generalFilterList, searchFilterList);
                    break;
                case "Files":
                    addToArray(filesFilterList, searchFilterList);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + filterChipText);

            }
        } else {
            for (int i = 0; i < everythingFilterList.size() - 1; i++) {

                JSONObject namespaceJSONObject = namespaceJSONArray.getJSONObject(i);
                Iterator<String> iterator = namespaceJSONObject.keys();
                String id = iterator.next();

                String checkName = namespaceJSONObject.get(id).toString();

                if (checkName.equals(filterChipText)) {
                    searchFilterList.add(Integer.valueOf(id));
                    Timber.d("the saerch filter list is %s", searchFilterList.toString());
                }
            }
        }
    }

    /**
     * Order matters: talk IDs are derived first, so getModList also scans the talk IDs just added.
     * Example: [4, 0, 4, 120] becomes [4, 0, 120] after distinct, which keeps first occurrences,
     * and then [0, 4, 120] after the sort.
     */
    private ArrayList<Integer> sortSearchFilterList() throws JSONException {
        //check for options
        if (includeTalkPageCheckBox.isChecked()) {
            searchFilterList.addAll(getNamespaceListWithSuffix(" talk"));
        }
        if (includeModsCheckBox.isChecked()) {
            searchFilterList.addAll(getModList());
        }
        //Strip duplicates
        searchFilterList = (ArrayList<Integer>) searchFilterList.stream().distinct().collect(Collectors.toList());

        // List.sort needs API 24, so on older devices the deduplicated list goes out in insertion
        // order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            searchFilterList.sort(Comparator.comparing(Integer::valueOf));
        }

        Timber.d(searchFilterList.toString());
        return searchFilterList;
    }

    /**
     * Redraws the category chips from the list. The first pass clears every chip, so chips whose
     * IDs were removed end up unchecked. The second pass checks each chip whose tag, parsed as an
     * int, is in the list. A compound chip shows as checked when its own looked-up ID is present.
     */
    private void updateChips() {
        Timber.d("Running chips..");
        for (int i = 0; i < categoriesChipGroup.getChildCount(); i++) {
            ((Chip) categoriesChipGroup.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < categoriesChipGroup.getChildCount(); i++) {
            Timber.d("Running chips..");

            Chip chip = (Chip) categoriesChipGroup.getChildAt(i);
            int childTag = Integer.parseInt(chip.getTag().toString());
            if (searchFilterList.contains(childTag)) {
                chip.setChecked(true);
            }
        }
    }

    /**
     * Builds a checkable category chip with no checked icon. Its tag carries the namespace ID as
     * text for updateChips, and clicks go to filterChipClickListener.
     */
    private void addFilterChip(String chipText, String tagText) {
        final Chip chip = new Chip(requireContext());

        chip.setText(chipText);
        chip.setTag(tagText);
        chip.setOnClickListener(filterChipClickListener);
        chip.setCheckedIcon(null);
        chip.setChipBackgroundColorResource(R.color.choice_chip_background);
        chip.setCloseIconVisible(false);
        chip.setCheckable(true);
        chip.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.chip_text_colour));

        categoriesChipGroup.addView(chip);
    }

    /**
     * Boxes the given ints into a new mutable ArrayList, which the add and remove helpers need.
     */
    private ArrayList<Integer> newArray(int... ints) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i : ints) {
            list.add(i);
        }
        return list;
    }

    /**
     * Appends every element of the first list to the second, keeping duplicates.
     */
    private void addToArray(ArrayList arrayToAdd, ArrayList masterArray) {
        masterArray.addAll(arrayToAdd);
        Timber.d("the saerch filter list is %s", masterArray.toString());
    }

    /**
     * Implemented by the host activity; it receives the deduplicated ID list, sorted on API 24 and
     * up, when Apply is pressed.
     */
    public interface SearchFilterCallbacks {
        void onSearchFiltersUpdated(ArrayList<Integer> updatedFilters) throws JSONException;

    }

}

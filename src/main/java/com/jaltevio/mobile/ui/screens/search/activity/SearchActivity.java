/*
 * Runs a full-screen search screen that either grows out of a caller's search bar through a
 * MotionLayout transition or opens directly in its end state. One Epoxy recycler view switches
 * between a search-history controller and a paged search-results controller, and the viewState
 * string records which one is showing. Typed text goes through the query listener into
 * searchQuery. A namespace prefix can narrow searchFilterList and show a chip, and
 * submitSearchQuery asks the view model for a paged list plus a response, drawing them only while
 * results are showing. With live search on, typing is debounced and submitted automatically;
 * closing sets closing, runs the transition back to start, and finishes at progress zero.
 */
package com.jaltevio.mobile.ui.screens.search.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.databinding.SearchActivityBinding;
import com.jaltevio.mobile.ui.common.views.IconMorphView;
import com.jaltevio.mobile.ui.screens.search.controllers.SearchController;
import com.jaltevio.mobile.ui.screens.search.controllers.SearchResultsController;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFiltersDialogFragment;
import com.jaltevio.mobile.ui.screens.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.jsoup.Jsoup;

import timber.log.Timber;

/**
 * Implements the filter dialog's callback, so namespaces picked there replace searchFilterList and
 * re-run the current query.
 */
public class SearchActivity extends AppCompatActivity
					implements SearchFiltersDialogFragment.SearchFilterCallbacks
{

	// Binding
	private View view;
	private SearchActivityBinding binding;
	private EpoxyRecyclerView epoxyRecyclerView;
	private SearchController searchController;
	private SearchResultsController searchResultsController;
	private SearchController.SearchCallbacks callbacks;
	private SearchResultsController.SearchCallbacks searchResultsCallbacks;
	private TextView hintTextView;
	private SearchViewModel viewModel;
	private IconMorphView icBack, icFilters;
	/**
	 * Holds the caller's search bar Y from the intent, or -1 when absent; after onCreate it is the
	 * translation given to the toolbar card in the start constraint set.
	 */
	private float originYPos;
	/**
	 * Start colour that the status bar blends from as the transition progresses; a 0 from the
	 * intent is replaced with transparent.
	 */
	private int originStatusBarColour;
	private ConstraintLayout contentContainer;
	/**
	 * True only when the intent gave a search bar position; closeSearchView then animates back
	 * instead of finishing at once.
	 */
	private boolean enableAnimation;
	private int backgroundColour;
	/**
	 * Set by closeSearchView and not cleared here; once true, submitSearchQuery stops loading and
	 * onTransitionCompleted skips namespace parsing.
	 */
	private boolean closing;
	private int statusBarHeight;
	private FrameLayout statusBarSpacer;
	private FloatingActionButton jumpToTopFab;
	private MotionLayout motionLayout;
	private ProgressBar progressBar;
	private SearchView searchView;
	private Chip searchFilterChip;
	private boolean isSearchChipShown;
	/**
	 * Namespace IDs sent with each query: the Constants defaults unless a chip or the filter
	 * dialog narrows them.
	 */
	private ArrayList<Integer> searchFilterList;
	private ArrayList<Integer> everythingFilterList;

	/**
	 * Stays null until parseNamespaceJSONArray runs, and the filter button does nothing while it
	 * is null.
	 */
	JSONArray namespaceJSONArray;

	private String searchQuery;
	private boolean ignoreBlankSpace;
	/**
	 * Either "search_history" or "search_results"; it decides back-button behaviour, whether
	 * arriving results are drawn, and whether scroll tracking runs.
	 */
	private String viewState;
	/**
	 * Updated by the inset listeners, which treat an inset above 100 px as an open keyboard.
	 */
	private boolean isKeyboardShown;
	/**
	 * Running scroll total kept by the scroll listeners and reset to 0 at the top; below -500 the
	 * jump-to-top button shows.
	 */
	private int consumedScrollY;
	/**
	 * Read once from the "live_search" preference, defaulting to true.
	 */
	private boolean isLiveSearchEnabled;
	private PagedList<SearchResponseObject.SearchResponse.SearchResult> searchPagedList;
	private LiveData<PagedList<SearchResponseObject.SearchResponse.SearchResult>> searchPagedListData;
	private SearchResponseObject.SearchResponse searchResponse;



	/**
	 * Binds views and installs every listener, then picks the animated or direct entry from the
	 * intent extras; searchView is bound only partway through, so callbacks set up earlier reach
	 * it only when they fire later.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Bind all our views
		binding = SearchActivityBinding.inflate(getLayoutInflater());
		view = binding.getRoot();
		setContentView(view);
		statusBarSpacer = binding.frameStatusBarSpacer;
		epoxyRecyclerView = binding.epoxyRecyclerView;
		progressBar = binding.progressBar;

		motionLayout = binding.getRoot();
		jumpToTopFab = binding.fabJumpToTop;

		contentContainer = binding.constraintContentContainer;
		icFilters = binding.icFilter;
		icFilters.showAvdFirst();

		searchFilterChip = binding.searchFilterChip;
		searchFilterChip.setVisibility(View.GONE);
		isSearchChipShown = false;
		ignoreBlankSpace = false;
		isKeyboardShown = false;

		// Live search submits while typing; without it, results load only on submit.
		isLiveSearchEnabled = App.getPrefs().getBoolean("live_search", true);
		consumedScrollY = 0;



		// Search Chip
		searchFilterChip.setOnCloseIconClickListener(v ->
		{
			// removeSearchChip resets the filters to the defaults, and the box text, now without
			// the namespace prefix, is searched again; closeSearchView also runs this listener.
			removeSearchChip();
			searchQuery = searchView.getQuery().toString();
			refreshSearchQuery();
			// Reset to keep search hint
			if (searchView.getQuery().length() == 1)
			{
				searchView.setQuery("", false);
				goToSearchHistory();
			}
		});

		hintTextView = binding.textSearchBoxHint;

		icBack = binding.icBack;
		icBack.showAvdFirst();
		jumpToTopFab.setVisibility(View.INVISIBLE);
		closing = false;
		searchFilterList = new ArrayList<>();
		everythingFilterList = new ArrayList<>();

		if (!Utils.isDarkModeOn(this))
		{
			// Update status bar colour
			Utils.setLightStatusBar(this);

			// Save current background colour
			backgroundColour = getColor(R.color.surface_variant);

		}
		else
		{
			// Save current background colour
			backgroundColour = getColor(R.color.background_dark);
		}

		// Update statusbar spacer height
		ViewGroup.LayoutParams statusBarParams = statusBarSpacer.getLayoutParams();
		statusBarParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Also used below to shift the caller's search bar position.
		statusBarHeight = Utils.getStatusBarHeight(view);
		statusBarParams.height = statusBarHeight;
		statusBarSpacer.setLayoutParams(statusBarParams);

		viewModel = new ViewModelProvider(this).get(SearchViewModel.class);


		// Starts from the default namespace IDs in Constants.
		if (searchFilterList.isEmpty())
		{
			searchFilterList = (ArrayList<Integer>) Arrays.stream(Constants.SEARCH_DEFAULT_NAMESPACES).boxed().collect(Collectors.toList());
		}


		// Hidden by alpha rather than visibility, because goToSearchResults shows it again by
		// setting alpha to 1.
		progressBar.setAlpha(0);

		viewState = "search_history";
		// Set up epoxy recycler view
		callbacks = new SearchController.SearchCallbacks()
		{
			@Override
			public void onSearchSuggestionClicked(String query)
			{
				// Parses the suggestion as HTML and keeps only its text, so any markup in it never
				// reaches the search box.
				String trimmedQuery = Jsoup.parse(query).wholeText();
				// In live mode, setting the text without submitting lets the query listener's
				// debounce load results; otherwise the results view is shown first and submitting
				// runs onQueryTextSubmit.
				if (isLiveSearchEnabled) {
					searchView.setQuery(trimmedQuery, false);
				}
				else {
					goToSearchResults(null, searchResponse);
					searchView.setQuery(trimmedQuery, true);
				}
			}

			@Override
			public void onSearchResultClicked(View v, String url)
			{
				handleSearchResultClicked(v, url);
			}

			@Override
			public void onClearAllClicked()
			{
				viewModel.clearSearchHistory();
			}
		};

		searchResultsCallbacks = new SearchResultsController.SearchCallbacks()
		{
			@Override
			public void onSearchSuggestionClicked(String query)
			{
				String trimmedQuery = Jsoup.parse(query).wholeText();
				if (isLiveSearchEnabled) {
					searchView.setQuery(trimmedQuery, false);
				}
				else {
					// Without live search the picked suggestion is submitted straight away with
					// the current filters.
					searchView.setQuery(trimmedQuery, true);
					submitSearchQuery(trimmedQuery, searchFilterList);
				}
			}

			@Override
			public void onSearchResultClicked(View v, String url)
			{
				handleSearchResultClicked(v, url);
			}
		};

		// Open up at the beginning with search history
		goToSearchHistory();

		setTitle("");

		// Get the widget transition information
		Intent intent = getIntent();
		// The -1 default marks a launch with no search bar to animate from.
		originYPos = intent.getIntExtra("SEARCH_BAR_Y", -1);
		originStatusBarColour = intent.getIntExtra("STATUS_BAR_COLOUR", 0);
		String hintString = intent.getStringExtra("SEARCH_BAR_HINT_TEXT");


		if (hintString == null)
			hintTextView.setText("");
		else
			hintTextView.setText(hintString);


		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		int normalColour = MaterialColors.getColor(statusBarSpacer.getContext(), R.attr.colorPrimaryVariant, App.getContext().getColor(R.color.primary));



		// If no coordinates provided then this is a standalone search intent
		if (originStatusBarColour == 0) originStatusBarColour = getColor(R.color.transparent);

		// With no bar to grow from, namespaces are parsed now instead of when the opening
		// transition completes, and both icons jump to their end frame.
		if (originYPos == -1)
		{
			parseNamespaceJSONArray();
			enableAnimation = false;
			// Jump to end state
			motionLayout.jumpToState(R.id.end);
			// Set background colour
			view.setBackgroundColor(backgroundColour);
			// Set status bar colour
			getWindow().setStatusBarColor(normalColour);
			icBack.setProgress(1);
			icFilters.setProgress(1);

		}
		else
		{
			enableAnimation = true;
			// A 0 position becomes an 8 dp offset; otherwise the status bar height is subtracted,
			// so a bar reported at 300 px with a 63 px status bar starts the toolbar card at 237
			// px.
			if (originYPos != 0)
			{
				originYPos = originYPos - statusBarHeight;
			}
			else
			{
				originYPos = Utils.convertDpToPixel(8, this);
			}
		}

		// Updating search results view Y position will be based
		// on where widget's search bar is
		motionLayout.getConstraintSet(R.id.start).setTranslationY(R.id.cardView_toolbarContainer, originYPos);

		icBack.setOnClickListener(v ->
		{
			closeSearchView();
		});

		icFilters.setOnClickListener(v ->
		{
			// The filter dialog needs the parsed namespaces, so the button does nothing until they
			// are loaded.
			if (namespaceJSONArray != null) {
				// Hide keyboard
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				// Show filter dialog
				SearchFiltersDialogFragment searchFiltersDialogFragment = new SearchFiltersDialogFragment(namespaceJSONArray, searchFilterList);
				searchFiltersDialogFragment.show(getSupportFragmentManager(), null);
			}
		});

		// Lifts the jump-to-top button above the bottom gesture area; returning CONSUMED stops the
		// insets from reaching child views. Before Android 11 the keyboard listener below replaces
		// this listener once layout runs.
		ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) ->
		{
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) jumpToTopFab.getLayoutParams();
			Insets gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
			params.setMargins(0, 0, 0, gestureInsets.bottom);
			jumpToTopFab.setLayoutParams(params);
			return WindowInsetsCompat.CONSUMED;
		});

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// SEARCH BAR
		searchView = binding.searchView;
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// Ties the widget to this activity's searchable configuration.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

		searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default
		searchView.setIconified(false);
		searchView.setQueryHint(getString(R.string.search_hint_short));

		// Lets the search box take the full toolbar width instead of the widget's default cap.
		searchView.setMaxWidth(Integer.MAX_VALUE);

		// Remove search icon
		ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
		searchIcon.setVisibility(View.GONE);
		searchIcon.setImageDrawable(null);
		searchView.findViewById(R.id.search_mag_icon).setVisibility(View.GONE);

		// Override the X button on the right
		searchView.findViewById(R.id.search_close_btn).setOnClickListener(v ->
		{
			// Clearing the text here also sends the list back to history, replacing the widget's
			// own clear behaviour.
			searchView.setQuery("", false);
			goToSearchHistory();
		});

		// Jump to top button
		jumpToTopFab.setOnClickListener(v -> {
			// consumedScrollY grows more negative the farther the list is scrolled; past 8000 the
			// list first jumps to item 10 so the smooth scroll stays short.
			if (consumedScrollY > -8000) { // arbitrary smoothScroll number
				// continue with animated scroll
				epoxyRecyclerView.smoothScrollToPosition(0);
			}
			else {
				// do instant scroll to position 10 then smooth scroll
				epoxyRecyclerView.scrollToPosition(10);
				epoxyRecyclerView.smoothScrollToPosition(0);
			}

			consumedScrollY = 0;

			// Focuses the box and opens the keyboard only if the inset listeners report it closed,
			// which avoids toggling an open keyboard shut.
			searchView.requestFocus();
			if (!isKeyboardShown) {
				// Show keyboard
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				isKeyboardShown = true;
			}

		});

		// Keyboard listeners
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			// One pending debounce timer shared by all keystrokes; each change cancels the last,
			// so only text left alone for 500 ms is searched.
			CountDownTimer timer = null;
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				// Submitting is skipped only when the box is empty while a chip shows; an empty
				// box without a chip still goes through.
				if (!"".equals(query) || !isSearchChipShown) {
					// Try to go to the first article result
					if (isLiveSearchEnabled) {
						// Live results are already on screen, so Enter opens the first result, but
						// only once the list has loaded and the recycler has been laid out.
						if (searchPagedList != null && !searchPagedList.isEmpty() && epoxyRecyclerView.isLaidOut())
						{
							handleSearchResultClicked(searchView, searchPagedList.get(0).getPageTitle());
							submitSearchQuery(searchQuery, searchFilterList);
						}
					}
					else {
						goToSearchResults(null, searchResponse);
						submitSearchQuery(searchQuery, searchFilterList);
					}

				}
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText)
			{
				// Check for a namespace prefix once a colon is typed
				if (newText.contains(":") && !newText.startsWith(":"))
				{
					Timber.d("Colon detected!");
					try
					{
						// The text before the first colon is tried as a namespace name, so typing
						// "help:foo" looks up "Help".
						checkIfSearchingSingleNamespace(newText);
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}

				// Prevent adding namespace name again in search bar while search chip shown
				if (isSearchChipShown && !searchFilterChip.getText().toString().contains("(")) {
					// While a chip shows, its name is put back before the typed text, so chip
					// "Help" with "foo" searches "Help:foo"; chip text containing "(" is left off.
					searchQuery = searchFilterChip.getText() + ":" + newText;
				}
				else {
					searchQuery = newText;
				}


				if (newText.length() > 1 && isSearchChipShown)
				{
					ignoreBlankSpace = false;
				}
				if (newText.length() == 1 && isSearchChipShown)
				{
					ignoreBlankSpace = true;
				}


				if (newText.length() == 0 && isSearchChipShown)
				{
					// With a chip and an empty box, a delete key on a box of at most one character
					// returns to history; returning false keeps normal key handling.
					searchView.findViewById(R.id.search_src_text)
						.setOnKeyListener((v, keyCode, event) -> {
						if (searchView.getQuery().length() <= 1
							&& keyCode == KeyEvent.KEYCODE_DEL) {
							goToSearchHistory();
						}
						return false;
					});
				}
				if (newText.length() == 0 && !isSearchChipShown)
				{
					goToSearchHistory();
				}
				else
				{
					// Live mode switches to the results view at once, showing the previous
					// response with the loader until the new one arrives.
					if (isLiveSearchEnabled) {
						// Go to search results activity view
						goToSearchResults(null, searchResponse);
					}

				}


				if (isLiveSearchEnabled) {
					// Debounce live search while typing
					if (timer != null) {
						timer.cancel();
					}

					// onFinish fires 500 ms after the last keystroke, so typing "c", "ca" and
					// "cat" within that time sends only "cat", read from searchQuery when the
					// timer ends.
					timer = new CountDownTimer(500, 500) {

						@Override
						public void onTick(long l) {

						}

						@Override
						public void onFinish() {
							submitSearchQuery(searchQuery, searchFilterList);
						}
					}.start();
				}

				// Returning false leaves the widget's default suggestion handling in place.
				return false;
			}
		});


		/**
		 * On Android 11+ the layout follows the IME inset animation.
		 */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			// DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views get the IME animation callbacks
			// as well.
			motionLayout.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE)
			{
				@Override
				public WindowInsets onProgress(@NonNull WindowInsets windowInsets, @NonNull List<WindowInsetsAnimation> list)
				{
					// Get insets for IME
					int inset = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
					// Get layout params
					ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
					// Set margin
					layout.bottomMargin = inset;
					// The root's bottom margin follows the keyboard frame by frame, and an inset
					// over 100 px counts as the keyboard being open.
					isKeyboardShown = inset > 100;
					// Update layout
					binding.getRoot().setLayoutParams(layout);
					// Return WindowInsets
					return windowInsets;
				}
			});
		}
		else
		{
			// Older versions compute the keyboard height from the visible window frame
			// and the navigation bar insets, and set it as the root's bottom margin.
			view.getViewTreeObserver().addOnGlobalLayoutListener(() -> ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets)
				->
			{
				// Keyboard height is the root height minus the visible frame's bottom, less the
				// navigation bar: root 2400, visible bottom 1500 and nav bar 48 give a margin of
				// 852 px, applied only when the difference exceeds 100 px.
				int insetsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
				Rect r = new Rect();
				view.getWindowVisibleDisplayFrame(r);
				int heightDiff = view.getRootView().getHeight() - r.bottom;
				ViewGroup.MarginLayoutParams layout = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
				layout.bottomMargin = heightDiff - insetsBottom;
				if (heightDiff > 100)
				{
					binding.getRoot().setLayoutParams(layout);
					isKeyboardShown = true;
				}
				else
				{
					isKeyboardShown = false;
				}
				return WindowInsetsCompat.CONSUMED;
			}));
		}

		// Handle the open and close transition of the search bar
		motionLayout.addTransitionListener(new MotionLayout.TransitionListener()
		{
			// Read once when the listener is created; the icon translations below scale these
			// positions by progress.
			final float icBackXPos = icBack.getX();
			final float icFiltersXPos = icFilters.getX();

			@Override
			public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId)
			{
			}

			float maxClosingProgress = 0;

			@Override
			public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress)
			{

				// Adjust ic back X position
				icBack.setTranslationX((icBackXPos + Utils.convertDpToPixel(2, SearchActivity.this)) * progress);
				// Adjust ic filters X position
				icFilters.setTranslationX((icFiltersXPos - Utils.convertDpToPixel(4, SearchActivity.this)) * progress);

				// Set ic progress
				icFilters.setProgress(progress);
				// Crossfade hint and search view
				float searchViewAlpha = (float) (progress / 0.35);
				// The search view reaches full opacity at 35% progress, so at progress 0.2 it is
				// about 0.57 opaque and the hint about 0.43.
				hintTextView.setAlpha(1 - searchViewAlpha);
				searchView.setAlpha(searchViewAlpha);

				// Blend status bar colour
				if (searchViewAlpha >= 1) searchViewAlpha = 1f;
				// The status bar moves linearly from the caller's colour to the themed primary
				// variant as progress goes from 0 to 1.
				getWindow().setStatusBarColor(ColorUtils.blendARGB(originStatusBarColour, normalColour, progress));

				if (closing)
				{
					if (maxClosingProgress <= progress)
					{
						maxClosingProgress = progress;
					}
					icBack.setProgress(progress);

				}
				else
				{ icBack.setProgress(progress); }
				// The screen background fades in along with the search view, from transparent to
				// the saved background colour.
				binding.getRoot().setBackgroundColor(ColorUtils.blendARGB(getColor(R.color.transparent), backgroundColour, searchViewAlpha));

				if (progress == 0) // We have fully reached original spot
				{
					finish();
					// Drops the system exit animation, since the motion back to the caller's
					// search bar has already played.
					overridePendingTransition(0, 0);
				}
			}

			@Override
			public void onTransitionCompleted(MotionLayout motionLayout, int currentId)
			{
				// Namespaces are parsed only after the opening transition, so the filter button
				// stays inactive while the screen animates in.
				if (!closing)
					parseNamespaceJSONArray();
			}

			@Override
			public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress)
			{

			}
		});

		epoxyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
			{
				// Resetting only when the list is idle at the top keeps the jump-to-top button
				// from hiding during a fling.
				if (!epoxyRecyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
					// It is at the top
					consumedScrollY = 0;
				}

				super.onScrollStateChanged(recyclerView, newState);
			}
		});

		epoxyRecyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
				// Scroll tracking runs only while results are showing.
				if (!viewState.equals("search_history")) { // searching
					int dy = scrollY - oldScrollY;

					if (!epoxyRecyclerView.canScrollVertically(-1) && epoxyRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
						// It is at the top
						consumedScrollY = 0;
					}
					else {
						consumedScrollY += oldScrollY;
					}

					Timber.d("Scroll Y: %s", scrollY);
					Timber.d("Old Scroll Y: %s", oldScrollY);
					Timber.d(String.valueOf(consumedScrollY));

					// A downward jump of more than 120 px in one step with the keyboard open drops
					// focus from the search box.
					if (dy > 120 && isKeyboardShown) {
						searchView.clearFocus();
					}

					if (consumedScrollY < -500) {
						jumpToTopFab.show();
					}
					else {
						jumpToTopFab.hide();
					}


				}
			}
		);

	}


	/**
	 * Reads the raw namespaces resource into one string, the "\\A" delimiter taking the whole
	 * stream. Should parsing fail, namespaceJSONArray is left as an empty array rather than null,
	 * so the filter button still opens the dialog.
	 */
	private void parseNamespaceJSONArray()
	{
		// Get namespaces
		Scanner s = new Scanner(getResources().openRawResource(R.raw.namespaces)).useDelimiter("\\A");
		String data = s.hasNext() ? s.next() : "";
		s.close();

		namespaceJSONArray = new JSONArray();

		try
		{
			namespaceJSONArray = new JSONArray(data);

			everythingFilterList = viewModel.getEverythingFilterList(namespaceJSONArray);

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Splits on runs of whitespace, upper-cases each word's first character and joins with single
	 * spaces, so "user  talk" becomes "User Talk"; null or empty input comes back unchanged.
	 */
	public static String capitalizeAll(String str)
	{
		if (str == null || str.isEmpty())
		{
			return str;
		}

		return Arrays.stream(str.split("\\s+"))
			.map(t -> t.isEmpty() ? t : t.substring(0, 1).toUpperCase() + t.substring(1))
			.collect(Collectors.joining(" "));
	}

	/**
	 * Given a block of text from the keyboard, checks to see
	 * if we are searching a specific namespace and sets it
	 * accordingly.
	 *
	 * @param text The text to be checked
	 */
	private void checkIfSearchingSingleNamespace(String text) throws JSONException
	{
		// "help:foo" gives name "help" and query "foo"; with "help:" there is no second piece, so
		// the query stays null; only the first two pieces are used.
		String namespaceName = text.split(":")[0];
		String query = null;
		try
		{
			query = text.split(":")[1];
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}


		String capitalisedNamespaceName = capitalizeAll(namespaceName);

		// The view model's 0 counts as no match, leaving the filters unchanged.
		int namespaceID = viewModel.getNamespaceIDFromName(capitalisedNamespaceName);

		if (namespaceID != 0)
		{
			Timber.d("NAMESPACE ID IS:");
			Timber.d(String.valueOf(namespaceID));

			// A match narrows the search to that one namespace ID.
			searchFilterList = (ArrayList<Integer>) Arrays.stream(new int[]{namespaceID}).boxed().collect(Collectors.toList());
			showSearchChip(capitalisedNamespaceName, query);


		}
		else
		{
			Timber.d("Not a valid namespace.");
		}
	}


	/**
	 * Records the lower-cased current query in history, then opens the link built from the clicked
	 * page title.
	 */
	private void handleSearchResultClicked(View v, String url)
	{
		viewModel.addToSearchHistory(searchQuery.toLowerCase());
		LinkHandler.handleLinkClicked(v, LinkHandler.getURLFromPageTitle(url), this, null);
	}

	private void refreshSearchQuery()
	{
		submitSearchQuery(searchQuery, searchFilterList);
	}

	/**
	 * Without live search every non-empty query is saved to history here; with live search it is
	 * saved only when a result is opened.
	 */
	private void submitSearchQuery(String query, ArrayList<Integer> searchFilterList)
	{
		searchQuery = query;

		if (!isLiveSearchEnabled) {
			// Go to search results activity view
			goToSearchResults(null, searchResponse);
			// Add the current query to search history

			if (searchQuery != null && searchQuery.length() > 0) viewModel.addToSearchHistory(searchQuery.toLowerCase());
		}

		// Only the parameter is replaced, so an empty list still searches the default namespaces
		// while the field keeps what it held.
		if (searchFilterList.isEmpty())
		{
			searchFilterList = (ArrayList<Integer>) Arrays.stream(Constants.SEARCH_DEFAULT_NAMESPACES).boxed().collect(Collectors.toList());
		}

		if (!closing)
		{
			// Copied because the parameter is reassigned above and so cannot be captured by the
			// lambda.
			ArrayList<Integer> filterList = searchFilterList;
			// Only the latest query is observed, so an earlier query's list that comes late
			// cannot replace its results.
			if (searchPagedListData != null) searchPagedListData.removeObservers(this);
			searchPagedListData = viewModel.getSearchResultsPageList(query, searchFilterList);
			searchPagedListData
				.observe(this, list ->
				{
					// Each new paged list fetches a fresh response LiveData and clears its earlier
					// observers before observing it.
					LiveData<SearchResponseObject.SearchResponse> responses = viewModel.getSearchResults(query, filterList);
					responses.removeObservers(this);
					responses
						.observe(this, response ->
						{
							searchResponse = response;

							// Load this data up
							searchPagedList = list;
							// Both fields are updated even when one is null, but nothing is drawn
							// until both have arrived.
							if (list == null || response == null) return;
							// Hide our loader
							progressBar.animate().alpha(0);
							// If the user went back to history before results arrived, the data is
							// kept but not drawn.
							if (viewState.equals("search_results")) {
								// Add data to view
								goToSearchResults(searchPagedList, searchResponse);
							}
						});
				});
		}
	}

	/**
	 * Goes to the search history view.
	 */
	private void goToSearchHistory()
	{
		// Reset to our default namespaces
		removeSearchChip();
		// History and results use different navigation bar colours, so each view resets it.
		getWindow().setNavigationBarColor(MaterialColors.getColor(this, R.attr.colorSystemBars, App.getContext().getColor(R.color.system_bars)));
		progressBar.animate().alpha(0);
		viewState = "search_history";
		viewModel.getSearchHistory()
			.observe(this, searchHistory ->
			{
				// A new controller is built for each history emission and installed in the
				// recycler.
				searchController = new SearchController(searchHistory, "search_history", callbacks);
				epoxyRecyclerView.setController(searchController);
				searchController.requestModelBuild();
			});
	}

	/**
	 * Called with a null list to show the loader before data arrives, and again with the loaded
	 * list and response; viewState changes only at the end.
	 */
	private void goToSearchResults(PagedList<SearchResponseObject.SearchResponse.SearchResult> list, SearchResponseObject.SearchResponse response)
	{
		progressBar.setAlpha(1);
		progressBar.setIndeterminate(false);
		progressBar.setIndeterminate(true);
		getWindow().setNavigationBarColor(MaterialColors.getColor(this, R.attr.colorBubbleIconBackground, App.getContext().getColor(R.color.bubble_icon_background)));
		searchResultsController = new SearchResultsController(searchResultsCallbacks, response);
		searchResultsController.submitList(list);
		epoxyRecyclerView.setController(searchResultsController);
		searchResultsController.requestModelBuild();
		viewState = "search_results";
	}

	/**
	 * Results go back to history with an empty box, and history closes the screen; super is not
	 * called, so the system back action never runs directly.
	 */
	@Override
	public void onBackPressed()
	{
		if (viewState.equals("search_results"))
		{
			goToSearchHistory();
			searchView.setQuery("", false);
		}
		else if (viewState.equals("search_history"))
		{
			closeSearchView();
		}
	}

	public void showSearchChip(String name, String query) {
		searchFilterChip.setVisibility(View.VISIBLE);
		isSearchChipShown = true;
		if (query == "" && query == null) {
			searchView.setQuery("\u200c", false);
		}
		else {
			searchView.setQuery(query, false);
		}

		searchFilterChip.setText(name);
		ignoreBlankSpace = true;
	}


	/**
	 * Clears the chip and restores the default namespaces; callers re-run the query themselves if
	 * needed.
	 */
	public void removeSearchChip() {
		isSearchChipShown = false;
		searchFilterChip.setText("");
		searchFilterChip.setVisibility(View.GONE);
		searchFilterList = (ArrayList<Integer>) Arrays.stream(Constants.SEARCH_DEFAULT_NAMESPACES).boxed().collect(Collectors.toList());
	}

	/**
	 * closing is set first so that the chip's close listener, fired next, cannot start a new
	 * search load.
	 */
	public void closeSearchView() {
		closing = true;

		// Close search chip
		searchFilterChip.performCloseIconClick();

		// Make sure search query isn't lingering on
		searchView.setQuery("", false);

		// Hide keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		isKeyboardShown = false;

		// Hide the progress bar
		progressBar.setVisibility(View.GONE);


		// Only animate if launched from a search bar position
		if (enableAnimation)
		{
			// Begin destroying
			motionLayout.transitionToStart();
		}
		else
		{
			// Without an origin bar there is no transition back, so the activity finishes at once.
			finish();
		}
	}

	@Override
	public void onSearchFiltersUpdated(ArrayList<Integer> searchFilters) throws JSONException
	{
		Timber.d(searchFilters.toString());

		// Filters chosen in the dialog replace the current list. Exactly one filter also shows a
		// chip for that namespace; several close a chip that was shown, with its name prefix.
		if (searchFilters.size() != 1)
		{
			// Several or no filters drop any chip and search the box text as typed, without a
			// namespace prefix.
			removeSearchChip();
			searchQuery = searchView.getQuery().toString();
		}
		searchFilterList = searchFilters;
		refreshSearchQuery();

		// Create a new chip
		if (searchFilters.size() == 1)
		{
			// A single filter gets a chip named by the view model for that ID, keeping the text
			// already in the box.
			showSearchChip(viewModel.getNamespaceNameFromID(searchFilters.get(0)),
				searchView.getQuery().toString());
		}
	}


	/**
	 * Animates a view's height from the first value to the second over 500 ms with
	 * accelerate-decelerate easing, writing the layout height and requesting a new layout on every
	 * frame.
	 */
	public static void setHeight(View t, int defaultAnswerHeight, int expandedAnswerHeight)
	{
		ValueAnimator va = ValueAnimator.ofInt(defaultAnswerHeight, expandedAnswerHeight);
		int mDuration = 500; //in millis
		va.setDuration(mDuration);
		va.addUpdateListener(animation ->
		{
			Integer value = (Integer) animation.getAnimatedValue();
			t.getLayoutParams().height = value;
			t.invalidate();
			t.requestLayout();
			t.forceLayout();
		});
		AnimatorSet mAnimationSet = new AnimatorSet();
		mAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		mAnimationSet.play(va);
		mAnimationSet.start();
	}
}

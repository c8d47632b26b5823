/*
 * Shows one curation page as a vertical list. The page arrives in the arguments as a
 * JSON-serialized Menu, which is parsed in onCreate; its id drives a Retrofit request, and the
 * response replaces the list adapter. The view is inflated once and kept in a field. Widget lookup
 * and the first load run in a task posted after inflation, so a loading placeholder item shows
 * until the callback arrives. Pull-to-refresh, and a guest logging in (caught in onResume), both
 * rerun initAdapter. The page-list call is cancelled in onDestroy.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.NetworkUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.AppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Menu;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CurationService;
import com.beldetia.radio.mobile.app.studioeast.helper.AppFlyerHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurationPageFragment extends BaseFragment {

  private CurationService curationService;

  private Call<AppResponse> appCall;
  private Call<List<CurationPagesMetadata>> curationPagesCall;
  private SwipeRefreshLayout swipeContainer;

  /**
   * Set only when the arguments hold a page Gson can parse; while it is null, initAdapter sends no
   * request.
   */
  private String curationPageId;
  private Menu curationPage;

  private boolean isDrawerRequire = false;
  private boolean canShowToolbarIcon = false;
  private boolean showBottomNavigation = false;
  private boolean showProfileMenu = false;


  private int mode = 1; // 4 while browsing as guest; content reloads once the user is logged in

  RecyclerView recyclerView;
  CurationAdapter curationAdapter;
  View noContentView;
  View btnScroll;
  ImageView imgEmpty;
  TextView txtEmpty;

  /**
   * Starts empty, so getFragmentTitle returns "" when no page could be parsed.
   */
  private String selfTitle = "";

  public static final String EXTRA_CURATION_PAGE = "CURATION_PAGE";
  private static final String EXTRA_DRAWER_REQUIRE = "DRAWER_REQUIRE";
  private static final String EXTRA_SHOW_TOOLBAR_ICON = "SHOW_TOOLBAR_ICON";
  private static final String EXTRA_SHOW_BOTTOM_NAVIGATION = "SHOW_BOTTOM_NAVIGATION";
  private static final String EXTRA_SHOW_PROFILE_MENU = "SHOW_PROFILE_MENU";
  /**
   * Becomes true on the first successful response; onError reads it to decide whether to drop the
   * placeholder list.
   */
  private boolean contentLoaded = false;
  /**
   * Cached so that later onCreateView calls return the same hierarchy, keeping its adapter, list
   * state and listeners instead of inflating again.
   */
  View view;


  /**
   * Shortcut that leaves both the bottom navigation and the profile menu hidden (false).
   */
  public static CurationPageFragment newInstance(
      String curationPage, boolean isDrawerRequire, boolean canShowToolbarIcon) {
    return newInstance(curationPage,isDrawerRequire,canShowToolbarIcon,false,false);
  }

  /**
   * curationPage is the JSON form of a Menu; initOpenPage and onCreate each parse it back with
   * Gson.
   */
  public static CurationPageFragment newInstance(
      String curationPage, boolean isDrawerRequire, boolean canShowToolbarIcon, boolean showBottomNavigation, boolean showProfileMenu) {
    Bundle args = new Bundle();
    CurationPageFragment fragment = new CurationPageFragment();
    args.putString(EXTRA_CURATION_PAGE, curationPage);
    args.putBoolean(EXTRA_DRAWER_REQUIRE, isDrawerRequire);
    args.putBoolean(EXTRA_SHOW_TOOLBAR_ICON, canShowToolbarIcon);
    args.putBoolean(EXTRA_SHOW_BOTTOM_NAVIGATION, showBottomNavigation);
    args.putBoolean(EXTRA_SHOW_PROFILE_MENU, showProfileMenu);
    fragment.setArguments(args);
    // These flags are also kept in the arguments, so onCreate restores them when the system
    // recreates the fragment from saved state.
    fragment.isDrawerRequire = isDrawerRequire;
    fragment.canShowToolbarIcon = canShowToolbarIcon;
    fragment.showBottomNavigation = showBottomNavigation;
    fragment.showProfileMenu = showProfileMenu;
    return fragment;
  }

  @Override
  protected void initOpenPage() {
    // "-" is the fallback id and name for the analytics page event when there are no arguments or
    // the JSON does not parse.
    String pageName = "-";
    String pageId = "-";

    if (getArguments() != null) {
      String menuString = getArguments().getString(EXTRA_CURATION_PAGE);
      Type type = new TypeToken<Menu>() {}.getType();
      this.curationPage = new Gson().fromJson(menuString, type);
      if (this.curationPage != null){

        pageId = this.curationPage.getmId();
        pageName = this.curationPage.getmDisplayName();
      }



    }

    openPage = new OpenPage("curation",pageId,pageName);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelAllProcess();
  }

  private void cancelAllProcess() {
    if (appCall!= null)
      appCall.cancel();
    if (curationPagesCall!= null)
      curationPagesCall.cancel();
  }

  @Override
  public boolean showBottomNavigation() {
    return this.showBottomNavigation;
  }

  @Override
  public boolean isProfileMenuVisible() {
    return this.showProfileMenu;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The adapter is built here, before any view exists; backgroundInit attaches it later and
    // seeds it with the placeholder.
    curationService = ServiceGenerator.createCurationService(getContext());
    curationAdapter = new CurationAdapter(getBaseActivity());
    Type type = new TypeToken<Menu>() {}.getType();
    if (getArguments() != null) {
      // Each flag falls back to the value newInstance already put in the field when its key is
      // absent.
      isDrawerRequire = getArguments().getBoolean(EXTRA_DRAWER_REQUIRE, isDrawerRequire);
      canShowToolbarIcon = getArguments().getBoolean(EXTRA_SHOW_TOOLBAR_ICON, canShowToolbarIcon);
      showBottomNavigation = getArguments().getBoolean(EXTRA_SHOW_BOTTOM_NAVIGATION, showBottomNavigation);
      showProfileMenu = getArguments().getBoolean(EXTRA_SHOW_PROFILE_MENU, showProfileMenu);
      String menuString = getArguments().getString(EXTRA_CURATION_PAGE);
      this.curationPage = new Gson().fromJson(menuString, type);
      if (this.curationPage != null){
        this.curationPageId = this.curationPage.getmId();
        this.selfTitle = this.curationPage.getmDisplayName();
        // Sent once per fragment creation, and only when a page was parsed.
        AppFlyerHelper.getInstance().sendPageReport(curationPageId,selfTitle);
      }
    }


    // Records guest state at creation; onResume compares against 4 to detect a later login.
    if (AuthenticationUtils.isGuest(getBaseActivity())){
      mode = 4;
    }else{
      mode = 1;
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view != null){
      return view;
    }
    view = inflater.inflate(R.layout.fragment_curation_page, container, false);

    // Deferred to a posted task so onCreateView returns the inflated view first; because the view
    // is cached, this runs once per inflation.
    view.post(() -> {
      backgroundInit(view);
    });

    return view;
  }

  private void backgroundInit(View view) {
    btnScroll = view.findViewById(R.id.btn_scroll);
    noContentView = view.findViewById(R.id.view_no_content);
    imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
    txtEmpty = (TextView) view.findViewById(R.id.text_empty);
    swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);


    recyclerView = view.findViewById(R.id.rv_content);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    recyclerView.setAdapter(curationAdapter);
    // Keeps up to 50 off-screen rows built, so scrolling back does not rebind them.
    recyclerView.setItemViewCacheSize(50);
    recyclerView.setNestedScrollingEnabled(true);
    recyclerView.setHasFixedSize(true);

    // A pull refetches the whole page; initAdapter switches the spinner on itself.
    swipeContainer.setOnRefreshListener(() -> {

      initAdapter();
    });


    // An empty adapter means nothing has been shown yet: one item flagged as loading is added as a
    // placeholder, then the fetch starts.
    if (curationAdapter.getItemCount() < 1) {

      CurationPagesMetadata curationPagesMetadata = new CurationPagesMetadata();
      curationPagesMetadata.setLoadingItem(true);
      curationAdapter.add(curationPagesMetadata);
      initAdapter();

    }
    // This runs right after initAdapter switched the spinner on, so during the first load only the
    // placeholder item signals loading.
    swipeContainer.setRefreshing(false);
  }

  /**
   * Steps run in this order: bail out without a context, hide the empty view, show the offline
   * state without a request, start the spinner, then send the request. On every path that reaches
   * it, curationPage is non-null, since curationPageId comes from it.
   */
  private void initAdapter() {
    if (getContext()==null)
      return;
    hideNoContentView();


    if (!NetworkUtil.isOnline()) {

      showErrorConnection();
      return;
    }

    if (swipeContainer != null)
      swipeContainer.setRefreshing(true);

    if (curationPageId == null)
      return;

    // Dynamic pages also send the logged-in user's id; both variants send the curation option.
    if (curationPage.isDynamic()) {
      curationPagesCall = curationService.getDynamicCurationPages(
          AuthenticationUtils.getLoggeInAppUserId(getContext()), curationPageId,
          AuthenticationUtils.getCurationOption(getBaseActivity()));
    } else {
      curationPagesCall = curationService.getCurationPages(curationPageId,AuthenticationUtils.getCurationOption(getBaseActivity()));
    }
    curationPagesCall.enqueue(curationPagesCallback);


  }

  /**
   * Shared by initial loads, refreshes and post-login reloads; each success replaces the whole
   * list.
   */
  private BaseCallback<List<CurationPagesMetadata>> curationPagesCallback =
      new BaseCallback<List<CurationPagesMetadata>>() {
        @Override public void onSuccess(Call<List<CurationPagesMetadata>> call,
            Response<List<CurationPagesMetadata>> response) {
          // A null body shows the error state like an error status does.
          if (response.body() == null) {
            onError();
            return;
          }
          contentLoaded = true;

          // A fresh adapter drops the loading placeholder and any earlier items, so results
          // replace the list rather than merging into it.
          curationAdapter = new CurationAdapter(getBaseActivity());
          recyclerView.setAdapter(curationAdapter);
          curationAdapter.smoothItem(response.body());
          if (swipeContainer!=null)
            swipeContainer.setRefreshing(false);
        }

        @Override public void onError() {
          // The loading placeholder is dropped if no content was loaded yet.
          if (!contentLoaded) {
            curationAdapter = new CurationAdapter(getBaseActivity());
            recyclerView.setAdapter(curationAdapter);
          }
          // If content was already loaded, the list stays; only the spinner stops and the empty
          // view's image and text are updated.
          showErrorConnection();
        }
      };

  private void hideNoContentView() {
    if (noContentView == null)
      return;
    noContentView.setVisibility(View.GONE);
  }


  /**
   * The empty view appears only when the adapter has no items. A list holding just the loading
   * placeholder counts as non-empty, so the view stays hidden then. The image and text are set
   * whether or not the view is visible.
   */
  private void showErrorConnection() {
    if (swipeContainer != null)
      swipeContainer.setRefreshing(false);
    if (curationAdapter.getAll().isEmpty()) {
      noContentView.setVisibility(View.VISIBLE);
    }
    if (getContext() != null) {
      Glide.with(getContext())
          .load(R.drawable.no_connection)
          .into(imgEmpty);
      txtEmpty.setText(getString(R.string.inter_no_connection));
    }
  }

  @Override
  public boolean isDrawerRequired() {
    return isDrawerRequire;
  }

  @Override
  public boolean showToolbarLogo() {
    return canShowToolbarIcon;
  }

  @Override
  public String getFragmentTitle(Context context) {
    return this.selfTitle;
  }

  /**
   * Reloads once when a user who was a guest at creation is now logged in. Resetting mode to 1
   * stops later resumes from reloading again. The location is requested before the reload.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (!AuthenticationUtils.isGuest(getBaseActivity()) && mode == 4){
      mode = 1;
      AuthenticationUtils.getLocation(getBaseActivity());
      initAdapter();
    }
  }


  @Override
  public void CallCallbackFinishLoadRemove() {

  }

  @Override
  public void deleteSelected(int position) {

  }
}

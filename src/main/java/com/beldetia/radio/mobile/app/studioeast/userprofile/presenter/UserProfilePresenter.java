/*
 * Runs the user profile screen: it binds the profile layout, fills it as the base presenter
 * delivers the account, its stats and the follow state, and wires the actions for following,
 * messaging, reporting, changing status, switching to an organization account and creating
 * content. The call order matters: createPagerAdapter must run before onCreateView, which hands
 * that adapter to the pager, and onViewCreated attaches the tab mediator and click listeners to
 * views that onCreateView looked up. Whether userId equals the logged-in id decides owner controls
 * (edit, switch account, create button) or visitor controls (follow, message, report). Dialog
 * choices are held in fields until the user confirms with OK. The speed-dial menu's open or closed
 * state lives in isFabOpen, which only toggleFab changes.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.presenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AccountStats;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.OrganizationAccount;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.OrganizationMapping;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.StatusAccount;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.BlockBody;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ReportService;
import com.beldetia.radio.mobile.app.studioeast.article.FragmentCreateArticle;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogShowImage;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog;
import com.beldetia.radio.mobile.app.studioeast.directMessage.DirectMessageFragment;
import com.beldetia.radio.mobile.app.studioeast.document.FragmentCreateDocument;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.viewPager2.ReduceScrollSensitivity;
import com.beldetia.radio.mobile.app.studioeast.main.PrepareActivity;
import com.beldetia.radio.mobile.app.studioeast.playlist.NewPlaylistFragment;
import com.beldetia.radio.mobile.app.studioeast.rss.RSSFragment;
import com.beldetia.radio.mobile.app.studioeast.searchPage.SearchAccountFragment;
import com.beldetia.radio.mobile.app.studioeast.series.fragment.SeriesCreateFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.setting.UserSettingFragment;
import com.beldetia.radio.mobile.app.studioeast.upload.UploadFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.FollowingsAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.OrganizationAccountAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.OrganizationAdminAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.StatusAdapter;
import com.beldetia.radio.mobile.app.studioeast.userprofile.adapter.UserProfilePagerAdapterSvara;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.FollowingsFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.video.NewVideoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter extends BaseUserProfilePresenter {

    public static int selectedItem;
    /**
     * Built in createPagerAdapter for this userId; onCreateView gives it to the pager, and the tab
     * mediator and the tab listener read page titles from it, so it must exist before the view is
     * created.
     */
    private UserProfilePagerAdapterSvara userProfilePagerAdapterSvara;
    private View btnBack;

    private ShapeableImageView imgProfile;
    private TextView tvName;
    private TextView tvUsername;
    private View btnFollow;
    private TextView tvFollow;
    private ImageView imgFollow;
    private TextView tvFollowers;

    private TextView tvFollowings;
    private TextView tvDescription;
    private AppBarLayout appBarLayout;
    private TextView tvTitle;
    private View titleBackground;

    private ImageView imgCover;


    private TextView textBlocked;
    private View frameBlock;

    private View followInfo, contactContainer, btnShowAdmin;

    private CircleImageView bgBadge;
    private CircleImageView badge;

    private TextView tvOnline;
    private TextView tvStatus;
    private View btnEdit;
    private View btnOption;
    private View btnUnblock;
    private View btnShop;
    private View btnWhatsApp;
    private View btnChangeStatus;
    private View btnSwitchAccount;
    /**
     * The three adapters are fields because the row-tap lambdas read the tapped row back through
     * the adapter, and a lambda cannot refer to a local variable inside that variable's own
     * initializer.
     */
    private StatusAdapter statusAdapter;
    private OrganizationAccountAdapter organizationAccountAdapter;
    private OrganizationAdminAdapter organizationAdminAdapter;

    private FloatingActionButton fab;
    /**
     * Secondary create buttons of the speed-dial menu. They start invisible and unclickable, and
     * toggleFab opens and closes them together with the main button.
     */
    private View fabSeries, fabPlaylist, fabPodcast, fabRSS, fabVideo, fabDocument, fabArticle;
    /**
     * True while the secondary buttons are open and clickable. Only toggleFab flips it, as its
     * last step, and onCreateView resets it so that a recreated view starts closed.
     */
    private boolean isFabOpen = false;

    private View btnMessage;
    private View followContainer;

    /**
     * Last app bar Y seen by the offset listener, so that callbacks reporting the same position
     * return early.
     */
    private float prevY = 0;

    /**
     * Records whether the collapsed title has been faded in. It prevents a fade-out animation from
     * starting on every expanded scroll step.
     */
    private boolean isTitleShow = false;
    private boolean showBackButton = true;

    /**
     * Status picked in the change-status dialog. The fields are cleared each time the dialog
     * opens, and an empty name means no row was tapped, so OK does nothing.
     */
    String defaultName = "", defaultType = "", defaultColor = "";

    TabLayout tabLayout;
    ViewPager2 viewPager;
    /**
     * Organization account picked in the switch-account dialog, together with the isMe flag below.
     * They are kept in fields until the confirmation's Yes button passes them to switchAccount.
     */
    String targetAccountId = "", realAccountId = "";
    boolean isMe = true;

    /**
     * showBackButton is only read in onCreateView, so it has to be given here, before the view is
     * built.
     */
    public UserProfilePresenter(UserProfileFragment.UserProfileListener userProfileListener, String userId, boolean showBackButton) {
        super(userProfileListener, userId);
        this.showBackButton = showBackButton;
    }

    @Override
    public void createPagerAdapter(Fragment fragment) {
        // The adapter is tied to the profile's userId. If onCreateView ran before this method, the
        // pager would get a null adapter and the tab title lookups would fail.
        userProfilePagerAdapterSvara = new UserProfilePagerAdapterSvara(fragment, userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        tvTitle = view.findViewById(R.id.tvTitle);
        titleBackground = view.findViewById(R.id.titleBackground);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        btnBack = view.findViewById(R.id.btnBack);
        btnOption = view.findViewById(R.id.btnOption);
        imgProfile = view.findViewById(R.id.imgProfile);
        imgCover = view.findViewById(R.id.imgCover);
        tvName = view.findViewById(R.id.tvName);
        tvUsername = view.findViewById(R.id.tvUsername);
        btnFollow = view.findViewById(R.id.btnFollow);
        tvFollow = view.findViewById(R.id.tvFollow);
        imgFollow = view.findViewById(R.id.imgFollow);
        tvFollowers = view.findViewById(R.id.tvFollowers);
        tvFollowings = view.findViewById(R.id.tvFollowings);
        tvDescription = view.findViewById(R.id.tvDescription);
        btnEdit = view.findViewById(R.id.btnEditProfile);
        btnUnblock = view.findViewById(R.id.btnUnblock);
        btnMessage = view.findViewById(R.id.btnMessage);
        followContainer = view.findViewById(R.id.followContainer);
        fab = view.findViewById(R.id.fab);
        fabSeries = view.findViewById(R.id.fabSeries);
        fabPlaylist = view.findViewById(R.id.fabPlaylist);
        fabPodcast = view.findViewById(R.id.fabPodcast);
        fabRSS = view.findViewById(R.id.fabRSS);
        fabVideo = view.findViewById(R.id.fabVideo);
        fabDocument = view.findViewById(R.id.fabDocument);
        fabArticle = view.findViewById(R.id.fabArticle);
        followInfo = view.findViewById(R.id.followInfo);
        textBlocked = view.findViewById(R.id.textBlocked);
        frameBlock = view.findViewById(R.id.frameBlock);
        bgBadge = view.findViewById(R.id.bgBadge);
        contactContainer = view.findViewById(R.id.contactContainer);
        btnWhatsApp = view.findViewById(R.id.btnWhatsapp);
        btnShop = view.findViewById(R.id.btnShop);
        btnChangeStatus = view.findViewById(R.id.btnChangeStatus);
        btnShowAdmin = view.findViewById(R.id.btnShowAdmin);
        badge = view.findViewById(R.id.badge);
        tvOnline = view.findViewById(R.id.tvOnline);
        tvStatus = view.findViewById(R.id.tvStatus);
        btnSwitchAccount = view.findViewById(R.id.btnSwitchAccount);

        // Closed-menu state: the secondary buttons are hidden but keep their place in the layout.
        // The document button is handled below, because it is removed entirely when the app's
        // contents have no documents.
        fabSeries.setVisibility(View.INVISIBLE);
        fabPlaylist.setVisibility(View.INVISIBLE);
        fabPodcast.setVisibility(View.INVISIBLE);
        fabRSS.setVisibility(View.INVISIBLE);
        fabVideo.setVisibility(View.INVISIBLE);
        fabArticle.setVisibility(View.INVISIBLE);

        // Hosts that embed the profile without a back stack can create the presenter with
        // showBackButton false.
        btnBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        if (!AuthenticationUtils.getAppContents().isDocument()) {
            fabDocument.setVisibility(View.GONE);
        } else {
            fabDocument.setVisibility(View.INVISIBLE);
        }

        // With the follow feature off, followInfo stays INVISIBLE so its space is kept, while the
        // follow button is removed with GONE.
        if (CustomProject.withFollowFeature) {
            followInfo.setVisibility(View.VISIBLE);
            btnFollow.setVisibility(View.VISIBLE);
        } else {
            followInfo.setVisibility(View.INVISIBLE);
            btnFollow.setVisibility(View.GONE);
        }

        // toggleFab flips clickability rather than visibility, so these start unclickable to match
        // isFabOpen being false.
        fabSeries.setClickable(false);
        fabPlaylist.setClickable(false);
        fabPodcast.setClickable(false);
        fabRSS.setClickable(false);
        fabVideo.setClickable(false);
        fabDocument.setClickable(false);
        fabArticle.setClickable(false);
        isFabOpen = false;

        ReduceScrollSensitivity.reduce(viewPager);

        viewPager.setAdapter(userProfilePagerAdapterSvara);
        // The pager does not save or restore its own state, such as the current page, with the
        // view hierarchy.
        viewPager.setSaveEnabled(false);

        // Provisional owner or visitor layout drawn before the account arrives; onAccountLoaded
        // repeats this choice. The status and admin buttons are hidden in both branches, and
        // showFeatures may reveal them later.
        if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
            followContainer.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            btnChangeStatus.setVisibility(View.GONE);
            btnShowAdmin.setVisibility(View.GONE);
        } else {
            followContainer.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
            btnChangeStatus.setVisibility(View.GONE);
            btnShowAdmin.setVisibility(View.GONE);
        }

        // The main button only opens or closes the menu; the secondary buttons below start the
        // create screens.
        fab.setOnClickListener(view1 -> {
            toggleFab();
        });

        // Each secondary button first closes the menu, then posts the navigation on the tapped
        // view to run 400 ms later, so the new screen opens after the close animation has started.
        fabSeries.setOnClickListener(view12 -> {
            toggleFab();

            view12.postDelayed(() -> getBaseActivity().startFragment(SeriesCreateFragment.newInstance()), 400);
        });

        fabPodcast.setOnClickListener(view13 -> {
            toggleFab();

            view13.postDelayed(() -> getBaseActivity().startFragment(UploadFragment.newInstance()), 400);
        });

        fabPlaylist.setOnClickListener(view14 -> {
            toggleFab();

            view14.postDelayed(() -> getBaseActivity().startFragment(NewPlaylistFragment.newInstance()), 400);
        });

        fabRSS.setOnClickListener(view1 -> {
            toggleFab();
            // RSS goes through showInputRSS, which starts RSSFragment, instead of a direct
            // startFragment call.
            view1.postDelayed(this::showInputRSS, 400);
        });

        fabVideo.setOnClickListener(view1 -> {
            toggleFab();
            view1.postDelayed(() -> getBaseActivity().startFragment(new NewVideoFragment()), 400);
        });

        fabDocument.setOnClickListener(view1 -> {
            toggleFab();

            view1.postDelayed(() -> getBaseActivity().startFragment(new FragmentCreateDocument()), 400);
        });

        fabArticle.setOnClickListener(view1 -> {
            toggleFab();

            view1.postDelayed(() -> getBaseActivity().startFragment(new FragmentCreateArticle()), 400);
        });

        // The create button is shown only on the user's own profile when general content creation
        // is allowed. The tab listener and onAccountLoaded compute this again later.
        if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
            fab.show();
        } else {
            fab.hide();
        }

        // The report/block dialog is built from the account the listener holds at tap time. When
        // the dialog completes, the account is reloaded so that onAccountLoaded redraws the
        // blocked or normal state.
        btnOption.setOnClickListener(view1 -> {
            final com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog dialog =
                    ReportBlockDialog
                            .reportBlockUser(userProfileListener.getAccount(), getBaseActivity(), () -> {
                                if (userProfileListener != null) {
                                    userProfileListener.reloadAccount();
                                }
                            });
            dialog.show(getBaseActivity().getSupportFragmentManager(), "Report");
        });

        // The button only becomes visible in onAccountLoaded, and only on the user's own,
        // unblocked profile.
        btnSwitchAccount.setOnClickListener(view13 -> showAccountList());

        return view;
    }

    /**
     * Sends the chosen status for the displayed account's id, wrapped in a StatusAccount inside a
     * DefaultAccount. The caller has already updated the badge and labels, so a failure only shows
     * a toast and nothing is rolled back. With Retrofit, an HTTP error response reaches onResponse
     * with isSuccessful false, so it shows neither toast.
     */
    private void updateStatusAccount(String defaultName, String defaultType, String defaultColor) {
        Account.DefaultAccount accountStatus = new Account.DefaultAccount();
        StatusAccount status = new StatusAccount();
        status.setDefaultName(defaultName);
        status.setDefaultType(defaultType);
        status.setDefaultColor(defaultColor);
        accountStatus.setStatusAccount(status);

        ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext())
                .updateUserStatus(userProfileListener.getAccount().getId(), accountStatus)
                .enqueue(new Callback<Account>() {
                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.success_edit_status), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.failure_edit_status), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The listener reads the bar's Y instead of the offset argument. Y becomes more negative
        // as the bar collapses, and the bar counts as fully collapsed once -Y reaches the total
        // scroll range. For example, with a range of 300, Y = -300 gives 300 >= 300 and the title
        // fades in, while Y = -120 fades it out if it is showing.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (prevY == appBarLayout.getY()) {
                return;
            }

            prevY = appBarLayout.getY();

            if (appBarLayout.getY() * -1 >= appBarLayout.getTotalScrollRange()) {
                titleBackground.animate()
                        .alpha(1)
                        .setDuration(500)
                        .start();

                tvTitle.animate()
                        .alpha(1)
                        .setDuration(500)
                        .start();

                isTitleShow = true;
            } else {
                // While expanded, only the first step after a fade-in starts a fade-out; later
                // steps return here.
                if (!isTitleShow) return;


                titleBackground.animate()
                        .alpha(0)
                        .setDuration(500)
                        .start();

                tvTitle.animate()
                        .alpha(0)
                        .setDuration(500)
                        .start();

                isTitleShow = false;
            }
        });

        // TabLayoutMediator requires the pager to have an adapter when attach is called, so this
        // depends on onCreateView having already set it.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) ->
                tab.setText(userProfilePagerAdapterSvara.getPageTitle(position))
        ).attach();

        // Tabs selected after this point set the create button. The tab already selected when the
        // listener is added does not call it, so the first button state comes from onCreateView
        // and onAccountLoaded.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The button is hidden first, and each branch shows it again only for the owner.
                // Titles are compared with fixed English strings, so a title that matches none of
                // them reaches only the final branch.
                fab.hide();
                int finishText = tab.getPosition();
                // Example: the owner selects "Playlist" with playlist creation off but content
                // creation on. The first branch fails, the other title checks fail, and the final
                // branch shows the button.
                if (userProfilePagerAdapterSvara.getPageTitle(finishText).equals("Playlist") &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) &&
                        SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
                    fab.show();
                } else if (userProfilePagerAdapterSvara.getPageTitle(finishText).equals("Series") &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) &&
                        SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
                    fab.show();
                } else if (userProfilePagerAdapterSvara.getPageTitle(finishText).equals("Podcast") &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) &&
                        SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
                    fab.show();
                } else if (userProfilePagerAdapterSvara.getPageTitle(finishText).equals("Video") &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) &&
                        AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext())) {
                    fab.show();
                } else if (userProfilePagerAdapterSvara.getPageTitle(finishText).equals("Document") &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) &&
                        AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext())) {
                    fab.show();
                } else if (userProfilePagerAdapterSvara.getPageTitle(finishText).equals("Article") &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) &&
                        AuthenticationUtils.isEnableArticle(SvaraApplication.getAppContext())) {
                    fab.show();
                } else if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent() &&
                        userId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
                    fab.show();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        btnBack.setOnClickListener(view1 ->
                userProfileListener.getBaseActivity().onBackPressed()
        );

        // Guests are sent to login instead of following; otherwise the listener handles the follow
        // action.
        btnFollow.setOnClickListener(view12 -> {
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getBaseActivity());
                return;
            }
            userProfileListener.onFollowClick();
        });

        // Both counters open the list for the displayed userId, not for the logged-in user.
        tvFollowers.setOnClickListener(view13 ->
                userProfileListener.getBaseActivity().startFragment(
                        FollowingsFragment.newInstance(userId, FollowingsAdapter.MODE_FOLLOWER)
                )
        );

        tvFollowings.setOnClickListener(view14 ->
                userProfileListener.getBaseActivity().startFragment(
                        FollowingsFragment.newInstance(userId, FollowingsAdapter.MODE_FOLLOWING)
                )
        );

        // The username comes from the account the listener has loaded, so this tap needs that
        // account to be present.
        btnMessage.setOnClickListener(view15 -> {
            userProfileListener.getBaseActivity().startFragment(
                    DirectMessageFragment.newInstancce(userId, false, userProfileListener.getAccount().getUsername())
            );
        });

        btnEdit.setOnClickListener(view1 ->
                userProfileListener.getBaseActivity().startFragment(
                        UserSettingFragment.newInstance()
                )
        );
    }

    /**
     * Called 400 ms after fabRSS closes the menu.
     */
    private void showInputRSS() {
        RSSFragment rssFragment = new RSSFragment();
        getBaseActivity().startFragment(rssFragment);
    }

    /**
     * Opens or closes the speed-dial menu. If general content creation is allowed, all six
     * standard buttons change together, plus the document button when the app's contents include
     * documents. Otherwise each button is checked against its own setting, and a disallowed button
     * is set GONE instead of animated, so it never appears. Each button has its own open and close
     * animation resource, and isFabOpen is flipped only at the end.
     */
    private void toggleFab() {
        if (isFabOpen) {
            fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));

            // Closing with general content creation allowed: taps are disabled before the close
            // animations start, so a button that is fading out cannot be triggered.
            if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fabSeries.setClickable(false);
                fabPlaylist.setClickable(false);
                fabPodcast.setClickable(false);
                fabRSS.setClickable(false);
                fabVideo.setClickable(false);
                fabArticle.setClickable(false);

                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
                fabRSS.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close));
                fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_2));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_3));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_5));
                fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_6));
                fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_4));

                // The document button depends on the app contents flag here and on
                // isEnablePrivateDoc in the per-setting branch below.
                if (AuthenticationUtils.getAppContents().isDocument()) {
                    fabDocument.setClickable(false);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_7));

                }
            } else {
                // Per-setting branch. For example, with playlists allowed and series not, closing
                // animates the playlist button shut and removes the series button.
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
                    fabPlaylist.setClickable(false);
                    fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_5));
                } else {
                    fabPlaylist.setVisibility(View.GONE);
                }
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
                    fabSeries.setClickable(false);
                    fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_3));
                } else {
                    fabSeries.setVisibility(View.GONE);
                }
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
                    fabPodcast.setClickable(false);
                    fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_6));
                } else {
                    fabPodcast.setVisibility(View.GONE);
                }
                if (AuthenticationUtils.isEnableArticle(SvaraApplication.getAppContext())) {
                    fabArticle.setClickable(false);
                    fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_4));
                } else {
                    fabArticle.setVisibility(View.GONE);
                }
                if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext())) {
                    fabVideo.setClickable(false);
                    fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_2));
                } else {
                    fabVideo.setVisibility(View.GONE);
                }
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateRSS()) {
                    fabRSS.setClickable(false);
                    fabRSS.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close));
                } else {
                    fabRSS.setVisibility(View.GONE);
                }
                if (AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext())) {
                    fabDocument.setClickable(false);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_close_7));
                } else {
                    fabDocument.setVisibility(View.GONE);
                }
            }

            // Only now is the state marked closed, so the next tap takes the open branch.
            isFabOpen = false;
        } else {
            fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forward));

            // Opening with general content creation allowed: buttons become clickable again and
            // play their staggered open animations.
            if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fabSeries.setClickable(true);
                fabPlaylist.setClickable(true);
                fabPodcast.setClickable(true);
                fabRSS.setClickable(true);
                fabVideo.setClickable(true);
                fabArticle.setClickable(true);

                fab.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward));
                fabRSS.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_6));
                fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_5));
                fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_4));
                fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_2));
                fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_3));

                if (AuthenticationUtils.getAppContents().isDocument()) {
                    fabDocument.setClickable(true);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                }
            } else {
                // Opening in the per-setting branch applies the same checks as closing, so a
                // disallowed button is removed again instead of animating in.
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePlaylist()) {
                    fabPlaylist.setClickable(true);
                    fabPlaylist.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_2));
                } else {
                    fabPlaylist.setVisibility(View.GONE);
                }
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateSeries()) {
                    fabSeries.setClickable(true);
                    fabSeries.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_4));
                } else {
                    fabSeries.setVisibility(View.GONE);
                }
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreatePodcast()) {
                    fabPodcast.setClickable(true);
                    fabPodcast.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                } else {
                    fabPodcast.setVisibility(View.GONE);
                }
                if (AuthenticationUtils.isEnableArticle(SvaraApplication.getAppContext())) {
                    fabArticle.setClickable(true);
                    fabArticle.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_3));
                } else {
                    fabArticle.setVisibility(View.GONE);
                }
                if (AuthenticationUtils.isEnableVideo(SvaraApplication.getAppContext())) {
                    fabVideo.setClickable(true);
                    fabVideo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_5));
                } else {
                    fabVideo.setVisibility(View.GONE);
                }
                if (SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateRSS()) {
                    fabRSS.setClickable(true);
                    fabRSS.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open_6));
                } else {
                    fabRSS.setVisibility(View.GONE);
                }
                if (AuthenticationUtils.isEnablePrivateDoc(SvaraApplication.getAppContext())) {
                    fabDocument.setClickable(true);
                    fabDocument.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_open));
                } else {
                    fabDocument.setVisibility(View.GONE);
                }
            }

            // Marked open, so the next tap on the main button or on any secondary button closes
            // the menu.
            isFabOpen = true;
        }
    }

    /**
     * Fills the header from the loaded account. On the user's own profile the description gets a
     * tappable edit icon; other profiles show plain text. Without an account type the method stops
     * after name and description, so images, block state and features keep their previous or
     * default state.
     */
    @Override
    public void onAccountLoaded(Account account) {
        tvTitle.setText(account.getFullName());
        tvName.setText(account.getFullName());
        tvUsername.setText(String.format("@%s", account.getUsername()));

        if (AuthenticationUtils.getLoggeInUserId(getBaseActivity()).equals(account.getId())) {
            setTextDescription(account.getId(), account.getAbout());
        } else {
            tvDescription.setText(account.getAbout());
        }

        if (account.getAccountType() == null) {
            return;
        }

        // Organization accounts get an avatar shape with all corners cut, size 14 pixels; other
        // types keep the layout's shape.
        if (account.getAccountType().getName().equals("Organization")) {
            imgProfile.setShapeAppearanceModel(imgProfile.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.CUT, 14)
                    .build());
        }

        // The isBlocked state hides almost everything, including the unblock button, and shows the
        // default images and a notice naming the username.
        if (account.isBlocked()) {
            textBlocked.setVisibility(View.VISIBLE);
            textBlocked.setText(getContext().getString(R.string.inter_block_user_info, "@" + account.getUsername()));
            frameBlock.setVisibility(View.VISIBLE);
            followContainer.setVisibility(View.GONE);
            followInfo.setVisibility(View.GONE);
            tvDescription.setVisibility(View.INVISIBLE);
            btnOption.setVisibility(View.GONE);
            btnSwitchAccount.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            btnUnblock.setVisibility(View.GONE);
            imgProfile.setImageResource(R.drawable.default_profile);
            imgCover.setImageResource(R.drawable.default_cover);
            contactContainer.setVisibility(View.GONE);
            bgBadge.setVisibility(View.GONE);
            tvOnline.setVisibility(View.GONE);
        } else if (account.isUnblockable()) {
            frameBlock.setVisibility(View.VISIBLE);
            textBlocked.setVisibility(View.VISIBLE);
            textBlocked.setText(getContext().getString(R.string.inter_blocked_user_info, "@" + account.getUsername()));
            followContainer.setVisibility(View.GONE);
            followInfo.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
            btnOption.setVisibility(View.INVISIBLE);
            btnSwitchAccount.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            imgProfile.setImageResource(R.drawable.default_profile);
            imgCover.setImageResource(R.drawable.default_cover);

            btnUnblock.setVisibility(View.VISIBLE);
            // The unblock request reloads the account whenever a response arrives, without
            // checking its status, so the new block state comes back through onAccountLoaded. A
            // network failure is ignored.
            btnUnblock.setOnClickListener(view -> {
                ServiceGenerator.createServiceAdditionalFeatures(ReportService.class, view.getContext())
                        .unblock(new BlockBody(account.getId()))
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                if (userProfileListener != null) {
                                    userProfileListener.reloadAccount();
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                            }
                        });
            });
            contactContainer.setVisibility(View.GONE);
            bgBadge.setVisibility(View.GONE);
            tvOnline.setVisibility(View.GONE);
        } else {

            // Normal state: avatar and cover load through PlaceholderUtil with a placeholder image
            // and a default drawable, followed by the full image URL.
            PlaceholderUtil.into(imgProfile.getContext(), account.getImages().getPlaceholder(), R.drawable.default_profile, account.getCoverImageMedium(), imgProfile);
            PlaceholderUtil.into(imgCover.getContext(), account.getImages().getCoverImages().getPlaceholder(), R.drawable.default_cover, account.getImages().getCoverImages().getCoverImage640(), imgCover);

            frameBlock.setVisibility(View.GONE);
            textBlocked.setVisibility(View.GONE);
            followContainer.setVisibility(View.VISIBLE);
            followInfo.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            btnOption.setVisibility(View.VISIBLE);
            btnSwitchAccount.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            btnUnblock.setVisibility(View.GONE);

            // Taps open the full-size image dialogs, which do nothing when no usable image URL is
            // present.
            imgProfile.setOnClickListener(view -> showProfilePicture(account));
            imgCover.setOnClickListener(view -> showCoverPicture(account));

            // Owner or visitor controls are chosen again, now with the account loaded. The
            // switch-account button is offered only on the user's own profile.
            if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext()))) {
                btnOption.setVisibility(View.GONE);
                btnSwitchAccount.setVisibility(View.VISIBLE);
                followContainer.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                btnChangeStatus.setVisibility(View.GONE);
                btnShowAdmin.setVisibility(View.GONE);
            } else {
                btnOption.setVisibility(View.VISIBLE);
                btnSwitchAccount.setVisibility(View.GONE);
                followContainer.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                btnShowAdmin.setVisibility(View.GONE);
                btnChangeStatus.setVisibility(View.GONE);
            }

            if (userId.equals(AuthenticationUtils.getLoggeInUserId(getContext())) && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
                fab.show();
            } else {
                fab.hide();
            }

            // Runs after the visibility settings above because it may change the status, shop,
            // WhatsApp, contact and admin controls again.
            showFeatures(account);

            // The status label and badge color come from the account's default status. mutate()
            // gives this badge its own drawable state, so recoloring it does not change other
            // views that share the same background resource. The cast requires the badge
            // background to be a GradientDrawable.
            tvStatus.setText(account.getDefaultAccount().getStatusAccount().getDefaultName());
            GradientDrawable drawable = (GradientDrawable) badge.getBackground().mutate();
            changeColorBadge(account.getDefaultAccount().getStatusAccount().getDefaultColor(), drawable);

            tvOnline.setVisibility(View.VISIBLE);
            tvOnline.setText(account.getDefaultAccount().getStatusAccount().getDefaultName());
            bgBadge.setVisibility(View.VISIBLE);

            // The online dot appears only when the account type enables online status, green when
            // online and grey otherwise.
            if (account.getAccountType().getFeaturesAccountType().isOnlineStatus()) {
                if (account.isOnline()) {
                    bgBadge.setImageResource(R.drawable.background_badge_green);
                } else {
                    bgBadge.setImageResource(R.drawable.background_badge_grey);
                }
            } else {
                bgBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First tries the value as a color string that Color.parseColor accepts, such as "#RRGGBB" or
     * a color name parseColor knows. If parsing throws, the value is treated as a theme name:
     * "primary" and "accent" use color resources, and the others resolve a theme attribute to its
     * color resource. For example, "warning" resolves colorWarning, and an unknown word such as
     * "foo" falls back to colorSuccess. The attribute branches require the attribute to point to a
     * color resource, because typedValue.resourceId is passed to getColor.
     */
    private void changeColorBadge(String defaultColor, GradientDrawable drawable) {
        try {
            drawable.setColor(Color.parseColor(defaultColor));
        } catch (Exception e) {
            // not a color string: treat it as a theme color name
            TypedValue typedValue = new TypedValue();
            switch (defaultColor) {
                case "primary":
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), R.color.colorPrimary));
                    break;
                case "accent":
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), R.color.colorAccent));
                    break;
                case "error":
                    getBaseActivity().getTheme().resolveAttribute(R.attr.colorError, typedValue, true);
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), typedValue.resourceId));
                    break;
                case "warning":
                    getBaseActivity().getTheme().resolveAttribute(R.attr.colorWarning, typedValue, true);
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), typedValue.resourceId));
                    break;
                case "info":
                    getBaseActivity().getTheme().resolveAttribute(R.attr.colorInfo, typedValue, true);
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), typedValue.resourceId));
                    break;
                case "success":
                    getBaseActivity().getTheme().resolveAttribute(R.attr.colorSuccess, typedValue, true);
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), typedValue.resourceId));
                    break;
                default:
                    getBaseActivity().getTheme().resolveAttribute(R.attr.colorSuccess, typedValue, true);
                    drawable.setColor(ContextCompat.getColor(getBaseActivity(), typedValue.resourceId));
                    break;
            }
        }
    }

    /**
     * Turns on the per-account-type features. Clearing btnEdit's background with resource 0
     * happens only when the status feature is off.
     */
    private void showFeatures(Account account) {
        if (account.getAccountType() == null) {
            return;
        }

        if (!account.getAccountType().getFeaturesAccountType().isStatus()) {
            btnChangeStatus.setVisibility(View.GONE);
            btnEdit.setBackgroundResource(0);
        } else {
            btnChangeStatus.setVisibility(View.VISIBLE);
            // Each tap inflates a new dialog whose list is the account's status options, with the
            // current status name passed to the adapter.
            btnChangeStatus.setOnClickListener(view -> {
                LayoutInflater inflater = getBaseActivity().getLayoutInflater();
                View view1 = inflater.inflate(R.layout.dialog_status, null);
                ListView listView = view1.findViewById(R.id.listStatus);
                // Clears any earlier pick that was cancelled, so OK cannot apply a status chosen
                // in a previous dialog.
                defaultName = defaultType = defaultColor = "";
                statusAdapter = new StatusAdapter(getContext(), account.getDefaultAccount().getStatusAccount().getDefaultName(), account.getDefaultAccount().getStatusAccount().getStatusAccountList(), (int position, View view2) -> {
                    // The tapped row is only remembered here. Nothing is applied until OK, and if
                    // no row is tapped OK applies nothing.
                    defaultName = statusAdapter.getListAccount().get(position).getDefaultName();
                    defaultType = statusAdapter.getListAccount().get(position).getDefaultType();
                    defaultColor = statusAdapter.getListAccount().get(position).getDefaultColor();
                });
                listView.setAdapter(statusAdapter);

                AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.AlertDialogTheme);
                builder.setTitle("Change Statuses");
                builder.setView(view1);
                // OK updates the badge, the status label and the online label right away, then
                // sends the change to the server.
                builder.setPositiveButton("OK", (DialogInterface dialog, int which) -> {
                    if (defaultName.isEmpty()) {
                        return;
                    }
                    tvStatus.setText(defaultName);
                    GradientDrawable drawable = (GradientDrawable) badge.getBackground().mutate();
                    changeColorBadge(defaultColor, drawable);
                    tvOnline.setText(defaultName);
                    updateStatusAccount(defaultName, defaultType, defaultColor);
                });
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            });
        }

        // Shop and WhatsApp each reveal the shared contact container when enabled; the check below
        // hides it when both are off.
        if (!account.getAccountType().getFeaturesAccountType().iseCommerce()) {
            btnShop.setVisibility(View.GONE);
        } else {
            contactContainer.setVisibility(View.VISIBLE);
            // The shop URL opens inside the app's web view screen, titled "Shop".
            btnShop.setOnClickListener(view -> getBaseActivity().startFragment(WebviewFragment.newInstance(account.geteCommerce().getUrl(), "Shop")));
        }

        if (!account.getAccountType().getFeaturesAccountType().isWhatsApp()) {
            btnWhatsApp.setVisibility(View.GONE);
        } else {
            contactContainer.setVisibility(View.VISIBLE);
            btnWhatsApp.setOnClickListener(view -> openWhatsApp(account.getLinkWhatsapp(), account.getPhone()));
        }

        if (!account.getAccountType().getFeaturesAccountType().isWhatsApp() && !account.getAccountType().getFeaturesAccountType().iseCommerce()) {
            contactContainer.setVisibility(View.GONE);
        }

        // The admin list is offered only when AuthenticationUtils.isMe holds and the displayed
        // account is of type "Organization".
        if (AuthenticationUtils.isMe(getBaseActivity()) && account.getAccountType().getName().equals("Organization")) {
            btnShowAdmin.setVisibility(View.VISIBLE);
            btnShowAdmin.setOnClickListener(view -> showListAdmin());
        } else {
            btnShowAdmin.setVisibility(View.GONE);
        }
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the field values read when
     * Yes is tapped. The body carries the current and target account ids. On success the returned
     * login is saved with isMe and realAccountId, a toast is shown, and PrepareActivity is started
     * so the app continues under the new session. A failure only shows a toast.
     */
    private void switchAccount(String accountId, String targetAccountId, boolean isMe, String realAccountId) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("accountId", accountId);
        paramObject.addProperty("targetAccountId", targetAccountId);

        ServiceGenerator.createServiceWithAuth(AccountsService.class, getBaseActivity())
                .switchAccount(paramObject)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful()) {
                            AuthenticationUtils.saveLoginInformation(response.body(), isMe, realAccountId, getBaseActivity());
                            Toast.makeText(getBaseActivity(), "Berhasil ganti akun", Toast.LENGTH_SHORT).show();

                            getBaseActivity().startActivity(new Intent(getBaseActivity(), PrepareActivity.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Toast.makeText(getBaseActivity(), "Gagal ganti akun", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads the organizations for the real account id, not the currently logged-in id, and marks
     * the logged-in id in the list through the adapter. Choosing a row and tapping OK opens a
     * second dialog; the switch happens only when that dialog's Yes is tapped.
     */
    private void showAccountList() {
        ServiceGenerator
                .createServiceWithAuth(AccountsService.class, getBaseActivity())
                .getMyOrganization(AuthenticationUtils.getRealAccountId(getBaseActivity()))
                .enqueue(new ResponseHelper<OrganizationAccount>() {
                    @Override
                    public void onSuccess(OrganizationAccount data) {
                        List<OrganizationMapping> listData = data.getDataList();
                        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
                        View view = inflater.inflate(R.layout.dialog_status, null);
                        ListView listView = view.findViewById(R.id.listStatus);
                        // Reset each time the list opens, so a choice left from an earlier,
                        // cancelled dialog cannot be switched to.
                        targetAccountId = "";
                        organizationAccountAdapter = new OrganizationAccountAdapter(getContext(), listData, AuthenticationUtils.getLoggeInUserId(getBaseActivity()), (int position, View view2) -> {
                            // The chosen target is kept in fields until the confirm dialog's Yes
                            // button. Without a tap, OK does nothing.
                            targetAccountId = organizationAccountAdapter.getListAccount().get(position).getAccountOrganization().getId();
                            isMe = organizationAccountAdapter.getListAccount().get(position).getMe();
                            realAccountId = organizationAccountAdapter.getListAccount().get(position).getAccountId();
                        });
                        listView.setAdapter(organizationAccountAdapter);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.AlertDialogTheme);
                        builder.setTitle("Switch Account");
                        builder.setView(view);
                        builder.setPositiveButton("OK", (DialogInterface dialog, int which) -> {
                            // An empty target means no row was tapped, so neither the confirmation
                            // nor the switch happens.
                            if (targetAccountId.isEmpty()) {
                                return;
                            }
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getBaseActivity(), R.style.AlertDialogTheme);
                            builder1.setTitle("Are you sure want to switch account?");
                            builder1.setPositiveButton("Yes", (DialogInterface dialog1, int which1) -> {
                                switchAccount(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), targetAccountId, isMe, realAccountId);
                            });
                            builder1.setNegativeButton("Cancel", null);
                            builder1.create().show();
                        });
                        builder.setNegativeButton("Cancel", null);
                        builder.create().show();
                    }
                });
    }

    /**
     * Loads the admins of the organization for the logged-in id and lists them. The dialog cannot
     * be closed with back or an outside tap, so only Cancel or the search row closes it.
     */
    private void showListAdmin() {
        ServiceGenerator
                .createServiceWithAuth(AccountsService.class, getBaseActivity())
                .getOrganizationAdmin(AuthenticationUtils.getLoggeInUserId(getBaseActivity()))
                .enqueue(new ResponseHelper<OrganizationAccount>() {
                    @Override
                    public void onSuccess(OrganizationAccount data) {
                        List<OrganizationMapping> listData = data.getDataList();
                        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
                        View view = inflater.inflate(R.layout.dialog_admin, null);
                        ListView listView = view.findViewById(R.id.listStatus);
                        organizationAdminAdapter = new OrganizationAdminAdapter(getContext(), listData);
                        listView.setAdapter(organizationAdminAdapter);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.AlertDialogTheme);
                        builder.setTitle("Admin");
                        builder.setView(view);
                        builder.setCancelable(false);
                        builder.setNegativeButton("Cancel", null);
                        AlertDialog alert = builder.create();
                        alert.show();

                        // The search row opens account search, if the activity is still present,
                        // and closes the admin dialog in either case.
                        view.findViewById(R.id.searchContainer).setOnClickListener(view1 -> {
                            if (getBaseActivity() != null) {
                                getBaseActivity().startFragment(SearchAccountFragment.newInstance());
                            }

                            alert.dismiss();
                        });
                    }
                });
    }

    private void openWhatsApp(String whatsAppGroups, String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (whatsAppGroups != null) {
                if (whatsAppGroups.contains("chat.whatsapp.com")) {
                    getBaseActivity().startFragment(WebviewFragment.newInstance(whatsAppGroups, "Group Chat"));
                } else {
                    Uri uri = Uri.parse(whatsAppGroups);
                    intent.setData(uri);
                }
            } else {
                String url = "http://api.whatsapp.com/send?phone=" + phoneNumber;
                intent.setData(Uri.parse(url));
            }
            getBaseActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an editor filled with the current description. Done sends it as the "about" field and,
     * on success, redraws the description from the account the server returns. The dialog is
     * closed on success and on failure, each with a toast.
     */
    public Dialog openDialogEditDesc(String userId, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.AlertDialogTheme);
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_edit_description, null);

        EditText etDescription = view.findViewById(R.id.description);
        etDescription.setText(desc);
        etDescription.setOnTouchListener(new View.OnTouchListener() {
            // getCompoundDrawables returns left, top, right, bottom in that order, so index 2 is
            // the right-hand drawable.
            final int DRAWABLE_RIGHT = 2;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A finger lifted within the right drawable's width of the field's right edge
                    // clears the text and consumes the event. For example, with a right edge of
                    // 1000 and a drawable 48 wide, raw x values of 952 or more clear it. This
                    // requires the layout to set a right drawable on the field.
                    if (event.getRawX() >= (etDescription.getRight() - etDescription.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        etDescription.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        builder.setView(view)
                .setPositiveButton(R.string.done, (DialogInterface dialog, int which) -> {
                    JsonObject object = new JsonObject();
                    object.addProperty("about", etDescription.getText().toString());
                    ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext())
                            .updateDesc(userId, object)
                            .enqueue(new BaseCallback<Account>() {
                                @Override
                                public void onSuccess(Call<Account> call, Response<Account> response) {
                                    Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.success_edit_description), Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();

                                    // Rebuilding the description with the server's values also
                                    // updates the text that the next edit-icon tap opens with.
                                    setTextDescription(response.body().getId(), response.body().getAbout());
                                }

                                @Override
                                public void onFailure(Call<Account> call, Throwable t) {
                                    Toast.makeText(getBaseActivity(), getBaseActivity().getString(R.string.failure_edit_description), Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, (DialogInterface dialog, int id) -> dialog.dismiss());
        builder.create();

        return builder.show();
    }

    /**
     * Appends a space and the marker "%icon%", then places two spans over the six marker
     * characters: an image span showing the tinted edit icon and a clickable span that opens the
     * editor. For example, "Hi" becomes "Hi %icon%", the marker starts at index 3, and both spans
     * cover 3 to 9. LinkMovementMethod is set because a ClickableSpan in a TextView gets no taps
     * without it.
     */
    public void setTextDescription(String userId, String description) {
        String text = description + " %icon%";

        SpannableString ss = new SpannableString(text);
        Drawable drawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.baseline_edit_24);
        // wrap the drawable and tint it with the theme text color
        drawable = DrawableCompat.wrap(drawable);
        TypedValue typedValue = new TypedValue();
        // The icon is tinted with the color resource that the theme's colorText1 points to, so it
        // matches the text color.
        getBaseActivity().getTheme().resolveAttribute(R.attr.colorText1, typedValue, true);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getBaseActivity(), typedValue.resourceId));

        // An ImageSpan draws using the drawable's bounds, so without this line the icon would have
        // zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

        int indexOfImage = text.indexOf("%icon%");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the editor with the description captured when this span was built; each
                // call to setTextDescription captures the newer text.
                openDialogEditDesc(userId, description);
            }
        };

        ss.setSpan(imageSpan, indexOfImage, indexOfImage + "%icon%".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan, indexOfImage, indexOfImage + "%icon%".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvDescription.setText(ss);
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both counters are inserted as strings into their format resources; toString requires the
     * stats to carry non-null follower and following values.
     */
    @Override
    public void onStatsLoaded(AccountStats accountStats) {
        tvFollowers.setText(
                getContext().getResources()
                        .getString(
                                R.string.inter_user_profile_followers,
                                accountStats.getFollowers().toString()
                        )
        );

        tvFollowings.setText(
                getContext().getResources()
                        .getString(
                                R.string.inter_user_profile_followings,
                                accountStats.getFollowings().toString()
                        )
        );
    }

    /**
     * Followed: the button shows unfollow text and icon in white on the unfollow background. Not
     * followed: it shows follow text and icon tinted with colorText1 on the follow background.
     */
    @Override
    public void onFollowStateLoaded(boolean isFollowed) {
        if (isFollowed) {
            tvFollow.setText(getContext().getString(R.string.inter_user_profile_unfollow));
            btnFollow.setBackgroundResource(R.drawable.user_profile_unfollow_button);
            tvFollow.setTextColor(Color.WHITE);

            imgFollow.setImageResource(R.drawable.ic_unfollow);
            ImageViewCompat.setImageTintList(imgFollow, ColorStateList.valueOf(Color.WHITE));
        } else {
            tvFollow.setText(getContext().getString(R.string.inter_user_profile_follow));
            btnFollow.setBackgroundResource(R.drawable.user_profile_follow_button);
            tvFollow.setTextColor(ThemeHelper.getColorAttr(getContext(), R.attr.colorText1));

            imgFollow.setImageResource(R.drawable.ic_follow);
            ImageViewCompat.setImageTintList(imgFollow, ColorStateList.valueOf(ThemeHelper.getColorAttr(getContext(), R.attr.colorText1)));
        }
    }

    /**
     * The image dialog opens only when the 640 image URL is present, non-empty and not a single
     * space; otherwise the tap does nothing.
     */
    private void showProfilePicture(Account account) {
        if (account != null && (account.getImages().getImage640() != null
                && !account.getImages().getImage640().isEmpty()
                && !account.getImages().getImage640().equals(" "))) {

            DialogShowImage dialogProfile = DialogShowImage.newInstance(getContext(), account.getImages().getImage640(), account.getImages().getPlaceholder());
            dialogProfile.show(getBaseActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * The header image URL is only checked here, while the dialog shows the 640 cover image and
     * its placeholder.
     */
    private void showCoverPicture(Account account) {
        if (account != null && (account.getHeaderImage() != null
                && !account.getHeaderImage().isEmpty()
                && !account.getHeaderImage().equals(" "))) {

            DialogShowImage dialogCover = DialogShowImage.newInstance(getContext(), account.getImages().getCoverImages().getCoverImage640(), account.getImages().getCoverImages().getPlaceholder());
            dialogCover.show(getBaseActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * The profile asks for a transparent status bar, with black as the fallback when the presenter
     * has no context, for example after the fragment is detached.
     */
    @Override
    public int getStatusBarColor() {
        if (getContext() == null) {
            return Color.BLACK;
        }
        return ContextCompat.getColor(getContext(), R.color.transparent);
    }

}

/*
 * Shows the logged-in account's referral ranking for one period (daily, weekly, monthly or total),
 * chosen by the rank argument. newInstance packs the code and the rank into the arguments, and
 * onCreate reads them and builds the service and the adapter. onCreateView fills the header from
 * the current account and starts getRankData. If no code was given, getRankData first calls
 * getCode, which stores the fetched code and calls getRankData again. The result ends in bindRank,
 * which fills the list, or in bindNoData, which shows the empty state, and both hide the loading
 * indicator.
 */
package com.beldetia.radio.mobile.app.studioeast.referral;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralCode;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRankResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ReferralService;
import com.beldetia.radio.mobile.app.studioeast.databinding.ReferralRankFragmentBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

import java.util.ArrayList;

public class ReferralRankFragment extends BaseFragment {

    /**
     * Created in onCreateView; the network callbacks write to it later through bindRank and
     * bindNoData.
     */
    ReferralRankFragmentBinding binding;
    ReferralService referralService;
    /**
     * Values for the rank argument. Any other value takes the default branches below: daily
     * endpoint and labels, and an empty no-data phrase.
     */
    public static final int RANK_DAILY     = 0;
    public static final int RANK_WEEKLY    = 1;
    public static final int RANK_MONTHLY   = 2;
    public static final int RANK_TOTAL     = 4;

    /**
     * Stays daily when there are no arguments or no "rank" key.
     */
    private int rankMode = RANK_DAILY;

    ReferralRankAdapter adapter;

    /**
     * The code may be null; the fragment then asks the server for the user's code before it loads
     * the ranking.
     */
    public static ReferralRankFragment newInstance(String code, int rank) {
        Bundle args = new Bundle();
        args.putInt("rank", rank);
        args.putString("code", code);
        ReferralRankFragment fragment = new ReferralRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Comes from the arguments, or is set by getCode's success callback once fetched.
     */
    private String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made without newInstance; it then keeps the daily mode and a
        // null code.
        Bundle data = getArguments();
        if (data != null) {
            rankMode = data.getInt("rank", RANK_DAILY);
            code = data.getString("code");
        }
        // Created here, before onCreateView, because getRankData uses it from there.
        referralService = ServiceGenerator.createServiceReferral(ReferralService.class, getContext());
        adapter = new ReferralRankAdapter();
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.inter_referral);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =  ReferralRankFragmentBinding.inflate(inflater, container, false);

        FontHelper.Bold(getContext(), binding.tvName);
        FontHelper.Bold(getContext(), binding.tvYourCurrentRank);
        FontHelper.Bold(getContext(), binding.tvCurrentRank);
        FontHelper.Bold(getContext(), binding.tvUserRanking);

        // The indicator stays visible until bindRank or bindNoData hides it.
        binding.loading.setVisibility(View.VISIBLE);

        Glide.with(this).load("https://thumb.media.example/unsafe/150x150/referral-images/1591195712924.png").into(binding.imgCurrentRank);

        Account account = AuthenticationUtils.getCurrentAccount();

        PlaceholderUtil.into(binding.imgCover.getContext(),
                account.getImages().getCoverImages().getPlaceholder(),
                account.getImages().getCoverImages().getCoverImage640(), binding.imgCover);
        PlaceholderUtil.into(binding.imgProfile.getContext(),
                account.getImages().getPlaceholder(),
                account.getImages().getImage300(), binding.imgProfile);

        binding.tvName.setText(account.getLines().get(0));
        binding.tvUsername.setText(String.format("@%s", account.getLines().get(1)));
        // "-" fills the rank until a response arrives.
        binding.tvCurrentRank.setText(getString(R.string.ranking_s, "-"));
        binding.tvYourCurrentRank.setText(yourCurrentRankString());
        binding.tvUserRanking.setText(userRankingString());

        // The phrase follows the mode: weekly gives "this week", and total gives an empty phrase.
        binding.noDataInfo.setText(getString(R.string.be_the_first_s, noDataText()));

        getRankData(code);
        return binding.getRoot();
    }

    /**
     * Loads the ranking for the current mode with the given code and binds the result or the empty
     * state.
     */
    private void getRankData(String code) {
        // Without a context the fragment is not attached, so no request is made and the empty
        // state is shown.
        if (getContext() == null) {
            bindNoData();
            return;
        }
        // Without a referral code, fetch it first and retry
        if (code == null) {
            getCode();
            return;
        }
        // endPoint turns the mode into the request's period value, for example "weekly" for
        // RANK_WEEKLY.
        referralService.getRank(endPoint(), code).enqueue(new ResponseHelper<ReferralRankResponse>() {
            @Override
            public void onSuccess(ReferralRankResponse response) {
                // The answer may come after the user left the page; there is then nothing to show.
                if (getContext() == null) return;
                bindRank(response);
            }

            @Override
            public void onError(String message) {
                // Runs the ResponseHelper's own error handling before the view falls back to the
                // empty state.
                super.onError(message);
                if (getContext() == null) return;
                bindNoData();
            }
        });
    }

    private void getCode() {
        if (getContext() == null) {
            return;
        }
        referralService.getCode(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new ResponseHelper<ReferralCode>() {
            @Override
            public void onSuccess(ReferralCode response) {
                // The code is kept in the field and passed straight back, so the second
                // getRankData call goes on to the rank request.
                code = response.getCode();
                getRankData(response.getCode());
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Without a code there is no ranking to load, so the empty state replaces the
                // loading indicator.
                bindNoData();
            }
        });
    }

    private void bindRank(ReferralRankResponse response) {
        // A rank of 0 shows "-", and rank 7 shows "#7". The rank is set before the list check, so
        // it still shows when the list is empty.
        binding.tvCurrentRank.setText(getString(R.string.ranking_s, response.getYourRank() == 0 ? "-" : String.format("#%s", response.getYourRank())));

        // An empty ranking list shows the "be the first" state instead of the list.
        if (response.getRanking().size() < 1) {
            bindNoData();
            return;
        }

        // The layout manager and the adapter are attached here, only once there are rows to show.
        binding.rvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvRank.setAdapter(adapter);
        binding.rvRank.setNestedScrollingEnabled(false);

        adapter.setItems((ArrayList) response.getRanking());

        binding.emptyState.setVisibility(View.GONE);
        binding.rvRank.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * Shared end state for a detached fragment, a failed request and an empty ranking list.
     */
    private void bindNoData() {
        binding.emptyState.setVisibility(View.VISIBLE);
        binding.rvRank.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
    }

    /**
     * Puts the period word into the shared format string; the total mode uses its own fixed
     * sentence.
     */
    private String yourCurrentRankString() {
        switch (rankMode) {
            case RANK_MONTHLY:
                return getString(R.string.your_current_s_rank, "monthly");
            case RANK_WEEKLY:
                return getString(R.string.your_current_s_rank, "weekly");
            case RANK_TOTAL:
                return "Your overall poin rank";
            default:
                return getString(R.string.your_current_s_rank, "daily");
        }
    }

    /**
     * Same choice of period as yourCurrentRankString, for the heading above the list.
     */
    private String userRankingString() {
        switch (rankMode) {
            case RANK_MONTHLY:
                return getString(R.string.user_s_rank, "monthly");
            case RANK_WEEKLY:
                return getString(R.string.user_s_rank, "weekly");
            case RANK_TOTAL:
                return "Current overall user rank";
            default:
                return getString(R.string.user_s_rank, "daily");
        }
    }

    /**
     * Only daily, weekly and monthly have a phrase; total and unknown modes give an empty string.
     */
    private String noDataText() {
        switch (rankMode) {
            case RANK_MONTHLY:
                return "this month";
            case RANK_WEEKLY:
                return "this week";
            case RANK_DAILY:
                return "today";
            default:
                return "";
        }
    }

    /**
     * The period value sent with the rank request; modes without their own case ask for the daily
     * ranking.
     */
    private String endPoint() {
        switch (rankMode) {
            case RANK_MONTHLY:
                return "monthly";
            case RANK_WEEKLY:
                return "weekly";
            case RANK_TOTAL:
                return "total";
            default:
                return "daily";
        }
    }

    @Override
    public void deleteSelected(int position) {

    }
}

/*
 * Shows the signed-in account's referral screen. It lays out the profile, the account's own code
 * with copy and share actions, referral counts for four periods, a list of reward rules and a
 * winner banner, plus a field for redeeming another user's invite code. onCreate reads an optional
 * passed code and builds the service and the adapter, and onCreateView inflates and wires the
 * views once. getReferralData sends independent asynchronous requests whose callbacks each fill
 * one part of the screen. The fetched own code is kept in a field that the rank buttons and the
 * share action read, and both redeeming and the invited-state check key on the device's
 * ANDROID_ID.
 */
package com.beldetia.radio.mobile.app.studioeast.referral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralCode;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralCount;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralGift;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralMyReward;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRedeem;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRedeemRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.referral.ReferralRule;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ReferralService;
import com.beldetia.radio.mobile.app.studioeast.databinding.ReferralFragmentBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralFragment extends BaseFragment {


    /**
     * Kept across view recreation, so onCreateView hands back the same root and skips wiring and
     * the first fetch on later calls.
     */
    ReferralFragmentBinding binding;
    ReferralRewardAdapter rewardAdapter;
    ReferralService referralService;
    /**
     * referrerCode is an invite code passed in the arguments; code is the account's own code from
     * the server, and it stays null until getCode succeeds.
     */
    private String referrerCode,code;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "code" argument leaves referrerCode null, which keeps the automatic redeem
            // in onCreateView off.
            referrerCode = bundle.getString("code", null);
        }
        referralService = ServiceGenerator.createServiceReferral(ReferralService.class,getContext());
        rewardAdapter = new ReferralRewardAdapter();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.inter_referral);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding != null) return binding.getRoot();

        binding = ReferralFragmentBinding.inflate(inflater,container,false);


        FontHelper.Bold(getContext(),binding.tvName);
        FontHelper.Bold(getContext(),binding.tvRefer);
        FontHelper.Bold(getContext(),binding.tvCode);
        FontHelper.Bold(getContext(),binding.tvRedeem);
        FontHelper.Bold(getContext(),binding.tvCount);
        FontHelper.Bold(getContext(),binding.tvCountToday);
        FontHelper.Bold(getContext(),binding.tvCountWeek);
        FontHelper.Bold(getContext(),binding.tvCountMonth);
        FontHelper.Bold(getContext(),binding.tvCountTotal);
        FontHelper.Bold(getContext(),binding.tvReward);
        FontHelper.Bold(getContext(),binding.tvUserTanking);
        FontHelper.Bold(getContext(),binding.tvWinnerTitle);
        FontHelper.Bold(getContext(),binding.tvWinnerBody);
        FontHelper.Bold(getContext(),binding.btnClaim);


        binding.tvRankDaily.setText(getString(R.string.show_s_rank, "daily"));
        binding.tvRankWeekly.setText(getString(R.string.show_s_rank, "weekly"));
        binding.tvRankMonthly.setText(getString(R.string.show_s_rank, "monthly"));
        binding.tvRankAll.setText(getString(R.string.show_s_rank, "overall point"));

        // The rank buttons read the code field when tapped, so a tap before the first getCode
        // success passes null to the rank screen.
        binding.btnRankDaily.setOnClickListener(view -> getBaseActivity()
                .startFragment(ReferralRankFragment.newInstance(code, ReferralRankFragment.RANK_DAILY)));

        binding.btnRankWeekly.setOnClickListener(view -> getBaseActivity()
                .startFragment(ReferralRankFragment.newInstance(code, ReferralRankFragment.RANK_WEEKLY)));

        binding.btnRankMonthly.setOnClickListener(view -> getBaseActivity()
                .startFragment(ReferralRankFragment.newInstance(code, ReferralRankFragment.RANK_MONTHLY)));

        binding.btnRankAll.setOnClickListener(view -> getBaseActivity()
                .startFragment(ReferralRankFragment.newInstance(code, ReferralRankFragment.RANK_TOTAL)));

        Account account = AuthenticationUtils.getCurrentAccount();
        PlaceholderUtil.into(binding.imgCover.getContext(), account.getImages().getCoverImages().getPlaceholder(), account.getImages().getCoverImages().getCoverImage640(), binding.imgCover);
        PlaceholderUtil.into(binding.imgProfile.getContext(), account.getImages().getPlaceholder(), account.getImages().getImage300(), binding.imgProfile);
        binding.tvName.setText(account.getLines().get(0));
        binding.tvUsername.setText(String.format("@%s", account.getLines().get(1)));

        binding.rvReward.setLayoutManager(new LinearLayoutManager(binding.imgCover.getContext(),LinearLayoutManager.VERTICAL,false));
        binding.rvReward.setAdapter(rewardAdapter);

        // onResume also calls getReferralData, so the first display sends every request from both
        // places.
        getReferralData();

        String term = getString(R.string.terms_and_conditions);
        String apply = getString(R.string.apply);
        // Only the terms part is styled: spans cover indexes 0 to term.length(), so for a
        // 20-character term, characters 0 to 19 are clickable, italic and coloured, and the
        // trailing space, apply text and period stay plain.
        Spannable spans = Spannable.Factory.getInstance().newSpannable(term + " " + apply + ".");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                getBaseActivity().startFragment(WebviewFragment.newInstance("https://legal.wavely.example/referral/terms-and-conditions", term));
            }
        };
        StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(binding.imgCover.getContext(),R.color.colorPrimary));
        // Exclusive-exclusive flags keep text inserted at either edge of the terms part from
        // joining the span.
        spans.setSpan(clickableSpan, 0, term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(styleSpan, 0, term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(colorSpan,0,term.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTermCondition.setText(spans);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.tvTermCondition.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnSubmitCode.setOnClickListener(this::redeem);
        // Pull-to-refresh reruns every request; the spinner is stopped only in the total-count
        // callback.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getReferralData();
            }
        });

        // Opened from an invite link: lock the field and redeem the passed code
        if (referrerCode != null) {
            binding.etRedeem.setText(referrerCode);
            // After a 500 ms delay the field is locked and redeem runs with the root view as the
            // Snackbar anchor, so the user sees the passed code before it is submitted.
            binding.getRoot().postDelayed(() -> {
                binding.etRedeem.setEnabled(false);
                binding.etRedeem.setBackgroundResource(R.drawable.background_referral_code);
                redeem(binding.getRoot());
            }, 500);
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The winner banner is hidden before refetching and is shown again only if getMyReward
        // succeeds.
        binding.winnerContainer.setVisibility(View.GONE);
        getReferralData();
        super.onResume();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    public void deleteSelected(int position) {

    }


    private void getReferralData() {
        // Every request needs the user id read through the context, so a detached fragment sends
        // nothing.
        if (getContext() == null) return;
        referralService.getCode(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new ResponseHelper<ReferralCode>() {
            @Override
            public void onSuccess(ReferralCode body) {
                binding.tvCode.setText(body.getCode());
                // Stored for the rank buttons, the share link and getMyReward.
                code = body.getCode();

                // The reward request and the copy and share listeners need the activity, so they
                // are skipped once it is gone, while the code text is already set.
                if (getBaseActivity() == null) return;

                getMyReward(code);

                // Rebound on every successful fetch, so copy and share always use the latest code.
                binding.btnCopy.setOnClickListener(view -> {
                    ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Wavely Code", body.getCode());
                    clipboard.setPrimaryClip(clip);
                    Snackbar.make(view, String.format("%s copied to clipboard", body.getCode()), Snackbar.LENGTH_SHORT).show();
                });

                binding.btnShare.setOnClickListener(view -> {
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    // The link is the fixed share prefix followed by the code field's value when
                    // tapped.
                    String url = "https://share.wavely.example/referral/" + code;
                    i.putExtra(Intent.EXTRA_TEXT, url);
                    Intent shareIntent = Intent.createChooser(i, "Share via");
                    getBaseActivity().startActivity(shareIntent);
                });
            }
        });

        referralService.getRules().enqueue(new ResponseHelper<List<ReferralRule>>() {
            @Override
            public void onSuccess(List<ReferralRule> body) {
                // Clearing first means repeated refreshes replace the rule list instead of
                // appending duplicates.
                rewardAdapter.clearAll();
                rewardAdapter.add(body);
            }
        });

        // The four count requests are independent; each fills only its own period's TextView, in
        // whatever order the answers arrive.
        referralService.getCountToday(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new ResponseHelper<ReferralCount>() {
            @Override
            public void onSuccess(ReferralCount body) {
                binding.tvCountToday.setText(String.valueOf(body.getCount()));
            }
        });

        referralService.getCountWeekly(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new ResponseHelper<ReferralCount>() {
            @Override
            public void onSuccess(ReferralCount body) {
                binding.tvCountWeek.setText(String.valueOf(body.getCount()));
            }
        });

        referralService.getCountMonthly(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new ResponseHelper<ReferralCount>() {
            @Override
            public void onSuccess(ReferralCount body) {
                binding.tvCountMonth.setText(String.valueOf(body.getCount()));
            }
        });

        referralService.getCountAll(AuthenticationUtils.getLoggeInUserId(getContext())).enqueue(new ResponseHelper<ReferralCount>() {
            @Override
            public void onSuccess(ReferralCount body) {
                binding.tvCountTotal.setText(String.valueOf(body.getCount()));
                // The refresh indicator stops when the total count arrives, whether or not the
                // other three counts have come back.
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        // Runs straight after the requests are queued, without waiting for any of their answers.
        validateDevice();
    }

    private void getMyReward(String code) {
        // Looks up a reward for the account's code: success shows the banner with the gift image
        // and winner texts, and any error hides the banner.
        referralService.getMyReward(code).enqueue(new ResponseHelper<ReferralMyReward>() {
            @Override
            public void onSuccess(ReferralMyReward body) {
                binding.winnerContainer.setVisibility(View.VISIBLE);
                PlaceholderUtil.into(binding.getRoot().getContext(),
                        body.getGift().getImages().getPlaceholder(),
                        body.getGift().getImages().getImage640(),
                        binding.imgWinnerCover);
                ReferralGift.WinnerInfo info = body.getGift().getWinnerInfo();
                binding.tvWinnerTitle.setText(info.getTitle());
                binding.tvWinnerBody.setText(info.getBody());
                binding.tvWinnerFooter.setText(info.getFooter());
                // The claim URL is captured from this response, so the button opens the page for
                // the latest reward.
                binding.btnClaim.setOnClickListener(view -> getBaseActivity().startFragment(WebviewFragment.newInstance(body.getClaimUrl(), getString(R.string.inter_referral))));
            }

            @Override
            public void onError(String error) {
                binding.winnerContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initOpenPage() {

    }

    private void validateDevice(){
        // Needs an attached activity; a null ANDROID_ID or one shorter than three characters
        // counts as missing.
        String androidId = Settings.Secure.getString(getBaseActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && androidId.length() >= 3) {
            // Asks the server whether this device already redeemed a code. A non-null codeId locks
            // the field on that code, hides the submit button and switches the label to the
            // invited-by text.
            referralService.getSelfRefer(androidId).enqueue(new ResponseHelper<ReferralRedeem>() {
                @Override
                public void onSuccess(ReferralRedeem body) {
                    // The answer may come after the user left the screen.
                    if (getContext() == null) return;
                    if (body.getCodeId() != null) {
                        binding.etRedeem.setEnabled(false);
                        binding.etRedeem.setBackgroundResource(R.drawable.background_referral_code);
                        binding.etRedeem.setText(body.getCodeId());
                        binding.btnSubmitCode.setVisibility(View.GONE);
                        binding.tvEnterInviteCode.setText(getString(R.string.you_are_invited_by));
                    }
                }
            });
        } else {
            // Without a usable device id, redeeming is closed off: the field shows the not-found
            // text and the submit button is hidden.
            binding.etRedeem.setEnabled(false);
            binding.etRedeem.setBackgroundResource(R.drawable.background_referral_code);
            binding.etRedeem.setText(getString(R.string.device_identity_not_found));
            binding.btnSubmitCode.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the submit button, the link flow and RedeemCodeByLink. It needs the same device id
     * check as validateDevice, and view is only an anchor for messages and a source of context.
     */
    private void redeem(View view) {
        String androidId = Settings.Secure.getString(getBaseActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && androidId.length() >= 3) {
            // This local code is the typed invite code, not the account's own code field.
            String code = binding.etRedeem.getText().toString();
            if (code.length() == 0) return;
            // Only 1 to 15 characters are sent; an empty field or a 16-character entry returns
            // silently, leaving the field and button enabled.
            if (code.length() > 15) return;
            // Field and button are locked while the request is out so the same code is not sent
            // twice.
            binding.etRedeem.setEnabled(false);
            binding.btnSubmitCode.setEnabled(false);
            // A raw Retrofit Callback is used so the HTTP status of a failed response can be read.
            referralService.redeem(code, new ReferralRedeemRequest(androidId, AuthenticationUtils.getLoggeInUserId(view.getContext()))).enqueue(new Callback<ReferralRedeem>() {
                @Override
                public void onResponse(Call<ReferralRedeem> call, Response<ReferralRedeem> response) {
                    // The answer may come after the user left the screen; there is then nothing to show.
                    if (getContext() == null) return;
                    if (response.isSuccessful()) {
                        // On success the controls stay locked; validateDevice then fetches the
                        // redeemed code and shows the invited state.
                        validateDevice();
                        Snackbar.make(view, getString(R.string.redeem_code_successfully), Snackbar.LENGTH_LONG).show();
                    } else {
                        // 406 means an invalid code and 403 a self-invite; any other status shows
                        // the HTTP reason phrase.
                        switch (response.code()) {
                            case 406:
                                Snackbar.make(view, getString(R.string.invalid_code), Snackbar.LENGTH_SHORT).show();
                                break;
                            case 403:
                                Snackbar.make(view, getString(R.string.cant_invite_your_self), Snackbar.LENGTH_SHORT).show();
                                break;
                            default:
                                Snackbar.make(view, response.message(), Snackbar.LENGTH_SHORT).show();
                                break;
                        }
                        // Unlocked after any rejection so the user can correct the code and retry.
                        binding.etRedeem.setEnabled(true);
                        binding.btnSubmitCode.setEnabled(true);
                    }
                }
                @Override
                public void onFailure(Call<ReferralRedeem> call, Throwable t) {
                    if (getContext() == null) return;
                    // A failure without a message shows the network failure text.
                    Snackbar.make(view, t.getMessage() != null ? t.getMessage() : getString(R.string.network_failure), Snackbar.LENGTH_SHORT).show();
                    // Unlocked after a network failure so the same code can be sent again.
                    binding.etRedeem.setEnabled(true);
                    binding.btnSubmitCode.setEnabled(true);
                }
            });
        } else {
            Toast.makeText(view.getContext(), getString(R.string.device_identity_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The code argument is not used; it redeems whatever the field holds, with the root view as
     * anchor.
     */
    private void RedeemCodeByLink(String code){
        redeem(binding.getRoot());
    }

}

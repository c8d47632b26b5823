/*
 * Builds the app settings screen. Two switches load their state from SettingUtil and write each
 * change straight back. The header shows the signed-in account's picture and name once an async
 * account call returns. The remaining rows open the language popup, the terms and privacy web
 * pages and the blocked-account list, or run logout or account deletion. Deletion goes confirm
 * dialog, then server call, then success dialog, and that dialog's OK button logs the user out.
 */
package com.beldetia.radio.mobile.app.studioeast.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSettingBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.dialog.Layout.PopupLanguage;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.BlockedAccountFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends BaseFragment {

  public static final String OPEN_SETTING = "openSetting";
  /**
   * Set in onCreateView and read later by async callbacks and click handlers, so those depend on
   * the view having been created first.
   */
  FragmentSettingBinding binding;
  /**
   * Arguments are an empty Bundle; the fragment needs no parameters.
   */
  public static SettingFragment newInstance() {

    Bundle args = new Bundle();

    SettingFragment fragment = new SettingFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework attaches the returned root view itself.
    binding = FragmentSettingBinding.inflate(inflater, container, false);

    // Initial states are set before the change listeners are registered further down, so loading
    // them does not fire a write back to SettingUtil.
    binding.switchFreePopup.setChecked(SettingUtil.getNotifPlayer(getContext()));
    binding.switchAutoPlay.setChecked(SettingUtil.getAutoPlayOpen(getContext()));
    // When the app settings disable language changes, the row gets no listener and tapping it does
    // nothing.
    if (SettingUtil.getAppSettings().getFeatures().isDisableChangeLanguage()) {
      binding.language.setOnClickListener(null);
    } else {
      binding.language.setOnClickListener(v -> {
        new PopupLanguage(v.getContext(), getBaseActivity(), v).show();
      });
    }
    // Shows the name of the language currently stored by LanguageHelper.
    binding.tvLanguage.setText(LanguageHelper.getSvaraLanguage(getContext()).getName());
    FontHelper.Bold(getContext(), binding.tvPopup);
    FontHelper.Bold(getContext(), binding.tvLanguageInfo);

    // Runs asynchronously; until it returns, the header keeps whatever the layout defines.
    AuthenticationUtils.getCurrentAccount(getContext(), new retrofit2.Callback<Account>() {
      @Override
      public void onResponse(Call<Account> call, Response<Account> response) {
        // A non-2xx response gives a null body here, so nothing is filled in for it.
        Account response1 = response.body();
        if (response1 == null) return;
        Glide.with(getContext()).load(response1.getCoverImageSmall()).apply(new RequestOptions().centerCrop()).into(binding.imgProfile);
        // Joins the resource prefix, a space and the username, giving a label of the form
        // "<prefix> <username>".
        binding.textLoginAs.setText(getBaseActivity().getResources().getString(R.string.setting_text_loggin_as) + " " + response1.getUsername());
        binding.deleteStatus.setText(getBaseActivity().getResources().getString(R.string.inter_user_setting_delete_account_hint));
      }

      @Override
      public void onFailure(Call<Account> call, Throwable t) {

      }
    });

    // Each toggle is saved immediately; there is no separate save step.
    binding.switchFreePopup.setOnCheckedChangeListener((buttonView, isChecked) -> {
      SettingUtil.setNotifPlayer(getContext(), isChecked);
    });

    binding.switchAutoPlay.setOnCheckedChangeListener((buttonView, isChecked) -> {
      SettingUtil.setAutoPlayOpen(getContext(), isChecked);
    });

    binding.viewLogout.setOnClickListener(v -> {
      // Not cancelable, so the screen is blocked while logout runs; in this handler it is
      // dismissed only in onFailure.
      ProgressDialog progress = new ProgressDialog(getContext(),R.style.transparentProgesDialog);
      progress.setCancelable(false);
      progress.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
      progress.show();
      // stop
      getBaseActivity().getMediaControllerCompat().getTransportControls().stop();

      AuthenticationUtils.logout(getBaseActivity(), new retrofit2.Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {

        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
          progress.dismiss();
        }
      });
    });

    // Only the positive button calls deleteAccount; cancel just closes the dialog.
    binding.viewDelete.setOnClickListener(v -> {
      new AlertDialog.Builder(getContext())
        .setTitle(getString(R.string.warning_delete_account))
        .setMessage(getContext().getString(R.string.popup_account_delete))
        .setPositiveButton(getString(R.string.delete), (dialog, which) -> {
          deleteAccount();
        })
        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
          dialog.dismiss();
        })
        .create()
        .show();
    });

    // app_version_name is passed as the format argument of the beta string.
    String versionName = getContext().getString(R.string.beta, getContext().getString(R.string.app_version_name));

    binding.tvVersion.setText(versionName);
    // Read once when the view is built, so both link handlers below use this language even if it
    // changes later.
    String lang = LanguageHelper.getCode(getContext());

    binding.tvTnC.setOnClickListener(view -> {
      getBaseActivity().startFragment(WebviewFragment.newInstance(ServiceGenerator.getTermServiceUrl(lang), getString(R.string.terms_of_services)));
    });

    binding.tvPP.setOnClickListener(view -> {
      getBaseActivity().startFragment(WebviewFragment.newInstance(ServiceGenerator.getPrivacyPolicyUrl(lang), getString(R.string.privacy_policy)));
    });

    // This row and tvListBlockedUser below open the same blocked-account screen.
    binding.tvBlockList.setOnClickListener(v->{
      getBaseActivity().startFragment(BlockedAccountFragment.newInstance());
    });

    binding.tvListBlockedUser.setOnClickListener(v->{
      getBaseActivity().startFragment(BlockedAccountFragment.newInstance());
    });

    return binding.getRoot();
  }

  /**
   * BaseFragment hooks with no behavior on this screen.
   */
  @Override
  public void CallCallbackFinishLoadRemove() {

  }

  @Override
  public void deleteSelected(int idx) {

  }

  @Override
  public String getFragmentTitle(Context context) {
    // The title comes from a string resource, so it follows the active locale.
    return context.getString(R.string.inter_fragment_setting_title);
  }

  @Override
  public boolean isMenuSearchVisible() {
    // The search menu item stays hidden on this screen.
    return false;
  }

  @Override
  protected void initOpenPage() {
    // Names this screen for the OpenPage page-view event.
    openPage = new OpenPage("setting app");
  }

  /**
   * Sends the delete request through an authenticated AccountsService and handles the result
   * asynchronously.
   */
  private void deleteAccount() {
    ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext())
      .deleteAccount().enqueue(new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
          // Non-2xx responses skip the block and show nothing.
          if (response.isSuccessful()) {
            // getContext() is null if the fragment was detached before the reply; returning avoids
            // building a dialog without a context.
            if (getContext() == null) return;
            new AlertDialog.Builder(getContext())
              .setTitle(getString(R.string.warning_delete_account_success))
              .setMessage(getContext().getString(R.string.popup_account_delete_success))
              .setPositiveButton("Ok", (dialog, which) -> {


                // The progress dialog only appears after the user acknowledges success, then stays
                // up while logout runs.
                ProgressDialog progress = new ProgressDialog(getContext(), R.style.transparentProgesDialog);
                progress.setCancelable(false);
                progress.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
                progress.show();

                AuthenticationUtils.logout(getBaseActivity(), new retrofit2.Callback<Void>() {
                  @Override
                  public void onResponse(Call<Void> call, Response<Void> response) {

                  }

                  @Override
                  public void onFailure(Call<Void> call, Throwable t) {
                    // A failed logout shows the network-failure toast and releases the blocking
                    // progress dialog.
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                  }
                });

              })
              .create()
              .show();
          }

        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
          // Same detach check as in onResponse, before showing the network-failure toast.
          if (getContext() == null) return;
          Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
        }
      });
  }
}

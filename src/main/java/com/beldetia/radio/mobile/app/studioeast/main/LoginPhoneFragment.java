/*
 * Drives phone sign-in in two steps that share the `phoneNumber` field. `sendCode` builds that
 * number and swaps the phone layout for the code layout, and Resend, the local code check and the
 * login call all reuse it. `verify` joins the six code fields, checks them through
 * `PhoneCodeService`, then calls `LOGIN_PHONE`. On success it saves the login, fetches the current
 * account and replaces the task with `MainActivity`; otherwise it re-enables Verify and shows a
 * message.
 */
package com.beldetia.radio.mobile.app.studioeast.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.LoginOther;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentLoginPhoneBinding;

import phonecode.PhoneCodeService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The phone screen (fragment_login_phone): step one sends a code to the picked country code and
 * typed number, step two checks the six-digit code and logs in with the number. With a signed-in
 * account the login stores the number on that account, which is then reloaded; either way the main
 * screen opens.
 */
public class LoginPhoneFragment extends Fragment {

    /**
     * Set in `onCreateView` and read by every handler and by the login callbacks.
     */
    private FragmentLoginPhoneBinding binding;
    /**
     * Country code with its plus sign followed by the trimmed typed digits, e.g. "+62" and
     * "812345" give "+62812345"; stays null until `sendCode` gets past its empty check.
     */
    private String phoneNumber;

    public static LoginPhoneFragment newInstance() {
        return new LoginPhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginPhoneBinding.inflate(inflater, container, false);
        binding.btnSendCode.setOnClickListener(v -> sendCode());
        binding.btnVerify.setOnClickListener(v -> verify());
        // Resends to the stored number, not to the field's current text, so an edited number is
        // only picked up by tapping Send again.
        binding.tvResend.setOnClickListener(v -> PhoneCodeService.sendCode(requireContext(), phoneNumber));
        // Only swaps the layouts back; `phoneNumber` keeps its old value until the next
        // `sendCode`.
        binding.tvChangeNumber.setOnClickListener(v -> {
            binding.layoutCode.setVisibility(View.GONE);
            binding.layoutPhone.setVisibility(View.VISIBLE);
        });
        return binding.getRoot();
    }

    private void sendCode() {
        // Trimmed first, so input of only spaces is rejected as empty.
        String number = binding.etPhone.getText().toString().trim();
        if (number.isEmpty()) {
            showMessage(getString(R.string.phone_is_empty));
            return;
        }
        phoneNumber = binding.ccp.getSelectedCountryCodeWithPlus() + number;
        PhoneCodeService.sendCode(requireContext(), phoneNumber);
        // The code layout is shown only after the send request is made, so an empty number leaves
        // the user on the phone layout.
        binding.layoutPhone.setVisibility(View.GONE);
        binding.layoutCode.setVisibility(View.VISIBLE);
    }

    private void verify() {
        // The six fields are joined in order, and an empty field adds nothing, so a partly filled
        // code reaches `checkCode` shorter than six characters.
        StringBuilder code = new StringBuilder();
        for (EditText field : new EditText[]{binding.etCode0, binding.etCode1, binding.etCode2,
                binding.etCode3, binding.etCode4, binding.etCode5}) {
            code.append(field.getText().toString().trim());
        }
        // The code is checked before any network call; a wrong code never reaches `LOGIN_PHONE`.
        if (!PhoneCodeService.checkCode(phoneNumber, code.toString())) {
            showMessage(getString(R.string.invalid_code));
            return;
        }
        // Held in a local so both callbacks reach the same activity for saving and navigation.
        Activity activity = requireActivity();
        // Verify stays disabled until `loginFailed` re-enables it or the main screen replaces this
        // one.
        setVerifying(true);
        ServiceGenerator.createServiceWithAuth(LoginOther.class, activity)
                .LOGIN_PHONE(phoneNumber, AuthenticationUtils.getLoggeInAppUserId(activity))
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The login is saved before the account is fetched, and `goMain` runs
                            // on both outcomes of that fetch, so a failed fetch still opens the
                            // main screen.
                            AuthenticationUtils.saveLoginInformation(response.body(), true, null, activity);
                            AuthenticationUtils.getCurrentAccount(activity, new Callback<Account>() {
                                @Override
                                public void onResponse(Call<Account> call, Response<Account> response) {
                                    goMain(activity);
                                }

                                @Override
                                public void onFailure(Call<Account> call, Throwable t) {
                                    goMain(activity);
                                }
                            });
                        } else {
                            // An error status and a successful reply with no body are handled the
                            // same way as a network failure.
                            loginFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        loginFailed();
                    }
                });
    }

    private void loginFailed() {
        // The answer may come after the user left the screen; there is then nothing to show.
        if (getContext() == null) return;
        // Re-enables Verify and hides the loader so the same code can be sent again.
        setVerifying(false);
        showMessage(getString(R.string.login_failed));
    }

    private void setVerifying(boolean verifying) {
        binding.btnVerify.setEnabled(!verifying);
        binding.loadingVerify.setVisibility(verifying ? View.VISIBLE : View.GONE);
    }

    private void goMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Clearing the task means Back from the main screen does not return to this login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void showMessage(String message) {
        // Needs the view to exist, which is why `loginFailed` returns early when the fragment has
        // no context.
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }
}

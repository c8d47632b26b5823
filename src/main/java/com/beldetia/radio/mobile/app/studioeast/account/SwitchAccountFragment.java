/*
 * Lists the account types the server offers for the logged-in user and lets the user switch to
 * another one after confirming. onCreateView inflates the layout and requests the account types.
 * When they arrive, showButtonChangeAccount reveals one button per recognised type name, makes the
 * current type's button inert and wires each other one to openDialog. Confirming the dialog calls
 * switchAccountType, which sends the chosen type id and, on success, shows a toast and leaves the
 * screen. The binding field is shared by view creation and these asynchronous callbacks.
 */
package com.beldetia.radio.mobile.app.studioeast.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AccountType;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AppService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.TypeAccount;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentSwitchAccountBinding;

import java.util.Objects;

public class SwitchAccountFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and read later by the network callbacks, so those callbacks assume
     * the view has been created.
     */
    FragmentSwitchAccountBinding binding;

    @Override
    public String getFragmentTitle(Context context) {
        return getString(R.string.professional_account);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSwitchAccountBinding.inflate(inflater, container, false);
        // The request is only queued here, and the root view is returned at once; every button
        // change happens later in showButtonChangeAccount, once a non-null answer arrives.
        ServiceGenerator.createServiceWithAuth(AppService.class, getBaseActivity())
                .getAccountType(AuthenticationUtils.getLoggeInAppUserId(getBaseActivity()))
                .enqueue(new ResponseHelper<TypeAccount>() {
                    @Override
                    public void onSuccess(TypeAccount body) {
                        // The answer may come after the user left the screen; there is then nothing to show.
                        if (body == null || getContext() == null) return;
                        showButtonChangeAccount(body);
                    }
                });
        return binding.getRoot();
    }

    private void showButtonChangeAccount(TypeAccount body) {
        // Each entry is matched by its exact name, and any name other than Personal, Business or
        // Organization is ignored; if two entries share a name, the later one sets that button's
        // final state.
        for (AccountType account : body.getDataList()) {
            if (Objects.equals(account.getName(), "Personal")) {
                binding.btnPersonalAccount.setVisibility(View.VISIBLE);
                // The current type is the one whose id equals the account type id stored for the
                // logged-in user; for example, if that id equals the Business entry's id, Business
                // is inert while Personal and Organization open the dialog.
                if(AuthenticationUtils.getLoggedInUserAccountTypeId(getBaseActivity()).equals(account.getId())) {
                    binding.btnPersonalAccount.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_edit_text_login));
                    // Removing the listener means tapping the button for the type the user already
                    // has does nothing.
                    binding.btnPersonalAccount.setOnClickListener(null);
                } else {

                    binding.btnPersonalAccount.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.fill_rounded_primary));
                    // The lambda captures this entry, so the dialog and the later request use its
                    // name and id.
                    binding.btnPersonalAccount.setOnClickListener(v -> openDialog(account));
                }
            }

            if (Objects.equals(account.getName(), "Business")) {
                binding.btnBusinessAccount.setVisibility(View.VISIBLE);
                if(AuthenticationUtils.getLoggedInUserAccountTypeId(getBaseActivity()).equals(account.getId())) {
                    binding.btnBusinessAccount.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_edit_text_login));
                    binding.btnBusinessAccount.setOnClickListener(null);
                } else {

                    binding.btnBusinessAccount.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.fill_rounded_primary));
                    binding.btnBusinessAccount.setOnClickListener(v -> openDialog(account));
                }
            }

            if (Objects.equals(account.getName(), "Organization")) {
                binding.btnOrganizationAccount.setVisibility(View.VISIBLE);
                if(AuthenticationUtils.getLoggedInUserAccountTypeId(getBaseActivity()).equals(account.getId())) {
                    binding.btnOrganizationAccount.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_edit_text_login));
                    binding.btnOrganizationAccount.setOnClickListener(null);
                } else {

                    binding.btnOrganizationAccount.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.fill_rounded_primary));
                    binding.btnOrganizationAccount.setOnClickListener(v -> openDialog(account));
                }
            }
        }
    }

    /**
     * The message is filled with the type's name, and only the positive button goes on to
     * switchAccountType; Cancel just dismisses the dialog.
     */
    public void openDialog(AccountType accountType) {
        new AlertDialog.Builder(getBaseActivity()).setMessage(getBaseActivity().getString(R.string.dialog_switch_account, accountType.getName())).setPositiveButton(getBaseActivity().getString(R.string.yes), (dialog, which) -> {
            switchAccountType(accountType);
        }).setNegativeButton(getBaseActivity().getString(R.string.cancel), null).create().show();
    }

    public void switchAccountType(AccountType accountType) {
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object whose single field, accountTypeId, holds the chosen
        // type's id. The user id comes from getLoggeInUserId, while the earlier fetch used
        // getLoggeInAppUserId.
        jsonObject.addProperty("accountTypeId", accountType.getId());
        ServiceGenerator.createServiceWithAuth(AccountsService.class, getBaseActivity()).changeUserAccountType(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), jsonObject).enqueue(new ResponseHelper<Account>() {
            @Override
            public void onSuccess(Account body) {
                // The answer may arrive after the fragment has been detached, and the toast and
                // back navigation both need the activity.
                if (getContext() == null) return;
                Toast.makeText(getBaseActivity(), getString(R.string.switch_account_success, accountType.getName()), Toast.LENGTH_SHORT).show();
                // Going back closes this screen once the switch succeeds; onSuccess is the only
                // callback overridden here.
                getBaseActivity().onBackPressed();
            }
        });
    }


    @Override
    protected void initOpenPage() {
        // Sets the page name this screen is reported under when it is opened.
        openPage = new OpenPage("switch account");
    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }
}

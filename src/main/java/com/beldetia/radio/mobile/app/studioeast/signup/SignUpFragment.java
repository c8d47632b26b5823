/*
 * Runs one form in two modes chosen by isSignup: creating an account, or editing an existing one
 * whose values are filled in from the given Account. bindView looks up the views and attaches all
 * input handling. The submit button runs isFormValidSignup, shows a blocking progress dialog, then
 * calls register or Update. Registration first logs the app in to get an access token and only
 * then sends the sign-up request, while an edit sends one authenticated update call. The click
 * handler creates the progressDialog field before either request starts, and each callback path
 * dismisses it.
 */
package com.beldetia.radio.mobile.app.studioeast.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginAppResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.LoginResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.SignUpRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.account.UpdateRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.helper.UsernameValidator;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    ImageButton btnBack;
    Button btnMale,btnFemale,btnSignup;
    EditText
            editFirstName,
            editLastName,
            editEmail,
            editPassword,
            editUsername,
            editBirthday;

    TextView txtErrorUsername;
    ImageView btnVisibility;
    /**
     * isMale starts true, so Update sends male even when no button was tapped. isSelectGender
     * records whether a gender was ever chosen, and register sends gender only when it is set.
     * isVisible tracks whether the password is shown as plain text.
     */
    boolean isMale=true,isSelectGender=false,isVisible=false;
    UsernameValidator validator;

    ProgressDialog progressDialog;

    /**
     * True when creating a new account, false when editing the account passed to the second
     * newInstance.
     */
    boolean isSignup;

    /**
     * loginResponse is only tested for null in bindView. account supplies the prefilled values,
     * and also the id and profile picture used by Update.
     */
    LoginResponse loginResponse;
    Account account;

    /**
     * The mode is also kept in the arguments, so it survives if the system recreates the fragment.
     */
    public static SignUpFragment newInstance(boolean isSignup) {

        SignUpFragment fragment = new SignUpFragment();
        fragment.isSignup=isSignup;
        Bundle args = new Bundle();
        args.putBoolean("isSignup", isSignup);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edit-mode factory. It sets no arguments, so onCreateView keeps the isSignup field as set
     * here, and the login response and account live only in the fields.
     */
    public static SignUpFragment newInstance(boolean isSignup,LoginResponse loginResponse,Account account) {

        SignUpFragment fragment = new SignUpFragment();
        fragment.isSignup=isSignup;
        fragment.loginResponse=loginResponse;
        fragment.account=account;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frgment_signup,container,false);
        // Arguments, when present, override the field. The default passed to getBoolean keeps the
        // field value when the key is absent.
        if(getArguments()!=null){
            isSignup=getArguments().getBoolean("isSignup",isSignup);
        }
        bindView(view);

        return view;
    }


    /**
     * Binds the views and wires every listener, so it must run before any handler, validation or
     * request method touches the fields.
     */
    private void bindView(View v){
        btnBack = v.findViewById(R.id.btn_back);
        btnMale = v.findViewById(R.id.btn_male);
        btnFemale = v.findViewById(R.id.btn_female);
        btnSignup = v.findViewById(R.id.btn_signup);
        editFirstName = v.findViewById(R.id.txt_firstname);
        editLastName = v.findViewById(R.id.txt_lastname);
        editEmail = v.findViewById(R.id.txt_email);
        editPassword = v.findViewById(R.id.txt_password);
        editUsername = v.findViewById(R.id.txt_username);
        editBirthday = v.findViewById(R.id.form_date);
        txtErrorUsername = v.findViewById(R.id.tv_error_username);
        btnVisibility = v.findViewById(R.id.btn_visibility);

        editEmail = v.findViewById(R.id.txt_email);
        editPassword = v.findViewById(R.id.txt_password);

        // In edit mode the password field is hidden, so validation skips it and Update never sends
        // it.
        if(isSignup!=true) {
            editPassword.setVisibility(View.GONE);

            // With no login response the method returns here, so the form is left empty and none
            // of the listeners below are attached.
            if(loginResponse==null){
                return;
            }

            editEmail.setText(account.getEmail());
            // Focus moves from email straight to the username field, passing over the hidden
            // password field.
            editEmail.setNextFocusDownId(R.id.txt_username);
            editFirstName.setText(account.getFirstName());
            editLastName.setText(account.getLastName());
            editBirthday.setText(account.getBirthday());
            // The gender buttons start on the account's gender, which Update sends back.
            if("female".equalsIgnoreCase(account.getGender())) changeGenderButton(false);
            else if("male".equalsIgnoreCase(account.getGender())) changeGenderButton(true);
            // The username starts blank in edit mode, so validation makes the user enter one
            // before saving.
            editUsername.setText("");

            btnSignup.setText(getString(R.string.save));
        }

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon shows only while the password field has text, and hides again once
                // the last character is deleted.
                if(editPassword.getText().toString().equals("")){
                    btnVisibility.setVisibility(View.GONE);
                }else{
                    btnVisibility.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the input type moves the cursor, so setSelection puts it back at the end
                // of the text after each toggle.
                if(isVisible){
                    isVisible=false;
                    btnVisibility.setImageResource(R.drawable.ic_visibility_on);
                    editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    editPassword.setSelection(editPassword.length());
                }else{
                    isVisible=true;
                    btnVisibility.setImageResource(R.drawable.ic_visibility_off);
                    editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editPassword.setSelection(editPassword.length());
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        btnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeGenderButton(true);
            }
        });

        btnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeGenderButton(false);
            }
        });

        // Nothing is sent unless the form passes. The dialog is not cancelable, so the user cannot
        // leave it while the request runs, and each success or failure path below dismisses it.
        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isFormValidSignup()){

                    progressDialog = new ProgressDialog(getActivity(),R.style.transparentProgesDialog);
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
                    progressDialog.show();

                    if(isSignup==true){
                        register();
                    }
                    else {
                        Update();
                    }

                }
            }
        });

        editUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checked only when focus leaves the field. A length of 1 or 2 shows the too-short
                // message, while 0, or 3 and more, hides it; an empty name is caught later by
                // validation.
                if (!hasFocus) {
                    if(editUsername.getText().length()>0 && editUsername.getText().length()<3){
                        txtErrorUsername.setText(R.string.signup_user_sort);
                        txtErrorUsername.setVisibility(View.VISIBLE);
                    }else{
                        txtErrorUsername.setVisibility(View.GONE);
                    }
                }
            }
        });

        validator = new UsernameValidator();

        // Rejects input once the username is longer than 14 characters or when a character fails validation
        InputFilter filterUsername = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // The length is read before the edit is applied, so with 14 characters one more
                // insertion still goes through, giving 15, and later insertions are dropped.
                // Returning an empty string replaces the whole inserted chunk, while null keeps it
                // as typed.
                if(editUsername.getText().length()>14){
                    return "";
                }else{
                    txtErrorUsername.setVisibility(View.GONE);
                    // Each inserted character is validated on its own, and one failing character
                    // drops the whole insertion, such as a pasted word containing one bad
                    // character.
                    for (int i = start; i < end; i++) {
                        if(validator.validate(source.charAt(i)+"")==false) {
                            return "";
                        }
                    }
                }

                return null;
            }
        };

        editUsername.setFilters(new InputFilter[]{filterUsername});

        editBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus is cleared at once, so no keyboard opens on this field and a later tap can
                // focus it again and reopen the picker. The picker opens on today's date with the
                // year list shown first.
                if(hasFocus==true){
                    editBirthday.clearFocus();
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                            SignUpFragment.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );

                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.vibrate(true);
                    datePickerDialog.dismissOnPause(true);
                    datePickerDialog.showYearPickerFirst(true);

                    datePickerDialog.show(getActivity().getSupportFragmentManager(),"date");
                }
            }
        });
    }

    /**
     * Highlights the chosen gender button in blue and resets the other to white. It then stores
     * the choice in isMale and marks that a gender has been selected.
     */
    private void changeGenderButton(boolean isMaleGender) {

        if(isMale != isMaleGender || isMale==isMaleGender){
            Button btn = (isMaleGender) ? btnFemale : btnMale;
            setbtnGenderWhite(btn);

            btn = (isMaleGender) ? btnMale : btnFemale;
            btn.setBackgroundResource(R.drawable.bg_button_blue_shadow);
            btn.setTextColor(getResources().getColor(R.color.white));

            isMale=isMaleGender;

        }

        isSelectGender=true;
    }

    private void setbtnGenderWhite(Button btn){
        btn.setBackgroundResource(R.drawable.bg_edittext_white_shadow);
        btn.setTextColor(getResources().getColor(R.color.warm_grey));
    }

    /**
     * Checks, in order, for an empty email, the email's shape, the password (sign-up mode only)
     * and an empty username. It stops at the first failure, showing its message and focusing that
     * field. First name, last name and birthday are optional.
     */
    private boolean isFormValidSignup(){

        String emailAddress = editEmail.getText().toString();

        if(editEmail.getText().toString().trim().length()<=0){
            showNotif(getString(R.string.email_is_empty));
            editEmail.requestFocus();
            return false;
        }else if(editEmail.getText().toString().trim().length()>0 && !(emailAddress.contains("@") && emailAddress.contains(".") && emailAddress.length()>=5)){
            showNotif(getString(R.string.email_is_not_valid));
            editEmail.requestFocus();
            return false;
        }else if(isSignup==true && editPassword.getText().toString().trim().length()<=0){
            showNotif(getString(R.string.password_is_empty));
            editPassword.requestFocus();
            return false;
        }else if(editUsername.getText().toString().trim().length()<=0){
            showNotif(getString(R.string.username_is_empty));
            editUsername.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Anchors the short message to this fragment's root view.
     */
    private void showNotif(String msg){
        Snackbar snackbar =   Snackbar.make(getView(),msg,Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Hides the soft keyboard for whichever view holds focus; nothing happens when no view is
     * focused.
     */
    private void hidekeyboard(){
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Blank optional fields are left out of the request, while email, username and password are
     * always set. The request also carries the logged-in app user id in its user param.
     */
    private void register(){
        hidekeyboard();

        final String gender = getGender(isMale);
        final String email = editEmail.getText().toString();
        final String firstName = editFirstName.getText().toString();
        final String lastName = editLastName.getText().toString();
        final String username = editUsername.getText().toString();
        final String password = editPassword.getText().toString();
        final String birthday = editBirthday.getText().toString();

        final SignUpRequest reqSignUp = new SignUpRequest();

        if(editFirstName.getText().toString().trim().length()>0) {
            reqSignUp.setFirstName(firstName);
        }
        if(editLastName.getText().toString().trim().length()>0) {
            reqSignUp.setLastName(lastName);
        }
        if(isSelectGender==true){
            reqSignUp.setGender(gender);
        }
        if(editBirthday.getText().toString().trim().length()>0){
            reqSignUp.setBirthday(birthday);
        }

        reqSignUp.setEmail(email);
        reqSignUp.setUsername(username);
        reqSignUp.setPassword(password);

        SignUpRequest.UserParam param = reqSignUp.newUserParam();
        param.setAppId(AuthenticationUtils.getLoggeInAppUserId(getContext()));

        reqSignUp.setUserParam(param);

        // The sign-up call needs an app access token, so the app is logged in first and signUp
        // runs only on a successful response. Any other outcome shows the app-login failure and
        // closes the dialog.
        AuthenticationUtils.appLogin(getContext(), new Callback<LoginAppResponse>() {
            @Override
            public void onResponse(Call<LoginAppResponse> call, Response<LoginAppResponse> response) {
                if(response.isSuccessful()){

                    signUp(reqSignUp,response.body().getAccessToken());
                }else{
                    showNotif(getString(R.string.app_login_failure));
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginAppResponse> call, Throwable t) {
                showNotif(getString(R.string.app_login_failure));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * On success the progress dialog closes and the fragment backs out to the previous screen.
     */
    private void signUp(SignUpRequest reqSignUp, String accessToken) {
        AuthenticationUtils.signUp(reqSignUp, getContext(), accessToken, new AuthenticationUtils.AuthenticationCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();

                getActivity().onBackPressed();
            }

            @Override
            public void onFailure(Throwable t) {

                String message = getString(R.string.failed_signup);

                // The error text picks the message. Username is checked before email, so an error
                // naming both focuses the username field; anything else gets the generic failure
                // message.
                if (t.toString().contains("username")) {
                    message = getString(R.string.username_already_exists);
                    editUsername.requestFocus();
                    editUsername.selectAll();
                } else if (t.toString().contains("email")) {
                    message = getString(R.string.email_already_exists);
                    editEmail.requestFocus();
                    editEmail.selectAll();
                }


                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends every field as typed, blank ones included, plus the gender from isMale. The profile
     * picture is copied from the account's cover image, and the request goes to the account's id
     * through an authenticated service.
     */
    private void Update(){
        hidekeyboard();

        final String gender = getGender(isMale);
        final String email = editEmail.getText().toString();
        final String firstName = editFirstName.getText().toString();
        final String lastName = editLastName.getText().toString();
        final String username = editUsername.getText().toString();
        final String password = editPassword.getText().toString();
        final String birthday = editBirthday.getText().toString();

        UpdateRequest reqUpdate = new UpdateRequest();

        reqUpdate.setFirstName(firstName);
        reqUpdate.setLastName(lastName);

        reqUpdate.setEmail(email);
        reqUpdate.setUsername(username);

        reqUpdate.setBirthday(birthday);
        reqUpdate.setGender(gender);
        reqUpdate.setProfilePicture(account.getCoverImageExtraLarge());

        AccountsService accountService = ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext());
        Call<Void> call = accountService.UPDATE(account.getId(),reqUpdate);
        call.enqueue(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                progressDialog.dismiss();

                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }

            // Both an error and a failure show the same failure message and close the dialog.
            @Override
            public void onError() {
                Snackbar.make(getView(), getString(R.string.failed_signup), Snackbar.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Snackbar.make(getView(), getString(R.string.failed_signup), Snackbar.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * monthOfYear is zero-based, so 1 is added, and no padding is applied: month index 0 with day
     * 5 ends in -1-5.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
        editBirthday.setText(date);
    }

    /**
     * Maps true to male and false to female. These are the strings matched, ignoring case, when
     * the form is prefilled in edit mode.
     */
    private  String getGender(boolean gender){
        if(gender){
            return  "male";
        }
        return "female";
    }
}

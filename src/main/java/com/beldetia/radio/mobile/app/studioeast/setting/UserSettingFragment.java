/*
 * Shows and edits the signed-in user's profile. It loads the account from the accounts service,
 * fills the form, and sends changes back when the toolbar save item is tapped. Chosen profile and
 * cover images are kept as files and uploaded first, profile before cover. Each successful upload
 * sends a picture-only update before the full form update runs. Edits to gender, birthday and
 * image paths collect in accountEdit, which the full save completes with the text fields and
 * sends. Input listeners are attached only after a profile load succeeds, and account deletion
 * asks for confirmation and then logs out once the server accepts it.
 */
package com.beldetia.radio.mobile.app.studioeast.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.view.EditTextTopLabel;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingFragment extends BaseFragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    /**
     * Authenticated accounts service created in onCreate. loadData and both update paths use it,
     * so they depend on onCreate having run with a context.
     */
    private AccountsService mService;
    /**
     * Built in onCreate with three entries in a fixed order: undefined at 0, male at 1, female at
     * 2. bindData and the spinner listener both rely on these positions.
     */
    private ArrayAdapter<String> mGenderAdapter;
    /**
     * Shared by both uploads. Each upload overwrites it with its own dialog and dismisses it in
     * its callbacks.
     */
    DialogUploadProgress dialogUploadProgress;
    /**
     * Holds only the most recent update call, so onDestroy cancels that call and not earlier ones
     * from the same save chain.
     */
    Call<Account> apiCallUpdate;
    /**
     * Spinner dialog shared by the logout started from the button and the logout started after
     * deletion.
     */
    ProgressDialog progressDialog;
    private ImageView imgProfile, imgCover;
    private EditText editBirthday;
    private Spinner genderSpinner;
    private EditText etPassword;
    private EditTextTopLabel etUsername, etFirstName, etLastName, etDescription, etEmail, etLinkWhatsapp, etLinkShop;
    private TextView tvOther, tvPrivite, tvAccount, tvLoginStatus, tvDeleteStatus;
    /**
     * currentChooseImage tells onImageSelected whether a chosen file becomes the profile or the
     * cover picture. It defaults to the cover and is changed only after storage permission is
     * granted.
     */
    private final int IMAGE_PROFILE = 0, IMAGE_COVER = 1;
    private int currentChooseImage = IMAGE_COVER;
    private View btnDeleteAccount;
    /**
     * Both launchers are registered in onCreate and launched from the source dialog built in
     * onCreateDialog.
     */
    protected ActivityResultLauncher<Uri> takePicture;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    /**
     * Pending images: set when an image is chosen and cleared only when its upload succeeds. A
     * failed upload keeps the file, so the next save tries it again.
     */
    private File profileFile, coverFile;
    /**
     * Collects every edit that the full save sends: gender, birthday and uploaded image paths as
     * they happen, and the text fields when save() runs.
     */
    private Account accountEdit = new Account();
    Call<Account> accountCall;
    /**
     * Id of the logged-in user, read in onCreate and used by both the profile load and every
     * update call.
     */
    private String userId;
    ImageChooser imageChooser;
    /**
     * Written before the camera starts and read back in the takePicture callback, so it must keep
     * its value between the two. Gallery picks overwrite it too, for profile as well as cover
     * images.
     */
    private Uri mCoverArtUri;
    private File mCoverArtData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_setting, container, false);
        tvLoginStatus = rootView.findViewById(R.id.loginStatus);
        genderSpinner = rootView.findViewById(R.id.spinner);
        View btnLogout = rootView.findViewById(R.id.btnLogout);
        editBirthday = rootView.findViewById(R.id.etBirthDay);
        imgProfile = rootView.findViewById(R.id.imgProfile);
        imgCover = rootView.findViewById(R.id.imgCover);
        etFirstName = rootView.findViewById(R.id.etFirstName);
        etLastName = rootView.findViewById(R.id.etLastName);
        etUsername = rootView.findViewById(R.id.etUsername);
        etDescription = rootView.findViewById(R.id.etDescription);
        etEmail = rootView.findViewById(R.id.etEmail);
        etPassword = rootView.findViewById(R.id.etPassword);
        tvPrivite = rootView.findViewById(R.id.txtPrivate);
        FontHelper.Bold(getContext(), tvPrivite);
        tvAccount = rootView.findViewById(R.id.txtAccount);
        FontHelper.Bold(getContext(), tvAccount);
        tvOther = rootView.findViewById(R.id.txtOther);
        FontHelper.Bold(getContext(), tvOther);
        tvDeleteStatus = rootView.findViewById(R.id.deleteStatus);
        btnDeleteAccount = rootView.findViewById(R.id.btnDelete);
        etLinkShop = rootView.findViewById(R.id.etLinkShop);
        etLinkWhatsapp = rootView.findViewById(R.id.etLinkWhatsapp);
        // mGenderAdapter comes from onCreate, which the fragment lifecycle runs before
        // onCreateView.
        genderSpinner.setAdapter(mGenderAdapter);
        // Without a context the bare view is returned: no tint, no button handlers and no profile
        // load.
        if (getContext() == null) {
            return rootView;
        }
        Drawable background = genderSpinner.getBackground();
        // newDrawable gives this spinner its own drawable, so the colour filter below does not
        // tint other drawables that share the same constant state.
        Drawable tempbackground = background.getConstantState().newDrawable();
        tempbackground.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        genderSpinner.setBackground(tempbackground);
        // Shows a non-cancelable spinner while logout runs. onFailure dismisses it so the screen
        // becomes usable again.
        btnLogout.setOnClickListener(view -> {
            progressDialog = new ProgressDialog(getContext(), R.style.transparentProgesDialog);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
            progressDialog.show();
            AuthenticationUtils.logout(getBaseActivity(), new Callback<Void>() {

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        });
        // Deletion starts only from the dialog's positive button; the negative button just
        // dismisses the dialog.
        btnDeleteAccount.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.warning_delete_account));
            builder.setMessage(getContext().getString(R.string.popup_account_delete));
            builder.setPositiveButton(getString(R.string.delete), (di, i) -> deleteAccount());
            builder.setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss());
            AlertDialog alert = builder.create();
            alert.show();
        });
        // Starts the asynchronous profile load. Until bindData runs, the form is empty and the
        // image, birthday and gender inputs have no listeners.
        loadData();
        return rootView;
    }


    /**
     * Calls the delete endpoint through a freshly created authenticated service. After a
     * successful response, a success dialog appears, and its OK button logs the user out behind a
     * non-cancelable spinner.
     */
    private void deleteAccount() {
        ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext()).deleteAccount().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The response can arrive after the fragment is detached, and building the
                    // dialog needs a context.
                    if (getContext() == null) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(getString(R.string.warning_delete_account_success));
                    builder.setMessage(getContext().getString(R.string.popup_account_delete_success));
                    builder.setPositiveButton("Ok", (di, i) -> {
                        progressDialog = new ProgressDialog(getContext(), R.style.transparentProgesDialog);
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
                        progressDialog.show();
                        AuthenticationUtils.logout(getBaseActivity(), new Callback<Void>() {

                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {

                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                // A logout failure after deletion shows a network toast and
                                // removes the spinner.
                                Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        });
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips the service, adapter and launcher setup, and onCreateView and
        // loadData depend on all of them.
        if (getContext() == null) {
            return;
        }
        // Needed for onCreateOptionsMenu to be called, which adds the save action.
        setHasOptionsMenu(true);
        mService = ServiceGenerator.createServiceWithAuth(AccountsService.class, getContext());
        userId = AuthenticationUtils.getLoggeInUserId(getContext());
        mGenderAdapter = new ArrayAdapter<>(getContext(), R.layout.sp_default, R.id.tv_content, new String[]{
                getContext().getString(R.string.inter_user_setting_undefined),
                getContext().getString(R.string.inter_user_setting_male),
                getContext().getString(R.string.inter_user_setting_female)});
        mGenderAdapter.setDropDownViewResource(R.layout.sp_default_dropdown);
        accountEdit.nullify();
        // Pan mode keeps the window size and shifts the content, so the focused field stays
        // visible above the soft keyboard.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imageChooser = new ImageChooser(this);
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started. The photo picker returns null when the user backs out, and that
        // result is ignored.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), coverUri -> {
            if (coverUri != null) {
                mCoverArtUri = coverUri;
                try {
                    mCoverArtData = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // If getFile throws, mCoverArtData keeps its earlier value (or null) and nothing
                // is passed on.
                onImageSelected(mCoverArtData);
            }
        });
        // TakePicture writes into the URI stored in mCoverArtUri before launch and reports true
        // only when an image was saved. The file is then resolved from that same URI.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            if (result) {
                try {
                    mCoverArtData = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                onImageSelected(mCoverArtData);
            }
        });
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.inter_fragment_user_setting_title);
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("setting user");
    }

    /**
     * Inflates the save action and recolours its whole title, from 0 to its length, with the
     * theme's toolbar icon colour.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getContext() == null) {
            return;
        }
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem itemSave = menu.findItem(R.id.action_save);
        SpannableString s = SpannableString.valueOf(itemSave.getTitle());
        s.setSpan(new ForegroundColorSpan(ThemeHelper.getColorAttr(getContext(), R.attr.colorToolbarIcon)), 0, s.length(), 0);
        itemSave.setTitle(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item starts the upload-then-save chain; any other item goes to the base class.
        if (item.getItemId() == R.id.action_save) {
            onSaveClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void deleteSelected(int posSelected) {

    }

    /**
     * Requests READ_EXTERNAL_STORAGE through Nammu. Only a grant records the target image and
     * opens the source dialog; a refusal does nothing.
     */
    private void launchImageChooser(int chooseImageCode) {
        Nammu.INSTANCE.askForPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // On API 24 and higher, an empty VmPolicy replaces the process-wide StrictMode VM
                // policy, so no VM checks stay active afterwards anywhere in the app.
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                currentChooseImage = chooseImageCode;
                onCreateDialog();
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    /**
     * Offers two sources from the string array: index 0 opens the camera and index 1 opens the
     * photo picker. Any other index does nothing. The dialog is shown here and also returned.
     */
    public Dialog onCreateDialog() {
        // Use the Builder class for convenient dialog construction
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    // The camera writes into a new file exposed through
                                    // FileProvider. The authority string must match a provider
                                    // declared in the manifest, or getUriForFile throws.
                                    mCoverArtUri = FileProvider.getUriForFile(getBaseActivity(), "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                takePicture.launch(mCoverArtUri);
                                break;

                            case 1:
                                // Limits the picker to images, so videos cannot be chosen.
                                pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                                break;
                        }
                    }
                });
        // Create the AlertDialog object and return it
        builder.create();
        return builder.show();
    }

    /**
     * Keeps the file for the next save and previews it by decoding the whole file. Nothing is
     * uploaded until save is tapped.
     */
    private void onImageSelected(File newImage) {
        if (currentChooseImage == IMAGE_COVER) {
            coverFile = newImage;
            imgCover.setImageBitmap(BitmapFactory.decodeFile(newImage.getPath()));
        } else if (currentChooseImage == IMAGE_PROFILE) {
            profileFile = newImage;
            imgProfile.setImageBitmap(BitmapFactory.decodeFile(newImage.getPath()));
        }
    }

    private void loadData() {
        accountCall = mService.getProfile(userId);
        accountCall.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // Binding needs both a successful status and a body; anything else shows the
                // retrieval error instead.
                if (response.isSuccessful() && response.body() != null) {
                    Account account = response.body();

                    bindData(account);
                } else {
                    // getBaseActivity is null once the fragment is detached, so the snackbar is
                    // skipped.
                    if (getBaseActivity() != null)
                        getBaseActivity().showSnackBar(getString(R.string.fragment_usersetting_error_retrieving_account));
                }

            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().showSnackBar(getString(R.string.network_failure));
            }
        });
    }

    /**
     * Fills the form from the server account. It expects the account type, its features, gender
     * and image objects to be present, since each is dereferenced without a check.
     */
    private void bindData(Account account) {
        etFirstName.setText(account.getFirstName());
        etLastName.setText(account.getLastName());
        etUsername.setText(account.getUsername());
        etDescription.setText(account.getAbout());
        etEmail.setText(account.getEmail());
        this.tvLoginStatus.setText(this.tvLoginStatus.getContext().getString(R.string.inter_user_setting_log_out_hint, account.getUsername()));
        // The birthday is shown through DateUtils.toDateDMY, while onDateSet writes year-month-day
        // text into the same field.
        editBirthday.setText(DateUtils.toDateDMY(account.getBirthday()));
        this.tvDeleteStatus.setText(this.tvDeleteStatus.getContext().getString(R.string.inter_user_setting_delete_account_hint));
        // A field for a feature the account type lacks is hidden, and save() then sends an empty
        // string for it.
        if (account.getAccountType().getFeaturesAccountType().isWhatsApp())
            etLinkWhatsapp.setText(account.getLinkWhatsapp());
        else
            etLinkWhatsapp.setVisibility(View.GONE);
        if (account.getAccountType().getFeaturesAccountType().iseCommerce())
            etLinkShop.setText(account.geteCommerce().getUrl());
        else
            etLinkShop.setVisibility(View.GONE);
        // Cleared before the selection is set from code below; addListeners installs a new
        // listener once binding finishes.
        genderSpinner.setOnItemSelectedListener(null);

        // Case-insensitive mapping to adapter positions: "Female" gives 2, "MALE" gives 1, and any
        // other value gives 0.
        if (account.getGender().equalsIgnoreCase("female"))
            genderSpinner.setSelection(2);
        else if (account.getGender().equalsIgnoreCase("male"))
            genderSpinner.setSelection(1);
        else
            genderSpinner.setSelection(0);
        // Loads the 300 profile and 640 cover variants, with the default drawables used as
        // fallbacks.
        PlaceholderUtil.into(imgProfile.getContext(), account.getImages().getPlaceholder(), R.drawable.default_profile, account.getImages().getImage300(), imgProfile);
        PlaceholderUtil.into(imgCover.getContext(), account.getImages().getCoverImages().getPlaceholder(), R.drawable.default_cover, account.getImages().getCoverImages().getCoverImage640(), imgCover);

        // Listeners are attached only here, after a successful load. Each reload after a full save
        // replaces them.
        addListeners();
    }

    private void addListeners() {
        imgProfile.setOnClickListener(view -> launchImageChooser(IMAGE_PROFILE));
        imgCover.setOnClickListener(view -> launchImageChooser(IMAGE_COVER));
        editBirthday.setOnFocusChangeListener((view, b) -> {
            if (b) {
                // Focus is cleared at once so the field does not keep it, which lets a later tap
                // gain focus and open the picker again.
                editBirthday.clearFocus();
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date, not on the stored birthday. The fragment
                // itself receives the result through onDateSet.
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.setThemeDark(false);
                dpd.vibrate(true);
                dpd.dismissOnPause(true);
                dpd.showYearPickerFirst(true);
                // The picker needs the activity's support fragment manager; with no activity it is
                // not shown.
                if (getActivity() != null)
                    dpd.show(getActivity().getSupportFragmentManager(), "date");
            }
        });
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps positions back: 2 gives "female", 1 gives "male", and anything else,
                // including 0, gives "undefined". Only accountEdit changes; nothing is sent until
                // save.
                if (i == 2) {
                    accountEdit.setGender("female");
                } else if (i == 1)
                    accountEdit.setGender("male");
                else
                    accountEdit.setGender("undefined");

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * Runs the chain in order: profile upload, then cover upload, then the full save. Each upload
     * method returns true when it started an upload, and its callbacks carry the chain on. With no
     * pending images, control goes straight to save().
     */
    private void onSaveClick() {
        getBaseActivity().hideKeyBoard();
        if (uploadProfile())
            return;
        if (uploadCover())
            return;
        save();
    }

    /**
     * Returns false when no profile file is pending. Otherwise it shows a non-cancelable progress
     * dialog and uploads. Both outcomes continue to the cover upload or, with no cover pending, to
     * save(), so each path ends in one full save attempt.
     */
    private boolean uploadProfile() {
        if (profileFile == null) {
            return false;
        }
        dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), profileFile.getAbsolutePath(), "Image");
        dialogUploadProgress.setCancelable(false);
        dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Upload");
        UploadHelper.toProfile(getContext())
                .file(profileFile)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String pathImg) {
                        // Clearing the file stops a later save from uploading it again. The path
                        // goes into accountEdit, so the full save carries it, and also into a
                        // separate picture-only Account that is sent at once.
                        profileFile = null;
                        accountEdit.setProfilePicture(pathImg);
                        Account account = new Account();
                        account.nullify();
                        account.setProfilePicture(pathImg);

                        if (dialogUploadProgress != null) {
                            dialogUploadProgress.dismiss();
                        }
                        save(account, false);
                        if (uploadCover()) {
                            return;
                        }
                        save();

                    }

                    @Override
                    public void onFailed() {
                        // The file stays set, so the next save tries this upload again.
                        getBaseActivity().showSnackBar(getString(R.string.fragment_usersetting_profile_picture_update_failed));
                        if (dialogUploadProgress != null) {
                            dialogUploadProgress.dismiss();
                        }
                        if (uploadCover()) {
                            return;
                        }
                        save();
                    }
                })
                .start();
        return true;
    }

    /**
     * Follows the same flow as uploadProfile for the cover image. As the last upload in the chain,
     * both outcomes call save() directly.
     */
    private boolean uploadCover() {
        if (coverFile == null) {
            return false;
        }
        dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), coverFile.getAbsolutePath(), "Image");
        dialogUploadProgress.setCancelable(false);
        dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Upload");
        UploadHelper.toCover(getContext())
                .file(coverFile)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String pathImg) {
                        coverFile = null;
                        accountEdit.setHeaderImage(pathImg);
                        Account account = new Account();
                        account.nullify();
                        account.setHeaderImage(pathImg);
                        // The picture-only update and the full save are enqueued back to back with
                        // no ordering between them. Only the full save's response calls loadData.
                        save(account, false);
                        save();
                        if (dialogUploadProgress != null) {
                            dialogUploadProgress.dismiss();
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A failed cover upload still sends the form and keeps coverFile for a
                        // retry.
                        if (getBaseActivity() != null)
                            getBaseActivity().showSnackBar(getString(R.string.network_failure));
                        if (dialogUploadProgress != null) {
                            dialogUploadProgress.dismiss();
                        }
                        save();
                    }
                })
                .start();
        return true;
    }

    /**
     * Validates in a fixed order: username, first name, last name, description, email. The first
     * empty field gets a toast and nothing is sent. Only when all five have text is accountEdit
     * filled and sent as the full save.
     */
    private void save() {
        if (etUsername.getText().isEmpty()) {
            showErrorMessage(getString(R.string.inter_username_cant_blank));
        } else if (etFirstName.getText().isEmpty()) {
            showErrorMessage(getString(R.string.inter_first_name_blank));
        } else if (etLastName.getText().isEmpty()) {
            showErrorMessage(getString(R.string.inter_last_name_blank));
        } else if (etDescription.getText().isEmpty()) {
            showErrorMessage(getString(R.string.inter_description_blank));
        } else if (etEmail.getText().isEmpty()) {
            showErrorMessage(getString(R.string.inter_email_cant_blank));
        } else {

            // A new eCommerce object is built on every save, and a hidden shop field sends an
            // empty URL.
            Account.eCommerce eCommerce = new Account.eCommerce();
            if (etLinkShop.getVisibility() != View.GONE)
                eCommerce.setUrl(etLinkShop.getText());
            else
                eCommerce.setUrl("");
            accountEdit.setUsername(etUsername.getText());
            accountEdit.setFirstName(etFirstName.getText());
            accountEdit.setLastName(etLastName.getText());
            accountEdit.setAbout(etDescription.getText());
            accountEdit.setEmail(etEmail.getText());
            if (etLinkWhatsapp.getVisibility() != View.GONE)
                accountEdit.setLinkWhatsapp(etLinkWhatsapp.getText());
            else
                accountEdit.setLinkWhatsapp("");
            accountEdit.seteCommerce(eCommerce);
            // An empty password field leaves the password on accountEdit untouched, so a password
            // goes out only once the user has typed one.
            if (!etPassword.getText().toString().isEmpty())
                accountEdit.setPassword(etPassword.getText().toString());
            save(accountEdit, true);
        }
    }

    private void showErrorMessage(String errMsg) {
        Toast.makeText(getBaseActivity(), errMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * confirmaSuccess picks between a silent partial update (false, used for image paths) and the
     * user-facing full save (true), which shows a dialog whose OK button closes this fragment. The
     * profile is reloaded after every full-save response, success or failure.
     */
    private void save(Account account, boolean confirmaSuccess) {
        // Each call replaces apiCallUpdate, so during an upload chain the later full save
        // overwrites the picture-only update's handle.
        apiCallUpdate = mService.updateUserSetting(userId, account);
        apiCallUpdate.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // If the fragment is detached, the response is dropped, reload included.
                if (getBaseActivity() == null)
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    // Any successful update, partial or full, calls updateNavData; only the full
                    // save also shows a dialog.
                    getBaseActivity().updateNavData();
                    if (confirmaSuccess)
                        showAllertDialog(getBaseActivity().getString(R.string.fragment_usersetting_update_successful));
                } else {
                    if (getBaseActivity() != null)
                        if (confirmaSuccess)
                            showAllertDialog(getBaseActivity().getString(R.string.fragment_usersetting_update_failed));
                }
                // After the full save the form is refreshed from the server so it shows what was
                // actually stored. This rebinding also rebuilds the listeners.
                if (confirmaSuccess)
                    loadData();
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                if (getBaseActivity() != null)
                    if (confirmaSuccess)
                        showAllertDialog(getBaseActivity().getString(R.string.fragment_usersetting_update_failed));
                if (confirmaSuccess)
                    loadData();
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with the app icon, so it closes only through its OK button.
     */
    private void showAllertDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getBaseActivity());
        dialog.setTitle(msg);
        dialog.setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        getBaseActivity().finishFragment(UserSettingFragment.this);
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }


    /**
     * Attaches an empty argument bundle. The user id comes from AuthenticationUtils in onCreate,
     * not from arguments.
     */
    public static UserSettingFragment newInstance() {
        Bundle args = new Bundle();
        UserSettingFragment f = new UserSettingFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. Month 0 and day 7 give "-1-7" after the year,
        // with no zero padding. The same text goes into accountEdit and is sent with the next full
        // save.
        editBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        accountEdit.setBirthday(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    @Override
    public void onDestroy() {
        // Cancels the profile load and the latest update call. Retrofit reports a cancelled
        // enqueued call through its onFailure callback.
        if (accountCall != null) {
            accountCall.cancel();
        }
        if (apiCallUpdate != null) {
            apiCallUpdate.cancel();
        }
        super.onDestroy();
    }

}

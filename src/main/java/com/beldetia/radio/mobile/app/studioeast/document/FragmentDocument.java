/*
 * Shows one document fetched by id and lets the user open, download, edit or delete it. onCreate
 * reads the arguments and builds the service, and onViewCreated starts the fetch. bindData does
 * nothing until the document field is set, then fills the owner header, the date, the name, the
 * caption and the preview, and wires every button. The download button opens a local copy if one
 * exists, or else asks the activity to download it with progress and then opens the result through
 * a FileProvider URI. Delete asks for confirmation, calls the server, and on success leaves the
 * screen.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.EventHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentDocumentBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.io.File;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDocument extends BaseFragment {

    /**
     * These flags belong to each FragmentDocument, and onCreate sets them from its own arguments.
     */
    public boolean showMiniPlayer = false;
    public boolean isDrawerRequired = false;
    public boolean showBottomNavigation = false;

    private FragmentDocumentBinding binding;
    /**
     * Set once in onCreate from the "id" argument and used as the key of the fetch in
     * onViewCreated.
     */
    private String docId = "";
    private DocumentService documentService;

    /**
     * True from the start of download until onComplete or onError; setupDownloadAction reads it to
     * choose between the button and the progress views.
     */
    private boolean isDownloading = false;

    /**
     * Stays null until the fetch succeeds, which is why bindData and the setup methods check it
     * before touching any view.
     */
    private Document document;
    /**
     * One helper is reused for both the "DOWNLOAD" and the "OPEN" reports, so init is called
     * before every sendReport.
     */
    private EventHelper eventHelper = new EventHelper();

    public FragmentDocument() {
    }

    /**
     * The three flags are not put in the arguments, so onCreate's getBoolean defaults leave them
     * all false.
     */
    public static FragmentDocument newInstance(String id) {
        FragmentDocument fragment = new FragmentDocument();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All four values go into the arguments, which Android restores with the fragment, so onCreate
     * can read them again after re-creation.
     */
    public static FragmentDocument newInstance(String id, boolean showBottomNav, boolean showMiniPlayer, boolean isDrawerRequired) {
        FragmentDocument fragment = new FragmentDocument();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("showBottomNavigation",showBottomNav);
        args.putBoolean("showMiniPlayer",showMiniPlayer);
        args.putBoolean("isDrawerRequired",isDrawerRequired);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_user_profile_document);
    }


    @Override
    public void CallCallbackFinishLoadRemove() {
        //Not used for this kind of layout
    }

    @Override
    public void deleteSelected(int i) {
        //Not used for this kind of layout
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            docId = arguments.getString("id", "");
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
        }

        // Built here rather than in onViewCreated because it needs a context, and the fetch in
        // onViewCreated uses it.
        documentService = ServiceGenerator.createServiceAdditionalFeatures(DocumentService.class, getContext());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDocumentBinding.inflate(inflater, container, false);
        FontHelper.Bold(getContext(), binding.tvFullName);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only success is handled here: the result is stored, then bindData runs again, now past
        // its null check.
        documentService.getDocument(docId).enqueue(new ResponseHelper<Document>() {
            @Override
            public void onSuccess(Document data) {
                document = data;
                bindData();
            }
        });
        // On a first view the document is still null and this returns at once; if the view is
        // rebuilt while the fragment keeps its field, the screen fills without waiting for the new
        // fetch.
        bindData();
    }


    private void bindData() {
        // The getContext check covers a response that comes back after the fragment was detached.
        if (document == null || getContext() == null) {
            return;
        }

        binding.loading.setVisibility(View.GONE);
        PlaceholderUtil.into(getContext(), document.getOwner().getImages().getPlaceholder(), document.getOwner().getImages().getImage150(), binding.imgProfile);
        binding.tvFullName.setText(document.getOwner().getFullName());

        // Abbreviated month, two-digit day and four-digit year, in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy");
        binding.tvTime.setText(sdf.format(document.getCreateAt()));

        // The name and container are joined with a dot, so name "report" with container "pdf"
        // shows "report.pdf".
        binding.tvName.setText(String.format("%s.%s", document.getName(), document.getContainer()));
        binding.tvCaption.setText(document.getCaption());

        binding.imgProfile.setOnClickListener(v -> goToProfile(v));
        binding.tvFullName.setOnClickListener(v -> goToProfile(v));
        // Runs before the listener is set, so a rebind during a download keeps the progress views
        // instead of the button.
        setupDownloadAction();
        binding.btnDownload.setOnClickListener(v -> {
            if (document == null) {
                return;
            }
            // The file is checked at click time, so a copy saved after binding is opened rather
            // than downloaded again.
            if (DocumentHelpers.isFileExist(document)) {
                open(DocumentHelpers.getFile(document).getPath(), v);
            } else {
                download(v);
            }
        });

        // A local preview is loaded only for an image already on the device; otherwise the
        // server's 640 image is shown over its placeholder.
        if (DocumentHelpers.isFileExist(document) && DocumentHelpers.isImage(document)) {
            Glide.with(getContext()).load(DocumentHelpers.getFile(document)).into(binding.imgExtension);
        } else {
            PlaceholderUtil.into(getContext(), document.getImages().getPlaceholder(), document.getImages().getImage640(), binding.imgExtension);
        }

        setupDownloadIcon();
        setupSelfAction();

        setupBtnMoreAction();
    }

    private void setupBtnMoreAction() {
        if (document == null) {
            return;
        }

        // The more button becomes visible only once a document is loaded; the menu it shows is
        // decided by Document.onLongClick.
        binding.btnMore.setVisibility(View.VISIBLE);
        binding.btnMore.setOnClickListener(v -> {
            document.onLongClick(getBaseActivity());
        });
    }

    private void setupDownloadIcon() {
        if (document == null) {
            return;
        }

        // Also called after a finished download, so the label changes from download to open.
        if (DocumentHelpers.isFileExist(document)) {
            binding.btnDownload.setText(getString(R.string.open));
        } else {
            binding.btnDownload.setText(getString(R.string.download));
        }
    }

    private void setupSelfAction() {
        if (document == null) {
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnDelete.setEnabled(false);
            binding.btnEdit.setVisibility(View.GONE);
            binding.btnEdit.setEnabled(false);
            return;
        }
        // Edit and delete appear only when the document's account id equals the logged-in user's
        // id; since the document's id is the receiver of equals, it must not be null.
        String accountId = AuthenticationUtils.getLoggeInUserId(binding.getRoot().getContext());
        if (document.getAccountId().equals(accountId)) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnDelete.setEnabled(true);
            binding.btnEdit.setVisibility(View.VISIBLE);
            binding.btnEdit.setEnabled(true);

            // The create screen is reused for editing by passing it the loaded document.
            binding.btnEdit.setOnClickListener(v -> getBaseActivity().startFragment(FragmentCreateDocument.newInstance(document)));
            binding.btnDelete.setOnClickListener(v -> {
                notifyDelete();
            });
        } else {
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnDelete.setEnabled(false);
            binding.btnEdit.setVisibility(View.GONE);
            binding.btnEdit.setEnabled(false);
        }
    }


    /**
     * Called at start, on completion and on error, so the button and the progress views are never
     * shown together.
     */
    private void setupDownloadAction() {
        if (isDownloading) {
            binding.btnDownload.setVisibility(View.GONE);
            binding.imgDownloadProgress.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.btnDownload.setVisibility(View.VISIBLE);
            binding.imgDownloadProgress.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
        }
    }

    private void download(View v) {
        isDownloading = true;
        // Reset before the progress views appear so they do not show the value left by an earlier
        // download.
        binding.progress.setProgress(0);
        setupDownloadAction();

        getBaseActivity().downloadDocument(document, new DownloadDocument.DownloadDocListener() {
            @Override
            public void onComplete(String path) {

                // The download is reported only if the fragment is still attached and has its
                // document.
                if (getContext() != null && document != null) {
                    eventHelper.init("DOWNLOAD", 0L);
                    eventHelper.sendReport(getContext(), document);
                }

                // The flag is cleared before the attach check, so a later view does not show a
                // download that has already ended; the view updates and the open are skipped when
                // detached.
                isDownloading = false;
                if (getContext() == null) return;
                setupDownloadAction();
                setupDownloadIcon();
                open(path, v);
            }

            @Override
            public void onError(String message) {
                // Clears the flag and restores the button, then shows the listener's message using
                // the clicked view's context.
                isDownloading = false;
                setupDownloadAction();
                Toast.makeText(v.getContext(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {
                if (getContext() == null) return;
                // Posted to the UI thread because the progress bar may only be changed there, and
                // the callback thread is not assumed.
                getBaseActivity().runOnUiThread(() -> binding.progress.setProgress(progress));
            }
        });
    }

    /**
     * Sends the "OPEN" report, then asks the system for an app that views the file's content URI
     * with the document's MIME type.
     */
    private void open(String path, View v) {

        if (getContext() != null && document != null) {
            eventHelper.init("OPEN", 0L);
            eventHelper.sendReport(getContext(), document);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the chosen app read the content URI, which points into this app's
        // FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(
                FileProvider.getUriForFile(v.getContext(), "com.beldetia.radio.mobile.app.studioeast.provider", new File(path))
                ,
                document.getMimeType()
        );
        try {
            v.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app views this file type; the file stays on the phone.
            Toast.makeText(v.getContext(), getString(R.string.feature_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean isShowMiniPlayer() {
        return showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    /**
     * Opens the profile of the document's owner, by its account id.
     */
    private void goToProfile(View v) {
        getBaseActivity().startFragment(UserProfileFragment.newInstance(document.getAccountId()));
    }

    @Override
    protected void initOpenPage() {
        // The analytics page id comes from the same "id" argument as docId; "-" is used only when
        // there are no arguments at all.
        String id = "-";
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        openPage = new OpenPage("document", id);
    }


    /**
     * The dialog is built only when the fragment is attached and the document is loaded; the
     * cancel button just closes it.
     */
    private void notifyDelete() {
        if (getContext() != null && document != null) {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
            builderSingle.setMessage(getContext().getString(R.string.popup_playlist_delete, document.getName()));
            builderSingle.setPositiveButton(getString(R.string.delete), (dialog, which) -> {
                deleteDocument();
            });
            builderSingle.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

            });

            AlertDialog alert = builderSingle.create();
            alert.show();
        }
    }

    private void deleteDocument() {
        // An error status gets the same message as a network failure, and the screen stays.
        documentService.delete(document.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Skips everything if the fragment was detached before the reply.
                if (getContext() == null) return;
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                // The application context is used so the toast still shows after onBackPressed
                // removes this screen.
                Toast.makeText(SvaraApplication.getAppContext(), document.getName() + getString(R.string.deleted), Toast.LENGTH_LONG).show();
                // Leaves the screen of the deleted document.
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (getContext() == null) return;
                Toast.makeText(SvaraApplication.getAppContext(), document.getName() + getString(R.string.failed_to_deleted), Toast.LENGTH_LONG).show();
            }
        });
    }
}

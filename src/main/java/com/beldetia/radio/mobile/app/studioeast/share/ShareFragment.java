/*
 * Shows a share screen for one content model with its cover, two text lines, a caption field and a
 * list of share targets. Choosing a cover by camera or photo picker stores a local file, and
 * posting uploads that file first when present, then creates a timeline feed entry from the model,
 * the cover URL and the caption. The created feed is kept in feedModel. Every share action in the
 * Caption callback posts first while feedModel is null, then hands the feed id to the adapter.
 * After a successful post, the post row is removed and the bottom button changes from discard to
 * done.
 */
package com.beldetia.radio.mobile.app.studioeast.share;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.parceler.Parcels;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareFragment extends BaseFragment {

    RecyclerView rvApps;
    ShareAdapter adapter;
    ModelWithAction modelWithAction;
    ImageView imgCover;
    TextView txtTitle, txtSubtitle;
    /**
     * Camera target URI set in onCreateDialog before TakePicture launches, or the URI returned by
     * the photo picker; the result callbacks turn it into the local file.
     */
    private Uri mCoverArtUri;
    EditText etCaption;
    /**
     * Local cover image; when null, post() skips the upload and uses the model's 300 image
     * instead.
     */
    File file = null;
    /**
     * Feed returned by the first successful post; once non-null, the share actions reuse its id
     * instead of posting again.
     */
    Feed feedModel;
    TextView btnDone;
    ImageButton btnRemove;
    FeedService mService;
    DialogUploadProgress dialogUploadProgress;
    ImageChooser imageChooser;

    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    protected ActivityResultLauncher<Uri> takePicture;


    /**
     * The model is also kept in the arguments bundle, so a fragment recreated by the system gets it
     * back in onCreate.
     */
    public static ShareFragment newInstance(ModelWithAction modelWithAction) {
        ShareFragment fragment = new ShareFragment();
        fragment.modelWithAction = modelWithAction;
        Bundle args = new Bundle();
        args.putParcelable("model", Parcels.wrap(modelWithAction));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            modelWithAction = Parcels.unwrap(getArguments().getParcelable("model"));
        }

        // The launchers below must be registered during creation, because
        // registerForActivityResult has to run before the fragment reaches STARTED, so this is the
        // only place they are set up.
        if(getContext() == null) return;

        imageChooser = new ImageChooser(this);

        // A null uri means the user left the picker without choosing, so the cover and file stay
        // as they were.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                mCoverArtUri = uri;

                try {
                    // Copies the picked content into a File through ImageChooser; on IOException
                    // the method returns and the old cover remains.
                    file = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                if(getContext() == null) return;

                Glide.with(getContext()).load(file.getPath()).into(imgCover);

                // Turns the button into a close icon whose click deletes the local file, clears
                // the adapter image and reloads the model's cover, so the next post uses no
                // upload.
                btnRemove.setImageResource(R.drawable.ic_close_24dp);
                btnRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        file.delete();
                        file = null;
                        btnRemove.setOnClickListener(null);
                        btnRemove.setImageResource(R.drawable.camera_ic);
                        adapter.setImage(null);
                        Glide.with(getContext()).load(modelWithAction.getImages().getImage300()).into(imgCover);
                    }
                });
            }
        });

        // TakePicture writes into the URI already stored in mCoverArtUri, so on success that same
        // URI is read back; false leaves the screen unchanged.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            if(success) {
                try {
                    file = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                if(getContext() == null) return;

                Glide.with(getContext()).load(file.getPath()).into(imgCover);

                // Same remove behaviour as the picker path: delete the file, reset the icon, clear
                // the adapter image and show the model cover again.
                btnRemove.setImageResource(R.drawable.ic_close_24dp);
                btnRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        file.delete();
                        file = null;
                        btnRemove.setOnClickListener(null);
                        btnRemove.setImageResource(R.drawable.camera_ic);
                        adapter.setImage(null);
                        Glide.with(getContext()).load(modelWithAction.getImages().getImage300()).into(imgCover);
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view must be found before initView runs, because initView sets text, images and
        // listeners on them.
        View view = inflater.inflate(R.layout.share_fragment, container, false);

        imgCover = (ImageView) view.findViewById(R.id.img_cover);
        btnRemove = (ImageButton) view.findViewById(R.id.img_remove);
        txtTitle = (TextView) view.findViewById(R.id.txt_title_share);
        txtSubtitle = (TextView) view.findViewById(R.id.txt_subtitle);
        etCaption = (EditText) view.findViewById(R.id.et_caption);
        btnDone = (TextView) view.findViewById(R.id.btn_share_done);
        btnDone.setText(getString(R.string.discard));
        rvApps = (RecyclerView) view.findViewById(R.id.rv_apps);
        mService = ServiceGenerator.createServiceWithAuth(
                FeedService.class,
                getContext());
        initView();

        return view;
    }

    /**
     * The adapter gets the caption callback, so its rows can read the caption and start posts or
     * shares through this fragment.
     */
    private void initView() {
        adapter = new ShareAdapter((BaseActivity) getActivity(), modelWithAction, caption);
        rvApps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvApps.setAdapter(adapter);
        rvApps.setNestedScrollingEnabled(false);

        Glide.with(getContext()).load(modelWithAction.getImages().getImage300()).into(imgCover);
        // The model must carry at least two lines, the first for the title and the second for the
        // subtitle.
        txtTitle.setText(modelWithAction.getLines().get(0));
        txtSubtitle.setText(modelWithAction.getLines().get(1));

        imgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchImageChooser();
            }
        });

        // Until a post succeeds this button discards: yes goes back, cancel closes the dialog, and
        // postToTimeline later replaces this listener.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getBaseActivity());
                alertDialogBuilder.setMessage(getBaseActivity().getString(R.string.popup_cancel_add_to_timeline));
                alertDialogBuilder.setPositiveButton(getBaseActivity().getString( R.string.yes),(dialog, id)-> getActivity().onBackPressed());
                alertDialogBuilder.setNegativeButton(getBaseActivity().getString( R.string.cancel),(dialogInterface, i) -> { });

                alertDialogBuilder.create().show();
            }
        });

        getMediaApp();
    }

    /**
     * The source dialog opens only when read-storage permission is granted; a refusal does
     * nothing.
     */
    private void launchImageChooser() {
        Nammu.INSTANCE.askForPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }

                onCreateDialog();
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    /**
     * The list has two choices: index 0 creates an empty image file, wraps it in a FileProvider
     * URI and launches the camera into it, and index 1 opens the image-only photo picker. The
     * returned dialog is already showing.
     */
    public Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item


                        switch (which) {
                            case 0:
                                try {
                                    // getUriForFile only accepts an authority that matches a
                                    // FileProvider declared for the app, and it throws otherwise.
                                    mCoverArtUri = FileProvider.getUriForFile(getBaseActivity(), "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                takePicture.launch(mCoverArtUri);
                                break;
                            case 1:
                                pickMedia.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                                break;
                        }
                    }
                });
        builder.create();

        return builder.show();
    }

    /**
     * Builds the target list in a fixed order: the post row with package "feed" first, then rows
     * for recognised installed apps, then the "more" row last. The first position matters because
     * a successful post removes index 0.
     */
    private void getMediaApp() {

        ShareModel feedSelection = new ShareModel();
        feedSelection.setIcon(R.drawable.ic_social);
        feedSelection.setName(getString(R.string.post));
        feedSelection.setAppPackage("feed");

        adapter.add(feedSelection);

        // Each installed application is checked against six known package names. A match adds a
        // row with that app's own icon from the package manager, so apps that are not installed
        // get no row.
        List<ApplicationInfo> packList = getActivity().getPackageManager().getInstalledApplications(0);
        for (int i=0; i < packList.size(); i++) {
            ApplicationInfo packInfo = packList.get(i);

            if(packInfo.packageName.equals("com.facebook.katana")) {
                ShareModel fb = new ShareModel();
                fb.setIcon(R.drawable.fb);
                fb.setName("Facebook");
                fb.setAppPackage("com.facebook.katana");
                fb.setDrawable(packInfo.loadIcon(getActivity().getPackageManager()));

                adapter.add(fb);
            } else if(packInfo.packageName.equals("com.whatsapp")) {
                ShareModel wahatsapp = new ShareModel();
                wahatsapp.setIcon(R.drawable.wa);
                wahatsapp.setName("WhatsApp");
                wahatsapp.setAppPackage("com.whatsapp");
                wahatsapp.setDrawable(packInfo.loadIcon(getActivity().getPackageManager()));

                adapter.add(wahatsapp);
            } else if(packInfo.packageName.equals("jp.naver.line.android")) {
                ShareModel line = new ShareModel();
                line.setIcon(R.drawable.line);
                line.setName("Line");
                line.setAppPackage("jp.naver.line.android");
                line.setDrawable(packInfo.loadIcon(getActivity().getPackageManager()));

                adapter.add(line);
            } else if(packInfo.packageName.equals("com.twitter.android")) {
                ShareModel twitter = new ShareModel();
                twitter.setIcon(R.drawable.tw);
                twitter.setName("Twitter");
                twitter.setAppPackage("com.twitter.android");
                twitter.setDrawable(packInfo.loadIcon(getActivity().getPackageManager()));

                adapter.add(twitter);
            } else if(packInfo.packageName.equals("com.instagram.android")) {
                ShareModel ig = new ShareModel();
                ig.setIcon(R.drawable.ig);
                ig.setName("Instagram");
                ig.setAppPackage("com.instagram.android");
                ig.setDrawable(packInfo.loadIcon(getActivity().getPackageManager()));

                adapter.add(ig);
            } else if(packInfo.packageName.equals("com.facebook.orca")) {
                ShareModel msgr = new ShareModel();
                msgr.setIcon(R.drawable.mg);
                msgr.setName("Messenger");
                msgr.setAppPackage("com.facebook.orca");
                msgr.setDrawable(packInfo.loadIcon(getActivity().getPackageManager()));

                adapter.add(msgr);
            }

        }

        ShareModel more = new ShareModel();
        more.setIcon(R.drawable.more);
        more.setName(getString(R.string.more));
        more.setAppPackage("more");

        adapter.add(more);
    }

    /**
     * Names the page "share" with the model id and first line, falling back to "-" for both when
     * there is no model.
     */
    @Override
    protected void initOpenPage() {
        // Open page for countly
        String modelid = "-";
        String modelName = "-";
        if (modelWithAction != null) {
            modelid = modelWithAction.getId();
            modelName = modelWithAction.getLines().get(0).toString();
        }
        openPage = new OpenPage("share", modelid, modelName);
    }

    /**
     * Each share method below posts first when no feed exists and runs the adapter share inside
     * PostDone, so the share starts only after the server has returned a feed id; once feedModel
     * is set it shares at once.
     */
    ShareAdapter.Caption caption = new ShareAdapter.Caption() {
        @Override
        public String getCaption() {
            return etCaption.getText().toString();
        }

        @Override
        public void postFeed() {
            // After a feed exists, another post request only shows the already-created toast.
            if (feedModel == null) {
                post(null);
            } else {
                Toast.makeText(getContext(), getString(R.string.post_already_created), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void shareTo(String pkgName) {
            if (feedModel == null) {
                post(new PostDone() {
                    @Override
                    public void onDone() {
                        adapter.shareTo(feedModel.getId(), pkgName);
                    }
                });
            } else {
                adapter.shareTo(feedModel.getId(), pkgName);
            }
        }

        @Override
        public void share() {
            if (feedModel == null) {
                post(new PostDone() {
                    @Override
                    public void onDone() {
                        adapter.share(feedModel.getId());
                    }
                });
            } else {
                adapter.share(feedModel.getId());
            }
        }

        @Override
        public void shareToInstagram() {
            if (feedModel == null) {
                post(new PostDone() {
                    @Override
                    public void onDone() {
                        adapter.shareInstagram(feedModel.getId());
                    }
                });
            } else {
                adapter.shareInstagram(feedModel.getId());
            }
        }

    };


    /**
     * With a local file, the file is uploaded first and its URL becomes the cover. Without one,
     * the dialog shows the model's 300 image and the feed is posted with a null cover. In both
     * cases the progress dialog is shown before the request starts.
     */
    public void post(PostDone postDone) {
        if (file != null) {
            dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), file.getPath(), "Image");

            showProgressDialog();

            uploadImage(postDone);
        } else {
            dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), modelWithAction.getImages().getImage300(), "Image");

            showProgressDialog();

            postToTimeline(null, postDone);
        }
    }

    /**
     * Made non-cancelable so it stays up until a callback dismisses it, and shown through the
     * activity's platform fragment manager.
     */
    public void showProgressDialog() {
        if (dialogUploadProgress != null) {
            dialogUploadProgress.setCancelable(false);
            dialogUploadProgress.show(getActivity().getFragmentManager(), getString(R.string.image));
        }
    }

    public void cancelProgressDialog() {
        if (dialogUploadProgress != null) {
            dialogUploadProgress.dismiss();
        }
    }

    /**
     * On success the returned URL is chained into postToTimeline; on failure a toast shows, the
     * dialog closes and PostDone never runs. Both callbacks stop early when the fragment has lost
     * its context.
     */
    public void uploadImage(PostDone postDone) {
        if (file == null) {
            return;
        }

        UploadHelper uploadHelper = UploadHelper.toImageFeed(getContext());
        uploadHelper
                .file(file)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        if (getContext() == null) return;
                        postToTimeline(fileUrl, postDone);
                    }

                    @Override
                    public void onFailed() {
                        if (getContext() == null) return;
                        Toast.makeText(getContext(), getString(R.string.failed_to_upload_image), Toast.LENGTH_SHORT).show();

                        cancelProgressDialog();
                    }
                }).start();
    }

    /**
     * A null cover and an empty caption are each sent as a single space, so neither field ever
     * goes out empty.
     */
    private void postToTimeline(String cover, PostDone postDone) {
        getBaseActivity().hideKeyBoard();
        final Feed feed = new Feed();
        feed.nullify();
        feed.setFeedContentId(modelWithAction.getId());
        feed.setImage(cover == null ? " " : cover);
        feed.setContentType(modelWithAction.getContentTypeString());
        feed.setReason(Util.getFeedReason(getBaseActivity(), modelWithAction.getContentTypeString()));
        if (etCaption.getText().toString().isEmpty()) {
            feed.setCaption(" ");
        } else {
            feed.setCaption(etCaption.getText().toString());
        }

        // The done listener set after posting uses this captured activity instead of calling
        // getContext() when it is clicked.
        final BaseActivity context = getBaseActivity();
        FeedService feedService = ServiceGenerator.createServiceWithAuth(FeedService.class,
                getBaseActivity());

        feedService.postToTimeline(feed)
                .enqueue(new Callback<Feed>() {
                    @Override
                    public void onResponse(Call<Feed> call, Response<Feed> response) {
                        // The answer may come after the user left the screen; there is then nothing to show.
                        if (getContext() == null) return;
                        cancelProgressDialog();

                        // On success the feed is stored, the post row at index 0 is removed, the
                        // button becomes done, and PostDone runs before the new listener is set.
                        // On a non-success response only a toast shows and feedModel stays null,
                        // so a later tap posts again.
                        if (response.isSuccessful()) {
                            feedModel = response.body();
                            adapter.remove(0);

                            btnDone.setText(getString(R.string.done));

                            if (postDone != null) {
                                postDone.onDone();
                            }

                            btnDone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    context.onBackPressed();
                                    Toast.makeText(context, context.getString(R.string.post_success), Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), getString(R.string.failed_to_post_feed), Toast.LENGTH_SHORT).show();
                        }

                        Log.e("postToTimeline", response.message());
                    }

                    @Override
                    public void onFailure(Call<Feed> call, Throwable t) {
                        if (getContext() == null) return;
                        cancelProgressDialog();

                        Toast.makeText(context, getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Left empty because this screen has no work for this base-class hook.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * Left empty; this screen has no selectable items to delete.
     */
    @Override
    public void deleteSelected(int selectedPosition) {

    }

    /**
     * Continuation run after a successful post, at which point feedModel is already set.
     */
    private interface PostDone {
        void onDone();
    }
}

/*
 * Runs a report flow, or a block-then-report flow, for a user, a content item, a comment or a live
 * chat message inside one dialog. Static factories set the subject, the context, the starting step
 * and, for blocking, a callback. onCreateView builds the view, gives a ReportStepListener to a
 * ReportAdapter, and wires the Ok button to send the chosen reason and message through
 * ReportService. The adapter drives the step changes, and the listener turns them into view
 * changes by reading this class's package-private fields directly.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.ChatModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.ReportBody;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ReportService;
import com.beldetia.radio.mobile.app.studioeast.databinding.DialogReportBlockBinding;
import com.beldetia.radio.mobile.app.studioeast.dialog.BaseDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents.ItemModel;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents.ReportAdapter;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents.ReportAdapter.ReportContext;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.RecyclerView.LinearSpacingItemDecoration;

public class ReportBlockDialog extends BaseDialog {

    /**
     * Implemented by callers of reportBlockUser, and onBlock runs only after the block request
     * succeeds.
     */
    public interface ReportBlockDialogListener{
        void onBlock();
    }

    DialogReportBlockBinding binding;
    ReportAdapter adapter;
    LinearSpacingItemDecoration itemDecoration;

    /**
     * Only one subject field matters for each dialog, picked by context: account for user, model
     * for content and comments, chatModel for liveChat.
     */
    ChatModel chatModel;
    Account account = new Account();
    /**
     * The default is an anonymous model with empty Images, so model is non-null even when no
     * factory set it.
     */
    ModelWithAction model = new ModelWithAction() {
        @Override
        public Images getImages() {
            return new Images();
        }
    };  //report for unspecified model
    ReportService reportService = ServiceGenerator.createServiceAdditionalFeatures(ReportService.class, getContext());

    ReportContext context;
    ReportBlockDialogListener reportBlockDialogListener;

    /**
     * The step the adapter shows first: CHOOSE_REASON for the report-only factories, BLOCK_REPORT
     * for reportBlockUser.
     */
    ReportAdapter.Step startingStep;

    //use for report only
    public static ReportBlockDialog reportUser(Account account, BaseActivity baseActivity){
        // The constructor that takes the activity is private, so every dialog the app shows comes
        // from a factory that holds the activity used for strings and hiding the keyboard.
        ReportBlockDialog dialog = new ReportBlockDialog(baseActivity);
        dialog.context = ReportContext.user;
        dialog.account = account;
        dialog.startingStep = ReportAdapter.Step.CHOOSE_REASON;
        return dialog;
    }

    /**
     * Unlike the other factories, this one lets the caller pick the context.
     */
    public static ReportBlockDialog report(ModelWithAction model, ReportAdapter.ReportContext context, BaseActivity baseActivity){
        ReportBlockDialog dialog = new ReportBlockDialog(baseActivity);
        dialog.context = context;
        dialog.model = model;
        dialog.startingStep = ReportAdapter.Step.CHOOSE_REASON;
        return dialog;
    }

    public static ReportBlockDialog reportComment(ModelWithAction model, BaseActivity baseActivity){
        ReportBlockDialog dialog = new ReportBlockDialog(baseActivity);
        dialog.context = ReportContext.comment;
        dialog.model = model;
        dialog.startingStep = ReportAdapter.Step.CHOOSE_REASON;
        return dialog;
    }

    public static ReportBlockDialog reportCommentFeed(ModelWithAction model, BaseActivity baseActivity){
        ReportBlockDialog dialog = new ReportBlockDialog(baseActivity);
        dialog.context = ReportContext.commentFeed;
        dialog.model = model;
        dialog.startingStep = ReportAdapter.Step.CHOOSE_REASON;
        return dialog;
    }

    public static ReportBlockDialog reportLiveChat(ChatModel chatModel, BaseActivity baseActivity){
        ReportBlockDialog dialog = new ReportBlockDialog(baseActivity);
        dialog.context = ReportContext.liveChat;
        dialog.chatModel = chatModel;
        dialog.startingStep = ReportAdapter.Step.CHOOSE_REASON;
        return dialog;
    }

    //use block and report, after block it will call the listener
    public static ReportBlockDialog reportBlockUser(Account account, BaseActivity baseActivity, ReportBlockDialogListener reportBlockDialogListener){
        ReportBlockDialog dialog = new ReportBlockDialog(baseActivity);
        dialog.context = ReportContext.user;
        dialog.account = account;
        dialog.startingStep = ReportAdapter.Step.BLOCK_REPORT;
        dialog.reportBlockDialogListener = reportBlockDialogListener;
        return dialog;
    }

    /**
     * Null only for a dialog the system recreated, which onCreate dismisses; setTitle and the Ok
     * handler both depend on it.
     */
    BaseActivity baseActivity;
    private ReportBlockDialog(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * For the system, which recreates a shown dialog through it; onCreate closes such a dialog.
     */
    public ReportBlockDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has lost its activity, target and listener, so it is closed instead
        // of shown.
        if (savedInstanceState != null && baseActivity == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogReportBlockBinding.inflate(inflater, container, false);
        FontHelper.Bold(binding.textName);

        binding.rvOption.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 24 is the spacing the first step is drawn with, and the CHOOSE_REASON step in
        // ReportStepListener lowers it to 6.
        itemDecoration = new LinearSpacingItemDecoration(24);
        binding.rvOption.addItemDecoration(itemDecoration);

        // The listener it receives was built with this dialog and reaches the views through
        // binding, which is assigned above.
        adapter = new ReportAdapter(ReportContext.user, reportListener, startingStep);
        binding.rvOption.setAdapter(adapter);

        // The factories must have set context and baseActivity before the view is built, because
        // the header text depends on both.
        setTitle();

        binding.btnCancel.setOnClickListener(view -> dismiss());
        binding.btnOk.setOnClickListener(view -> {
            ItemModel itemModel = adapter.getReason();
            // Nothing happens until the adapter has a selected reason.
            if(itemModel == null) return;

            // Reasons that need a message require at least five characters, so "spam" (4) leaves
            // the dialog on this step and "spam!" (5) is sent.
            if(itemModel.isMessageRequired() && binding.inputMessage.getText().length() < 5){
                return;
            }

            // The request is only queued and its success handler does nothing, so the next step
            // below is shown without waiting for the response.
            reportService.report(new ReportBody(getContentType(), getContentId(), itemModel.getUserReportTypeId(), binding.inputMessage.getText().toString())).enqueue(new ResponseHelper<Void>() {
                @Override
                public void onSuccess(Void body) {

                }
            });
            adapter.nextStep();
            // Focus moves from the message field to the information text before the keyboard is
            // hidden, so the input does not keep it.
            binding.inputMessage.clearFocus();
            binding.textInformation.requestFocus();
            baseActivity.hideKeyBoard();
        });

        return binding.getRoot();
    }

    /**
     * Maps the context to the content type string sent in ReportBody, and for content the model
     * supplies its own type. A context with no case here, or content with a null model, yields the
     * empty string.
     */
    private String getContentType() {
        switch (context){
            case user:
                return ModelContract.getSearchString(5);
            case content:
                if(model != null)
                    return model.getContentTypeString();
                break;
            case comment:
                return ModelContract.getSearchString(14);
            case commentFeed:
                return ModelContract.getSearchString(22);
        }
        return "";
    }

    /**
     * liveChat falls through to the empty string, so its reports carry no content id.
     */
    private String getContentId() {
        switch (context){
            case comment:
            case commentFeed:
            case content:
                if(model != null)
                    return model.getId();
                break;
            case user:
                if(account != null)
                    return account.getId();
                break;
        }
        return "";
    }

    /**
     * Sets the name and question lines for the context. Content titles use the model's first line
     * and comment titles its second, so getLines must hold at least one or two entries. liveChat
     * shows the chat author's username. ReportStepListener calls this again on CHOOSE_REASON and
     * CONFIRMATION to restore text that other steps overwrite.
     */
    final void setTitle(){
        switch (context){
            case user:
                binding.textName.setText(baseActivity.getContext().getString(R.string.inter_report_user, account.getUsername()));
                binding.textQuestion.setText(baseActivity.getContext().getString(R.string.inter_report_question_account));
                break;
            case content:
                binding.textName.setText(baseActivity.getContext().getString(R.string.inter_report_content, model.getLines().get(0)));
                binding.textQuestion.setText(baseActivity.getContext().getString(R.string.inter_report_question_content));
                break;
            case comment:
            case commentFeed:
                binding.textName.setText(baseActivity.getContext().getString(R.string.inter_report_comment, model.getLines().get(1)));
                binding.textQuestion.setText(baseActivity.getContext().getString(R.string.inter_report_question_comment));
                break;
            case liveChat:
                binding.textName.setText(baseActivity.getContext().getString(R.string.inter_report_comment, chatModel.getUsername()));
                binding.textQuestion.setText(baseActivity.getContext().getString(R.string.inter_report_question_comment));
                break;
        }
    }

    /**
     * Built when the dialog is constructed and given to the adapter in onCreateView; it holds this
     * dialog to reach its binding, its fields and dismiss.
     */
    private final ReportAdapter.ReportListener reportListener = new ReportStepListener(this);
}

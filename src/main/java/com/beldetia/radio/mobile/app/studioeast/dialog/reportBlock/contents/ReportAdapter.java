/*
 * Runs the report/block dialog as a small step machine. The constructor starts an asynchronous
 * fetch of localised report types, fills in the REPORT and BLOCK choices when it starts at
 * BLOCK_REPORT, and then tells the ReportListener the starting step. Row taps come back through
 * itemClick, which either jumps to CONFIRMATION_BLOCK or records a reason and calls nextStep.
 * Every step change goes to onStepChange together with the currently chosen reason.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.ReportFilter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.ReportType;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ReportService;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.setting.localization.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends ListAdapter<ItemModel, ItemHolder> {

    /**
     * Starts empty so showReasonItem can run before the network reply arrives; onSuccess replaces
     * it with the fetched list.
     */
    List<ReportType> reportTypes = new ArrayList<>();
    Step step;
    ItemModel reasonSelected;
    ReportService reportService;
    ReportListener reportListener;
    ReportContext reportContext;

    public ReportAdapter(ReportContext reportContext, ReportListener reportListener, Step step) {
        this.reportService = ServiceGenerator.createServiceAdditionalFeatures(ReportService.class, reportListener.getBaseActivity());
        this.reportContext = reportContext;
        this.reportListener = reportListener;
        this.step = step;

        // init runs first so the BLOCK_REPORT rows exist before the listener hears the starting
        // step; reasonSelected is still null at that point.
        init();
        reportListener.onStepChange(step, reasonSelected);
    }

    private void init() {
        reportService.getReportType(new ReportFilter(LanguageHelper.getCode(reportListener.getBaseActivity()))).enqueue(
                new ResponseHelper<List<ReportType>>() {
                    @Override
                    public void onSuccess(List<ReportType> listResponse) {
                        reportTypes = listResponse;
                        // If the user reaches CHOOSE_REASON before the reply, showReasonItem has
                        // already run on the empty list, so the rows are filled here. A non-empty
                        // list means the reasons are already shown, and they are left alone.
                        if (step == Step.CHOOSE_REASON && getItemCount() < 1) {
                            showReasonItem();
                        }
                    }

                });
        if (step == Step.BLOCK_REPORT) {
            showBlockReport();
        }

    }

    private void showBlockReport() {
        clearAll();
        // itemClick has no special case for the "REPORT" id, so tapping this row simply advances
        // to CHOOSE_REASON.
        add(new ItemModel(reportListener.getBaseActivity().getString(R.string.inter_report), "REPORT", false, Color.parseColor("#E29C0D")));
        add(new ItemModel(reportListener.getBaseActivity().getString(R.string.inter_block), "BLOCK", false, Color.RED));
    }

    private void showReasonItem() {
        int color = ThemeHelper.getColorAttr(reportListener.getBaseActivity(), R.attr.colorText1);
        clearAll();
        for (ReportType reportType : reportTypes) {
            add(new ItemModel(reportType.getName().getName(), reportType.getId(), reportType.isMessageRequired(), color));
        }
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(get(position), step, itemClick);
    }

    /**
     * Moves forward one step: BLOCK_REPORT to CHOOSE_REASON (loading the reason rows), then
     * CONFIRMATION, FEEDBACK and FINISH. CONFIRMATION_BLOCK and FINISH have no case, so the step
     * stays the same, yet onStepChange still fires.
     */
    public void nextStep() {

        switch (step) {
            case BLOCK_REPORT:
                step = Step.CHOOSE_REASON;
                showReasonItem();
                break;
            case CHOOSE_REASON:
                step = Step.CONFIRMATION;
                break;
            case CONFIRMATION:
                step = Step.FEEDBACK;
                break;
            case FEEDBACK:
                step = Step.FINISH;
                break;
        }
        reportListener.onStepChange(step, reasonSelected);
    }

    public ItemModel getReason() {
        return reasonSelected;
    }

    /**
     * The step passed in is the one captured when the row was bound. Only in CHOOSE_REASON is the
     * tapped row kept as the reason, so the REPORT row in BLOCK_REPORT never becomes
     * reasonSelected.
     */
    private final ItemClick itemClick = ((itemModel, step) -> {
        if (itemModel.getUserReportTypeId().equals("BLOCK")) {
            confirmationBlock();
        } else {
            if (step == Step.CHOOSE_REASON)
                reasonSelected = itemModel;
            nextStep();
        }

    });

    /**
     * Leaves the normal sequence; a later nextStep call has no case for this step and keeps it.
     */
    private void confirmationBlock() {
        step = Step.CONFIRMATION_BLOCK;
        reportListener.onStepChange(step, reasonSelected);
    }


    interface ItemClick {
        void onClick(ItemModel itemModel, Step step);
    }

    public interface ReportListener {
        BaseActivity getBaseActivity();

        void onStepChange(Step step, ItemModel selectedReason);
    }

    public enum Step {
        BLOCK_REPORT,
        CONFIRMATION_BLOCK,
        CHOOSE_REASON,
        CONFIRMATION,
        FEEDBACK,
        FINISH,
    }

    public enum ReportContext {
        user,
        content,
        chat,
        comment,
        commentFeed,
        liveChat
    }
}

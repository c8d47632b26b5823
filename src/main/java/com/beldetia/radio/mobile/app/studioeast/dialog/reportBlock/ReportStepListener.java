/*
 * Turns each step reported by ReportAdapter into view changes on the owning ReportBlockDialog. It
 * decides which of the question, information, option list, message input and button row are
 * visible, and which text they show. It reads and writes the dialog's package-private binding,
 * account, reportService and listener directly, so it only works after the dialog's onCreateView
 * has set binding. On the block confirmation step it also replaces the Ok button's handler, so a
 * tap sends a block request instead of a report.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock;

import android.view.View;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.report.BlockBody;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents.ItemModel;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents.ReportAdapter;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

import retrofit2.Call;
import retrofit2.Response;

class ReportStepListener implements ReportAdapter.ReportListener {

    final ReportBlockDialog dialog;
    ReportStepListener(final ReportBlockDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onStepChange(ReportAdapter.Step step, ItemModel lastItemSelection) {
        // Each case sets only the views it names, so any view a case leaves out keeps whatever
        // state the previous step gave it.
        switch (step) {
            case FINISH:
                dialog.dismiss();
                break;
            case CONFIRMATION_BLOCK:
                dialog.binding.textName.setText(dialog.baseActivity.getContext().getString(R.string.inter_block_user, dialog.account.getFullName()));
                dialog.binding.textQuestion.setVisibility(View.GONE);
                dialog.binding.textInformation.setVisibility(View.VISIBLE);
                dialog.binding.rvOption.setVisibility(View.GONE);
                dialog.binding.inputMessage.setVisibility(View.GONE);
                dialog.binding.lineBottom.setVisibility(View.VISIBLE);
                dialog.binding.frameButton.setVisibility(View.VISIBLE);
                dialog.binding.textInformation.setText(dialog.baseActivity.getContext().getString(R.string.inter_block_information));
                dialog.binding.btnOk.setText(dialog.baseActivity.getContext().getString(R.string.inter_block));
                // Replaces the report handler set in onCreateView, so from this step on the Ok
                // button blocks the account.
                dialog.binding.btnOk.setOnClickListener(view -> {
                    // A guest is sent to log in and the dialog stays open.
                    if (AuthenticationUtils.isGuest(getBaseActivity())) {
                        AuthenticationUtils.goLogin(getBaseActivity());
                    } else {
                        dialog.reportService.block(new BlockBody(dialog.account.getId())).enqueue(new retrofit2.Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // The listener is told of the block only on a successful HTTP
                                // response; on an error code or a network failure the dialog only
                                // closes.
                                if (response.isSuccessful() && dialog.reportBlockDialogListener != null)
                                    dialog.reportBlockDialogListener.onBlock();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case BLOCK_REPORT:
                dialog.binding.textQuestion.setVisibility(View.GONE);
                dialog.binding.textInformation.setVisibility(View.GONE);
                dialog.binding.inputMessage.setVisibility(View.GONE);
                dialog.binding.lineBottom.setVisibility(View.GONE);
                dialog.binding.frameButton.setVisibility(View.GONE);
                break;
            case CHOOSE_REASON:
                dialog.setTitle();
                dialog.binding.textQuestion.setVisibility(View.VISIBLE);
                dialog.binding.textInformation.setVisibility(View.VISIBLE);
                dialog.binding.inputMessage.setVisibility(View.GONE);
                dialog.binding.frameButton.setVisibility(View.GONE);
                // Narrows the spacing of 24 that onCreateView set for the reason list.
                dialog.itemDecoration.setSpacing(6);
                break;
            case CONFIRMATION:
                dialog.setTitle();
                dialog.binding.textQuestion.setVisibility(View.VISIBLE);
                dialog.binding.textInformation.setVisibility(View.VISIBLE);
                dialog.binding.rvOption.setVisibility(View.GONE);
                // The message box is shown here so the user can type details before Ok sends the
                // report.
                dialog.binding.inputMessage.setVisibility(View.VISIBLE);
                dialog.binding.lineBottom.setVisibility(View.VISIBLE);
                dialog.binding.frameButton.setVisibility(View.VISIBLE);
                // The selected reason's name replaces the question text that setTitle has just
                // set.
                if (lastItemSelection != null) {
                    dialog.binding.textQuestion.setText(lastItemSelection.getName());
                    FontHelper.Bold(dialog.binding.textQuestion);
                }
                break;
            case FEEDBACK:
                // The title is formatted with the literal word "account" whatever the context is.
                dialog.binding.textName.setText(dialog.baseActivity.getContext().getString(R.string.inter_report_feedback_title, "account"));
                dialog.binding.textInformation.setText(dialog.baseActivity.getContext().getString(R.string.inter_report_feedback_detail));
                dialog.binding.textQuestion.setVisibility(View.GONE);
                dialog.binding.textInformation.setVisibility(View.VISIBLE);
                dialog.binding.inputMessage.setVisibility(View.GONE);
                dialog.binding.frameButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return dialog.baseActivity;
    }
}

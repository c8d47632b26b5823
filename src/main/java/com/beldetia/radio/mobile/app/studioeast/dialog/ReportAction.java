/*
 * Dialog action that opens the report dialog for a model. It reports a user or reports content,
 * depending on whether the model's content type string equals ModelContract.getSearchString(5).
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.ReportBlockDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.reportBlock.contents.ReportAdapter;

public class ReportAction  extends  DialogAction{
    /**
     * A model that matches the account type string must be an Account, and any other model must be
     * a ModelWithAction, or the casts below throw ClassCastException.
     */
    BaseModel model;

    public ReportAction(BaseModel model) {
        this.model = model;
    }

    @Override
    public String getActionTitle(Context context) {
        return context.getString(R.string.inter_report);
    }

    @Override
    public void onClick(BaseActivity activity) {
        // account models are reported as users, everything else as content
        if(model.getContentTypeString().equals(ModelContract.getSearchString(5))){
            ReportBlockDialog dialog = ReportBlockDialog.reportUser((Account) model, activity);

            // Both branches show the dialog under the same tag, Report.
            dialog.show(activity.getSupportFragmentManager(), "Report");
        }
        else{
            ReportBlockDialog dialog =ReportBlockDialog.report((ModelWithAction) model, ReportAdapter.ReportContext.content, activity);

            dialog.show(activity.getSupportFragmentManager(), "Report");
        }

    }


}

/*
 * Backs a single-choice list of organization accounts, marking one row with a check and reporting
 * taps to the caller's ClickListener. The selected index starts at the first row whose
 * organization account id equals the given accountId, or at 0 if none matches. Each tap moves the
 * selection and redraws every row.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.OrganizationMapping;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

public class OrganizationAccountAdapter extends BaseAdapter {
    Context context;
    /**
     * Index of the checked row; the constructor moves the selection to the row matching its
     * accountId.
     */
    int selectedItem = 0;
    /**
     * Id of the account to preselect. getView blanks it once its row is drawn.
     */
    String accountId;
    /**
     * Backing list, returned as the same object by getListAccount.
     */
    List<OrganizationMapping> organizationMappings;
    LayoutInflater inflater;

    public interface ClickListener {
        void onItemClick(int position, View v);
    }

    private final ClickListener clickListener;


    public OrganizationAccountAdapter(Context applicationContext,List<OrganizationMapping> organizationMappings,String accountId, ClickListener clickListener) {
        this.context = applicationContext;
        this.clickListener = clickListener;
        this.accountId = accountId;
        this.organizationMappings = organizationMappings;
        // The first matching row wins; any later row with the same id is not selected.
        for (int k = 0; k < organizationMappings.size(); k++) {
            if (Objects.equals(organizationMappings.get(k).getAccountOrganization().getId(), accountId)) {
                selectedItem = k;
                break;
            }
        }
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return organizationMappings.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    public List<OrganizationMapping> getListAccount(){
        return organizationMappings;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {

        // A new row is inflated on every call and the passed view is ignored, so each call binds
        // fresh widgets.
        view = inflater.inflate(R.layout.row_admin, parent, false);
        Account account = organizationMappings.get(i).getAccountOrganization();
        CircleImageView image = view.findViewById(R.id.img_profile);
        // Shows the 640-size image from the account's images, with the default profile drawable
        // while it loads.
        Glide.with(context).load(account.getImages().getImage640()).placeholder(R.drawable.default_profile).into(image);

        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(account.getFullName());
        TextView tvCaption = view.findViewById(R.id.tv_caption);
        tvCaption.setText(account.getUsername());

        ImageView btnDelete = view.findViewById(R.id.btnDelete);
        ImageView checkBox = view.findViewById(R.id.check);
        View itemView = view.findViewById(R.id.container);

        // row_admin is shared with the admin list, so its delete button is hidden for this
        // chooser.
        btnDelete.setVisibility(View.GONE);

        // The accountId is cleared after its first match so later redraws follow selectedItem. On
        // that first pass the check mark is shown for the matching row.
        if (Objects.equals(account.getId(), this.accountId)){
            selectedItem = i;
            accountId = "";
            checkBox.setVisibility(View.VISIBLE);
        }else if (selectedItem == i){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }

        // selectedItem is updated before notifyDataSetChanged so the redraw moves the check. The
        // listener then receives the new index, which equals i.
        itemView.setOnClickListener(v -> {
            selectedItem = i;
            notifyDataSetChanged();
            clickListener.onItemClick(selectedItem, v);
        });

        return view;
    }
}

/*
 * Lists the admin accounts of an organization and lets the user remove one after a yes/no dialog.
 * Confirming sends the mapping's accountId and organizationAccountId to removeOrganizationAdmin.
 * Only on a successful response is the mapping dropped from the list and the rows redrawn.
 */
package com.beldetia.radio.mobile.app.studioeast.userprofile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.OrganizationMapping;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganizationAdminAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing list, changed in place by removeAt. getListAccount returns this same object, so a
     * caller holding it sees the removals.
     */
    List<OrganizationMapping> organizationMappings;
    LayoutInflater inflater;
    public OrganizationAdminAdapter(Context applicationContext,List<OrganizationMapping> organizationMappings) {
        this.context = applicationContext;
        this.organizationMappings = organizationMappings;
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
    public View getView(final int position, View view, ViewGroup parent) {

        // Every call inflates a new row and ignores the passed view.
        view = inflater.inflate(R.layout.row_admin, parent, false);
        // Rows show the mapping's account, whereas the organization chooser shows
        // getAccountOrganization.
        Account account = organizationMappings.get(position).getAccount();
        CircleImageView image = view.findViewById(R.id.img_profile);
        Glide.with(context).load(account.getProfilePicture()).placeholder(R.drawable.default_profile).into(image);

        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(account.getFullName());
        TextView tvCaption = view.findViewById(R.id.tv_caption);
        tvCaption.setText(account.getUsername());

        ImageView btnDelete = view.findViewById(R.id.btnDelete);
        // The confirmation dialog is built on each tap, using the adapter's context.
        btnDelete.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Are you sure want to remove this user from your organization?");

            builder.setPositiveButton(context.getString(R.string.yes), (dialogInterface, i) -> {
                // The mapping is read by position when the user confirms, not when the row was
                // drawn.
                removeAdmin(organizationMappings.get(position),position);
            });

            builder.setNegativeButton(context.getString(R.string.no), (dialog, which) -> {
                dialog.dismiss();
            });

            AlertDialog alert = builder.create();
            alert.show();
        });

        return view;
    }

    private void removeAdmin(OrganizationMapping organizationMapping,int position){
        JsonObject object = new JsonObject();
        // The removal body carries both ids from the mapping, matching the property names the
        // service call is sent with.
        object.addProperty("accountId", organizationMapping.getAccountId());
        object.addProperty("organizationAccountId", organizationMapping.getOrganizationAccountId());

        // A new authenticated service is created for each removal.
        AccountsService service = ServiceGenerator.createServiceWithAuth(AccountsService.class,context);
        service.removeOrganizationAdmin(object).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A non-success HTTP response shows nothing and leaves the row in place. Only a
                // transport failure shows the failure toast.
                if (response.isSuccessful()){
                    Toast.makeText(context,"Berhasil remove admin",Toast.LENGTH_SHORT).show();
                    // The index is looked up again when the response arrives, since earlier
                    // removals may have shifted positions. If the mapping is already gone, indexOf
                    // gives -1 and nothing is removed.
                    int index = organizationMappings.indexOf(organizationMapping);
                    if (index >= 0) removeAt(index);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(context,"Gagal remove admin",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes by index and redraws. As List.remove does, it throws for a position outside 0 to
     * size minus 1.
     */
    public void removeAt(int position) {
        organizationMappings.remove(position);
        notifyDataSetChanged();
    }
}

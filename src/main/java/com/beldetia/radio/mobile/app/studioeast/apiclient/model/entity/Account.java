/*
 * Account feeds the shared list and search rows through getLines and getSearchLines. A click opens
 * the profile, and a long click hands a Parceler-wrapped copy to ActionDialog. Getters guard the
 * nullable boxed flags and nested objects, so an account that was nullified or parsed from a
 * partial response reads as false or empty instead of failing. The mention methods give spyglass
 * the "@username" text, a whole-token delete and an int id derived from the id's hash.
 * writeToParcel and CREATOR both go through Parcels.wrap and unwrap, so they must stay in step.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.content.Context;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;
import com.linkedin.android.spyglass.mentions.Mentionable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A user account: the profile the API returns and that the settings screen sends back. Flags are
 * boxed so that nullify() can leave every field out of an update. An account is also what the chat
 * box mentions ("@username"); as the Parcelable that mention spans keep, it is written through its
 * Parceler wrapper.
 */
@Parcel
public class Account extends ModelWithAction implements Mentionable {
    /**
     * Field initializers act as defaults: Gson builds the object through the no-argument
     * constructor, so a key missing from the JSON keeps its initial value, while an explicit JSON
     * null replaces it.
     */
    @Expose
    String id = "";
    @Expose
    String username = "";
    @Expose
    String firstName = "";
    @Expose
    String lastName = "";
    @Expose
    String email = "";
    /**
     * password starts null and has no getter; setPassword is the only method here that changes it.
     */
    @Expose
    String password;
    @Expose
    String about = "";
    @Expose
    String birthday = "";
    @Expose
    String gender = "";
    @Expose
    String phone = "";
    @Expose
    String profilePicture = "";
    @Expose
    String headerImage = "";
    @Expose
    String linkWhatsapp = "";
    /**
     * The JSON key is "eCommerce" while the field is ecommerce, so renaming the field does not
     * change the wire name.
     */
    @Expose
    @SerializedName("eCommerce")
    eCommerce ecommerce = new eCommerce();
    @Expose
    AccountType accountType;
    @Expose
    DefaultAccount defaultAccount = new DefaultAccount();
    /**
     * The flags are boxed Booleans so nullify() can null them; the is...() getters treat null as
     * false.
     */
    @Expose
    Boolean online = false;
    @Expose
    Boolean blocked = false;
    @Expose
    Boolean unblockable = false;
    @Expose
    Boolean followed = false;
    @Expose
    List<String> roles = new ArrayList<>();
    @Expose
    Images images = new Images();
    /** Whether a grid shows this account's overlay; kept on the client only. */
    transient boolean over;

    /**
     * Sets every field to null, so that an update built on this account sends only what is set
     * afterwards (Gson leaves null fields out).
     */
    public void nullify() {
        // Every field except the transient over is cleared. getDefaultAccount() stores a new
        // DefaultAccount when it finds null, so calling it afterwards puts that field back into
        // the update. getImages() does not store its fallback, so images stays null.
        id = null;
        username = null;
        firstName = null;
        lastName = null;
        email = null;
        password = null;
        about = null;
        birthday = null;
        gender = null;
        phone = null;
        profilePicture = null;
        headerImage = null;
        linkWhatsapp = null;
        ecommerce = null;
        accountType = null;
        defaultAccount = null;
        online = null;
        blocked = null;
        unblockable = null;
        followed = null;
        roles = null;
        images = null;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by a space, leaving out a missing part.
     */
    public String getFullName() {
        // Each part is trimmed and null becomes empty. The outer trim drops the joining space when
        // one side is empty: first " A " and last null give "A", not "A ".
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getLinkWhatsapp() {
        return linkWhatsapp;
    }

    public void setLinkWhatsapp(String linkWhatsapp) {
        this.linkWhatsapp = linkWhatsapp;
    }

    public eCommerce geteCommerce() {
        return ecommerce;
    }

    public void seteCommerce(eCommerce ecommerce) {
        this.ecommerce = ecommerce;
    }

    /**
     * The account's type; null when the server sends none.
     */
    public AccountType getAccountType() {
        return accountType;
    }

    public DefaultAccount getDefaultAccount() {
        // Replaces a null defaultAccount, left by nullify() or a JSON null, and stores the new
        // one, so later calls return the same object.
        if (defaultAccount == null)
            defaultAccount = new DefaultAccount();
        return defaultAccount;
    }

    public boolean isOnline() {
        // online may be null after nullify() or a JSON null; null counts as false instead of
        // throwing on unboxing.
        return online != null && online;
    }

    public boolean isBlocked() {
        return blocked != null && blocked;
    }

    public boolean isUnblockable() {
        return unblockable != null && unblockable;
    }

    public boolean isFollowed() {
        return followed != null && followed;
    }

    public void setFollowed(boolean followed) {
        // The primitive argument is autoboxed, so this setter never stores null.
        this.followed = followed;
    }

    /**
     * The account's role names, e.g. "admin", "radioadmin", "radiomusicmanager".
     */
    public List<String> getRoles() {
        // Returns the live list, not a copy; it is null after nullify() or when the JSON sends
        // null.
        return roles;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    @Override
    public Images getImages() {
        // A missing images object yields a fresh empty Images that is not stored, so changes made
        // to the returned object are lost while the field stays null.
        if (images == null)
            return new Images();
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    @Override
    public List<CharSequence> getLines() {
        // Reuses the base list and replaces its first three slots: full name, username, and the
        // about text with null shown as empty. List.set needs the list to hold at least three
        // entries.
        List<CharSequence> lines = super.getLines();
        lines.set(0, getFullName());
        lines.set(1, getUsername());
        lines.set(2, getAbout() == null ? "" : getAbout());
        return lines;
    }

    @Override
    public List<CharSequence> getSearchLines(Context context) {
        List<CharSequence> lines = super.getSearchLines(context);
        // Search rows blank the third line, whatever the base list put there.
        lines.set(2, "");
        return lines;
    }

    @Override
    public String getContentTypeString() {
        // 5 is the same code that both onLongClick forms pass to ActionDialog.
        return ModelContract.getSearchString(5);
    }

    @Override
    public void onClick(BaseActivity activity) {
        // Only the id travels to the profile screen; none of the other fields are passed.
        activity.startFragment(UserProfileFragment.newInstance(getId()));
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Wraps the account with Parceler under the explicit Account.class type; the overload
        // below differs only by forwarding isMiniPlayer.
        ActionDialog.newInstance(5, Parcels.wrap(Account.class, this))
                .show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity activity, boolean isMiniPlayer) {
        ActionDialog.newInstance(5, Parcels.wrap(Account.class, this), isMiniPlayer)
                .show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // Every mode except NONE shows "@" plus the username, so username "x" gives "@x". A null
        // username is concatenated as "@null".
        return mode == MentionDisplayMode.NONE ? "" : "@" + getUsername();
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        // FULL_DELETE has the mention library remove the whole mention as one unit.
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        // The int id is the string id's hashCode, with null mapping to 0; two different ids can
        // share a hash.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        return getUsername();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes a Parceler wrapper as one nested Parcelable instead of the fields themselves.
        // createFromParcel reads exactly that value back, so both sides must change together.
        dest.writeParcelable(Parcels.wrap(Account.class, this), flags);
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(android.os.Parcel source) {
            // Account's class loader is passed so the nested wrapper class can be found when
            // reading.
            Parcelable wrapped = source.readParcelable(Account.class.getClassLoader());
            return Parcels.unwrap(wrapped);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    /**
     * The account's shop link.
     */
    @Parcel
    public static class eCommerce {
        @Expose
        String url = "";

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The status the account shows (e.g. available, busy) with the choices it may pick from.
     */
    @Parcel
    public static class DefaultAccount {
        /**
         * statusAccount can still become null through a JSON null; getStatusAccount then rebuilds
         * and stores it.
         */
        @Expose
        StatusAccount statusAccount = new StatusAccount();

        public StatusAccount getStatusAccount() {
            if (statusAccount == null)
                statusAccount = new StatusAccount();
            return statusAccount;
        }

        public void setStatusAccount(StatusAccount statusAccount) {
            this.statusAccount = statusAccount;
        }
    }
}

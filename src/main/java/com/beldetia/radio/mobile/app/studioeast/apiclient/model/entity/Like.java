/*
 * User-profile record that Gson fills from JSON, with keys set by the @SerializedName annotations.
 * Every field starts at an empty string, false or a new object, so a key missing from the JSON
 * leaves that default rather than null. Accessors read and write the fields directly, except that
 * the profile picture getter rewrites its value through UrlUtil.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

public class Like extends BaseModel {

	@Expose
	@SerializedName("images")
	private Images mImages = new Images();

	@Expose
	@SerializedName("gender")
	private String mGender = "";

	@Expose
	@SerializedName("birthday")
	private String mBirthday = "";

	@Expose
	@SerializedName("profilePicture")
	private String mProfilePicture = "";

	@Expose
	@SerializedName("coverImage")
	private String mCoverImage = "";

	@Expose
	@SerializedName("about")
	private String mAbout = "";

	@Expose
	@SerializedName("firstName")
	private String mFirstName = "";

	@Expose
	@SerializedName("lastName")
	private String mLastName = "";

	@Expose
	@SerializedName("userParam")
	private UserParam mUserParam = new UserParam();

	@Expose
	@SerializedName("username")
	private String mUsername = "";

	@Expose
	@SerializedName("email")
	private String mEmail = "";

	/**
	 * Boxed Boolean, so setEmailVerified can store null even though the default is false.
	 */
	@Expose
	@SerializedName("emailVerified")
	private Boolean mEmailVerified = false;

	@Expose
	@SerializedName("id")
	private String mId = "";

	public Images getmImages() {
		return mImages;
	}

	public void setmImages(Images mImages) {
		this.mImages = mImages;
	}

	public String getGender() {
		return mGender;
	}

	public void setGender(String gender) {
		mGender = gender;
	}

	public String getBirthday() {
		return mBirthday;
	}

	public void setBirthday(String birthday) {
		mBirthday = birthday;
	}

	/**
	 * Only this getter passes the stored value through UrlUtil.appendApiUrl; the setter stores the
	 * raw value and getCoverImage returns its field unchanged.
	 */
	public String getProfilePicture() {
		return UrlUtil.appendApiUrl(mProfilePicture);
	}

	public void setProfilePicture(String profilePicture) {
		mProfilePicture = profilePicture;
	}

	public String getCoverImage() {
		return mCoverImage;
	}

	public void setCoverImage(String coverImage) {
		mCoverImage = coverImage;
	}

	public String getAbout() {
		return mAbout;
	}

	public void setAbout(String about) {
		mAbout = about;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String firstName) {
		mFirstName = firstName;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String lastName) {
		mLastName = lastName;
	}

	public UserParam getUserParam() {
		return mUserParam;
	}

	public void setUserParam(UserParam userParam) {
		mUserParam = userParam;
	}

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String username) {
		mUsername = username;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public Boolean getEmailVerified() {
		return mEmailVerified;
	}

	public void setEmailVerified(Boolean emailVerified) {
		mEmailVerified = emailVerified;
	}

	/**
	 * Fulfils BaseModel's getId with the JSON id value, which stays empty when the key is absent.
	 */
	@Override
	public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
	}
}

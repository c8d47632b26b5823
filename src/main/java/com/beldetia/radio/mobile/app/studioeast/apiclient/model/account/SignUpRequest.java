/*
 * Builds the sign-up body field by field through setters. Nothing is checked here: birthday and
 * gender go out as whatever strings the caller set. Fields left unset stay null, and Gson's
 * default settings leave them out of the JSON. The app id sits one level down, in its own nested
 * object.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.account;

import com.google.gson.annotations.Expose;

/**
 * The body that signs a new account up; userParam names the app it signs up in.
 */
public class SignUpRequest {
    @Expose
    String firstName;
    @Expose
    String lastName;
    @Expose
    String gender;
    @Expose
    String birthday;
    @Expose
    String email;
    @Expose
    String username;
    @Expose
    String password;
    /**
     * Serialized as a nested JSON object holding appId; it stays null until setUserParam is
     * called.
     */
    @Expose
    UserParam userParam;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserParam(UserParam userParam) {
        this.userParam = userParam;
    }

    /**
     * A factory only: it does not attach the new object, so the caller must still pass the result
     * to setUserParam.
     */
    public UserParam newUserParam() {
        return new UserParam();
    }

    /**
     * Where the account signs up: the app's user id.
     */
    public static class UserParam {
        @Expose
        String appId;

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}

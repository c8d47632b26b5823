package com.beldetia.radio.mobile.app.studioeast.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsernameValidator {

    //Only letters, digits and underscores
    private static final String USERNAME_PATTERN = "^[a-zA-Z0-9_]*$";

    //Initialize regex for username
    private Pattern pattern;

    //Initialize regex Matcher for username
    private Matcher matcher;

    public UsernameValidator() {
        pattern = Pattern.compile(USERNAME_PATTERN);
    }

    //Returns true if the whole username matches the pattern

    public boolean validate(final String username) {
        // A null username throws instead of returning false.
        matcher = pattern.matcher(username);
        return matcher.matches();
    }
}

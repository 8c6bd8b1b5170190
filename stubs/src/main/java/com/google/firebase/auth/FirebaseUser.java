// Stand-in for Firebase Auth's FirebaseUser: a signed-in account.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    /** "password" or "google.com". */
    private final String providerId;
    private final String displayName;
    private final String email;
    private final String photoUrl;

    FirebaseUser(String uid, String providerId, String displayName, String email, String photoUrl) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Null for email-and-password accounts. */
    public String getDisplayName() {
        return displayName;
    }

    /** Null when the account has no photo. */
    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /**
     * Gives the sign-in provider here. Firebase Auth's FirebaseUser.getProviderId() always gives
     * "firebase", with each provider's id in getProviderData().
     */
    public String getProviderId() {
        return providerId;
    }
}

// Stand-in for Google sign-in's GoogleSignInOptions and its Builder: what the sign-in asks for
// (an id token for a server client id, the email).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.internal.Preconditions;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    /** The client id given to requestIdToken, or null when no id token is asked for. */
    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions base) {
            this.serverClientId = base.serverClientId;
            this.emailRequested = base.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            // A second call with another id just replaces it here; the real builder refuses two
            // different server client ids.
            this.serverClientId = Preconditions.checkNotEmpty(serverClientId);
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}

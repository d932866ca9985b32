// Stands in for Google Sign-In's GoogleSignInClient (play-services-auth).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    // No account is kept signed in here, so there is nothing to revoke.
    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class).putExtra(SignInActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
    }
}

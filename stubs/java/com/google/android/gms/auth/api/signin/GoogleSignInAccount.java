// Stand-in for Google Sign-In's account (sign-in services are not rebuilt).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}

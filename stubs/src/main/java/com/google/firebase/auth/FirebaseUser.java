// Stand-in for Firebase Auth's FirebaseUser: a signed-in account (obf base c.d.c.l.p; every user
// made here is a c.d.c.l.e0.c0).
package com.google.firebase.auth;

import c.d.c.l.p;

public abstract class FirebaseUser extends p {
}

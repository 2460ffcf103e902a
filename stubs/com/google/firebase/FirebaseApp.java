// Stand-in for Firebase (com.google.firebase:firebase-common), which needs a Firebase project and its
// servers: the app only initializes it. See stubs/README.md.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}

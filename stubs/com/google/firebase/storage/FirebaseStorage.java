// Stand-in for Firebase Storage (not served here): objects live in stubs/storage/ at the paths of
// their download addresses (v0/b/<bucket>/o/<object path>) and are served by a plain static file
// server. The one setting, the system property "tarih.storage.host", points at that server.
package com.google.firebase.storage;

public class FirebaseStorage {

    /** The bucket that the app's own storage addresses name. */
    public static final String BUCKET = "YOUR_PROJECT_ID.appspot.com";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The storage host setting, e.g. http://127.0.0.1:8765. */
    public static String storageHost() {
        return System.getProperty("tarih.storage.host", "http://127.0.0.1:8765");
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}

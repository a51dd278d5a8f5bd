// Stand-in for Firebase Storage's StorageReference: a path in the bucket whose download address
// points at the storage host setting (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forResult(Uri.parse(FirebaseStorage.storageHost() + "/v0/b/" + FirebaseStorage.BUCKET
                + "/o/" + Uri.encode(path) + "?alt=media"));
    }
}

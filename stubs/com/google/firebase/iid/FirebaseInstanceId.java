// Stand-in for Firebase's FirebaseInstanceId: there is no instance-ID server here, so the request
// completes at once with a failure that the caller logs.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("No instance-ID server is available"));
    }
}

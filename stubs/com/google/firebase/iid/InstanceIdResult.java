// Stand-in for Firebase's InstanceIdResult: the result type of FirebaseInstanceId.getInstanceId().
package com.google.firebase.iid;

public interface InstanceIdResult {
}

/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.activity;

/** The chat screen asks for the permissions an action needs before the action runs. */
public interface PermissionsRequestInterface {
    void requestPermissionCamera();

    void requestPermissionReadExternalStorage();

    void requestPermissionRecordAudio();

    void requestPermissionsAccessLocation();

    void requestPermissionsCameraAndRecordAudio();
}

/*
 * Stand-in for the IM UI kit's core (com.tencent.qcloud.tuicore), which isn't served: the content
 * provider that the manifest declares for a module, so that it is set up when the app starts.
 * Only what the app calls: init(Context), which it overrides, and getAppContext().
 */
package com.tencent.qcloud.tuicore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ServiceInitializer extends ContentProvider {
    private static Context appContext;

    /** The application, once a module has been set up; null before. */
    public static Context getAppContext() {
        return appContext;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean onCreate() {
        init(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

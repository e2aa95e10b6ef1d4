// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): what the app is handed
// when the login page's custom layout is made. The page is never shown here, so onViewCreated is
// never called and there are no views to find.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public <T extends View> T findViewById(int id) {
        return null;
    }
}

// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): the look of the login
// page. The page is never shown here, so the builder takes the settings the app gives and drops them.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

/**
 * Each setter returns the same builder without reading its arguments, and create() returns a new,
 * empty config each time. Chained calls therefore compile and run, but the config holds none of
 * their settings, unlike the SDK's builder, whose config carries them to the login page.
 */
public class UMAuthUIConfig {

    public static class Builder {
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setStatusBarUIFlag(int value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setWebNavColor(int value) { return this; }
        public Builder setWebNavTextColor(int value) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable value) { return this; }
        public Builder setPageBackgroundDrawable(Drawable value) { return this; }
        public Builder setLogoImgDrawable(Drawable value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoOffsetY(int value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setSloganText(String value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnOffsetY_B(int value) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setNumFieldOffsetY_B(int value) { return this; }
        public Builder setAppPrivacyOne(String value1, String value2) { return this; }
        public Builder setAppPrivacyTwo(String value1, String value2) { return this; }
        public Builder setAppPrivacyColor(int value1, int value2) { return this; }
        public Builder setVendorPrivacyPrefix(String value) { return this; }
        public Builder setVendorPrivacySuffix(String value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setCheckboxHidden(boolean value) { return this; }
        public Builder setCheckBoxWidth(int value) { return this; }
        public Builder setCheckBoxHeight(int value) { return this; }
        public Builder setCheckedImgPath(String value) { return this; }
        public Builder setUncheckedImgPath(String value) { return this; }
        public Builder setSwitchAccHidden(boolean value) { return this; }
        public Builder setScreenOrientation(int value) { return this; }
        public Builder setAuthPageActIn(String value1, String value2) { return this; }
        public Builder setAuthPageActOut(String value1, String value2) { return this; }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}

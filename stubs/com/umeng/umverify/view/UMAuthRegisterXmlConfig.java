// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): the custom layout of
// the login page and the delegate that would be handed its views. The page is never shown here, so
// neither is used.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    public static class Builder {
        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}

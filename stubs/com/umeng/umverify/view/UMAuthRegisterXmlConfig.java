// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): the custom layout of
// the login page. loginshare only passes it on, so it has no members yet.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {
}

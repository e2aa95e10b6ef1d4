// Stand-in for the QQ sign-in SDK (see com.tencent.tauth.Tencent): the key of a login parameter.
package com.tencent.connect.common;

public class Constants {
    public static final String KEY_SCOPE = "scope";
}

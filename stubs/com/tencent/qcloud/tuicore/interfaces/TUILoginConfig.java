// Stand-in for the IM UI kit's core (com.tencent.qcloud.tuicore), which isn't served: the options of
// TUILogin.login. The app sets none, so it has no members.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
}

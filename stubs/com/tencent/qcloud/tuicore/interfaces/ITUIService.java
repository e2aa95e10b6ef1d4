// Stand-in for the IM UI kit's core (com.tencent.qcloud.tuicore), which isn't served: what a module
// offers to others. The app's module implements it and calls nothing of it, so it has no members.
package com.tencent.qcloud.tuicore.interfaces;

public interface ITUIService {
}

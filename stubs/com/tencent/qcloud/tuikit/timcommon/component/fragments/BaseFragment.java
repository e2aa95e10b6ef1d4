// Stand-in for the IM UI kit's common module (timcommon), which isn't served: the base of its
// fragments, a plain AndroidX Fragment.
package com.tencent.qcloud.tuikit.timcommon.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}

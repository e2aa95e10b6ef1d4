/*
 * A callback for a CommonDialog that receives the dialog's content binding, typed only as Object,
 * together with the dialog itself.
 */
package com.obtara.common.dialog.listener;

import com.obtara.common.dialog.CommonDialog;

/**
 * Called once the dialog's content has been inflated, with the binding that the binding listener
 * stored on the dialog (CommonDialog.setDialogBinding); the place to wire the views to actions.
 */
public interface DataConvertListener {

    void convertView(Object dialogBinding, CommonDialog dialog);
}

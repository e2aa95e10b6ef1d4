/*
 * Declares one callback that receives an FxViewHolder to act on, returning nothing.
 */
package com.obtara.widget.floatingx.listener.provider;

import com.obtara.widget.floatingx.view.FxViewHolder;

public interface IFxHolderProvider {
    void apply(FxViewHolder holder);
}

/*
 * Stand-in for the BRV list library (not served by the registry): a RecyclerView adapter whose
 * item types are model classes mapped to layouts (the layout id is the view type), with header
 * and footer models around the list, click handlers by view id, data-binding of each row to its
 * model (BRV.modelId), and expandable models (ItemExpand).
 */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to the layout of its rows (the block may pick one per model and position). */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(position: Int) -> Int>()

    private var onCreateBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    private val headers = ArrayList<Any?>()
    private val footers = ArrayList<Any?>()
    private var data: MutableList<Any?>? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any?.(position: Int) -> Int) {
        typePool[M::class.java] = block
    }

    /** Runs once for each new row, with its view type (the layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreateBlock = block
    }

    /** Runs each time a row is bound to its model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Taps on the views with these ids (in any row that has them) run block. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    // ---- models ----

    /**
     * The list models (headers and footers aside). An ArrayList given here is kept and shared
     * with the caller; any other list is copied. Expanded models bring their sublists along.
     */
    var models: List<Any?>?
        get() = data
        @JvmName("setModelsValue") set(value) {
            data = when (value) {
                null -> null
                is ArrayList<*> -> @Suppress("UNCHECKED_CAST") (value as ArrayList<Any?>)
                else -> ArrayList(value)
            }
            data?.let { list ->
                val flat = flatten(list)
                if (flat.size != list.size) {
                    list.clear()
                    list.addAll(flat)
                }
            }
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The list models, to change in place (the caller notifies). */
    val mutable: MutableList<Any?>
        get() = data ?: ArrayList<Any?>().also { data = it }

    val modelCount: Int
        get() = data?.size ?: 0

    /**
     * Adds models at index of the list models (-1: at the end).
     */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = flatten(models)
        val target = mutable
        val at = if (index < 0 || index > target.size) target.size else index
        target.addAll(at, list)
        // The animation flag is ignored here, so a range insert is always sent; in BRV, addModels
        // with animation false calls notifyDataSetChanged instead.
        notifyItemRangeInserted(headerCount + at, list.size)
    }

    val headerCount: Int
        get() = headers.size

    val footerCount: Int
        get() = footers.size

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        // Here animation is ignored and the insert is always announced as one item; BRV's
        // addHeader calls notifyDataSetChanged unless animation is true.
        notifyItemInserted(at)
    }

    fun clearHeader(animation: Boolean = false) {
        val count = headers.size
        if (count == 0) return
        headers.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        // As with addHeader, animation is ignored here, while BRV's addFooter calls
        // notifyDataSetChanged unless animation is true.
        notifyItemInserted(headerCount + modelCount + at)
    }

    /**
     * Removes the footer equal to model or, failing that, the first of the same class.
     */
    fun removeFooter(model: Any?, animation: Boolean = false) {
        var at = footers.indexOf(model)
        if (at < 0 && model != null) at = footers.indexOfFirst { it?.javaClass == model.javaClass }
        if (at < 0) return
        footers.removeAt(at)
        notifyItemRemoved(headerCount + modelCount + at)
    }

    fun clearFooter(animation: Boolean = false) {
        val count = footers.size
        if (count == 0) return
        footers.clear()
        notifyItemRangeRemoved(headerCount + modelCount, count)
    }

    /**
     * The model at an adapter position: headers first, then the list models, then the footers.
     */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> data!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    inline fun <reified M> getModelOrNull(position: Int): M? =
        if (position in 0 until itemCount) getModel<Any?>(position) as? M else null

    /** The model followed by its expanded sublists, depth first. */
    private fun flatten(models: List<Any?>?): List<Any?> {
        val out = ArrayList<Any?>()
        models?.forEach { model ->
            out.add(model)
            if (model is ItemExpand && model.itemExpand) out.addAll(flatten(model.itemSublist))
        }
        return out
    }

    // ---- RecyclerView.Adapter ----

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type: Class<*>? = model?.javaClass
        val block = type?.let { typePool[it] ?: typePool.entries.firstOrNull { entry -> entry.key.isAssignableFrom(it) }?.value }
            ?: throw IllegalStateException("No item type added for ${type?.name} (position $position)")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        clickListeners.forEach { (id, block) ->
            holder.viewOrNull(id)?.setOnClickListener { block(holder, id) }
        }
        longClickListeners.forEach { (id, block) ->
            holder.viewOrNull(id)?.setOnLongClickListener { block(holder, id); true }
        }
        onCreateBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    /**
     * A row: its model, its binding (when the layout is a data-binding one) and its views.
     */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The row's binding: the data binding of its layout, or one a caller stores here. */
        var viewBinding: ViewBinding? = try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: IllegalArgumentException) {
            null
        }

        var _data: Any? = null
            private set

        val model: Any?
            @JvmName("model") get() = _data

        /** Position among the list models (the adapter position less the headers). */
        val modelPosition: Int
            get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            _data = model
            (viewBinding as? ViewDataBinding)?.let {
                if (BRV.modelId != -1) it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
            onBindBlock?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewBinding> getBinding(): B =
            viewBinding as? B ?: throw NullPointerException("The row's layout has no binding")

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)

        internal fun viewOrNull(@IdRes id: Int): View? = if (itemView.id == id) itemView else itemView.findViewById(id)

        /**
         * Shows the sublist of this row's ItemExpand model below it; returns the rows added.
         */
        fun expand(): Int {
            val model = _data as? ItemExpand ?: return 0
            if (model.itemExpand) return 0
            model.itemExpand = true
            val sublist = flatten(model.itemSublist)
            notifyItemChanged(layoutPosition)
            if (sublist.isEmpty()) return 0
            mutable.addAll(modelPosition + 1, sublist)
            notifyItemRangeInserted(layoutPosition + 1, sublist.size)
            return sublist.size
        }

        /**
         * Removes the rows of this row's expanded sublist; returns the rows removed.
         */
        fun collapse(): Int {
            val model = _data as? ItemExpand ?: return 0
            if (!model.itemExpand) return 0
            val count = flatten(model.itemSublist).size
            model.itemExpand = false
            notifyItemChanged(layoutPosition)
            if (count == 0) return 0
            val from = modelPosition + 1
            repeat(count) { if (from < mutable.size) mutable.removeAt(from) }
            notifyItemRangeRemoved(layoutPosition + 1, count)
            return count
        }

        /**
         * The position among the list models (headers aside) of the expanded model whose sublist
         * holds this row's model, or -1.
         */
        fun findParentPosition(): Int {
            for (position in modelPosition - 1 downTo 0) {
                val candidate = mutable[position]
                if (candidate is ItemExpand && candidate.itemExpand && flatten(candidate.itemSublist).contains(_data)) {
                    return position
                }
            }
            return -1
        }
    }
}

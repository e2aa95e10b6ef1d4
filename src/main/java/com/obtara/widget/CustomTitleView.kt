/*
 * Provides a title bar that inflates a data-bound layout into itself and hands the binding two
 * objects: a click handler and an observable model. The click handler forwards each tap to an
 * optional lambda, which is read at click time. Each TitleModel property setter calls
 * notifyChange, so changing any property refreshes the bound views. hideRight, showRight and
 * showMore change specific child views directly rather than through the model.
 */
package com.obtara.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.ext.sp
import com.obtara.widget.databinding.LayoutCustomTitleBinding

class CustomTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var titleModel: TitleModel? = null
        set(value) {
            // The binding receives the new model before the backing field is updated.
            bindingCustomTitleBinding.setModel(value)
            field = value
        }
    var onBackLick: (() -> Unit)? = null
    var onNextClick: (() -> Unit)? = null
    var onMoreClick: (() -> Unit)? = null
    /**
     * Assigned in init, so every method can use it after construction.
     */
    private lateinit var bindingCustomTitleBinding: LayoutCustomTitleBinding

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        bindingCustomTitleBinding = LayoutCustomTitleBinding.inflate(LayoutInflater.from(context), this, true)
        // The layout's click expressions call into this handler, so the lambdas can be set or
        // replaced at any time after construction.
        bindingCustomTitleBinding.setClick(OnClick())
    }

    /**
     * Inner, so it can read the outer view's lambda properties; each method does nothing while its
     * lambda is null.
     */
    inner class OnClick {
        fun onBack() {
            onBackLick?.let {
                it()
            }
        }

        fun onNext() {
            onNextClick?.let {
                it()
            }
        }

        fun onMore() {
            onMoreClick?.let {
                it()
            }
        }
    }

    /**
     * Acts on the view directly, so the model has no record of this visibility change.
     */
    fun hideRight() {
        bindingCustomTitleBinding.textRight.hide()
    }

    fun showRight() {
        bindingCustomTitleBinding.textRight.show()
    }

    fun showMore() {
        bindingCustomTitleBinding.ivMore.show()
    }


    /**
     * Implements Observable by hand with its own registry instead of extending a base observable
     * class.
     */
    class TitleModel : ViewModel(), Observable {
        var textCenter: String = ""
            set(value) {
                field = value
                notifyChange()
            }
        var textCenterSize: Float = 16f.sp
            set(value) {
                field = value
                notifyChange()
            }
        var textCenterColor: Int = Color.WHITE
            set(value) {
                field = value
                notifyChange()
            }
        var textRight: String = ""
            set(value) {
                field = value
                notifyChange()
            }
        var textRightSize: Float = 14f.sp
            set(value) {
                field = value
                notifyChange()
            }
        var textRightColor: Int = Color.WHITE
            set(value) {
                field = value
                notifyChange()
            }
        var textRightEnable: Boolean = true
            set(value) {
                field = value
                notifyChange()
            }
        var backIcon: Int = R.drawable.ic_title_back
            set(value) {
                field = value
                notifyChange()
            }
        /**
         * Holds a View visibility constant, GONE by default.
         */
        var lineShow: Int = View.GONE
            set(value) {
                field = value
                notifyChange()
            }
        var lineColor: Int = Color.WHITE
            set(value) {
                field = value
                notifyChange()
            }

        /**
         * Holds the callbacks that data binding registers once the model is set on a binding.
         */
        private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()


        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
            callbacks.add(callback)
        }

        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
            callbacks.remove(callback)
        }

        /**
         * Field id 0 marks every property as changed, so all bound expressions on this model are
         * re-evaluated.
         */
        fun notifyChange() {
            callbacks.notifyCallbacks(this, 0, null)
        }

    }

}

/*
 * Shows a horizontal button made of a text label and an icon that spins while loading. The
 * constructor first reads the styled attributes into fields and then inflates the layout and
 * applies those fields, so setCustomAttribute has to run before initView. startLoading and
 * stopLoading show or hide the icon and start or clear one shared rotation. setText and
 * setTextColor update both the stored field and the inflated view.
 */
package com.obtara.login.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.ext.sp
import com.obtara.common.utils.ResourceUtils
import com.obtara.login.R
import com.obtara.login.databinding.ViewLoginLoadingButtonBinding

class LoadingButton :LinearLayout{

    private var mText: String = ""
    private var mTextColor: Int = -1
    private var mTextSize: Float = 18f
    private var mImage: Drawable?=null
    private var mTextStyle: Int = 0
    private lateinit var dataBinding : ViewLoginLoadingButtonBinding
    /**
     * Built on first use and reused across loading cycles: one full turn about the view's centre
     * every 800 ms, repeated until cleared.
     */
    private val rotateAnimation by lazy {
        val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.repeatMode=Animation.RESTART
        rotateAnimation.duration=800
        rotateAnimation.repeatCount=Animation.INFINITE
        rotateAnimation
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        setCustomAttribute(attrs)
        initView()
    }

    private fun setCustomAttribute(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoginLoadingButton)
        mText = ta.getString(R.styleable.LoginLoadingButton_loginText) ?: ""
        mTextColor = ta.getColor(R.styleable.LoginLoadingButton_loginTextColor, ResourceUtils.getColor(com.obtara.base.R.color.white))
        // getDimensionPixelSize returns pixels, so initView applies the size with COMPLEX_UNIT_PX
        // and it is not scaled a second time.
        mTextSize = ta.getDimensionPixelSize(R.styleable.LoginLoadingButton_loginTextSize, 18.sp).toFloat()
        mImage = ta.getDrawable(R.styleable.LoginLoadingButton_loginImage)
        // Passed to setTypeface as a style flag, where 0 is the normal style.
        mTextStyle=ta.getInt(R.styleable.LoginLoadingButton_loginTextStyle,0)

        // Uses the built-in loading drawable when the XML sets no image.
        if(mImage==null){
            mImage=ResourceUtils.getDrawable(R.drawable.ic_login_loading_button)
        }
        // The TypedArray is released once every attribute has been read and must not be used after
        // this.
        ta.recycle()
    }

    private fun initView() {
        dataBinding = ViewLoginLoadingButtonBinding.inflate(LayoutInflater.from(context),this,true)
        // Sets wrap_content for both width and height when the view is built.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        dataBinding.textTv.text = mText
        dataBinding.textTv.setTextColor(mTextColor)
        dataBinding.textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize)
        if(mImage!=null){
            dataBinding.loadingIv.setImageDrawable(mImage)
        }
        // A null typeface together with a style makes Android use the default font family in that
        // style.
        dataBinding.textTv.setTypeface(null,mTextStyle)
    }

    fun setText(text: String) {
        this.mText = text
        dataBinding.textTv.text=text
    }

    fun setTextColor(textColor: Int) {
        this.mTextColor = textColor
        dataBinding.textTv.setTextColor(mTextColor)
    }

    fun startLoading() {
        dataBinding.loadingIv.show()
        dataBinding.loadingIv.startAnimation(rotateAnimation)
    }

    fun stopLoading() {
        dataBinding.loadingIv.hide()
        // Clearing detaches the endless rotation, so the next startLoading starts it again from
        // the beginning.
        dataBinding.loadingIv.clearAnimation()
    }
}

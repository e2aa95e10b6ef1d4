/*
 * Shows a FlutterBoost page inside a dialog that is full width and anchored to the bottom of the
 * screen. showFragment creates the dialog with a url and params and shows it only when the
 * activity is a FragmentActivity. onCreate applies the no-title style and onCreateView inflates
 * the container layout. onActivityCreated pins the window to the bottom with wrap-content height,
 * and onStart places a cached-engine FlutterBoostFragment for the url into the container.
 */
package com.obtara.flutter

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.obtara.picapica.flutter.R

// The defaults give the no-argument constructor the system re-creates the dialog with; the
// restored Flutter fragment keeps its page, so onStart adds none.
class FlutterFragmentDialog(val url: String = "", val params: Map<String, Any>? = null):
    DialogFragment() {

    companion object{
        /**
         * Any other Activity type is skipped without notice, and exceptions thrown while showing
         * are only printed, so callers never see a failure.
         */
        fun showFragment(activity: Activity, url: String, params: HashMap<String, Any>?){
            try {
                if (activity is FragmentActivity) {
                    val fragment = FlutterFragmentDialog(url, params)
                    fragment.show(activity.supportFragmentManager, "FlutterFragmentDialog")
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FlutterFragmentDialog)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the window content is set, which is why this
        // call sits here and not in onActivityCreated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.flutter_fragment_container, container,false)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the FlutterBoostFragment is only added when the
        // container does not already hold one.
        if (childFragmentManager.findFragmentById(R.id.layout_container) != null) return
        // The builder attaches the fragment to an engine that is already cached instead of
        // creating one, and passes url and params straight through as the page and its arguments.
        val newFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterBoostFragment::class.java)
            .url(url)
            .urlParams(params)
            .build<FlutterBoostFragment>()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_container, newFragment)
        transaction.commit()
    }
}

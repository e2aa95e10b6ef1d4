// Stands for: AlphaPlayer's data source (see controller/PlayerController.kt): the file to play for
// each orientation, under one folder.
package com.ss.ugc.android.alpha_player.model

class DataSource {
    var baseDir: String = ""
        private set
    var portraitPath: String = ""
        private set
    var landscapePath: String = ""
        private set
    var isLooping = false
        private set

    fun setBaseDir(baseDir: String) = apply { this.baseDir = if (baseDir.endsWith("/")) baseDir else "$baseDir/" }

    /**
     * Both path setters drop scaleType, which AlphaPlayer's DataSource keeps for scaling.
     */
    fun setPortraitPath(path: String, scaleType: Int) = apply { portraitPath = path }

    fun setLandscapePath(path: String, scaleType: Int) = apply { landscapePath = path }

    fun setLooping(looping: Boolean) = apply { isLooping = looping }

    fun getPath(portrait: Boolean): String = baseDir + if (portrait) portraitPath else landscapePath
}

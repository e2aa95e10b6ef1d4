package com.obtara.album.basic

import androidx.core.content.FileProvider

/**
 * The picker's own file provider (the camera app writes its photos through it); a class of its own
 * so that it stands beside the app's other file providers in the manifest.
 */
class PictureFileProvider : FileProvider()

// Stands for: AlphaPlayer's view types (see controller/PlayerController.kt).
package com.ss.ugc.android.alpha_player.model

enum class AlphaVideoViewType { GL_SURFACE_VIEW, GL_TEXTURE_VIEW }

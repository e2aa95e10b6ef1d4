// Stands for: AlphaPlayer's player over the system MediaPlayer (see controller/PlayerController.kt).
package com.ss.ugc.android.alpha_player.player

/** The decoder the controller plays with; the stand-in decodes nothing (see PlayerController). */
class DefaultSystemPlayer

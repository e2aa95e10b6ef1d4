/*
 * Lists the states of an upload or download task. The constructor value is not kept as a property.
 */
package com.obtara.upload_download

enum class TaskState(state: Int) {
    PENDING(0x0), PROGRESSING(0x1),
    PAUSED(0x10),
    COMPLETED(0x11),
    CANCELED(0x100), FAILED(0x101);
}

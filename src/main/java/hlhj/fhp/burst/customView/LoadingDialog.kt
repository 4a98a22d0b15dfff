/*
 * Dialog whose whole content is a default indeterminate ProgressBar.
 */
package hlhj.fhp.burst.customView

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}

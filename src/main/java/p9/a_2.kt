package p9

import android.app.Application

/**
 * The app's component: built once by App and handed to the screens that ask for their shared objects.
 */
class a_2(val application: Application)

package settings

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

class DeleteAccountCallback(
    val action: () -> Unit,
) : ActivityResultCallback<Int>, FragmentResultListener {

    // 1347566 is the result code reported when the account was deleted
    override fun onActivityResult(result: Int) {
        if (result == 1347566) action.invoke()
    }

    // 13627834 is the "RESULT" value sent with a successful delete request
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results from other request keys, or with any other RESULT value, are ignored.
        if (requestKey == "REQUEST_ACCOUNT_DELETE" && result.getInt("RESULT") == 13627834) {
            action.invoke()
        }
    }
}

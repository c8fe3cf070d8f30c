package settings

import android.os.Bundle
import androidx.fragment.app.h0_2
import f.a_2

class DeleteAccountCallback(
    val action: () -> Unit,
) : a_2<Int>, h0_2 {

    // 1347566 is the result code reported when the account was deleted
    override fun onActivityResult(result: Int) {
        if (result == 1347566) action.invoke()
    }

    // 13627834 is the "RESULT" value sent with a successful delete request
    override fun a(result: Bundle, requestKey: String) {
        // Results from other request keys, or with any other RESULT value, are ignored.
        if (requestKey == "REQUEST_ACCOUNT_DELETE" && result.getInt("RESULT") == 13627834) {
            action.invoke()
        }
    }
}

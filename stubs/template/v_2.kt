// Stands for a DivKit action (shrunk as template.v_2) with its url expression in field j.
package template

import android.net.Uri

open class v_2(@JvmField val j: n6.b_2<Uri>?)

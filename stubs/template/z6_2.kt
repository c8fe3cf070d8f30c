// Stands for a DivKit action (shrunk as template.z6_2) with its url expression.
package template

import android.net.Uri

open class z6_2(@JvmField val url: n6.b_2<Uri>?)

// Stands for DivKit's action log context: the div id, the scope's log id and the action's log id.
package c5

data class i_2(val divId: String, val scopeLogId: String, val actionLogId: String)

package lists

/** Shows the lists it is handed. */
interface ListController {
    fun show(list: List<*>)

    companion object {
        @JvmStatic
        fun handleList(controller: ListController, list: List<*>) = controller.show(list)
    }
}

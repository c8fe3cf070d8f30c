package presenters

import models.ItemModel

/** Presents the items it is handed. */
interface ItemPresenter {
    fun present(item: ItemModel)

    companion object {
        @JvmStatic
        fun handleItem(presenter: ItemPresenter, item: ItemModel) = presenter.present(item)
    }
}
